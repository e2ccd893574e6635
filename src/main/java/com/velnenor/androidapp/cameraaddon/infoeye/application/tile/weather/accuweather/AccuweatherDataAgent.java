/*
 * Loads weather for one fixed location. It uses the WeatherCache entry when there is one;
 * otherwise it requests the data over HTTP through Accuweather and parses the body with XmlParser
 * into a Weather. The constructor derives the metric value and the language code once from the
 * Locale. A null location, a failed request, or a JsonSyntaxException or NumberFormatException
 * from parsing each return an empty Weather, whose isEmpty is true.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.location.Location;

import com.google.gson.JsonSyntaxException;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import retrofit.RestAdapter;
import retrofit.client.Response;

/**
 * Retrieves current weather and forecast data for a given location.
 */
public class AccuweatherDataAgent implements DataAgent<Weather> {

    private static final String ACCUWEATHER_ENDPOINT = "https://sonyericsson2.accu-weather.com";

    private final XmlParser    xmlParser;
    private final Location     location;
    private final int          metric;
    private final String       language;
    private final WeatherCache weatherCache;


    public AccuweatherDataAgent(final XmlParser xmlParserInput, final Location locationInput, final Locale locale, final WeatherCache weatherCacheInput) {
        xmlParser    = xmlParserInput;
        location     = locationInput;
        metric       = Unit.from(locale).getCode();
        // Locale.getLanguage gives the lowercase language code, for example en for Locale.US.
        language     = locale.getLanguage();
        weatherCache = weatherCacheInput;
    }


    @Override
    public Weather getData() {
        Weather weather = new Weather();

        if (null == location) {
            return weather;
        }

        // Only a non-null cached value skips the network.
        weather = weatherCache.get(location);

        if (null == weather) {

            InputStreamReader xmlResponse;

            try {
                xmlResponse = makeRequest();
            } catch (final Exception e) {
                Logger.debug("RuntimeException getting weather data: " + e.getMessage());
                return new Weather();
            }

            try {
                weather = xmlParser.fromXml(xmlResponse, Weather.class);
                // The result is cached only after parsing succeeds, so a failed attempt is retried
                // on the next call.
                weatherCache.put(location, weather);
                return weather;
            } catch (final JsonSyntaxException e) {
                Logger.error("JsonSyntaxException getting weather data: " + e.getMessage());
                return new Weather();
            } catch (final NumberFormatException e) {
                Logger.error("NumberFormatException getting weather data: " + e.getMessage());
                return new Weather();
            } finally {
                // Runs after success and after both caught failures, so the stream is closed
                // however the method leaves; a close failure is only logged.
                if (null != xmlResponse) {
                    try {
                        xmlResponse.close();
                    } catch (final IOException e) {
                        Logger.debug("Accuweather xmlResponse failed to close: " + e.getMessage());
                    }
                }
            }
        }

        return weather;
    }

    InputStreamReader makeRequest() throws IOException {

        Logger.info("Making a request for weather data");

        final RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ACCUWEATHER_ENDPOINT)
                .build();
        final Accuweather accuweather = restAdapter.create(Accuweather.class);

        final Response accuweatherResponse = accuweather.matchAccuweather(location.getLatitude(), location.getLongitude(), metric, language);

        // Decodes the body as UTF-8. The caller owns the returned reader and must close it.
        return new InputStreamReader(accuweatherResponse.getBody().in(), "UTF-8");
    }

}
