/*
 * Screen shown when the app must be updated. It offers to open the update target and always lets
 * the user quit. Dagger fills applicationUpdate from the module that getModules returns.
 * Butterknife then binds the buttons after the layout is set. The open button is made visible only
 * when the update intent can be started. Quitting and pressing back both return RESULT_OK with the
 * EXIT extra set to true.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ForcedUpdateActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity that is presented when the user has to update the application.
 */
public class ForceUpdateActivity extends DaggerActivity {

    /**
     * Key of the boolean extra placed in the result Intent to signal that the user chose to leave.
     */
    public static final String EXTRA_EXIT = "EXIT";

    @InjectView(R.id.updateOpenButton)
    View openButton;

    @InjectView(R.id.updateQuitButton)
    View quitButton;

    @Inject
    ApplicationUpdate applicationUpdate;

    @Override
    public List<Object> getModules() {
        Application app = getApplication();
        // The cast assumes the Application is an InfoEyeApplication; any other Application
        // subclass throws ClassCastException here.
        return Arrays.asList((Object) new ForcedUpdateActivityModule((InfoEyeApplication) app));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.force_update);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        // This must follow setContentView, because the views it looks up live in force_update;
        // without a layout the required-view check throws.
        ButterKnife.inject(this);

        // The intent is final so that the click listener below can capture it.
        final Intent intent = applicationUpdate.getUpdateIntent();

        // If the intent cannot be started, the button keeps whatever visibility the layout gives
        // it and no listener is attached.
        if (IntentLauncher.isIntentStartable(this, intent)) {
            openButton.setVisibility(View.VISIBLE);
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentLauncher.startActivityIfPossible(ForceUpdateActivity.this, intent);
                }
            });
        }

        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result has to be set before finish() so that it is delivered to the caller.
                setResult();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), which finishes the activity, so back
        // behaves the same as the quit button.
        setResult();
        super.onBackPressed();
    }

    /**
     * This no-argument overload is separate from Activity.setResult(int, Intent), which it calls
     * to send RESULT_OK with EXIT=true.
     */
    private void setResult() {
        Intent data = new Intent();
        data.putExtra(EXTRA_EXIT, true);
        setResult(Activity.RESULT_OK, data);
    }
}
