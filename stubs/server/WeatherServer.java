/*
 * Stands in for the weather partner's widget service (https://sonyericsson2.accu-weather.com,
 * GET /widget/sonyericsson2/weather-data.asp?slat&slon&metric&language) that AccuweatherDataAgent
 * reads for the weather tile and the results page's hero: current conditions and a five-day
 * forecast, as XML.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers for the place of a small table nearest to slat/slon, within {@link #REACH_KM}; farther
 * from every place it has no weather (404). metric=1 gives Celsius and metric units, anything
 * else Fahrenheit and imperial ones.
 */
public final class WeatherServer implements HttpHandler {

    static final String PATH = "/widget/sonyericsson2/weather-data.asp";
    /** Farthest from a place of the table that its weather is given for. */
    static final double REACH_KM = 100;

    /** A place of the table, with its weather now (degrees Celsius and the partner's icon id). */
    static final class Place {
        final String city;
        final String state;
        final double latitude;
        final double longitude;
        final double celsius;
        final String text;
        final int icon;

        Place(String city, String state, double latitude, double longitude, double celsius,
                String text, int icon) {
            this.city = city;
            this.state = state;
            this.latitude = latitude;
            this.longitude = longitude;
            this.celsius = celsius;
            this.text = text;
            this.icon = icon;
        }
    }

    private final List<Place> places = Arrays.asList(
            new Place("Stockholm", "Sweden", 59.3293, 18.0686, 14, "Partly sunny", 3),
            new Place("Uppsala", "Sweden", 59.8586, 17.6389, 11, "Showers", 12),
            new Place("Gothenburg", "Sweden", 57.7089, 11.9746, 12, "Cloudy", 7));

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Exchanges.body(exchange);
        Map<String, String> query = Exchanges.query(exchange.getRequestURI().getRawQuery());
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            Exchanges.text(exchange, 404, "not found");
            return;
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(query.get("slat"));
            longitude = Double.parseDouble(query.get("slon"));
        } catch (NumberFormatException | NullPointerException e) {
            Exchanges.text(exchange, 400, "slat and slon are required");
            return;
        }
        Place nearest = null;
        double nearestKm = REACH_KM;
        for (Place place : places) {
            double km = kilometres(latitude, longitude, place.latitude, place.longitude);
            if (km <= nearestKm) {
                nearest = place;
                nearestKm = km;
            }
        }
        if (nearest == null) {
            Exchanges.text(exchange, 404, "no weather here");
            return;
        }
        Exchanges.send(exchange, 200, "text/xml; charset=UTF-8",
                xml(nearest, "1".equals(query.get("metric"))).getBytes(StandardCharsets.UTF_8));
    }

    private static String xml(Place place, boolean metric) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<adc_database>")
                .append(metric ? "<units><temp>C</temp><dist>KM</dist><speed>KM/H</speed>"
                        + "<pres>MB</pres><prec>MM</prec></units>"
                        : "<units><temp>F</temp><dist>MI</dist><speed>MPH</speed>"
                        + "<pres>IN</pres><prec>IN</prec></units>")
                .append("<local><city>").append(place.city).append("</city><state>")
                .append(place.state).append("</state><lat>").append(place.latitude)
                .append("</lat><lon>").append(place.longitude).append("</lon><time>")
                .append(new SimpleDateFormat("HH:mm", Locale.ROOT).format(Calendar.getInstance().getTime()))
                .append("</time></local><currentconditions><temperature>")
                .append(degrees(place.celsius, metric)).append("</temperature><weathertext>")
                .append(place.text).append("</weathertext><weathericon>").append(place.icon)
                .append("</weathericon></currentconditions><forecast><url>")
                .append("https://www.accuweather.com/en/forecast?city=").append(place.city)
                .append("</url>");
        // Five days from today: the day's weather is the place's, the highs and lows around it.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 5; i++) {
            xml.append("<day><url>https://www.accuweather.com/en/forecast?city=")
                    .append(place.city).append("&amp;day=").append(i + 1).append("</url><obsdate>")
                    .append(new SimpleDateFormat("MM/dd/yyyy", Locale.ROOT).format(day.getTime()))
                    .append("</obsdate><daycode>")
                    .append(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(day.getTime()))
                    .append("</daycode>")
                    .append(time("daytime", place.icon, place.celsius + 4 - i % 3, place.celsius - 3, metric))
                    .append(time("nighttime", 38, place.celsius - 1, place.celsius - 6 + i % 2, metric))
                    .append("</day>");
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return xml.append("</forecast></adc_database>").toString();
    }

    private static String time(String name, int icon, double high, double low, boolean metric) {
        return "<" + name + "><weathericon>" + icon + "</weathericon><hightemperature>"
                + degrees(high, metric) + "</hightemperature><lowtemperature>"
                + degrees(low, metric) + "</lowtemperature></" + name + ">";
    }

    private static String degrees(double celsius, boolean metric) {
        return String.format(Locale.ROOT, "%.1f", metric ? celsius : celsius * 9 / 5 + 32);
    }

    /** The great-circle distance between two points (haversine formula), in kilometres. */
    static double kilometres(double latitude1, double longitude1, double latitude2,
            double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLatitude / 2), 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLongitude / 2), 2);
        return 6371.0088 * 2 * Math.asin(Math.sqrt(a));
    }
}
