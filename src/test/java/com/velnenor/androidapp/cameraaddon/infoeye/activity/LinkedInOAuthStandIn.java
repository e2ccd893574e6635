/*
 * Stands in for LinkedIn's OAuth 1.0a server (outside, and retired upstream) at the address the
 * test resource LinkedInApiUrls.properties gives linkedin-j: request token, the authorization
 * page where the user allows the app, and the access token for the verifier that page gave.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LinkedInOAuthStandIn implements Closeable {

    static final String HOST = "linkedin.local.example";

    private static final Pattern PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private final HttpServer server;
    private final ProxySelector previous = ProxySelector.getDefault();
    /** Callback and, once allowed, verifier of each request token. */
    private final Map<String, String[]> requests = new HashMap<>();
    private int issued;

    LinkedInOAuthStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/uas/oauth/", this::handle);
        server.start();
        final Proxy here = new Proxy(Proxy.Type.HTTP, server.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return HOST.equals(uri.getHost()) ? Collections.singletonList(here)
                        : previous.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> oauth = oauthParameters(exchange);
        if (path.endsWith("/requestToken") && oauth.containsKey("oauth_callback")) {
            String token = "request-" + (++issued);
            requests.put(token, new String[] {oauth.get("oauth_callback"), null});
            reply(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=secret-" + token
                    + "&oauth_callback_confirmed=true");
        } else if (path.endsWith("/authorize")) {
            String token = exchange.getRequestURI().getQuery().replace("oauth_token=", "");
            String[] request = requests.get(token);
            if (request == null) {
                reply(exchange, 404, "unknown request token");
                return;
            }
            // The user allows the app: back to the app's callback with a verifier.
            request[1] = "verifier-" + token;
            exchange.getResponseHeaders().add("Location",
                    request[0] + "?oauth_token=" + token + "&oauth_verifier=" + request[1]);
            reply(exchange, 302, "");
        } else if (path.endsWith("/accessToken")) {
            String[] request = requests.remove(oauth.get("oauth_token"));
            if (request == null || request[1] == null || !request[1].equals(oauth.get("oauth_verifier"))) {
                reply(exchange, 401, "oauth_problem=token_rejected");
            } else {
                reply(exchange, 200, "oauth_token=access-" + (++issued) + "&oauth_token_secret=secret");
            }
        } else {
            reply(exchange, 400, "oauth_problem=parameter_absent");
        }
    }

    private static Map<String, String> oauthParameters(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = new HashMap<>();
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null) {
            Matcher matcher = PARAMETER.matcher(header);
            while (matcher.find()) {
                parameters.put(matcher.group(1), URLDecoder.decode(matcher.group(2), "UTF-8"));
            }
        }
        return parameters;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        ProxySelector.setDefault(previous);
        server.stop(0);
    }
}
