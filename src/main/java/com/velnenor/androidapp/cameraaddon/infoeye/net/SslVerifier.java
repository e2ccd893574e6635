package com.velnenor.androidapp.cameraaddon.infoeye.net;

import org.apache.http.HttpResponse;

/**
 * Interface to handle verification of a host name.
 */
public interface SslVerifier {

    /**
     * Verifies the ssl certificate from the url
     * 
     * @param url the url resource to retrieve
     * @return an HttpResponse with the contents retrieved from the url attribute
     */
    HttpResponse verifySslCertAndDownload(String url);
}
