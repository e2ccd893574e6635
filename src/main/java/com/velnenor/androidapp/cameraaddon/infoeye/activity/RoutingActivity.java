package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;

import javax.inject.Inject;

/**
 * Helper abstract superclass for all routing activity children. All routing activities should
 * extend this class
 */
abstract class RoutingActivity extends PlasmaActivity {

    /** Request code for the activity which forces application update */
    private static final int REQUEST_CODE = 999;

    /**
     * Helper instance for checking application update
     */
    @Inject ApplicationUpdate mApplicationUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, for example after rotation.
        // Skipping the check then keeps the update screen from opening twice.
        if (savedInstanceState == null) {
            // we want to force update only on a first create
            forceUpdateIfNeeded();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets no onCreate, so the check is repeated for each new intent.
        forceUpdateIfNeeded();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // finish when the update activity asks for exit
        if (requestCode == REQUEST_CODE
                && resultCode == RESULT_OK
                && data.getBooleanExtra("EXIT", false)) {
            // EXIT defaults to false, so an OK result without that extra leaves this activity
            // open.
            finish();
        }
    }

    private void forceUpdateIfNeeded() {
        if (mApplicationUpdate.shouldUpdate()) {
            Intent intent = new Intent(this, ForceUpdateActivity.class);

            // the result decides in onActivityResult whether this activity finishes
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
