/*
 * Stands in for the server that publishes the account service's countries, at the
 * configuration's "npam_countries_url" (https, config.visual-search.example.com
 * /v1/infoeye/npam_countries.json): the countries where account sign-in is offered, and the
 * country the server locates the caller in.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * GET {@link #PATH}: {"countries": [...]}, upper-case ISO 3166 codes, with an X-Country-Code
 * header naming the country of the caller's address from a small table of address blocks, or
 * "XX" (unknown) for an address in none of them, such as a loopback one.
 */
public final class CountriesServer implements HttpHandler {

    static final String PATH = "/v1/infoeye/npam_countries.json";

    private static final List<String> COUNTRIES = Arrays.asList("AT", "AU", "BE", "CA", "CH",
            "DE", "DK", "ES", "FI", "FR", "GB", "IE", "IT", "JP", "NL", "NO", "NZ", "PT", "SE",
            "US");

    /** Address block prefixes and the country each is in. */
    private static final String[][] BLOCKS = {
            {"192.0.2.", "GB"}, {"198.51.100.", "US"}, {"203.0.113.", "JP"}};

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())
                || !PATH.equals(exchange.getRequestURI().getPath())) {
            Exchanges.text(exchange, 404, "Not Found");
            return;
        }
        JsonArray countries = new JsonArray();
        for (String country : COUNTRIES) {
            countries.add(new JsonPrimitive(country));
        }
        JsonObject list = new JsonObject();
        list.add("countries", countries);
        exchange.getResponseHeaders().set("X-Country-Code",
                locate(exchange.getRemoteAddress().getAddress().getHostAddress()));
        Exchanges.json(exchange, 200, list);
    }

    private static String locate(String address) {
        for (String[] block : BLOCKS) {
            if (address.startsWith(block[0])) {
                return block[1];
            }
        }
        return "XX";
    }
}
