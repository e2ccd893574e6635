/*
 * Stands in for the history sync server behind the app's @ApiEndpoint (reached here through the
 * code's plain-http ApiEndpoints.LOCAL): per-account store of history events and their images.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * POST /api/v2/history/sync, /api/v2/image/create and /api/v2/image/read. An account is known by
 * the tickets or tokens registered for it with {@link #account}; a request with none of them gets
 * 401 (errcode 1001). A sync batch with an id that already exists (4002) or a delete of an
 * unknown id (4004) gets 409 / 404 with the failing ids and changes nothing; otherwise it is
 * stored and answered with the account's changes in the requested date range (all of its history
 * for return_full_data), apart from the batch's own.
 */
public final class HistorySyncServer implements HttpHandler {

    /** The date form the app's history Gson writes and reads. */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** One account's history: live events, deleted events and images, by event id. */
    private static final class Store {
        final Map<String, JsonObject> events = new LinkedHashMap<>();
        final Map<String, JsonObject> deletes = new LinkedHashMap<>();
        final Map<String, Long> changed = new HashMap<>();
        final Map<String, byte[]> images = new HashMap<>();
    }

    private final Map<String, String> accountByCredential = new HashMap<>();
    private final Map<String, Store> stores = new HashMap<>();

    /** Lets the given tickets or tokens (as the app sends them) in as the named account. */
    public synchronized void account(String name, String... credentials) {
        for (String credential : credentials) {
            accountByCredential.put(credential, name);
        }
        stores.computeIfAbsent(name, n -> new Store());
    }

    /** The ids of the account's live events. */
    public synchronized Set<String> eventIds(String account) {
        return new HashSet<>(stores.get(account).events.keySet());
    }

