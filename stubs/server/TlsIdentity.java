/*
 * Stands in for nothing outside: the TLS identity of the stand-in servers in this folder, and
 * the hosts file that gives the code's stood-in https host names (StandIn.HTTPS_HOSTS) a loopback
 * address. The build makes both before the tests' JVM starts (pom.xml, execution standin-tls),
 * and surefire's argLine names them: the JVM builds its default TLS trust once, at its first TLS
 * use, and reads jdk.net.hosts.file once.
 */
package standin.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One key and self-signed certificate for "localhost", 127.0.0.1 and each of
 * {@link StandIn#HTTPS_HOSTS}; a trust store holding only that certificate; a hosts file.
 */
public final class TlsIdentity {

    /** The system property that names the key store (tls.p12) the build made. */
    private static final String KEY_STORE = "standin.tlsKeyStore";
    private static final char[] PASSWORD = "standin".toCharArray();

    private TlsIdentity() {
    }

    /**
     * Writes tls.p12, trust.p12 and hosts into the folder given. The hosts file maps the stood-in
     * host names to one loopback address, drawn anew for each build, so that builds side by side
     * (mvn -Dbuild.dir=...) do not share their port 443.
     */
    public static void main(String[] args) throws IOException, GeneralSecurityException {
        File folder = new File(args[0]);
        folder.mkdirs();
        make(new File(folder, "tls.p12"));
        Random random = new Random();
        String address = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "."
                + (1 + random.nextInt(254));
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        for (String host : StandIn.HTTPS_HOSTS) {
            hosts.append(address).append(' ').append(host).append('\n');
        }
        Files.write(new File(folder, "hosts").toPath(), hosts.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** The TLS context with the stand-in's key and certificate. */
    static SSLContext context() throws IOException, GeneralSecurityException {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** The stand-in's TLS certificate: a device (or a run) that trusts it can reach the stand-ins. */
    static Certificate certificate() throws IOException, GeneralSecurityException {
        return keyStore().getCertificate("localhost");
    }

    /**
     * The build's key store, named by {@link #KEY_STORE}; without it (a run outside the build), one
     * made for this JVM.
     */
    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        String path = System.getProperty(KEY_STORE);
        if (path == null || !new File(path).isFile()) {
            File folder = Files.createTempDirectory("standin-tls").toFile();
            File store = new File(folder, "tls.p12");
            make(store);
            for (File file : new File[] {folder, store, new File(folder, "trust.p12")}) {
                file.deleteOnExit();
            }
            path = store.getPath();
            System.setProperty(KEY_STORE, path);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    /** The JDK's keytool makes the key store; trust.p12 beside it holds its certificate. */
    private static void make(File store) throws IOException, GeneralSecurityException {
        StringBuilder names = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
        for (String host : StandIn.HTTPS_HOSTS) {
            names.append(",dns:").append(host);
        }
        store.delete();
        File keytool = new File(System.getProperty("java.home"), "bin/keytool");
        Process process = new ProcessBuilder(keytool.getPath(), "-genkeypair", "-noprompt",
                "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=localhost", "-ext", names.toString(),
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
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, PASSWORD);
        trust.setCertificateEntry("standin", keys.getCertificate("localhost"));
        try (OutputStream out = new FileOutputStream(new File(store.getParentFile(), "trust.p12"))) {
            trust.store(out, PASSWORD);
        }
    }
}
