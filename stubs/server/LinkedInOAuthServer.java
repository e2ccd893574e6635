/*
 * Stands in for LinkedIn's OAuth 1.0a server (outside, and retired upstream) at the https hosts
 * that linkedin-j's own URL list names: request token, access token and token invalidation on
 * api.linkedin.com, and on www.linkedin.com the authorization page where the user allows the app.
 * Each token request must carry a valid HMAC-SHA1 signature made with the consumer secret of a
 * consumer it knows and the secret of the token it names.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Under {@link #PATH}: POST requestToken (with oauth_callback), GET authorize?oauth_token=..
 * (the user allows the app: back to its callback with a verifier), POST accessToken (with that
 * verifier) and GET invalidateToken (signed with the access token).
 */
public final class LinkedInOAuthServer implements HttpHandler {

    static final String PATH = "/uas/oauth/";

    private static final Pattern PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /** The consumers LinkedIn knows: the app's key with its secret (LinkedInAuthentication). */
    private final Map<String, String> consumers =
            Collections.singletonMap("YOUR_LINKEDIN_API_KEY", "YOUR_LINKEDIN_SECRET_KEY");
    /** Each token given out: its secret, and for a request token its callback and verifier. */
    private final Map<String, String[]> tokens = new HashMap<>();
    private int issued;

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"))
                .replaceFirst(":443$", "");
        String call = host + exchange.getRequestURI().getPath().substring(PATH.length() - 1);
        String body = new String(Exchanges.body(exchange), StandardCharsets.UTF_8);
        if (call.equals("www.linkedin.com/authorize")) {
            authorize(exchange);
            return;
        }
        Map<String, String> oauth = oauthParameters(exchange);
        String token = oauth.get("oauth_token");
        String[] held = token == null ? new String[] {""} : tokens.get(token);
        if (held == null) {
            Exchanges.text(exchange, 401, "oauth_problem=token_rejected");
        } else if (!signed(exchange, host, body, oauth, held[0])) {
            Exchanges.text(exchange, 401, "oauth_problem=signature_invalid");
        } else if (call.equals("api.linkedin.com/requestToken") && token == null
                && oauth.containsKey("oauth_callback")) {
            Exchanges.text(exchange, 200, issue("request-", oauth.get("oauth_callback"))
                    + "&oauth_callback_confirmed=true");
        } else if (call.equals("api.linkedin.com/accessToken") && token != null && held.length == 3
                && held[2] != null && held[2].equals(oauth.get("oauth_verifier"))) {
            tokens.remove(token);
            Exchanges.text(exchange, 200, issue("access-", null));
        } else if (call.equals("api.linkedin.com/invalidateToken") && token != null
                && held.length == 1) {
            tokens.remove(token);
            Exchanges.text(exchange, 200, "");
        } else {
            Exchanges.text(exchange, 401, "oauth_problem=token_rejected");
        }
    }

    /** A new token with a random secret; a request token keeps its callback. */
    private String issue(String kind, String callback) {
        String token = kind + (++issued);
        String secret = UUID.randomUUID().toString();
        tokens.put(token, callback == null ? new String[] {secret}
                : new String[] {secret, callback, null});
        return "oauth_token=" + token + "&oauth_token_secret=" + secret;
    }

    private void authorize(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String token = query == null ? null : query.replace("oauth_token=", "");
        String[] request = tokens.get(token);
        if (request == null || request.length != 3) {
            Exchanges.text(exchange, 404, "unknown request token");
            return;
        }
        // The user allows the app: back to the app's callback with a verifier.
        request[2] = "verifier-" + UUID.randomUUID();
        exchange.getResponseHeaders().add("Location", request[1] + (request[1].contains("?") ? "&" : "?")
                + "oauth_token=" + token + "&oauth_verifier=" + request[2]);
        Exchanges.text(exchange, 302, "");
    }

    /**
     * Whether oauth_signature is the HMAC-SHA1 of the signature base string (method, https URL
     * and the sorted, encoded OAuth, query and form parameters but the signature) keyed with the
     * consumer secret and the token secret.
     */
    private boolean signed(HttpExchange exchange, String host, String body,
            Map<String, String> oauth, String tokenSecret) throws IOException {
        String consumerSecret = consumers.get(oauth.get("oauth_consumer_key"));
        String signature = oauth.get("oauth_signature");
        if (consumerSecret == null || signature == null
                || !"HMAC-SHA1".equals(oauth.get("oauth_signature_method"))) {
            return false;
        }
        List<String[]> parameters = new ArrayList<>();
        for (Map.Entry<String, String> entry : oauth.entrySet()) {
            if (!entry.getKey().equals("oauth_signature") && !entry.getKey().equals("realm")) {
                parameters.add(new String[] {encode(entry.getKey()), encode(entry.getValue())});
            }
        }
        addForm(parameters, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addForm(parameters, body);
        }
        parameters.sort(Comparator.<String[], String>comparing(p -> p[0]).thenComparing(p -> p[1]));
        StringBuilder normalized = new StringBuilder();
        for (String[] parameter : parameters) {
            normalized.append(normalized.length() == 0 ? "" : "&").append(parameter[0]).append('=')
                    .append(parameter[1]);
        }
        String base = exchange.getRequestMethod() + "&"
                + encode("https://" + host + exchange.getRequestURI().getRawPath()) + "&"
                + encode(normalized.toString());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(consumerSecret) + "&" + encode(tokenSecret))
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] expected = mac.doFinal(base.getBytes(StandardCharsets.UTF_8));
            return MessageDigest.isEqual(Base64.getEncoder().encode(expected),
                    signature.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void addForm(List<String[]> parameters, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int at = pair.indexOf('=');
            String name = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            parameters.add(new String[] {encode(URLDecoder.decode(name, StandardCharsets.UTF_8)),
                    encode(URLDecoder.decode(value, StandardCharsets.UTF_8))});
        }
    }

    /** OAuth's percent-encoding (RFC 3986 unreserved characters stay). */
    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20")
                .replace("*", "%2A").replace("%7E", "~");
    }

    private static Map<String, String> oauthParameters(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null) {
            Matcher matcher = PARAMETER.matcher(header);
            while (matcher.find()) {
                parameters.put(matcher.group(1),
                        URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }
}
