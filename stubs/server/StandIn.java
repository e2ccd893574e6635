/*
 * Stands in for the servers the app's main jobs go through (image match, history sync,
 * configuration download, shop gateway): starts them on loopback for one run, and maps the
 * code's plain-http host names to them for that run.
 */
package standin.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One plain-http server (127.0.0.1, ephemeral port) answers for the host names in {@link #HOSTS}:
 * "/proxy/" the image match (CorticaEndpoints.LOCAL), "/api/v2/" the history sync
 * (ApiEndpoints.LOCAL), "/rest/api3.do" and "/go/rgn/" the shop gateway and library texts. One
 * https server (127.0.0.1, ephemeral port, name "localhost") serves the configuration.
 * {@link #mapForThisRun()} points those host names here through the JVM's proxy selector, and
 * lets the JVM's default trust accept the stand-in's TLS certificate; {@link #close()} undoes the
 * first. The certificate is one for the whole JVM, and its trust store stays named once named: the
 * JVM builds its default trust once, when TLS is first used, and keeps it.
 */
public final class StandIn implements Closeable {

    /** The plain-http hosts the code names that this stand-in answers for. */
    public static final List<String> HOSTS = Collections.unmodifiableList(Arrays.asList(
            "api.local.visual-search.example", "api.m.taobao.com", "www.cyrarex.com"));

    private static final String TRUST_STORE = "javax.net.ssl.trustStore";
    private static final String TRUST_STORE_TYPE = "javax.net.ssl.trustStoreType";
    private static final String TRUST_STORE_PASSWORD = "javax.net.ssl.trustStorePassword";

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final HttpsServer https;
    private final ImageMatchServer imageMatch = new ImageMatchServer("/proxy");
    private final HistorySyncServer historySync = new HistorySyncServer();
    private final ShopGatewayServer shopGateway = new ShopGatewayServer();
    private final ConfigurationServer configuration;

    private ProxySelector previousSelector;
    private boolean mapped;

    private StandIn(File projectDir) throws IOException, GeneralSecurityException {
        configuration = new ConfigurationServer(projectDir);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");

        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/proxy/", imageMatch);
        http.createContext("/api/v2/", historySync);
        http.createContext("/rest/api3.do", shopGateway);
        http.createContext("/go/rgn/", shopGateway);
        http.setExecutor(executor);

        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(configuration.tlsContext()));
        https.createContext(ConfigurationServer.PATH, configuration);
        https.setExecutor(executor);
        configuration.setPort(https.getAddress().getPort());

        http.start();
        https.start();
    }

    /** Starts the stand-ins of the project in the working folder. */
    public static StandIn start() throws IOException {
        return start(new File(System.getProperty("standin.project", ".")));
    }

    public static StandIn start(File projectDir) throws IOException {
        try {
            return new StandIn(projectDir);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public ImageMatchServer imageMatch() {
        return imageMatch;
    }

    public HistorySyncServer historySync() {
        return historySync;
    }

    public ShopGatewayServer shopGateway() {
        return shopGateway;
    }

    public ConfigurationServer configuration() {
        return configuration;
    }

    /** Where the plain-http stand-ins listen; the proxy address for the host names. */
    public InetSocketAddress address() {
        return http.getAddress();
    }

    /**
     * For the rest of this run (until {@link #close()}): sends http requests for {@link #HOSTS}
     * here; and from now on the JVM trusts the stand-in's TLS certificate instead of its default
     * trust store.
     */
    public void mapForThisRun() {
        final ProxySelector previous = ProxySelector.getDefault();
        final Proxy here = new Proxy(Proxy.Type.HTTP, address());
        previousSelector = previous;
        mapped = true;
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("http".equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null
                        && HOSTS.contains(uri.getHost().toLowerCase())) {
                    return Collections.singletonList(here);
                }
                return previous != null ? previous.select(uri)
                        : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });

        System.setProperty(TRUST_STORE, configuration.trustStore().getPath());
        System.setProperty(TRUST_STORE_TYPE, "PKCS12");
        System.setProperty(TRUST_STORE_PASSWORD, ConfigurationServer.trustStorePassword());
    }

    @Override
    public void close() {
        if (mapped) {
            ProxySelector.setDefault(previousSelector);
            mapped = false;
        }
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    /**
     * Runs the stand-ins until stopped (Ctrl-C). Arguments "account=credential" let a ticket or
     * token into a history account. Writes into ./standin-run/ the configuration to place in the
     * app's files/configuration/v7/ and the stand-in's TLS certificate (standin-ca.pem).
     */
    public static void main(String[] args) throws Exception {
        final StandIn standIn = start();
        for (String arg : args) {
            int at = arg.indexOf('=');
            standIn.historySync().account(arg.substring(0, at), arg.substring(at + 1));
        }
        File out = new File("standin-run");
        out.mkdirs();
        File placed = standIn.configuration().placeConfiguration(out);
        File pem = new File(out, "standin-ca.pem");
        try (OutputStream stream = new FileOutputStream(pem)) {
            stream.write(("-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                            .encodeToString(standIn.configuration().certificate().getEncoded())
                    + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII));
        }
        System.out.println("http proxy for " + HOSTS + ": 127.0.0.1:" + standIn.address().getPort());
        System.out.println("configuration: " + standIn.configuration().configFileUrl());
        System.out.println("configuration to place: " + placed);
        System.out.println("TLS certificate: " + pem);
        final CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            standIn.close();
            stopped.countDown();
        }));
        stopped.await();
    }
}
