/*
 * Shows one detected landmark in a tile inflated from trip_advisor_view: title, address, phone,
 * review count, ranking, a five-star rating, fee, description and photo. Filling the views waits
 * until onAttachedToWindow, which calls setAttraction with the LandmarkResult given at
 * construction. The @InjectView fields therefore have to be bound before the tile is attached.
 * Each optional value either fills its view or hides that view together with its label. When the
 * result has a web URL, clicks on the details area, view-more, ranking, address and phone log an
 * analytics event and launch an intent. Each click goes through a TimedClickListener that shares
 * the given ElapsedTimer.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.landmarkinfo.tripadvisor;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TripAdvisorEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

/**
 * A tile with information about a Landmark .
 */
public class LandmarkInfoTile extends TileView {

    /**
     * This is the star count of the rating bar, so the rating is drawn against five stars.
     */
    private static final int MAX_STARS = 5;

    @InjectView(R.id.imageView)
    ImageView imageView;

    @InjectView(R.id.landmark_title)
    TextView titleView;

    @InjectView(R.id.descriptionLabelView)
    TextView descriptionLabelView;

    @InjectView(R.id.descriptionView)
    TextView descriptionView;

    @InjectView(R.id.phoneNumberLabelView)
    TextView phoneNumberLabelView;

    @InjectView(R.id.phoneNumberView)
    TextView phoneNumberView;

    @InjectView(R.id.addressLabelView)
    TextView addressLabelView;

    @InjectView(R.id.addressView)
    TextView addressView;

    @InjectView(R.id.feeLabelView)
    TextView feeLabelView;

    @InjectView(R.id.feeView)
    TextView feeView;

    @InjectView(R.id.reviewsLayout)
    RelativeLayout detailsLayout;

    @InjectView(R.id.viewMoreInfoView)
    TextView viewMoreInfoView;

    @InjectView(R.id.reviewsNumView)
    TextView reviewsView;

    @InjectView(R.id.rankingView)
    TextView rankingView;

    @InjectView(R.id.ratingBar)
    RatingBar ratingBar;

    private final Analytics analytics;

    private final Language language;

    private final LandmarkResult landmarkResult;

    private final ElapsedTimer elapsedTimer;

    /**
     * @param context        the Context
     * @param analytics      the Analytics instance
     * @param appLanguage    the application language
     * @param landmarkResult the landmark info
     * @param elapsedTimer   the ElapsedTimer
     */
    public LandmarkInfoTile(Context context, Analytics analytics, Language appLanguage,
            LandmarkResult landmarkResult, ElapsedTimer elapsedTimer) {
        // The superclass receives the layout id whose views the @InjectView fields refer to.
        super(context, R.layout.trip_advisor_view);
        this.analytics = analytics;
        this.language = appLanguage;
        this.landmarkResult = landmarkResult;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The views are filled on every attach, so reattaching the tile runs setAttraction again
        // with the same result.
        setAttraction(landmarkResult);
    }

