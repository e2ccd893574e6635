/*
 * Stands in for the shop's API gateway that the barcode library calls
 * (KaKaLibApiProcesser.MTOP_API3BASE: barcode search, barcode4tb search, URL safety check) and
 * for the library's two text URLs (white list, PR message), all plain http. The gateway serves
 * only a client it knows, by app key, whose request is signed with that key's secret.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * GET or POST /rest/api3.do?api=..&v=..&appKey=..&sign=..&data={json}: answers
 * {"ret":["CODE::message"],"data":{..}} from a small product table and a black/white host list.
 * The sign is checked as the shop SDK makes it: the upper-case hex MD5 of every parameter's name
 * and value in name order, with the key's "appSecret" among them and "sign" left out. A request
 * without a known appKey or with another sign is refused with a FAIL_SYS code, which the clients
 * take as a failed call. GET /go/rgn/kaka/whitelist.php gives the white hosts, one a line;
 * GET /go/rgn/iphone/taobao_huoyan_msg.php the PR message.
 */
public final class ShopGatewayServer implements HttpHandler {

    static final String BARCODE_SEARCH = "mtop.etao.kaka.barcode.search";
    static final String BARCODE_SEARCH_SHOP = "mtop.etao.kaka.barcode4tb.search";
    static final String URL_CHECK = "mtop.etao.dbarcode.search";

    /** A product of the table; price 0 when the shop does not sell it. */
    public static final class Product {
        public final String barcode;
        public final String keyword;
        public final String title;
        public final float price;

        Product(String barcode, String keyword, String title, float price) {
            this.barcode = barcode;
            this.keyword = keyword;
            this.title = title;
            this.price = price;
        }
    }

    private final Map<String, Product> products = new HashMap<>();
    private final List<String> whiteHosts = Arrays.asList("taobao.com", "tmall.com");
    private final List<String> blackHosts = Arrays.asList("malware.example", "phish.example");
    private final String prMessage = "Scan a barcode to compare prices in the shop.";
    /** The clients the gateway knows: the library's app key with its secret. */
    private final Map<String, String> appSecrets =
            Collections.singletonMap("YOUR_MTOP_APPKEY", "YOUR_MTOP_APPSECRET");
    private final List<String> refused = Collections.synchronizedList(new ArrayList<>());

    ShopGatewayServer() {
        add(new Product("6901234567892", "Jasmine green tea 500ml", "Jasmine green tea, 500ml bottle",
                3.5f));
        add(new Product("6907654321096", "Paper notebook A5", "Paper notebook A5, 80 sheets", 0f));
    }

    private void add(Product product) {
        products.put(product.barcode, product);
    }

    /** The table's product with that barcode, or null. */
    public Product product(String barcode) {
        return products.get(barcode);
    }

    public List<String> blackHosts() {
        return blackHosts;
    }

    public List<String> whiteHosts() {
        return whiteHosts;
    }

    /** The api of each request refused for its app key or sign, in order. */
    public List<String> refused() {
        return refused;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = Exchanges.body(exchange);
        if (path.equals("/go/rgn/kaka/whitelist.php")) {
            Exchanges.text(exchange, 200, String.join("\n", whiteHosts));
        } else if (path.equals("/go/rgn/iphone/taobao_huoyan_msg.php")) {
            Exchanges.text(exchange, 200, prMessage);
        } else if (path.equals("/rest/api3.do")) {
            Map<String, String> params = Exchanges.query(exchange.getRequestURI().getRawQuery());
            params.putAll(Exchanges.query(new String(body, StandardCharsets.UTF_8)));
            Exchanges.json(exchange, 200, call(params));
        } else {
            Exchanges.text(exchange, 404, "not found");
        }
    }

