/*
 * Shows the data usage conditions and reports the user's answer on an event bus as a
 * DataUsageConditionsAcceptedEvent, true only for the allow button. It listens on the bus only
 * while resumed. Each pause sends one analytics event carrying the last exit reason and the
 * milliseconds since the dialog was shown. Button clicks and cancel overwrite that reason before
 * the pause that follows dismissal, and each resume resets it to the generic exit.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.CTADialogEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DataUsageDialogModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DataUsageConditionsAcceptedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.squareup.otto.Bus;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A dialog to display the conditions of data usage and require that the user agree to it before
 * continuing.
 */
public class DataUsageDialog extends DaggerDialogFragment {
    @Inject ApplicationSettings settings;
    @Inject Bus eventBus;
    @Inject DateFactory dateFactory;
    @Inject Analytics analytics;

    @InjectView(R.id.rememberDataUsageCheckBox) CheckBox rememberCheckBox;
    @InjectView(R.id.allowButton) Button allowButton;
    @InjectView(R.id.denyButton) Button denyButton;

    /**
     * Set in onActivityCreated, so a time reported after a later pause counts from there, not from
     * the latest resume.
     */
    private long startTime;
    private CTADialogEvent analyticsEvent;

    @Override
    public List<Object> getModules() {
        // Returns a single module as this fragment's module list.
        return Arrays.asList((Object) new DataUsageDialogModule());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for the untitled style.
        setStyle(STYLE_NO_TITLE, 0);
        setShowsDialog(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
        analyticsEvent = CTADialogEvent.EXIT_GENERIC;
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        analytics.event(analyticsEvent, timeSinceStart());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, since the dialog adds the view itself.
        return inflater.inflate(R.layout.data_usage_dialog, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        analytics.event(CTADialogEvent.DIALOG_SHOWN);
        startTime = dateFactory.nowMillis();

        // Outside touches are ignored, leaving the buttons and a cancel such as back as the ways
        // to close.
        getDialog().setCanceledOnTouchOutside(false);

        denyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsEvent = CTADialogEvent.DENY_BUTTON;
                DataUsageDialog.this.dismiss();
                eventBus.post(new DataUsageConditionsAcceptedEvent(false));
            }
        });

        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsEvent = CTADialogEvent.ACCEPT_BUTTON;
                DataUsageDialog.this.dismiss();
                // A checked remember box turns the dialog off for later, while an unchecked one
                // keeps it showing.
                settings.setShowDataAccessDialog(!rememberCheckBox.isChecked());
                eventBus.post(new DataUsageConditionsAcceptedEvent(true));
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel counts as a refusal; the reason is set after posting and is still in place for
        // the pause that follows.
        eventBus.post(new DataUsageConditionsAcceptedEvent(false));
        analyticsEvent = CTADialogEvent.EXIT_CLICK;
    }

    private long timeSinceStart() {
        return dateFactory.nowMillis() - startTime;
    }
}
