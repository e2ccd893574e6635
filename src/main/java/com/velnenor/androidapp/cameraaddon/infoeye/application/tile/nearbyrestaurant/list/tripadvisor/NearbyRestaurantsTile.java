/*
 * Shows a tile of restaurants that were already fetched, with one RestaurantRow per entry plus a
 * view-more link. Rows are added each time the tile is attached and removed on detach. The
 * view-more URL comes from the first non-empty restaurant web URL: the text before "Restaurant",
 * then a search path whose geo parameter is the number after "Review-g". mAttractionsList and
 * mViewMore are assigned by the companion ViewInjector and are used on attach.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TripAdvisorEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;
import com.velnenor.common.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class NearbyRestaurantsTile extends TileView {

    /**
     * %s receives getGeoCode; the web-domain prefix is added to this template before formatting.
     */
    private static final String TRIP_ADVISOR_VIEW_MORE_URL = "RestaurantSearch?geo=%s";

    @InjectView(R.id.restaurantsList)
    LinearLayout mAttractionsList;

    @InjectView(R.id.restaurantsViewMoreAction)
    TextView mViewMore;

    private final Analytics analytics;
    private final List<Restaurant> restaurants;
    private final Locale locale;
    private final ElapsedTimer elapsedTimer;

    public NearbyRestaurantsTile(Context context, Analytics analytics, Locale locale, List<Restaurant> restaurants, ElapsedTimer elapsedTimer) {
        super(context, R.layout.restaurants_tile);
        this.analytics = analytics;
        this.restaurants = restaurants;
        this.locale = locale;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Uses the same Unit lookup the data agent uses for its lunit parameter, here applied to
        // the tile's locale.
        final String units = Unit.from(locale).getUnit();

        for (int i = 0; i < restaurants.size(); i++) {
            Restaurant r = restaurants.get(i);
            // The position i picks the row's map pin through PlaceMapPin.fromIndex.
            RestaurantRow row = new RestaurantRow(getContext(), analytics, R.layout.nearby_restaurant_row, units, r, i, elapsedTimer);
            mAttractionsList.addView(row);
        }

        mViewMore.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View v) {
                analytics.event(TripAdvisorEvent.RESTAURANT_VIEW_MORE);
                // Example: a web URL "X/Restaurant_Review-g123-d45.html" gives "X/" and "123", so
                // the result is "X/RestaurantSearch?geo=123". With no usable URL, both helpers
                // return "" and only the relative path remains.
                String viewMoreUrl = String.format(getWebDomain(restaurants) + TRIP_ADVISOR_VIEW_MORE_URL, getGeoCode(restaurants));
                IntentLauncher.launchActionView(getContext(), viewMoreUrl);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with adding rows on attach; without it, attaching again would append a second copy
        // of every row.
        mAttractionsList.removeAllViews();
    }

    /**
     * Returns everything before the first "Restaurant" in the first non-empty URL, or "" when
     * there is none. A URL without "Restaurant" also gives "".
     */
    public String getWebDomain(List<Restaurant> restaurants) {

        String result = "";

        for (Restaurant r : restaurants) {
            String webUrl = r.getWebUrl();
            if (StringUtil.isNotEmpty(webUrl)) {
                int end = webUrl.indexOf("Restaurant");
                result = end >= 0 ? webUrl.substring(0, end) : "";
                break;
            }
        }
        return result;
    }

    /**
     * Returns the text between "Review-g" and the next "-" in the first non-empty web URL. It
     * returns "" when that URL lacks either marker, and later URLs are never tried.
     */
    public String getGeoCode(List<Restaurant> restaurants) {

        String result = "";

        for (Restaurant r : restaurants) {
            String webUrl = r.getWebUrl();
            if (StringUtil.isNotEmpty(webUrl)) {
                int start = webUrl.indexOf("Review-g");
                if (start < 0) {
                    break;
                }
                // 8 is the length of "Review-g".
                webUrl = webUrl.substring(start + 8);
                int end = webUrl.indexOf("-");
                result = end >= 0 ? webUrl.substring(0, end) : "";
                break;
            }
        }

        return result;
    }

    @Override
    public void accept(TileVisitor visitor) {
        // Dispatches to the visitor's overload for this tile type.
        visitor.visit(this);
    }
}
