/*
 * Names the fixed endpoints of the tag service as Retrofit endpoints and maps a URL back to its
 * entry, defaulting to CORTICA for any URL that is unknown or null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.data;

import retrofit.Endpoint;

public enum CorticaEndpoints implements Endpoint {

    CORTICA("Cortica", "https://tags-api.image-partner.example"),
    PRODUCTION("Production", "https://api.visual-search.example/api/v2/proxy"),
    STAGING("Staging", "https://staging-api.visual-search.example/api/v2/proxy"),
    LOCAL("Local", "http://api.local.visual-search.example:9000/proxy");

    public final String name;
    public final String url;

    CorticaEndpoints(final String name, final String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Gives the display label, such as "Cortica", rather than the constant name "CORTICA".
        return getName();
    }

    public static CorticaEndpoints from(final String urlOfEndpoint) {
        CorticaEndpoints[] endpoints = CorticaEndpoints.values();
        for (final CorticaEndpoints endpoint : endpoints) {
            // This is an exact string match, so the staging proxy URL with a trailing slash added
            // matches nothing and falls through to CORTICA.
            if (endpoint.getUrl() != null && endpoint.getUrl().equals(urlOfEndpoint)) {
                return endpoint;
            }
        }
        return CORTICA;
    }

}
