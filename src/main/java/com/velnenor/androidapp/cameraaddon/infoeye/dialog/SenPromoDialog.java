/*
 * Shows an untitled promotion dialog with sign-in and skip buttons, sized to the screen width, and
 * records how the user left it. onStart stamps the start time and clears two flags. The button
 * handlers and onCancel set those flags and log an analytics event with the elapsed milliseconds,
 * and onPause logs a generic exit only when neither flag was set. Sign-in also posts a
 * SenPromoSignInEvent on the Otto bus; the dialog is registered on that bus between onResume and
 * onPause.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SENPromotionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.SenPromoDialogModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.event.SenPromoSignInEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.squareup.otto.Bus;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A custom SENPromotionDialog to ask the user if they want to sign up for
 * Info-Eye using Sony Entertainment Network credentials.
 */
public class SenPromoDialog extends DaggerDialogFragment {
    @Inject
    Bus eventBus;

    @Inject
    Analytics analytics;

    @Inject
    DateFactory dateFactory;

    @Inject
    DisplayHelper displayHelper;

    @InjectView(R.id.signInButton)
    TextView signInButton;

    @InjectView(R.id.skipButton)
    TextView skipButton;

    /**
     * Milliseconds from dateFactory, taken in onStart; timeSinceStart subtracts it from the
     * current time.
     */
    private long startTime;

    /**
     * Set by either button so onPause does not log a second, generic exit.
     */
    private boolean isButtonPressed;

    /**
     * Set by onCancel for the same reason.
     */
    private boolean isCanceled;

    @Override
    public List<Object> getModules() {
        return Arrays.<Object> asList(new SenPromoDialogModule());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for the no-title style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so elapsed times count from the most recent time the dialog became
        // visible.
        startTime = dateFactory.nowMillis();
        isButtonPressed = false;
        isCanceled = false;

        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps are ignored; only a cancel such as the back key reaches onCancel.
            dialog.setCanceledOnTouchOutside(false);
            final float HORIZONTAL_MARGIN = getActivity().getResources().getDimension(
                    R.dimen.senPromotionMargin);

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Full display width minus the margin, truncated to int. For example, a width of 1080
            // with a margin of 63.7 gives 1080 - 63 = 1017.
            params.width = displayHelper.getDisplaySize().x - (int) HORIZONTAL_MARGIN;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            ColorDrawable temp = new ColorDrawable(getResources().getColor(
                    R.color.promoOverlayDialogColor));

            getDialog().getWindow().setBackgroundDrawable(temp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        // For example, pressing back runs onCancel first, which logs an exit and sets isCanceled,
        // so nothing more is logged here. Leaving the app while the dialog is open logs the
        // generic exit.
        if (!isButtonPressed && !isCanceled) {
            analytics.event(SENPromotionEvent.SEN_PROMOTION_GENERIC_EXIT, timeSinceStart());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(
                R.layout.sen_promotion, container, true);

        // Must run before the listeners are set, because both button fields are null until views
        // are injected.
        ButterKnife.inject(this, view);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                analytics.event(SENPromotionEvent.DECISION_SKIP, timeSinceStart());
                isButtonPressed = true;
                dismiss();
            }
        });
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                analytics.event(SENPromotionEvent.DECISION_SIGN_UP, timeSinceStart());
                // Logs two events: the decision with its elapsed time, and a plain sign-in click
                // with no time.
                analytics.event(SENPromotionEvent.SEN_SIGN_IN_CLICKED);
                isButtonPressed = true;
                // The dialog only announces the sign-in; other bus subscribers act on it.
                eventBus.post(new SenPromoSignInEvent());
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Logged before the flag is set, so this event is always recorded on cancel.
        analytics.event(SENPromotionEvent.SEN_PROMOTION_EXIT, timeSinceStart());
        isCanceled = true;
    }

    private long timeSinceStart() {
        return (dateFactory.nowMillis() - startTime);
    }
}
