/*
 * Downloads a URL over HTTPS with the Apache HTTP client and rejects servers whose certificate
 * does not strictly match the host name. It registers an https scheme on port 443 in a
 * single-connection manager, runs one GET, buffers the body and shuts the connections down. It
 * returns the response, or null on any failure. Each call also replaces the process-wide default
 * host name verifier for HttpsURLConnection.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.net;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;

/**
 * Class to handle verification of a host name using strict host name verification.
 */
public class StrictHostnameSslVerifier implements SslVerifier {

    @Override
    public HttpResponse verifySslCertAndDownload(String url) {

        // Only this client's parameters are used, to build the manager and the second client; its
        // own connection manager is shut down in the finally block.
        DefaultHttpClient client = new DefaultHttpClient();
        SingleClientConnManager mgr = null;

        try {
            HostnameVerifier verifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;

            SchemeRegistry registry = new SchemeRegistry();
            SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
            // The cast holds because STRICT_HOSTNAME_VERIFIER is declared as an
            // X509HostnameVerifier.
            socketFactory.setHostnameVerifier((X509HostnameVerifier) verifier);
            registry.register(new Scheme("https", socketFactory, 443));
            mgr = new SingleClientConnManager(client.getParams(), registry);

            // Also applies strict verification to HttpsURLConnection by default.
            HttpsURLConnection.setDefaultHostnameVerifier(verifier);

            DefaultHttpClient httpClient = new DefaultHttpClient(mgr, client.getParams());

            HttpResponse response = httpClient.execute(new HttpGet(url));
            // The body is read into memory here, because the connection is shut down below,
            // before callers read it.
            response.setEntity(new BufferedHttpEntity(response.getEntity()));

            httpClient.getConnectionManager().shutdown();

            return response;
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException, such as one from a malformed URL given to HttpGet, is
            // logged only at debug level, while other failures, including I/O and certificate
            // errors, are logged as errors; both paths return null, so callers must check for it.
            Logger.debug("IllegalArgumentException in verifySslCertAndDownload()" + e);
            return null;

        } catch (Exception e) {
            Logger.error("Exception in verifySslCertAndDownload(): " + e);
            return null;

        } finally {
            // Runs on success and on failure; mgr is still null if setup failed before it was
            // built, which is why it is checked.
            client.getConnectionManager().shutdown();
            if (mgr != null) {
                mgr.shutdown();
            }
        }
    }
}