    private void setAttraction(LandmarkResult result) {
        // A null title leaves titleView with its layout text. HTML in the name is rendered as
        // styled text.
        String title = result.getName();
        if (title != null) {
            titleView.setText(Html.fromHtml(title));
        }

        String address = result.getAddress();
        // Only the address view is set visible explicitly; the other fields rely on their
        // visibility in the layout when they have a value.
        if (!TextUtils.isEmpty(address)) {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(Html.fromHtml(address));
        } else {
            addressView.setVisibility(View.GONE);
            addressLabelView.setVisibility(View.GONE);
        }

        if (!TextUtil.isEmpty(result.getPhone())) {
            phoneNumberView.setText(Html.fromHtml(result.getPhone()));
        } else {
            phoneNumberView.setVisibility(View.GONE);
            phoneNumberLabelView.setVisibility(View.GONE);
        }

        // When the count is present, it is substituted into the labelReviews resource string.
        if (result.getNumReviews() != null) {
            String text = getResources().getString(R.string.labelReviews, result.getNumReviews());
            reviewsView.setText(text);
        } else {
            reviewsView.setVisibility(View.GONE);
        }

        String ranking = result.getRanking();
        // Only null hides the ranking. An empty ranking still shows the labelRanking text with an
        // empty value substituted.
        if (ranking != null) {
            String rankString = getResources().getString(R.string.labelRanking, ranking);
            rankingView.setText(rankString);
        } else {
            rankingView.setVisibility(View.GONE);
        }

        ratingBar.setNumStars(MAX_STARS);
        // The value is drawn against MAX_STARS stars, so a rating of 4.5 fills four and a half of
        // the five.
        ratingBar.setRating(result.getRating());
        // The rating bar is display only, so touches are consumed
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        String fee = result.getFee();
        if (!TextUtil.isEmpty(fee)) {
            feeView.setText(fee);
        } else {
            feeView.setVisibility(View.GONE);
            feeLabelView.setVisibility(View.GONE);
        }

        String description = result.getDescription();
        // The description appears only when the app language is English US or UK. Any other
        // language hides it even when text exists.
        if (!TextUtil.isEmpty(description) && (language == Language.ENGLISH_US || language
                == Language.ENGLISH_UK)) {
            descriptionView.setText(Html.fromHtml(description));
        } else {
            descriptionLabelView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        }

        LandmarkResult.Photo photo = result.getPhoto();
        // imageUrl stays null when there is no photo, and the check below then skips loading, so
        // imageView keeps its layout content.
        String imageUrl = null;
        if (photo != null) {
            imageUrl = photo.getImageUrl();
        }
        if (StringUtil.isNotEmpty(imageUrl)) {
            // Picasso loads the image asynchronously into imageView. skipMemoryCache keeps this
            // request from reading or writing Picasso's memory cache.
            Picasso.with(getContext()).load(imageUrl).skipMemoryCache().into(imageView);
        }

        String webUrl = result.getWebUrl();
        // Without a web URL, none of these listeners is set, the address and phone ones included,
        // so clicks on these views do nothing.
        if (webUrl != null) {
            detailsLayout.setOnClickListener(urlLauncher(webUrl, TripAdvisorEvent.LANDMARK_REVIEWS));
            viewMoreInfoView.setOnClickListener(urlLauncher(webUrl, TripAdvisorEvent.LANDMARK_VIEW_MORE));
            rankingView.setOnClickListener(urlLauncher(webUrl, TripAdvisorEvent.LANDMARK_RANKED));
            // The address and phone launchers capture the text their views hold now, after
            // fromHtml, so the map and the dialer get the rendered text rather than raw HTML.
            addressView.setOnClickListener(addressLauncher(addressView.getText(),
                    TripAdvisorEvent.LANDMARK_ADDRESS_CLICK));
            phoneNumberView.setOnClickListener(phoneLauncher(phoneNumberView.getText(),
                    TripAdvisorEvent.LANDMARK_PHONE_CLICK));
        }
    }

    /**
     * The analytics event is logged before the intent is launched, so it is recorded even if
     * launching then throws.
     */
    private View.OnClickListener urlLauncher(final String url, final TripAdvisorEvent event) {
        return new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                analytics.event(event);
                IntentLauncher.launchActionView(getContext(), url);
            }
        };
    }

    private View.OnClickListener addressLauncher(final CharSequence address,
            final TripAdvisorEvent event) {
        return new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                analytics.event(event);
                IntentLauncher.launchMapForAddress(getContext(), address);
            }
        };
    }

    private View.OnClickListener phoneLauncher(final CharSequence phoneNumber,
            final TripAdvisorEvent event) {
        return new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                analytics.event(event);
                IntentLauncher.launchDialerWithNumber(getContext(), phoneNumber);
            }
        };
    }

    /**
     * Passing this selects the visitor's overload for LandmarkInfoTile.
     */
    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }

}
