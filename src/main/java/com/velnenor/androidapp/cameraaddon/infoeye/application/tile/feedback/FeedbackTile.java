/*
 * Shows a feedback card for one detection result. The user can confirm the match, pick the object
 * type it should have been, or type a description and send it. Each choice posts a "matched",
 * "not_matched" or "unknown" event through CorticaFeedbackPost and logs an analytics event. It
 * then fades in a thank-you reply over the part that was used. Listeners and the icon list are set
 * up once, on the first window attach. While attached, the tile listens on the event bus for a
 * transaction id that replaces the current Feedback. Every later post and analytics event carries
 * that id.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.FeedbackEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.animation.AnimationEndListener;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CorticaEventId;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import rx.Observer;
import rx.schedulers.Schedulers;

public class FeedbackTile extends TileView {

    @InjectView(R.id.thumbsUp)
    View thumbsUpButton;

    @InjectView(R.id.thumbsUpFeedbackLayout)
    View thumbsUpFeedbackLayout;

    @InjectView(R.id.itemFeedbackLayout)
    View itemFeedbackLayout;

    @InjectView(R.id.feedbackDescriptionLayout)
    View feedbackDescriptionLayout;

    @InjectView(R.id.feedbackReply)
    View feedbackReply;

    @InjectView(R.id.objectList)
    ViewGroup objectList;

    @InjectView(R.id.feedbackSendButton)
    Button feedbackSendButton;

    @InjectView(R.id.feedbackDescriptionEditText)
    EditText feedbackDescriptionEditText;

    private final Bus eventBus;

    private final ActiveDetectionTypes activeDetectionTypes;

    /**
     * Not final: onCorticaEventId swaps in a new instance. Click handlers read this field when
     * they run, not when they are set up, so they always use the latest transaction id.
     */
    private Feedback feedback;

    private final ElapsedTimer timer;

    private final Analytics analytics;

    private final CorticaFeedbackPost corticaFeedbackPost;

    private Context context;

    /**
     * Guards the one-time setup in onAttachedToWindow. Without it, a detach and re-attach would
     * add a second set of listeners and a second row of icons to objectList.
     */
    private boolean configured;

    /**
     * One observer is shared by every post from every tile. Results are ignored, and a failure is
     * only written to the debug log, so the UI never waits on or reacts to a post.
     */
    private static final Observer<Object> POST_RESULT_OBSERVER = new Observer<Object>() {
        @Override
        public void onCompleted() {
            // nothing to do
        }

        @Override
        public void onError(final Throwable e) {
            Logger.debug("feedback post failed");
        }

        @Override
        public void onNext(final Object result) {
            // nothing to do
        }
    };

    public FeedbackTile(final Context context, final Feedback feedback, final Analytics analytics,
            final Bus eventBus, final ElapsedTimer timer,
            final ActiveDetectionTypes activeDetectionTypes,
            final CorticaFeedbackPost corticaFeedbackPost) {
        super(context, R.layout.feedback_tile);
        this.feedback = feedback;
        this.analytics = analytics;
        this.timer = timer;
        this.eventBus = eventBus;
        this.activeDetectionTypes = activeDetectionTypes;
        this.corticaFeedbackPost = corticaFeedbackPost;
        this.context = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setup runs only after the superclass has attached, since it uses the injected views and
        // the constructor arguments.
        if (!configured) {
            configureThumbsUpEvent();
            configureOnSendButton();
            configureDescriptionEditText();
            addObjectTypeIcons(feedback.getFeedbackDetectionType());
            configured = true;
        }
        // Registers on every attach, not only the first, because onDetachedFromWindow unregisters.
        // The calls stay paired across repeated attach and detach cycles.
        eventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus.unregister(this);
    }

    @Subscribe
    public void onCorticaEventId(final CorticaEventId event) {
        Logger.debug("receiving cortica transaction id");
        // Keeps the detected type and takes only the new event id as the transaction id.
        feedback = new Feedback(feedback.getFeedbackDetectionType(), event.getEventId());
    }

    /**
     * Maps each detection type to its switch in ActiveDetectionTypes. For example, BOOK follows
     * showBooks, and OTHER follows showCannotDetect.
     */
    boolean isEnabledType(final FeedbackDetectionType type) {
        boolean enable;
        switch (type) {
            case LANDMARK:
                enable = activeDetectionTypes.showLandmarks();
                break;
            case BOOK:
                enable = activeDetectionTypes.showBooks();
                break;
            case WINE:
                enable = activeDetectionTypes.showWines();
                break;
            case BARCODE:
                enable = activeDetectionTypes.showBarcodes();
                break;
            case QR_CODE:
                enable = activeDetectionTypes.showQrCodes();
                break;
            case TEXT:
                enable = activeDetectionTypes.showOcr();
                break;
            case BUSINESS_CARD:
                enable = activeDetectionTypes.showBusinessCards();
                break;
            case BRAND:
                enable = activeDetectionTypes.showBrands();
                break;
            case PRODUCT:
                enable = activeDetectionTypes.showProducts();
                break;
            case FOOD:
                enable = activeDetectionTypes.showFoods();
                break;
            case OTHER:
                enable = activeDetectionTypes.showCannotDetect();
                break;
            // Any constant not listed above is treated as disabled and gets no icon.
            default:
                enable = false;
        }
        return enable;
    }

    String getFeedbackDescriptionText() {
        return feedbackDescriptionEditText.getText().toString();
    }

    /**
     * Over 500 ms, interpolatedTime goes from 0 to 1. The reply fades from alpha 0 to 1 while the
     * thumbs-up and item-choice layouts fade from 1 to 0. At the end, those two layouts are set
     * GONE, so they stop taking up space.
     */
    void showUpperThankYou() {
        Animation an = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                feedbackReply.setVisibility(VISIBLE);
                feedbackReply.setAlpha(interpolatedTime);
                itemFeedbackLayout.setAlpha(1.0f - interpolatedTime);
                thumbsUpFeedbackLayout.setAlpha(1.0f - interpolatedTime);
            }

            @Override
            public boolean willChangeBounds() {
                // Only alpha and visibility change, so the animation does not need a new layout
                // pass.
                return false;
            }
        };
        an.setDuration(500);
        an.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                itemFeedbackLayout.setVisibility(GONE);
                thumbsUpFeedbackLayout.setVisibility(GONE);
            }
        });

        startAnimation(an);
    }

    /**
     * Works like showUpperThankYou, but fades out only the description layout. The thumbs-up and
     * item-choice rows are left as they are.
     */
    void showLowerThankYou() {
        Animation an = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                feedbackReply.setVisibility(VISIBLE);
                feedbackReply.setAlpha(interpolatedTime);
                feedbackDescriptionLayout.setAlpha(1.0f - interpolatedTime);
            }

            @Override
            public boolean willChangeBounds() {
                return false;
            }
        };
        an.setDuration(500);
        an.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                feedbackDescriptionLayout.setVisibility(GONE);
            }
        });
        startAnimation(an);
    }

    void updateSendButtonActivation() {
        // Empty text disables the button and dims it to half opacity. Typing a single character,
        // such as "a", enables it at full opacity.
        final boolean buttonActive = getFeedbackDescriptionText().length() > 0;
        if (buttonActive) {
            feedbackSendButton.setEnabled(true);
            feedbackSendButton.setAlpha(1.0f);
        } else {
            feedbackSendButton.setEnabled(false);
            feedbackSendButton.setAlpha(0.5f);
        }
    }

    /**
     * For a detected BOOK, the BOOK icon comes first with its "other" label, followed by every
     * other enabled type with its description label. The BOOK icon is added even if books are
     * switched off. For a detected OTHER, no leading icon is added, and every enabled type is
     * listed, including OTHER itself.
     */
    void addObjectTypeIcons(final FeedbackDetectionType detectedType) {
        if (detectedType != FeedbackDetectionType.OTHER) {
            addObjectIcon(detectedType, true);
        }
        for (final FeedbackDetectionType type : FeedbackDetectionType.values()) {
            if (type != detectedType || detectedType == FeedbackDetectionType.OTHER) {
                if (isEnabledType(type)) {
                    addObjectIcon(type, false);
                }
            }
        }
    }

    void addObjectIcon(final FeedbackDetectionType objectType, final boolean isDetectedType) {
        // A leading icon for the detected type uses the "other" string resource. Every other icon
        // uses the type's description string.
        String label = isDetectedType
                ? getContext().getString(objectType.getOtherStringId())
                : getContext().getString(objectType.getDescriptionStringId());
        final FeedbackTileIcon icon =
                new FeedbackTileIcon(getContext(), label, objectType.getIconDrawableId());
        // Clicking an icon reports that the detection was wrong and that the clicked type was
        // meant. The post sends the clicked type's detection type as "not_matched". The analytics
        // event records both the detected type and the clicked type, along with the transaction
        // id.
        icon.setOnClickListener(new TimedClickListener(timer) {
            @Override
            public void clicked(final View view) {
                updateSendButtonActivation();
                final FeedbackEvent thumbsDownEvent =
                        new FeedbackEvent(feedback.getFeedbackDetectionType(), objectType,
                                feedback.getTransactionId());
                // Results are delivered on the IO scheduler to the shared observer. Nothing here
                // waits on the post, so the thank-you animation starts straight away.
                corticaFeedbackPost.postEvent(
                        objectType.getDetectionType(),
                        "not_matched",
                        feedback.getTransactionId(),
                        "")
                        .observeOn(Schedulers.io())
                        .subscribe(POST_RESULT_OBSERVER);
                analytics.event(thumbsDownEvent);
                showUpperThankYou();
            }
        });
        objectList.addView(icon);
    }

    void configureThumbsUpEvent() {
        // Confirms the detection. It logs the Feedback's own thumbs-up event and posts the
        // detected type as "matched" with an empty description.
        thumbsUpButton.setOnClickListener(new TimedClickListener(timer) {
            @Override
            public void clicked(View view) {
                analytics.event(feedback.getThumbsUpEvent());
                corticaFeedbackPost.postEvent(
                        feedback.getFeedbackDetectionType().getDetectionType(),
                        "matched",
                        feedback.getTransactionId(),
                        "")
                        .observeOn(Schedulers.io())
                        .subscribe(POST_RESULT_OBSERVER);
                showUpperThankYou();
            }
        });
    }

    void configureOnSendButton() {
        // The button is enabled only while the text is not empty, through
        // updateSendButtonActivation. The typed description is sent as "unknown" for the detected
        // type.
        feedbackSendButton.setOnClickListener(new TimedClickListener(timer) {
            @Override
            public void clicked(View view) {
                corticaFeedbackPost.postEvent(
                        feedback.getFeedbackDetectionType().getDetectionType(),
                        "unknown",
                        feedback.getTransactionId(),
                        getFeedbackDescriptionText())
                        .observeOn(Schedulers.io())
                        .subscribe(POST_RESULT_OBSERVER);
                analytics.event(new FeedbackTileAnalyticsEvent(feedback));
                showLowerThankYou();
                // Uses the clicked button's window token to close the soft keyboard that was
                // opened for the description field.
                hideSoftwareKeyboard(view);
            }
        });
    }

    void configureDescriptionEditText() {
        // Only afterTextChanged acts: every edit re-checks whether the send button should be
        // enabled.
        feedbackDescriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // nothing to do
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSendButtonActivation();
            }
        });
    }

    protected void hideSoftwareKeyboard(final View view) {
        // Uses the context given to the constructor, not getContext().
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Double dispatch: the visitor gets this tile as its concrete FeedbackTile type.
     */
    @Override
    public void accept(final TileVisitor visitor) {
        visitor.visit(this);
    }
}
