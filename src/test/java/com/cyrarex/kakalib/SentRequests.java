package com.cyrarex.kakalib;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Notes the http URLs the code opens while installed. It sits in front of the JVM's proxy
 * selector (e.g. the stand-ins' host mapping) and leaves routing to it, or, made by unanswered(),
 * sends every request to a loopback port where nothing listens.
 */
public class SentRequests extends ProxySelector {
    private final ProxySelector next = ProxySelector.getDefault();
    private final List<URI> uris = new ArrayList<URI>();
    private final Proxy nowhere;

    private SentRequests(Proxy nowhere) {
        this.nowhere = nowhere;
    }

    public static SentRequests install() {
        SentRequests requests = new SentRequests(null);
        ProxySelector.setDefault(requests);
        return requests;
    }

    /** Requests go nowhere: their connection is refused, as without a network. */
    public static SentRequests unanswered() throws IOException {
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        InetSocketAddress closed = new InetSocketAddress("127.0.0.1", socket.getLocalPort());
        socket.close();
        SentRequests requests = new SentRequests(new Proxy(Proxy.Type.HTTP, closed));
        ProxySelector.setDefault(requests);
        return requests;
    }

    public void uninstall() {
        ProxySelector.setDefault(next);
    }

    @Override
    public synchronized List<Proxy> select(URI uri) {
        uris.add(uri);
        return nowhere != null ? Collections.singletonList(nowhere) : next.select(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
        next.connectFailed(uri, address, e);
    }

    /** The query parameters of the first request for api, or null. */
    public synchronized Map<String, String> api(String api) {
        for (URI uri : uris) {
            Map<String, String> params = new HashMap<String, String>();
            String query = uri.getRawQuery();
            if (query == null) {
                continue;
            }
            for (String pair : query.split("&")) {
                int at = pair.indexOf('=');
                try {
                    params.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"),
                            URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
            if (api.equals(params.get("api"))) {
                return params;
            }
        }
        return null;
    }
}
