package com.cyrarex.kakalib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyrarex.kakalib.util.UserTrackHelper;

/**
 * Base of the library's screens: reports the screen's page views under the name given by
 * setPageName, which subclasses call before super.onCreate.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private String pageName;

    protected void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserTrackHelper.onCreatePage(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserTrackHelper.onResumePage(pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserTrackHelper.onPausePage(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserTrackHelper.onDestroyPage(pageName);
    }
}
