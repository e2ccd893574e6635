/*
 * Fetches restaurants near a location from the TripAdvisor partner API and turns them into an
 * ordered list for the tile. getData builds a Retrofit client whose Gson unwraps the response's
 * "data" array and sends one map query with locale-derived language, distance and units. A
 * non-empty reply then goes through filter, then sort (which first rescales rankings to one common
 * scale), then one photo request per restaurant to fill thumbnails. A null location, an empty
 * reply or a RetrofitError gives an empty list. Everything except location is fixed at build time.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ComparatorChain;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

public class NearbyRestaurantsDataAgent implements DataAgent<List<Restaurant>> {

    private static final String API_RESTAURANT_URL = "https://api.tripadvisor.com";
    /**
     * Sent as the key parameter on both the list and photo requests.
     */
    private static final String API_RESTAURANT_KEY = "YOUR_TRIPADVISOR_API_KEY";

    public static final String QUERY_LANGUAGE = "lang";
    public static final String QUERY_KEY = "key";
    public static final String QUERY_DISTANCE = "distance";
    public static final String QUERY_LIMIT = "limit";
    public static final String QUERY_UNITS = "lunit";

    /**
     * Gson with RestaurantsTypeAdapter registered for List<Restaurant>; both RestAdapters use it,
     * so the list response is read from its "data" envelope.
     */
    private final Gson gson;

    private final int distance;
    private final String language;
    private final String units;
    private final int maxRestaurants;
    private final String[] cuisines;
    /**
     * When null, getData returns an empty list without any request.
     */
    private Location location;

    /**
     * maxRestaurants stays 0 and cuisines stays null unless set; both are passed into the query as
     * they are.
     */
    public static class Builder {

        private final Location location;
        private final Locale locale;
        private String[] cuisines;
        private int maxRestaurants;

        public Builder(Location location, Locale locale) {
            this.location = location;
            this.locale = locale;
        }

        public Builder maxRestaurants(int maxRestaurants) {
            this.maxRestaurants = maxRestaurants;
            return this;
        }

        public Builder cuisines(String... cuisines) {
            this.cuisines = cuisines;
            return this;
        }

        public NearbyRestaurantsDataAgent build() {
            return new NearbyRestaurantsDataAgent(this);
        }
    }

    /**
     * Distance and unit label come from the locale through Unit, and the language code from
     * Locale.getLanguage, e.g. "en" for Locale.US.
     */
    private NearbyRestaurantsDataAgent(Builder builder) {

        location = builder.location;
        Unit unit = Unit.from(builder.locale);

        this.distance = unit.getDistance();
        this.language = builder.locale.getLanguage();
        this.units = unit.getUnit();
        this.maxRestaurants = builder.maxRestaurants;

        this.cuisines = builder.cuisines;

        // The anonymous TypeToken captures the generic List<Restaurant> type, so the adapter
        // matches exactly the return type of TripAdvisor.restaurants that GsonConverter decodes.
        Type listType = new TypeToken<List<Restaurant>>() {}.getType();
        gson = new GsonBuilder().registerTypeAdapter(listType, new RestaurantsTypeAdapter()).create();
    }

    @Override
    public List<Restaurant> getData() {

        final List<Restaurant> result;

        if (location == null) {
            result = Collections.emptyList();
        } else {

            // A new client is built on every call, with FULL logging of requests and responses
            // routed to Logger.debug.
            RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(API_RESTAURANT_URL)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        // Keep the API key out of the log
                        Logger.debug(message.replace(API_RESTAURANT_KEY, "***"));
                    }
                })
                .setConverter(new GsonConverter(gson))
                .build();

            Map<String, String> queryMap = new HashMap<String, String>();
            queryMap.put(QUERY_LANGUAGE, language);
            queryMap.put(QUERY_KEY, API_RESTAURANT_KEY);
            queryMap.put(QUERY_DISTANCE, String.valueOf(distance));
            // With maxRestaurants left unset, the limit is sent as "0".
            queryMap.put(QUERY_LIMIT, String.valueOf(maxRestaurants));
            queryMap.put(QUERY_UNITS, units);

            // Cuisines are joined with commas, so {"italian","pizza"} becomes "italian,pizza". The
            // parameter is omitted when StringUtil.isEmpty reports the array empty.
            if (!StringUtil.isEmpty(cuisines)) {
                queryMap.put("cuisines", StringUtil.join(",", cuisines));
            }

            final TripAdvisor tripAdvisor = restAdapter.create(TripAdvisor.class);

            try {
                // The path segment is "latitude,longitude", e.g. "47.6,-122.3". The call blocks
                // until the reply is decoded.
                List<Restaurant> restaurants = tripAdvisor.restaurants(location.getLatitude() + "," +
                        location.getLongitude(), queryMap);

                // filter runs before sort because normalizeRanking and RankingComparator call
                // getRanking() without null checks.
                if (!CollectionUtil.isEmpty(restaurants)) {
                    restaurants = filter(restaurants);
                    restaurants = sort(restaurants);
                    // Returns from inside the try; only an empty reply or a caught RetrofitError
                    // falls through to the empty list below.
                    return getRestaurantsWithImageData(restaurants);
                }
            } catch (RetrofitError e) {
                Logger.debug("Error while making request: " + e + " message: " + e.getMessage());
            }

            result = Collections.emptyList();
        }

        return result;
    }

    /**
     * Make separate calls to TripAdvisor to find
     * images for each location within the list.
     * @param restaurants list of Restaurants
     * @return Restaurants, with image data.
     */
    List<Restaurant> getRestaurantsWithImageData(List<Restaurant> restaurants) {

        // Left at Retrofit's default log level, so these photo requests are not written to Logger.
        // It reuses the same gson.
        RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint(API_RESTAURANT_URL)
            .setConverter(new GsonConverter(gson))
            .build();

        TripAdvisorImages tripAdvisorImages = restAdapter.create(TripAdvisorImages.class);

        // Makes one blocking request per restaurant, in sorted order, and changes each Restaurant
        // in place. The list returned is the same instance passed in.
        for (Restaurant res : restaurants) {
            try {
                // limit 1 asks for a single photo. The chain data[0].images.medium.url then
                // replaces the thumbnail from the listing.
                RestaurantImages restaurantImages = tripAdvisorImages.restaurantImages(res.getLocationId(), 1, API_RESTAURANT_KEY);
                res.setThumbnailUrl(restaurantImages.getDataList().get(0).getImages().getImage().getImageUrl());
            } catch (Exception e) {
                Logger.debug("Error while making request: " + e + " message: " + e.getMessage());
            }
        }

        return restaurants;
    }

    /**
     * Keeps only non-null entries with a name, web URL and ranking data. Rows open the web URL and
     * sorting reads the ranking.
     */
    List<Restaurant> filter(List<Restaurant> restaurants) {
        return CollectionUtil.filter(restaurants, new CollectionUtil.Predicate<Restaurant>() {
            @Override
            public boolean apply(Restaurant element) {
                //Filter out results with missing data
                return element != null &&
                    element.getName() != null &&
                    element.getWebUrl() != null &&
                    element.getRanking() != null;
            }
        });
    }

    /**
     * Each comparator orders ascending by its own field; how they combine is defined by
     * ComparatorChain.then.
     */
    List<Restaurant> sort(List<Restaurant> unsorted) {

        /**
         * Ensure all items in our list share the same Ranking.outOf value.
         */
        List<Restaurant> ranked = normalizeRanking(unsorted);

        Comparator<Restaurant> comparator = new RankingComparator().then(new RatingComparator()).then(new DistanceComparator());
        Collections.sort(ranked, comparator);

        return ranked;
    }

    /**
     * To ensure results are ordered by ranking, all results are scaled to the same Ranking.outOf value.
     * @param unranked unsorted
     * @return Restaurants with normalized rankings.
     */
    List<Restaurant> normalizeRanking(List<Restaurant> unranked) {

        // The copy keeps the caller's list order intact. The Restaurant objects are shared,
        // though, and their rankings are replaced in place.
        List<Restaurant> original = new ArrayList<>(unranked);
        // Compares right to left, so the order is descending by outOf and index 0 holds the
        // largest scale.
        Collections.sort(original, new Comparator<Restaurant>() {
            @Override
            public int compare(Restaurant lhs, Restaurant rhs) {
                Restaurant.Ranking l = lhs.getRanking();
                Restaurant.Ranking r = rhs.getRanking();
                return Float.compare(r.getOutOf(), l.getOutOf());
            }
        });

        /**
         * Base the normalized ranking on the largest outOf value
         * of all Restaurants.
         */
        if (!original.isEmpty()) {
            Restaurant restaurant = original.get(0);
            Restaurant.Ranking ranking = restaurant.getRanking();
            float outOf = ranking.getOutOf();

            for (Restaurant res : original) {
                Restaurant.Ranking curRanking = res.getRanking();
                float curValue = curRanking.getValue();
                float curOutOf = curRanking.getOutOf();
                // Example: if the largest scale is 200, a restaurant ranked 5 out of 50 becomes
                // 200/50*5 = 20 out of 200, so every value compares on one scale.
                res.setRanking(new Restaurant.Ranking(outOf/curOutOf * curValue, outOf));
            }
        } else {
            // An empty input yields an immutable empty list, which sort leaves as it is.
            original = Collections.emptyList();
        }

        return original;
    }

    /**
     * Expects a top-level object with a "data" array and maps each element to a Restaurant.
     */
    private static class RestaurantsTypeAdapter implements JsonDeserializer<List<Restaurant>> {

        @Override
        public List<Restaurant> deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {

            // A fresh Gson without this adapter decodes each entry. A JSON null element becomes a
            // null entry, which filter later drops.
            final Gson gson = new Gson();
            List<Restaurant> restaurants = new ArrayList<>();

            final JsonArray data = json.getAsJsonObject().get("data").getAsJsonArray();

            for (JsonElement entry : data) {
                Restaurant r = gson.fromJson(entry, Restaurant.class);
                restaurants.add(r);
            }
            return restaurants;
        }
    }

    /**
     * Ascending by normalized ranking value, so 1 sorts ahead of 20.
     */
    static class RankingComparator extends ComparatorChain<Restaurant> {

        @Override
        public int compare(Restaurant left, Restaurant right) {
            return Float.compare(left.getRanking().getValue(), right.getRanking().getValue());
        }
    }

    /**
     * Ascending by rating, so 3.5 sorts ahead of 4.5.
     */
    static class RatingComparator extends ComparatorChain<Restaurant> {

        @Override
        public int compare(Restaurant left, Restaurant right) {
            return Float.compare(left.getRating(), right.getRating());
        }
    }

    /**
     * Parses distance strings as floats, and an empty distance counts as 0.0 (nearest). A
     * non-numeric string throws NumberFormatException during the sort.
     */
    static class DistanceComparator extends ComparatorChain<Restaurant> {

        @Override
        public int compare(Restaurant left, Restaurant right) {
            float thisDistance = 0.0f;

            if (!StringUtil.isEmpty(left.getDistance())) {
                thisDistance = Float.parseFloat(left.getDistance());
            }

            float thatDistance = 0.0f;

            if (!StringUtil.isEmpty(right.getDistance())) {
                thatDistance = Float.parseFloat(right.getDistance());
            }

            return Float.compare(thisDistance, thatDistance);
        }
    }
}
