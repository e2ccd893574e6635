/*
 * Shows a promotion screen with skip and sign-in buttons and reports what the user did to
 * analytics. Attaching records a start time, logs a show event and wires the buttons. A button
 * click tells the listener and logs the decision with the milliseconds since attach. Detaching
 * without any click logs a generic exit with the same duration.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SENPromotionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.view.listener.SenPromotionListener;

public class SenPromotionView extends RotateLayout {


    @InjectView(R.id.skipButton)
    TextView skipButton;
    @InjectView(R.id.signInButton)
    TextView signInButton;

    private final SenPromotionListener listener;
    private final DateFactory dateFactory;
    private final Analytics analytics;

    private long startTime;
    private boolean isButtonPressed;

    public SenPromotionView(final Context context, final Analytics analytics,
                            final DateFactory dateFactory,
                            final SenPromotionListener listener) {
        super(context, R.layout.sen_promotion);
        // The injector throws if either button is missing, so the layout handed to super must hold
        // both ids by this point.
        ButterKnife.inject(this);
        this.analytics = analytics;
        this.dateFactory = dateFactory;
        this.listener = listener;
    }

    /**
     * We want to consume all touch events so that they do not propagate
     * down to the layers below.
     * @param event The MotionEvent object
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every duration logged below is measured from this value, which is reset on each attach.
        startTime = dateFactory.nowMillis();
        analytics.event(SENPromotionEvent.SEN_PROMOTION_SHOW);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onSkipPressed();
                // Set after the listener returns, so that onDetachedFromWindow does not also log a
                // generic exit.
                isButtonPressed = true;
                analytics.event(SENPromotionEvent.DECISION_SKIP, dateFactory.nowMillis() - startTime);
            }
        });

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onSignInPressed();
                isButtonPressed = true;
                analytics.event(SENPromotionEvent.DECISION_SIGN_UP, dateFactory.nowMillis() - startTime);
                // Sign-in logs two events: the decision with its duration, and a separate click
                // event.
                analytics.event(SENPromotionEvent.SEN_SIGN_IN_CLICKED);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isButtonPressed) {
            analytics.event(SENPromotionEvent.SEN_PROMOTION_GENERIC_EXIT, dateFactory.nowMillis() - startTime);
        }
    }

    public void onBackPressed() {
        // This does not set isButtonPressed, so a back press followed by detach logs both this
        // exit and the generic exit.
        analytics.event(SENPromotionEvent.SEN_PROMOTION_EXIT, dateFactory.nowMillis() - startTime);
    }

}
