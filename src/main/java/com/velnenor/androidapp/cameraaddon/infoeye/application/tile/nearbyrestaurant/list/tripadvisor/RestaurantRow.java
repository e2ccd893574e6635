/*
 * Renders one restaurant as a row: thumbnail, name, star rating, distance, price, cuisine and map
 * pin. The constructor passes the layout id to TileView and caches child views by id.
 * onAttachedToWindow fills them from the Restaurant and wires clicks that log an analytics event
 * and open the restaurant's web URL. The rating, cuisine and price sections are hidden when their
 * data is absent.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TripAdvisorEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.PlaceMapPin;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;
import com.squareup.picasso.Picasso;

class RestaurantRow extends TileView {

    private final Analytics analytics;

    private final String units;

    private final Restaurant restaurant;

    /**
     * Zero-based position in the tile's list.
     */
    private final int index;

    private final ElapsedTimer elapsedTimer;

    private RelativeLayout restaurantRow;
    private ImageView restaurantThumb;
    private TextView restaurantName;
    private RatingBar ratingBar;
    private TextView reviews;
    private TextView distance;
    private TextView price;
    private TextView cuisines;
    private ImageView mapMarker;

    public RestaurantRow(Context context, Analytics analytics, int customLayout, String units, Restaurant restaurant, int index,
                         ElapsedTimer elapsedTimer) {

        super(context, customLayout);

        this.analytics = analytics;
        this.units = units;
        this.restaurant = restaurant;
        this.index = index;
        this.elapsedTimer = elapsedTimer;

        // These lookups rely on super having set up customLayout; an id absent from that layout
        // leaves the field null.
        this.restaurantRow = (RelativeLayout) findViewById(R.id.restaurantRow);
        this.restaurantThumb = (ImageView) findViewById(R.id.restaurantThumb);
        this.restaurantName = (TextView) findViewById(R.id.restaurantName);
        this.ratingBar = (RatingBar) findViewById(R.id.restaurantRatingBar);
        this.reviews = (TextView) findViewById(R.id.restaurantReviews);
        this.distance = (TextView) findViewById(R.id.distanceLabel);
        this.price = (TextView) findViewById(R.id.price);
        this.cuisines = (TextView) findViewById(R.id.cuisines);
        this.mapMarker = (ImageView) findViewById(R.id.marker);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        mapMarker.setImageResource(PlaceMapPin.fromIndex(index).getNearbyRestaurantPinId());

        restaurantRow.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View view) {
                analytics.event(TripAdvisorEvent.RESTAURANT_CLICK);
                IntentLauncher.launchActionView(getContext(), restaurant.getWebUrl());
            }
        });

        // Only loads when a URL exists, either from the JSON or from the photo request.
        // skipMemoryCache keeps Picasso's memory cache out of both lookup and storage for this
        // image.
        String url = restaurant.getThumbnailUrl();
        if (url != null) {
            Picasso.with(getContext()).load(url).skipMemoryCache().into(restaurantThumb);
        }

        restaurantName.setText(restaurant.getName());

        // A rating of 0, which is also the field's value when the JSON has none, hides the whole
        // ratings layout. Otherwise five stars are shown, e.g. 4.5 as four and a half.
        if (restaurant.getRating() > 0) {
            ratingBar.setNumStars(5);
            ratingBar.setRating(restaurant.getRating());
            // Opens the same web URL as the row click but logs a separate event.
            reviews.setOnClickListener(new TimedClickListener(elapsedTimer) {
                @Override
                public void clicked(View v) {
                    analytics.event(TripAdvisorEvent.RESTAURANT_REVIEWS);
                    IntentLauncher.launchActionView(getContext(), restaurant.getWebUrl());
                }
            });
        } else {
            findViewById(R.id.ratingsLayout).setVisibility(View.GONE);
        }

        StringBuilder sb = new StringBuilder();
        String distanceValue = restaurant.getDistance();
        // Prepends "0" to any value below 1, so ".35" is shown as "0.35" followed by the unit
        // label.
        if (Float.parseFloat(distanceValue) < 1.0f) {
            sb.append("0");
        }
        sb.append(distanceValue).append(" ").append(units);

        distance.setText(sb.toString());

        String cuisine = restaurant.getCuisine();
        // An empty cuisine hides the cuisine layout instead of showing a blank label.
        if (StringUtil.isNotEmpty(cuisine)) {
            cuisines.setText(cuisine);
        } else {
            findViewById(R.id.cuisineLayout).setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(restaurant.getPrice())) {
            price.setText(restaurant.getPrice());
        } else {
            findViewById(R.id.priceLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Rows do nothing for visitors; the enclosing tile is what gets visited.
     */
    @Override
    public void accept(TileVisitor visitor) {
    }
}
