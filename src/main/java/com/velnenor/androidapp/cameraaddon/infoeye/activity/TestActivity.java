/*
 * Hosts CameraPreviewFragment in a fragment container and asks for a crossfade when the screen
 * rotates. The activity's object graph extends the one of InfoEyeApplicationModule with the nested
 * TestActivityModule, which lists this activity as its only injection target.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraPreviewFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import dagger.Module;

import java.util.Arrays;
import java.util.List;

/**
 * Test activity hosting the camera preview fragment.
 */
public class TestActivity extends DaggerActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        setRotationAnimation();

        // On recreation the fragment manager restores the earlier fragment itself, so a new one is
        // added only on a fresh start; otherwise the restored preview would be replaced by a newly
        // built one.
        if (savedInstanceState == null) {
            Logger.debug("Creating preview fragment");
            final FragmentManager fragmentManager = getFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, CameraPreviewFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new TestActivityModule());
    }

    @Module(addsTo = InfoEyeApplicationModule.class, injects = {TestActivity.class})
    public static class TestActivityModule {

    }

    void setRotationAnimation() {
        // The rotationAnimation field exists only from API 18 on, so older devices keep the
        // default rotation animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_CROSSFADE;

            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            winParams.rotationAnimation = rotationAnimation;
            // Changes to the attributes object take effect only once they are written back to the
            // window.
            win.setAttributes(winParams);
        }
    }
}
