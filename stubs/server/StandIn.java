/*
 * Stands in for the servers the app's main jobs go through (image match, history sync,
 * configuration download, shop gateway, and the https hosts in HTTPS_HOSTS): starts them on
 * loopback for one run, and maps the code's plain-http host names to them for that run.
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
 * {@link #mapForThisRun()} points those host names here through the JVM's proxy selector;
 * {@link #close()} undoes it. Another https server answers on port 443 for {@link #HTTPS_HOSTS},
 * at the loopback address that the build's hosts file gives them (see {@link TlsIdentity}), for
 * every client, whether it asks the proxy selector or not. Both https servers show the
 * certificate that the build made and that the JVM trusts from its start.
 */
public final class StandIn implements Closeable {

    /** The plain-http hosts the code names that this stand-in answers for. */
    public static final List<String> HOSTS = Collections.unmodifiableList(Arrays.asList(
            "api.local.visual-search.example", "api.m.taobao.com", "www.cyrarex.com"));

    /** The https hosts the code names that this stand-in answers for. */
    public static final List<String> HTTPS_HOSTS = Collections.unmodifiableList(Arrays.asList(
            "sonyericsson2.accu-weather.com", "api.tripadvisor.com", "www.googleapis.com",
            "ajax.googleapis.com", "config.visual-search.example.com", "ocr-assets.example.com",
            "api.linkedin.com", "www.linkedin.com"));

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final HttpsServer https;
    /** Port 443 for {@link #HTTPS_HOSTS}; null where no hosts file maps them to loopback. */
    private final HttpsServer httpsHosts;
    private final ImageMatchServer imageMatch = new ImageMatchServer("/proxy");
    private final HistorySyncServer historySync = new HistorySyncServer();
    private final ShopGatewayServer shopGateway = new ShopGatewayServer();
    private final ConfigurationServer configuration;
    private final CountriesServer countries = new CountriesServer();
    private final OcrAssetsServer ocrAssets = new OcrAssetsServer();
    private final WebSearchServer webSearch = new WebSearchServer();
    private final WeatherServer weather = new WeatherServer();
    private final TripAdvisorServer tripAdvisor = new TripAdvisorServer();
    private final LinkedInOAuthServer linkedInOAuth = new LinkedInOAuthServer();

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
        https.setHttpsConfigurator(new HttpsConfigurator(TlsIdentity.context()));
        https.createContext(ConfigurationServer.PATH, configuration);
        https.setExecutor(executor);
        configuration.setPort(https.getAddress().getPort());

        InetAddress hosts = mappedAddress();
        httpsHosts = hosts == null ? null : HttpsServer.create(new InetSocketAddress(hosts, 443), 0);
        if (httpsHosts != null) {
            httpsHosts.setHttpsConfigurator(new HttpsConfigurator(TlsIdentity.context()));
            httpsHosts.createContext(CountriesServer.PATH, countries);
            httpsHosts.createContext(OcrAssetsServer.PATH, ocrAssets);
            httpsHosts.createContext(LinkedInOAuthServer.PATH, linkedInOAuth);
            httpsHosts.createContext("/customsearch/", webSearch);
            httpsHosts.createContext("/ajax/", webSearch);
            httpsHosts.createContext(WeatherServer.PATH, weather);
            httpsHosts.createContext("/api/mobex/", tripAdvisor);
            httpsHosts.createContext("/api/partner/", tripAdvisor);
            httpsHosts.createContext("/media/photo/", tripAdvisor);
            httpsHosts.setExecutor(executor);
            httpsHosts.start();
        }

        http.start();
        https.start();
    }

    /** The loopback address that the hosts file gives {@link #HTTPS_HOSTS}, or null. */
    private static InetAddress mappedAddress() {
        try {
            InetAddress address = InetAddress.getByName(HTTPS_HOSTS.get(0));
            return address.isLoopbackAddress() ? address : null;
        } catch (IOException e) {
            return null;
        }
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
     * here.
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
    }

    @Override
    public void close() {
        if (mapped) {
            ProxySelector.setDefault(previousSelector);
            mapped = false;
        }
        http.stop(0);
        https.stop(0);
        if (httpsHosts != null) {
            httpsHosts.stop(0);
        }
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
                            .encodeToString(TlsIdentity.certificate().getEncoded())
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
