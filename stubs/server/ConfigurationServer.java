/*
 * Stands in for the configuration download server at the configuration's "config_file_url"
 * (https): serves a configuration newer than the shipped one and its SHA256withRSA signature,
 * made with the stand-in's key pair (private half stubs/server/test_private_key.pem, public half
 * the app's raw test_public_key).
 */
package standin.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * GET {path}configuration_default.json and {path}configuration_default.sig (the raw signature
 * bytes of the .json, as ConfigurationLoaderService checks them). The served file is the shipped
 * configuration with config_ver one higher, "test_public_key": true and config_file_url pointing
 * here. {@link #tamper} makes it serve a changed file under the same signature.
 */
public final class ConfigurationServer implements HttpHandler {

    static final String PATH = "/infoeye/v7/";
    private static final char[] PASSWORD = "standin".toCharArray();
    /** The system property that names this JVM's TLS key store (see {@link #tlsKeyStore()}). */
    private static final String TLS_KEY_STORE = "standin.tlsKeyStore";

    private final File projectDir;
    private final PrivateKey signingKey;
    private final File tlsKeyStore;
    private String configFileUrl;
    private volatile boolean tampered;

    /**
     * @param projectDir the project folder (holding src/main/res and stubs/server)
     */
    ConfigurationServer(File projectDir) throws IOException, GeneralSecurityException {
        this.projectDir = projectDir;
        this.signingKey = readPrivateKey(new File(projectDir, "stubs/server/test_private_key.pem"));
        this.tlsKeyStore = tlsKeyStore();
    }

    /** The TLS context for "localhost" with this JVM's stand-in key and certificate. */
    SSLContext tlsContext() throws IOException, GeneralSecurityException {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** The stand-in's TLS certificate: a device (or a test run) that trusts it can reach this server. */
    public Certificate certificate() throws IOException, GeneralSecurityException {
        return keyStore().getCertificate("localhost");
    }

    void setPort(int port) {
        configFileUrl = "https://localhost:" + port + PATH;
    }

    /** The configuration directory URL the served and the placed files name. */
    public String configFileUrl() {
        return configFileUrl;
    }

    /** While set, the .json served differs from the one the .sig was made for. */
    public void tamper(boolean tampered) {
        this.tampered = tampered;
    }

    /** The config_ver of the served configuration. */
    public int servedVersion() throws IOException {
        return configuration(1).get("config_ver").getAsInt();
    }

    /**
     * Writes the configuration the app reads as its last download (files/configuration/v7/ under
     * the given files folder): the shipped one, pointed at this server and at the test key.
     */
    public File placeConfiguration(File filesDir) throws IOException {
        File file = new File(filesDir, "configuration/v7/configuration_default.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text(configuration(0)));
        return file;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] served = text(configuration(1));
        if ("configuration_default.json".equals(name)) {
            if (tampered) {
                JsonObject changed = configuration(1);
                changed.addProperty("config_ver", changed.get("config_ver").getAsInt() + 1);
                served = text(changed);
            }
            Exchanges.send(exchange, 200, "application/json", served);
        } else if ("configuration_default.sig".equals(name)) {
            Exchanges.send(exchange, 200, "application/octet-stream", sign(served));
        } else {
            Exchanges.text(exchange, 404, "not found");
        }
    }

    /** The shipped configuration, config_ver raised by {@code newer}, pointed here. */
    private JsonObject configuration(int newer) throws IOException {
        File shipped = new File(projectDir, "src/main/res/raw/configuration_default.json");
        JsonObject configuration = new JsonParser().parse(
                new String(Files.readAllBytes(shipped.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        configuration.addProperty("config_ver", configuration.get("config_ver").getAsInt() + newer);
        configuration.addProperty("test_public_key", true);
        for (JsonElement entry : configuration.getAsJsonArray("configurations")) {
            entry.getAsJsonObject().addProperty("config_file_url", configFileUrl);
        }
        return configuration;
    }

    private static byte[] text(JsonObject configuration) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(configuration)
                .getBytes(StandardCharsets.UTF_8);
    }

    private byte[] sign(byte[] data) throws IOException {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signingKey);
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static PrivateKey readPrivateKey(File pem) throws IOException, GeneralSecurityException {
        String base64 = new String(Files.readAllBytes(pem.toPath()), StandardCharsets.US_ASCII)
                .replaceAll("-----[^-]*-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    /** The trust store that holds only the stand-in's TLS certificate (beside its key store). */
    File trustStore() {
        return new File(tlsKeyStore.getParentFile(), "trust.p12");
    }

    /**
     * This JVM's TLS key store for "localhost" and its trust store, made by the first stand-in and
     * kept until the JVM exits. The JVM builds its default TLS trust once, when TLS is first used,
     * so every run must show the same certificate; a system property names the file, because each
     * Robolectric sandbox loads this class, and so its statics, anew.
     */
    private static File tlsKeyStore() throws IOException, GeneralSecurityException {
        String path = System.getProperty(TLS_KEY_STORE);
        if (path != null && new File(path).isFile()) {
            return new File(path);
        }
        File folder = Files.createTempDirectory("standin-tls").toFile();
        folder.deleteOnExit();
        File store = new File(folder, "tls.p12");
        File trust = new File(folder, "trust.p12");
        store.deleteOnExit();
        trust.deleteOnExit();
        makeTlsKey(store);
        writeTrustStore(keyStore(store).getCertificate("localhost"), trust);
        System.setProperty(TLS_KEY_STORE, store.getPath());
        return store;
    }

    private KeyStore keyStore() throws IOException, GeneralSecurityException {
        return keyStore(tlsKeyStore);
    }

    private static KeyStore keyStore(File file) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    /** Writes a trust store that holds only the given certificate. */
    private static void writeTrustStore(Certificate certificate, File file)
            throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, PASSWORD);
        store.setCertificateEntry("standin", certificate);
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD);
        }
    }

    static String trustStorePassword() {
        return new String(PASSWORD);
    }

    /** The JDK's keytool makes the key pair and self-signed certificate. */
    private static void makeTlsKey(File store) throws IOException {
        File keytool = new File(System.getProperty("java.home"), "bin/keytool");
        Process process = new ProcessBuilder(keytool.getPath(), "-genkeypair", "-noprompt",
                "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-keystore", store.getPath(), "-storetype", "PKCS12",
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