    /** The ids of the account's events that have an image. */
    public synchronized Set<String> imageIds(String account) {
        return new HashSet<>(stores.get(account).images.keySet());
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = Exchanges.body(exchange);
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            Exchanges.json(exchange, 404, eventErrors(new JsonArray()));
            return;
        }
        String account = accountOf(exchange);
        if (account == null) {
            JsonObject reply = status("error");
            reply.addProperty("errcode", 1001);
            reply.addProperty("error", "Sony authentication error.");
            reply.addProperty("authdetail", 1);
            Exchanges.json(exchange, 401, reply);
            return;
        }
        Store store = stores.get(account);
        switch (path) {
            case "/api/v2/history/sync":
                sync(exchange, store, body);
                break;
            case "/api/v2/image/create":
                imageCreate(exchange, store, body);
                break;
            case "/api/v2/image/read":
                imageRead(exchange, store);
                break;
            default:
                Exchanges.json(exchange, 404, eventErrors(new JsonArray()));
        }
    }

    private String accountOf(HttpExchange exchange) {
        String ticket = exchange.getRequestHeaders().getFirst("X-Np-Ticket");
        String token = exchange.getRequestHeaders().getFirst("X-Np-Token");
        String account = ticket == null ? null : accountByCredential.get(ticket);
        return account != null || token == null ? account : accountByCredential.get(token);
    }

    private void sync(HttpExchange exchange, Store store, byte[] body) throws IOException {
        JsonObject request;
        Date start;
        Date end;
        try {
            request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            start = date(request.get("start_date"), new Date(0));
            end = date(request.get("end_date"), new Date(Long.MAX_VALUE));
        } catch (JsonParseException | IllegalStateException | ParseException e) {
            Exchanges.json(exchange, 400, error(3002, "JSON parsing error."));
            return;
        }
        JsonObject operations = request.has("operations")
                ? request.getAsJsonObject("operations") : new JsonObject();
        JsonArray adds = array(operations, "adds");
        JsonArray deletes = array(operations, "deletes");

        // Checked first, all together, so that a refused batch changes nothing.
        Set<String> requestIds = new HashSet<>();
        JsonArray errors = new JsonArray();
        int status = 0;
        for (JsonElement add : adds) {
            String id = id(add);
            if (id == null) {
                errors.add(eventError(null, 4001, "Malformed event error."));
                status = 400;
            } else if (store.events.containsKey(id) || store.deletes.containsKey(id)
                    || requestIds.contains(id)) {
                errors.add(eventError(id, 4002, "Event already exists."));
                status = Math.max(status, 409);
            }
            requestIds.add(id);
        }
        for (JsonElement delete : deletes) {
            String id = id(delete);
            if (id == null) {
                errors.add(eventError(null, 4001, "Malformed event error."));
                status = 400;
            } else if (!store.events.containsKey(id) && !addsHold(adds, id)) {
                errors.add(eventError(id, 4004, "Event not found."));
                status = status == 0 ? 404 : status;
            }
            requestIds.add(id);
        }
        if (status != 0) {
            Exchanges.json(exchange, status, eventErrors(errors));
            return;
        }

        long now = System.currentTimeMillis();
        for (JsonElement add : adds) {
            store.events.put(id(add), add.getAsJsonObject());
            store.changed.put(id(add), now);
        }
        for (JsonElement delete : deletes) {
            String id = id(delete);
            store.events.remove(id);
            store.images.remove(id);
            store.deletes.put(id, delete.getAsJsonObject());
            store.changed.put(id, now);
        }

        // Full data (a first sync) is the whole history; otherwise the changes in the range.
        boolean full = request.has("return_full_data")
                && request.get("return_full_data").getAsBoolean();
        int lowest = request.has("accept_data_start_version")
                ? request.get("accept_data_start_version").getAsInt() : 0;
        int highest = request.has("accept_data_end_version")
                ? request.get("accept_data_end_version").getAsInt() : Integer.MAX_VALUE;
        JsonArray replyAdds = new JsonArray();
        for (Map.Entry<String, JsonObject> event : store.events.entrySet()) {
            JsonElement version = event.getValue().get("data_version");
            int dataVersion = version == null ? 0 : version.getAsInt();
            if (!requestIds.contains(event.getKey()) && dataVersion >= lowest
                    && dataVersion <= highest && (full || within(store, event.getKey(), start, end))) {
                replyAdds.add(event.getValue());
            }
        }
        JsonArray replyDeletes = new JsonArray();
        for (Map.Entry<String, JsonObject> delete : store.deletes.entrySet()) {
            if (!requestIds.contains(delete.getKey())
                    && (full || within(store, delete.getKey(), start, end))) {
                replyDeletes.add(delete.getValue());
            }
        }
        JsonObject replyOperations = new JsonObject();
        replyOperations.add("adds", replyAdds);
        replyOperations.add("deletes", replyDeletes);
        JsonObject reply = new JsonObject();
        reply.addProperty("transaction_timestamp", format(new Date(now)));
        reply.add("operations", replyOperations);
        Exchanges.json(exchange, 200, reply);
    }

    private void imageCreate(HttpExchange exchange, Store store, byte[] body) throws IOException {
        String id = metaEventId(exchange);
        if (id == null || body.length == 0) {
            Exchanges.json(exchange, 400, error(4001, "Malformed event error."));
        } else if (!store.events.containsKey(id)) {
            Exchanges.json(exchange, 404, error(4004, "Event not found."));
        } else {
            store.images.put(id, body);
            JsonObject reply = status("ok");
            reply.addProperty("event_id", id);
            Exchanges.json(exchange, 200, reply);
        }
    }

    private void imageRead(HttpExchange exchange, Store store) throws IOException {
        String id = metaEventId(exchange);
        byte[] image = id == null ? null : store.images.get(id);
        if (image == null) {
            Exchanges.json(exchange, 404, error(5001, "Image not found."));
        } else {
            Exchanges.send(exchange, 200, "image/jpeg", image);
        }
    }

    private static String metaEventId(HttpExchange exchange) {
        String meta = exchange.getRequestHeaders().getFirst("X-Infoeye-Meta");
        try {
            return meta == null ? null : id(new JsonParser().parse(meta));
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    private static boolean within(Store store, String id, Date start, Date end) {
        long changed = store.changed.get(id);
        return changed >= start.getTime() && changed <= end.getTime();
    }

    private static boolean addsHold(JsonArray adds, String id) {
        for (JsonElement add : adds) {
            if (id.equals(id(add))) {
                return true;
            }
        }
        return false;
    }

    private static String id(JsonElement event) {
        JsonElement id = event.isJsonObject() ? event.getAsJsonObject().get("event_id") : null;
        return id == null || id.isJsonNull() || id.getAsString().isEmpty() ? null : id.getAsString();
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? new JsonArray() : element.getAsJsonArray();
    }

    private static Date date(JsonElement element, Date otherwise) throws ParseException {
        return element == null || element.isJsonNull() ? otherwise
                : new SimpleDateFormat(DATE_FORMAT).parse(element.getAsString());
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("transaction_timestamp", format(new Date()));
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = status("error");
        reply.addProperty("errcode", code);
        reply.addProperty("error", message);
        return reply;
    }

    private static JsonObject eventError(String id, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("event_id", id);
        error.addProperty("errcode", code);
        error.addProperty("error", message);
        return error;
    }

    private static JsonObject eventErrors(JsonArray errors) {
        JsonObject reply = status("error");
        reply.add("errors", errors);
        return reply;
    }
}
