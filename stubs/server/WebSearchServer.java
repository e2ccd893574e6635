/*
 * Stands in for the two Google web search services that the text-search tile asks
 * (GoogleCustomSearchDataAgent): the Custom Search JSON API (https://www.googleapis.com/customsearch/v1)
 * and the older AJAX web search API (https://ajax.googleapis.com/ajax/services/search/web).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Both answer q from a small index of pages: a page is found when its title and text hold every
 * word of the query, those with more of the words in their title first. safe=active or high
 * leaves out the pages marked unsafe; lr=lang_xx (several joined by |) keeps the pages in those
 * languages. GET /customsearch/v1 without a key is refused with Google's 403 error reply, as the
 * real service refuses it; with one it answers {items: [{title, link, displayLink, snippet}]}.
 * GET /ajax/services/search/web answers {responseData: {results: [{title, url, visibleUrl,
 * content}]}}, 4 results (8 for rsz=large).
 */
public final class WebSearchServer implements HttpHandler {

    private static final String NO_KEY = "Method doesn't allow unregistered callers (callers without"
            + " established identity). Please use API Key or other form of API consumer identity"
            + " to call this API.";

    /** One page of the index. */
    private static final class Page {
        final String title;
        final String url;
        final String language;
        final boolean unsafe;
        final String text;

        Page(String title, String url, String language, boolean unsafe, String text) {
            this.title = title;
            this.url = url;
            this.language = language;
            this.unsafe = unsafe;
            this.text = text;
        }
    }

    private final List<Page> pages = Arrays.asList(
            new Page("Harbour Tower - Visitor guide", "https://landmarks.example/harbour-tower", "en",
                    false, "The signal tower at the harbour entrance: opening times, tickets and"
                    + " the view from its gallery."),
            new Page("Harbour Tower history", "https://history.example/harbour-tower", "en", false,
                    "Built to signal ships into port, the tower has stood on the quay since 1890."),
            new Page("Harbour Tower nights", "https://nightlife.example/harbour-tower", "en", true,
                    "Adults only: the strip clubs round the tower after dark."),
            new Page("Hamntornet (Harbour Tower)", "https://resor.example/hamntornet", "sv", false,
                    "Tornet vid hamninloppet: öppettider och biljetter."),
            new Page("Harbour boat tours", "https://tours.example/harbour", "en", false,
                    "Boats round the harbour leave from the quay by the old signal tower."),
            new Page("Cuvee Loopback 2010 - Domaine Localhost", "https://wines.example/cuvee-loopback",
                    "en", false, "A Bordeaux red of Merlot with dark fruit and soft tannins."),
            new Page("The Loopback Atlas by Ada Writer", "https://books.example/loopback-atlas", "en",
                    false, "Maps of places that are here, from Example Press."),
            new Page("Travel Kettle 1L review", "https://reviews.example/travel-kettle", "en", false,
                    "We tried the Brewline kettle: it folds flat and boils one litre in four minutes."),
            new Page("Brewline Travel Kettle 1L", "https://shop.example/travel-kettle", "en", false,
                    "A folding kettle for one litre. In stock."),
            new Page("Travel Kettle 1L im Test", "https://test.example/travel-kettle", "de", false,
                    "Der faltbare Wasserkocher von Brewline im Test."),
            new Page("Northwind outdoor clothing", "https://northwind.example", "en", false,
                    "Jackets, boots and tents for the outdoors."),
            new Page("Margherita Pizza recipe", "https://food.example/recipes/margherita-pizza", "en",
                    false, "Tomato, mozzarella and basil on a thin base, baked in ten minutes."),
            new Page("Pizza Margherita", "https://cucina.example/pizza-margherita", "it", false,
                    "La vera pizza: pomodoro, mozzarella e basilico."),
            new Page("Quay walks", "https://walks.example/quay", "en", false,
                    "A morning walk along the old quay, from the fish market to the ferry."));

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Exchanges.query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        List<Page> found = search(params.get("q"), params.get("safe"), params.get("lr"));
        if (path.equals("/customsearch/v1")) {
            customSearch(exchange, params.get("key"), found);
        } else if (path.equals("/ajax/services/search/web")) {
            int most = "large".equals(params.get("rsz")) ? 8 : 4;
            webSearch(exchange, found.subList(0, Math.min(most, found.size())));
        } else {
            Exchanges.text(exchange, 404, "Not Found");
        }
    }

    private List<Page> search(String query, String safe, String languages) {
        final Set<String> asked = words(query == null ? "" : query);
        boolean safeOnly = "active".equals(safe) || "high".equals(safe);
        List<String> kept = languages == null ? null : Arrays.asList(languages.split("\\|"));
        List<Page> found = new ArrayList<>();
        for (Page page : pages) {
            if (!asked.isEmpty() && words(page.title + " " + page.text).containsAll(asked)
                    && !(safeOnly && page.unsafe)
                    && (kept == null || kept.contains("lang_" + page.language))) {
                found.add(page);
            }
        }
        found.sort(Comparator.comparingInt(page -> {
            Set<String> inTitle = words(page.title);
            inTitle.retainAll(asked);
            return -inTitle.size();
        }));
        return found;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(
                text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static void customSearch(HttpExchange exchange, String key, List<Page> found)
            throws IOException {
        // Any non-empty key passes here and cx is ignored, whereas the real Custom Search JSON API
        // checks that the key is valid and needs cx to name the search engine.
        if (key == null || key.isEmpty()) {
            JsonObject reason = new JsonObject();
            reason.addProperty("message", NO_KEY);
            reason.addProperty("domain", "global");
            reason.addProperty("reason", "forbidden");
            JsonArray errors = new JsonArray();
            errors.add(reason);
            JsonObject error = new JsonObject();
            error.addProperty("code", 403);
            error.addProperty("message", NO_KEY);
            error.add("errors", errors);
            error.addProperty("status", "PERMISSION_DENIED");
            JsonObject reply = new JsonObject();
            reply.add("error", error);
            Exchanges.json(exchange, 403, reply);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("kind", "customsearch#search");
        // Every match goes into items, with no num or start paging, whereas the real API returns
        // at most 10 results per request.
        if (!found.isEmpty()) {
            JsonArray items = new JsonArray();
            for (Page page : found) {
                JsonObject item = new JsonObject();
                item.addProperty("kind", "customsearch#result");
                item.addProperty("title", page.title);
                item.addProperty("link", page.url);
                item.addProperty("displayLink", URI.create(page.url).getHost());
                item.addProperty("snippet", page.text);
                items.add(item);
            }
            reply.add("items", items);
        }
        Exchanges.json(exchange, 200, reply);
    }

    private static void webSearch(HttpExchange exchange, List<Page> found) throws IOException {
        JsonArray results = new JsonArray();
        for (Page page : found) {
            JsonObject result = new JsonObject();
            result.addProperty("GsearchResultClass", "GwebSearch");
            result.addProperty("title", page.title);
            result.addProperty("url", page.url);
            result.addProperty("visibleUrl", URI.create(page.url).getHost());
            result.addProperty("content", page.text);
            results.add(result);
        }
        JsonObject data = new JsonObject();
        data.add("results", results);
        JsonObject reply = new JsonObject();
        reply.add("responseData", data);
        reply.add("responseDetails", JsonNull.INSTANCE);
        reply.addProperty("responseStatus", 200);
        Exchanges.json(exchange, 200, reply);
    }
}
