/*
 * Stands in for the travel partner's API (https://api.tripadvisor.com) that the nearby tiles read:
 * attractions (GET /api/mobex/1.1/{lang}/map/{lat,lng}/attractions) and restaurants
 * (GET /api/partner/1.0/map/{lat,lng}/restaurants) around a point, a place's photos
 * (GET /api/partner/2.0/location/{id}/photos) and the photo images (GET /media/photo/{id}.png).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A small table of places around a harbour. A map search gives the places of its kind within
 * "distance" (in "lunit", mi or km) of the point, nearest first, at most "limit", restaurants only
 * of the "cuisines" asked when given. Every call needs the key the app sends; another is refused.
 */
public final class TripAdvisorServer implements HttpHandler {

    /** The one key this stand-in knows: the one in the app's code. */
    static final String KEY = "YOUR_TRIPADVISOR_API_KEY";
    static final String HOST = "https://api.tripadvisor.com";
    /** The partner's id of the city all places of the table lie in. */
    private static final int GEO = 189852;
    private static final double KM_PER_MILE = 1.609344;

    private static final Pattern MAP = Pattern.compile(
            "/api/(?:mobex/1\\.1/[a-z]+|partner/1\\.0)/map/(-?[0-9.]+),(-?[0-9.]+)/(attractions|restaurants)");
    private static final Pattern PHOTOS = Pattern.compile("/api/partner/2\\.0/location/([0-9]+)/photos");
    private static final Pattern IMAGE = Pattern.compile("/media/photo/([0-9]+)\\.png");

    /** A place of the table; "types" are an attraction's kinds or a restaurant's cuisines. */
    static final class Place {
        final long id;
        final String name;
        final boolean restaurant;
        final double latitude;
        final double longitude;
        final float rating;
        final String types;
        final String price;

        Place(long id, String name, boolean restaurant, double latitude, double longitude,
                float rating, String types, String price) {
            this.id = id;
            this.name = name;
            this.restaurant = restaurant;
            this.latitude = latitude;
            this.longitude = longitude;
            this.rating = rating;
            this.types = types;
            this.price = price;
        }
    }

