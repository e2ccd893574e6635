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
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * GET {path}configuration_default.json and {path}configuration_default.sig (the raw signature
 * bytes of the .json, as ConfigurationLoaderService checks them). The served file is the shipped
 * configuration with config_ver one higher, "test_public_key": true and config_file_url pointing
 * here. {@link #tamper} makes it serve a changed file under the same signature.
 */
public final class ConfigurationServer implements HttpHandler {

    static final String PATH = "/infoeye/v7/";

    private final File projectDir;
    private final PrivateKey signingKey;
    private String configFileUrl;
    private volatile boolean tampered;

    /**
     * @param projectDir the project folder (holding src/main/res and stubs/server)
     */
    ConfigurationServer(File projectDir) throws IOException, GeneralSecurityException {
        this.projectDir = projectDir;
        this.signingKey = readPrivateKey(new File(projectDir, "stubs/server/test_private_key.pem"));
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
}