    private JsonObject call(Map<String, String> params) {
        String api = params.get("api");
        String secret = appSecrets.get(params.get("appKey"));
        if (secret == null || !sign(params, secret).equals(params.get("sign"))) {
            refused.add(api);
            return secret == null ? reply(api, "FAIL_SYS_APPKEY_INVALID::unknown app key", null)
                    : reply(api, "FAIL_SYS_ILLEGAL_SIGN::sign does not match", null);
        }
        JsonObject data;
        try {
            data = new JsonParser().parse(params.getOrDefault("data", "{}")).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return reply(api, "FAIL_PARAM::data is not JSON", null);
        }
        String content = data.has("content") ? data.get("content").getAsString().trim() : "";
        if (content.isEmpty()) {
            return reply(api, "FAIL_PARAM::content is required", null);
        }
        if (BARCODE_SEARCH.equals(api)) {
            return isBarcode(content) ? reply(api, "SUCCESS::ok", barcodeSearch(content))
                    : reply(api, "FAIL_BIZ_BARCODE::not a barcode", null);
        } else if (BARCODE_SEARCH_SHOP.equals(api)) {
            return isBarcode(content) ? reply(api, "SUCCESS::ok", shopSearch(content))
                    : reply(api, "FAIL_BIZ_BARCODE::not a barcode", null);
        } else if (URL_CHECK.equals(api)) {
            JsonObject result = new JsonObject();
            result.addProperty("security", security(content));
            return reply(api, "SUCCESS::ok", result);
        }
        return reply(api, "FAIL_API_NOT_FOUND::no such api", null);
    }

    /** The product as cards: 1 the product, 7 the shop's offers with the lowest marked. */
    private JsonObject barcodeSearch(String barcode) {
        JsonObject data = new JsonObject();
        data.addProperty("resultCode", 0);
        data.addProperty("barcode", barcode);
        Product product = products.get(barcode);
        if (product != null) {
            data.addProperty("epid", "ep" + barcode);
            data.addProperty("keyword", product.keyword);
            JsonArray cards = new JsonArray();
            JsonObject detail = new JsonObject();
            detail.addProperty("cardNo", 1);
            detail.addProperty("title", product.title);
            detail.addProperty("pic", "http://img.example/" + barcode + ".jpg");
            detail.addProperty("propStr", "barcode:" + barcode);
            cards.add(detail);
            if (product.price > 0) {
                JsonObject auction = new JsonObject();
                auction.addProperty("price", product.price);
                auction.addProperty("title", product.title);
                auction.addProperty("seller", "Shop");
                auction.addProperty("link", "http://m.tmall.com/item/" + barcode);
                auction.addProperty("lowest", 1);
                JsonArray auctions = new JsonArray();
                auctions.add(auction);
                JsonObject offers = new JsonObject();
                offers.addProperty("cardNo", 7);
                offers.add("auctionList", auctions);
                cards.add(offers);
            }
            data.add("cardList", cards);
        }
        return data;
    }

    private JsonObject shopSearch(String barcode) {
        JsonObject data = new JsonObject();
        data.addProperty("resultCode", 0);
        data.addProperty("barcode", barcode);
        Product product = products.get(barcode);
        if (product != null) {
            data.addProperty("keyword", product.keyword);
            data.addProperty("title", product.title);
            data.addProperty("pic", "http://img.example/" + barcode + ".jpg");
            data.addProperty("price", product.price);
        }
        return data;
    }

    /** "B" for a black-listed host, "W" for a white-listed one, "U" otherwise. */
    private String security(String url) {
        String host;
        try {
            host = URI.create(url).getHost();
        } catch (IllegalArgumentException e) {
            host = null;
        }
        if (host == null) {
            return "U";
        }
        host = host.toLowerCase();
        if (listed(host, blackHosts)) {
            return "B";
        }
        return listed(host, whiteHosts) ? "W" : "U";
    }

    private static boolean listed(String host, List<String> hosts) {
        for (String listed : hosts) {
            if (host.equals(listed) || host.endsWith("." + listed)) {
                return true;
            }
        }
        return false;
    }

    /** The sign the SDK makes of these parameters with the app secret. */
    private static String sign(Map<String, String> params, String secret) {
        Map<String, String> signed = new TreeMap<>(params);
        signed.remove("sign");
        signed.put("appSecret", secret);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : signed.entrySet()) {
            text.append(param.getKey()).append(param.getValue());
        }
        return Exchanges.md5(text.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
    }

    private static boolean isBarcode(String code) {
        return code.matches("[0-9]{6,14}");
    }

    private static JsonObject reply(String api, String ret, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("api", api);
        JsonArray rets = new JsonArray();
        rets.add(new JsonPrimitive(ret));
        reply.add("ret", rets);
        reply.add("data", data == null ? new JsonObject() : data);
        return reply;
    }
}
