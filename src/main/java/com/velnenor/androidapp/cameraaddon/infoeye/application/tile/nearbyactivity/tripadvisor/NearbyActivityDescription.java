/*
 * Renders one attraction as a row inside NearbyActivitiesTile. The constructor inflates the given
 * layout through TileView, resolves the pin drawable and finds the child views by id, so the
 * layout must contain every id looked up. onAttachedToWindow then fills the views from the
 * attraction. It also wires taps on the row and on the review link to log an analytics event and
 * open the matching URL in a view intent.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TripAdvisorEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.TripAdvisorNearbyActivities.NearbyActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

class NearbyActivityDescription extends TileView {

    private final Analytics analytics;

    private final Drawable pinDrawable;

    private String units;

    private NearbyActivity nearbyActivity;

    private final ElapsedTimer elapsedTimer;

    RelativeLayout activityRow;

    ImageView activityThumb;

    TextView activityName;

    RatingBar ratingBar;

    ImageView pinMarker;

    TextView reviews;

    TextView distance;

    TextView category;

    NearbyActivityDescription(Context context, Analytics analytics, int layoutId, String units, NearbyActivity nearbyActivity, int pinResourceId, ElapsedTimer elapsedTimer) {
        super(context, layoutId);

        this.analytics = analytics;
        this.units = units;
        this.nearbyActivity = nearbyActivity;
        // The drawable is resolved here, so an unknown pin resource id fails at construction
        // rather than at attach.
        this.pinDrawable = context.getResources().getDrawable(pinResourceId);
        this.elapsedTimer = elapsedTimer;

        activityRow = (RelativeLayout) findViewById(R.id.activityRow);
        activityThumb = (ImageView) findViewById(R.id.attractionThumb);
        activityName = (TextView) findViewById(R.id.attractionName);
        ratingBar = (RatingBar) findViewById(R.id.attractionRatingBar);
        pinMarker = (ImageView) findViewById(R.id.marker);
        reviews = (TextView) findViewById(R.id.attractionReviews);
        distance = (TextView) findViewById(R.id.distanceLabel);
        category = (TextView) findViewById(R.id.category);
    }

    /**
     * Has an empty body, so a visitor passed to a row is never called back.
     */
    @Override
    public void accept(TileVisitor visitor) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        pinMarker.setImageDrawable(pinDrawable);

        if (nearbyActivity.getThumbnailUrl() != null) {
            // Picasso loads the thumbnail asynchronously and skips its memory cache. With no
            // thumbnail URL, the image view keeps whatever the layout gives it.
            Picasso.with(getContext()).load(nearbyActivity.getThumbnailUrl()).skipMemoryCache().into(activityThumb);
        }
        activityRow.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                analytics.event(TripAdvisorEvent.ACTIVITY_CLICK);
                IntentLauncher.launchActionView(getContext(), nearbyActivity.getWebUrl());
            }
        });

        activityName.setText(nearbyActivity.getName());

        if (nearbyActivity.getRating() > 0.0f) {
            // The star count is fixed at five and the rating is passed as is. A zero or negative
            // rating hides the whole ratings block, review link included.
            ratingBar.setNumStars(5);
            ratingBar.setRating(nearbyActivity.getRating());

            reviews.setOnClickListener(new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View v) {
                    analytics.event(TripAdvisorEvent.ACTIVITY_REVIEWS);
                    IntentLauncher.launchActionView(getContext(), nearbyActivity.getShowReviewsURL());
                }
            });
        } else {
            findViewById(R.id.ratingsLayout).setVisibility(View.GONE);
        }

        StringBuilder distanceBuilder = new StringBuilder();
        // A missing or empty distance becomes ".0". Values below one get a leading zero, so ".0"
        // shows as "0.0 km", ".4" as "0.4 mi" and "2.5" as "2.5 km". A distance that is not a
        // number makes Float.parseFloat throw NumberFormatException.
        String activityDistance = StringUtil.isEmpty(nearbyActivity.getDistance()) ? ".0" : nearbyActivity.getDistance();

        if (Float.parseFloat(activityDistance) < 1.0f) {
            distanceBuilder.append("0");
        }

        distanceBuilder.append(activityDistance).append(" ").append(units);

        distance.setText(distanceBuilder.toString());

        // Without attraction types, the whole category block is hidden instead of showing an empty
        // label.
        if (StringUtil.isNotEmpty(nearbyActivity.getAttractionTypes())) {
            category.setText(nearbyActivity.getAttractionTypes());
        } else {
            findViewById(R.id.categoryLayout).setVisibility(View.GONE);
        }
    }
}
