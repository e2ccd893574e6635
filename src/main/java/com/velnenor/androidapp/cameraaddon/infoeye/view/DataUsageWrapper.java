package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.app.Activity;

import com.velnenor.androidapp.cameraaddon.infoeye.event.DataUsageConditionsAcceptedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.listener.AcceptanceListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * A wrapper that encapsulates the initiation of the {@link DataUsageDialog} and its listener. The
 * callback indicates whether the conditions were accepted or not.
 *
 */
public class DataUsageWrapper {

    DataUsageDialog dataUsageDialog;

    AcceptanceListener acceptanceListener;

    Bus eventBus;

    ApplicationSettings settings;

    GooglePlayUtil googlePlayUtil;

    public DataUsageWrapper(ApplicationSettings settings, DataUsageDialog dataUsageDialog,
            AcceptanceListener acceptanceListener, Bus eventBus,
            GooglePlayUtil googlePlayUtil) {
        this.settings = settings;
        this.dataUsageDialog = dataUsageDialog;
        this.acceptanceListener = acceptanceListener;
        this.eventBus = eventBus;
        this.googlePlayUtil = googlePlayUtil;
    }

    /**
     * Shows the dialog if we need to show the dialog, if not reports the conditions as accepted.
     *
     * @param activity the activity where the dialog is placed.
     * @param acceptanceListener the listener used to call back when a user makes his/her choice.
     */
    public void show(Activity activity, AcceptanceListener acceptanceListener) {
        // Registering before anything else means the dialog's answer event reaches this object.
        // The subscriber unregisters after the first answer, so each show() handles exactly one
        // answer.
        eventBus.register(this);
        this.acceptanceListener = acceptanceListener;
        // The dialog appears only when both checks hold. Otherwise the listener gets onAccept()
        // right away, without the dialog.
        if (googlePlayUtil.isChinaPhone(activity) && settings.shouldShowDataAccessDialog()) {
            dataUsageDialog.show(activity.getFragmentManager(), "data_dialog",
                    activity);
        } else {
            // No dialog needed, treat the conditions as accepted
            dataUsageConditionsListener(new DataUsageConditionsAcceptedEvent(true));
        }
    }

    /**
     * Reached either from the bus or directly from show(). Both paths follow the register() in
     * show(), so the unregister here always balances it.
     */
    @Subscribe
    public void dataUsageConditionsListener(DataUsageConditionsAcceptedEvent event) {
        if (event.conditionsAccepted) {
            acceptanceListener.onAccept();
        } else {
            acceptanceListener.onDecline();
        }
        // Unregister after the callback so that one show() reports only one answer. Later events
        // are ignored until show() is called again.
        eventBus.unregister(this);
    }
}
