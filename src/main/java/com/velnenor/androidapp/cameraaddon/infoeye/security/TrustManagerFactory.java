/*
 * Builds X509TrustManagers that add certificate pinning on top of a platform trust manager. Each
 * factory method wraps the given manager together with a fixed set of enum entries. On a server
 * check, the wrapper first lets the platform validate the chain, then accepts only if some
 * certificate in the chain matches one of those entries. A match compares the MD5 checksum of the
 * certificate's signature bytes with the hex string stored in the entry.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.security;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MD5ChecksumUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import org.apache.commons.io.IOUtils;

/**
 * Factory able to create custom X509TrustManagers.
 */
public class TrustManagerFactory {

    /**
     * Creates a custom X509TrustManager to be used when communicating with
     * Cortica.
     * Both the Sony and proxy certificates are accepted.
     *
     * @param x509TrustManager Original platform TrustManager which validates the chain first
     */
    public static X509TrustManager corticaTrustManager(X509TrustManager x509TrustManager) {
        // Accepts the chain if any certificate in it matches one of these three entries, after the
        // platform check has passed.
        return new CustomTrustManager(x509TrustManager,
        		TrustedCertificate.SONY_CLOUD_PROXY_CERT,
        		TrustedCertificate.CORTICA_CERT,
        		TrustedCertificate.CHARLES_PROXY_CORTICA_CERT);
    }

    /**
     * Creates a custom X509TrustManager to be used when communicating with
     * Cloud.
     * Both the Sony and proxy certificates are accepted.
     *
     * @param x509TrustManager Original platform TrustManager which validates the chain first
     */
    public static X509TrustManager cloudTrustManager(X509TrustManager x509TrustManager) {
        // Uses a different pin set from corticaTrustManager, so a chain accepted by one wrapper
        // may be rejected by the other.
        return new CustomTrustManager(x509TrustManager,
        		TrustedCertificate.SONY_CLOUD_SERVER_CERT,
        		TrustedCertificate.CHARLES_PROXY_HISTORY_CERT);
    }

    /**
     * Wraps a platform trust manager and narrows what it accepts; it never accepts a chain that
     * the wrapped manager rejects.
     */
    static class CustomTrustManager implements X509TrustManager {

    	private final X509TrustManager x509TrustManager;
        private final List<TrustedCertificate> certificates;
        
        CustomTrustManager(X509TrustManager x509TrustManager, TrustedCertificate... certificates) {
            this.x509TrustManager = x509TrustManager;
            // Arrays.asList returns a fixed-size list backed by the varargs array, so the pin set
            // cannot grow after construction.
            this.certificates = Arrays.asList(certificates);
		}

        /**
         * Client checks are not pinned and only use the platform result.
         */
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            x509TrustManager.checkClientTrusted(chain, authType);
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            Logger.info("TrustManager checkServerTrusted authType=" + authType);
            // Runs first so that a CertificateException from platform validation propagates and
            // pinning never runs on an invalid chain.
            x509TrustManager.checkServerTrusted(chain, authType);

            // Checks every position in the chain (leaf, intermediates and root) against every pin;
            // the first match ends the check.
            for (X509Certificate chainCertificate : chain) {
            	for (TrustedCertificate trustedCertificate : certificates) {
            		if (trustedCertificate.isEqual(chainCertificate)) {
            			Logger.debug("Trusted cert " + trustedCertificate + " was found in the CA chain.");
            			return;
            		}
            	}
            }
            Logger.debug("No trusted certificates were found in the CA chain.");
            // Also reached when the chain is empty, so an empty chain that the platform let
            // through is still rejected here.
            throw new CertificateException("No trusted Cortica certificates were found in the CA chain.");
        }

        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

    }

    /**
     * Each constant holds the expected MD5 hex checksum of a certificate's signature bytes.
     */
    private static enum TrustedCertificate {
    	SONY_CLOUD_PROXY_CERT("2377597e60061477f3dd8e3164c734a6"),
    	CORTICA_CERT("3def1a01fe70cfb98c6d67aebb809e4c"),
    	SONY_CLOUD_SERVER_CERT("fb35513866fd34abae7d0eabe1c41682"),
        CHARLES_PROXY_CORTICA_CERT("1ddd75230daad03362fc6db0f29a0dcd"),
    	CHARLES_PROXY_HISTORY_CERT("49c31531eb19a8e86178bf6a7b77bbc1");

        private String md5;

        private TrustedCertificate(String md5) {
			this.md5 = md5;
		}

		public boolean isEqual(X509Certificate cert) {
			ByteArrayInputStream is = null;
    		try {
                // Hashes only the signature field, not the whole encoded certificate, so the pin
                // follows the issuer's signature over this certificate.
                byte[] certBytes = cert.getSignature();
                is = new ByteArrayInputStream(certBytes);

                String checksum = MD5ChecksumUtils.getMD5Checksum(is);
                Logger.debug("MD5 checksum for " + cert.getIssuerDN() + " is " + checksum);
    			// The match is case-sensitive, so the stored hex strings must use the same letter
    			// case that MD5ChecksumUtils produces.
    			return checksum.equals(md5);
    		} finally {
    			// Closes the stream whether the checksum succeeds or throws.
    			IOUtils.closeQuietly(is);
    		}
    	}

    }

}