    private final List<Place> places = Arrays.asList(
            new Place(1001, "Harbour Tower", false, 59.3251, 18.0711, 4.5f, "Landmarks", null),
            new Place(1002, "Old Customs House", false, 59.3282, 18.0702, 4.0f, "Historic Sites", null),
            new Place(1003, "Lighthouse Museum", false, 59.3236, 18.0802, 4.5f, "Museums", null),
            new Place(1004, "Quay Gardens", false, 59.3345, 18.0580, 4.0f, "Parks", null),
            new Place(1005, "Northern Fort", false, 59.4050, 18.1200, 4.5f, "Castles", null),
            new Place(2001, "Trattoria del Porto", true, 59.3262, 18.0735, 4.5f, "Italian, Pizza", "$$ - $$$"),
            new Place(2002, "Pizzeria Faro", true, 59.3301, 18.0640, 4.0f, "Italian", "$"),
            new Place(2003, "Herring Hall", true, 59.3240, 18.0655, 4.5f, "Swedish, Seafood", "$$$$"),
            new Place(2004, "Island Grill", true, 59.3600, 18.1500, 5.0f, "Italian, Grill", "$$"));

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Exchanges.body(exchange);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = Exchanges.query(exchange.getRequestURI().getRawQuery());
        Matcher map = MAP.matcher(path);
        Matcher photos = PHOTOS.matcher(path);
        Matcher image = IMAGE.matcher(path);
        if (image.matches() && place(Long.parseLong(image.group(1))) != null) {
            Exchanges.send(exchange, 200, "image/png", photo(Long.parseLong(image.group(1))));
        } else if (!map.matches() && !photos.matches()) {
            Exchanges.json(exchange, 404, error("Not found", 404));
        } else if (!KEY.equals(query.get("key"))) {
            Exchanges.json(exchange, 401, error("Invalid API key", 401));
        } else if (photos.matches()) {
            Place place = place(Long.parseLong(photos.group(1)));
            if (place == null) {
                Exchanges.json(exchange, 404, error("No such location", 404));
            } else {
                Exchanges.json(exchange, 200, photos(place, Integer.parseInt(query.getOrDefault("limit", "1"))));
            }
        } else {
            try {
                Exchanges.json(exchange, 200, search(Double.parseDouble(map.group(1)),
                        Double.parseDouble(map.group(2)), map.group(3).equals("restaurants"), query));
            } catch (NumberFormatException e) {
                Exchanges.json(exchange, 400, error("Bad distance or limit", 400));
            }
        }
    }

    private JsonObject search(double latitude, double longitude, boolean restaurants,
            Map<String, String> query) {
        final double perUnit = "km".equals(query.get("lunit")) ? 1 : KM_PER_MILE;
        double reach = Double.parseDouble(query.getOrDefault("distance", "5"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        String cuisines = query.get("cuisines");
        List<Place> found = new ArrayList<>();
        final Map<Place, Double> distances = new HashMap<>();
        for (Place place : places) {
            double distance = WeatherServer.kilometres(latitude, longitude, place.latitude,
                    place.longitude) / perUnit;
            if (place.restaurant == restaurants && distance <= reach
                    && (cuisines == null || cuisineOf(place, cuisines))) {
                found.add(place);
                distances.put(place, distance);
            }
        }
        found.sort(Comparator.comparing(distances::get));
        JsonArray items = new JsonArray();
        for (Place place : found.subList(0, Math.min(limit, found.size()))) {
            items.add(restaurants ? restaurant(place, distances.get(place))
                    : attraction(place, distances.get(place)));
        }
        JsonObject answer = new JsonObject();
        answer.add(restaurants ? "data" : "items", items);
        return answer;
    }

    private JsonObject attraction(Place place, double distance) {
        JsonObject item = new JsonObject();
        item.addProperty("name", place.name);
        item.addProperty("locationId", place.id);
        item.addProperty("distance", distance(distance));
        item.addProperty("rating", place.rating);
        item.addProperty("showReviewsURL", "https://www.tripadvisor.com/ShowUserReviews-g" + GEO
                + "-d" + place.id + "-Reviews.html");
        item.addProperty("attractionTypes", place.types);
        item.addProperty("thumbnail", HOST + "/media/photo/" + place.id + ".png");
        item.addProperty("webUrl", webUrl("Attraction", place));
        item.addProperty("latitude", place.latitude);
        item.addProperty("longitude", place.longitude);
        return item;
    }

    /** A restaurant, ranked by its rating among all the table's restaurants. */
    private JsonObject restaurant(Place place, double distance) {
        int rank = 1;
        int restaurants = 0;
        for (Place other : places) {
            if (other.restaurant) {
                restaurants++;
                rank += other.rating > place.rating ? 1 : 0;
            }
        }
        JsonObject ranking = new JsonObject();
        ranking.addProperty("ranking", String.valueOf(rank));
        ranking.addProperty("ranking_out_of", String.valueOf(restaurants));
        JsonObject item = new JsonObject();
        item.addProperty("name", place.name);
        item.addProperty("location_id", String.valueOf(place.id));
        item.addProperty("distance", distance(distance));
        item.addProperty("rating", place.rating);
        item.addProperty("ranking", "#" + rank + " of " + restaurants + " Restaurants");
        item.add("ranking_data", ranking);
        item.addProperty("price", place.price);
        item.addProperty("cuisine", place.types);
        item.addProperty("web_url", webUrl("Restaurant", place));
        item.addProperty("latitude", place.latitude);
        item.addProperty("longitude", place.longitude);
        return item;
    }

    private static JsonObject photos(Place place, int limit) {
        JsonObject url = new JsonObject();
        url.addProperty("width", "136");
        url.addProperty("height", "136");
        url.addProperty("url", HOST + "/media/photo/" + place.id + ".png");
        JsonObject images = new JsonObject();
        images.add("medium", url);
        JsonObject photo = new JsonObject();
        photo.add("images", images);
        JsonArray data = new JsonArray();
        // Whatever limit above zero is asked, this stub gives at most one photo per place, whereas
        // the partner's photos endpoint can return several, up to the limit.
        if (limit > 0) {
            data.add(photo);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** A 136x136 picture in a colour of the place's own. */
    private static byte[] photo(long id) throws IOException {
        BufferedImage image = new BufferedImage(136, 136, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(id % 7 / 7f, 0.5f, 0.8f));
        g.fillRect(0, 0, 136, 136);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private Place place(long id) {
        for (Place place : places) {
            if (place.id == id) {
                return place;
            }
        }
        return null;
    }

    private static boolean cuisineOf(Place place, String cuisines) {
        for (String cuisine : cuisines.split(",")) {
            if (Arrays.asList(place.types.toLowerCase(Locale.ROOT).split(", "))
                    .contains(cuisine.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** The place's page, in the partner's form ".../{Kind}_Review-g{geo}-d{id}-Reviews-{Name}.html". */
    private static String webUrl(String kind, Place place) {
        return "https://www.tripadvisor.com/" + kind + "_Review-g" + GEO + "-d" + place.id
                + "-Reviews-" + place.name.replace(' ', '_') + ".html";
    }

    /** As the partner writes distances: two decimals, no leading zero below one, e.g. ".35". */
    private static String distance(double distance) {
        String text = String.format(Locale.ROOT, "%.2f", distance);
        return text.startsWith("0.") ? text.substring(1) : text;
    }

    private static JsonObject error(String message, int code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", String.valueOf(code));
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }
}
