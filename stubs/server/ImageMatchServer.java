/*
 * Stands in for the image-match partner's server behind the app's @CorticaEndpoint (reached here
 * through the code's plain-http CorticaEndpoints.LOCAL, ".../proxy"): picture matching against
 * the Catalogue, the barcode/QR tag posts and the feedback posts.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/**
 * POST {base}/{user_id}/images (multipart, part "image/jpeg") answers the matched catalogue entry
 * or no match; POST {base}/{user_id}/tags (multipart) and POST {base}/{user_id}/support (JSON)
 * are kept in {@link #tags()} and {@link #feedback()}; GET {base}/catalogue/{key}.png serves the
 * entries' pictures that the metadata links to.
 */
public final class ImageMatchServer implements HttpHandler {

    private final Catalogue catalogue = new Catalogue();
    private final String base;
    private final List<JsonObject> tags = new CopyOnWriteArrayList<>();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    /** @param base the path the server answers under, e.g. "/proxy". */
    ImageMatchServer(String base) {
        this.base = base;
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    /** Tag posts received, each with its text parts and "user_id". */
    public List<JsonObject> tags() {
        return tags;
    }

    /** Feedback posts received, each as posted plus "user_id". */
    public List<JsonObject> feedback() {
        return feedback;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(base.length()).split("/");
        // path[0] is the empty string before the first slash.
        if (path.length == 3 && "catalogue".equals(path[1]) && path[2].endsWith(".png")
                && "GET".equals(exchange.getRequestMethod())) {
            picture(exchange, path[2].substring(0, path[2].length() - 4));
        } else if (path.length == 3 && "POST".equals(exchange.getRequestMethod())) {
            byte[] body = Exchanges.body(exchange);
            switch (path[2]) {
                case "images":
                    images(exchange, body);
                    return;
                case "tags":
                    tags(exchange, path[1], body);
                    return;
                case "support":
                    support(exchange, path[1], body);
                    return;
                default:
                    Exchanges.json(exchange, 404, error("no such call"));
            }
        } else {
            Exchanges.json(exchange, 404, error("no such call"));
        }
    }

    private void images(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, byte[]> parts = Exchanges.multipart(exchange, body);
        byte[] image = parts == null ? null : parts.get("image/jpeg");
        BufferedImage picture = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) {
            Exchanges.json(exchange, 400, error("no readable image part"));
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("transactionId", UUID.randomUUID().toString());
        JsonArray matches = new JsonArray();
        Catalogue.Match found = catalogue.match(picture);
        if (found != null) {
            JsonObject match = new JsonObject();
            match.addProperty("uuid", found.entry.key);
            match.addProperty("type", found.entry.type);
            match.add("conceptSpecificData", found.entry.conceptSpecificData(imageBase(exchange)));
            JsonObject tag = new JsonObject();
            tag.addProperty("tag", found.entry.key);
            tag.addProperty("score", String.format(Locale.US, "%.2f", found.score));
            JsonArray tagList = new JsonArray();
            tagList.add(tag);
            JsonObject recognitions = new JsonObject();
            recognitions.add("tags", tagList);
            match.add("recognitions", recognitions);
            matches.add(match);
        }
        reply.add("matches", matches);
        Exchanges.json(exchange, 200, reply);
    }

    /**
     * Keeps the tag; a barcode tag is answered with the shopping data of the catalogue entry that
     * carries that barcode, any other tag with no matches.
     */
    private void tags(HttpExchange exchange, String userId, byte[] body) throws IOException {
        Map<String, byte[]> parts = Exchanges.multipart(exchange, body);
        String type = parts == null ? null : Exchanges.string(parts, "type");
        String data = parts == null ? null : Exchanges.string(parts, "tag_data");
        if (type == null || data == null) {
            Exchanges.json(exchange, 400, error("type and tag_data are required"));
            return;
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("user_id", userId);
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            tag.addProperty(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
        }
        tags.add(tag);
        log("tag", tag);

        JsonObject reply = new JsonObject();
        reply.addProperty("transactionId", UUID.randomUUID().toString());
        JsonArray matches = new JsonArray();
        Catalogue.Entry entry = "barcode".equals(type) ? catalogue.byBarcode(data.trim()) : null;
        if (entry != null) {
            JsonObject concept = entry.conceptSpecificData(imageBase(exchange));
            concept.remove("metadata");
            JsonObject match = new JsonObject();
            match.add("conceptSpecificData", concept);
            matches.add(match);
        }
        reply.add("matches", matches);
        Exchanges.json(exchange, 200, reply);
    }

    private void support(HttpExchange exchange, String userId, byte[] body) throws IOException {
        JsonObject post;
        try {
            post = new JsonParser().parse(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            Exchanges.json(exchange, 400, error("body is not a JSON object"));
            return;
        }
        post.addProperty("user_id", userId);
        feedback.add(post);
        log("feedback", post);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        Exchanges.json(exchange, 200, reply);
    }

    private void picture(HttpExchange exchange, String key) throws IOException {
        Catalogue.Entry entry = catalogue.entry(key);
        if (entry == null) {
            Exchanges.json(exchange, 404, error("no such picture"));
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(entry.picture(), "png", png);
        Exchanges.send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The address this request came in under, so that picture links lead back here. */
    private String imageBase(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + host + base;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void log(String what, JsonObject post) {
        System.out.println("[image-match] " + what + " " + post);
    }
}
