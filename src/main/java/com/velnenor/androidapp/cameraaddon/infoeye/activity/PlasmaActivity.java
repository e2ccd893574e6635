/*
 * Base activity that ties lifecycle callbacks to injected collaborators. Analytics sees each start
 * and stop, and the event bus holds the activity only between onResume and onPause, so bus
 * subscriber methods on subclasses run only while it is in the foreground. The remaining members
 * are helpers for subclasses: typed view lookup, three visibility setters that return the view for
 * chaining, toasts, and alerts built from InformationDialog. A private flag records that a
 * finishing alert was shown.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.view.View;
import android.widget.Toast;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.InformationDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.squareup.otto.Bus;

import javax.inject.Inject;

abstract class PlasmaActivity extends DaggerActivity {

    @Inject
    Bus eventBus;

    @Inject
    Analytics analytics;

    @Inject
    LocationTracker deviceLocationTracker;

    /**
     * Set by showFinishingAlert; nothing in this class sets it back to false.
     */
    private boolean isFinishingAlertShown;

    @Override
    public void onStart() {
        super.onStart();
        analytics.activityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so each resume adds the activity
        // once and each pause removes it.
        eventBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        analytics.activityStop(this);
    }

    <T extends View> T findById(final int id) {
        // This is an unchecked cast: if T does not match the actual view type, the
        // ClassCastException appears at the caller's assignment.
        return (T) findViewById(id);
    }

    final <T extends View> boolean isVisible(T view) {
        return view.getVisibility() == View.VISIBLE;
    }

    final <T extends View> T hideView(T view) {
        // GONE removes the view from layout, while cloakView's INVISIBLE hides it but keeps its
        // space.
        view.setVisibility(View.GONE);
        return view;
    }

    final <T extends View> T cloakView(T view) {
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    final <T extends View> T showView(T view) {
        view.setVisibility(View.VISIBLE);
        return view;
    }

    void showToast(final int messageId, final int duration) {
        Toast.makeText(getApplicationContext(), messageId, duration).show();
    }

    final void showFinishingAlert(final int messageId) {
        InformationDialog informationDialog = InformationDialog.newInstance(messageId, true);
        informationDialog.show(getFragmentManager(), "finishingAlert");
        isFinishingAlertShown = true;
    }

    void showAlert(final int messageId) {
        InformationDialog informationDialog = InformationDialog.newInstance(messageId, false);
        informationDialog.show(getFragmentManager(), "dialog");
    }

    boolean isFinishingAlertShown() {
        return isFinishingAlertShown;
    }

    void showUnCancellableAlert(final int messageId, final int positiveButtonTextID, final int negativeButtonTextID, final int positiveResult,
            final int negativeResult) {
        InformationDialog informationDialog = InformationDialog.newInstance(
                messageId,
                positiveButtonTextID,
                negativeButtonTextID,
                positiveResult, negativeResult);
        // Unlike the showAlert overload below, this dialog cannot be dismissed by back presses or
        // outside touches, so it stays until it is closed through the dialog itself.
        informationDialog.setCancelable(false);
        informationDialog.show(getFragmentManager(), "dialog");
    }

    void showAlert(final int messageId, final int positiveButtonTextID, final int negativeButtonTextID, final int positiveResult,
            final int negativeResult) {
        InformationDialog informationDialog = InformationDialog.newInstance(
                messageId,
                positiveButtonTextID,
                negativeButtonTextID,
                positiveResult, negativeResult);
        informationDialog.show(getFragmentManager(), "dialog");
    }
}
