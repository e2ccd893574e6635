/*
 * Lists named server endpoints usable as Retrofit endpoints and maps a stored URL back to its
 * entry, with any URL that matches no fixed entry resolving to CUSTOM; the mock check is built on
 * that lookup.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.data;

import retrofit.Endpoint;

public enum ApiEndpoints implements Endpoint {

    PRODUCTION("Production", "https://api.visual-search.example"),
    DEV("Development", "https://staging-api.visual-search.example"),
    LOCAL("Local", "http://api.local.visual-search.example"),
    STAGING("Staging", "https://staging-api.visual-search.example"),
    MOCK_MODE("Mock Mode", "mock://"),
    /**
     * CUSTOM has no URL, so from never matches it directly and only returns it as the fallback.
     */
    CUSTOM("Custom", null);

    public final String name;
    public final String url;

    ApiEndpoints(final String name, final String url) {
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
        return getName();
    }

    public static ApiEndpoints from(final String urlOfEndpoint) {
        ApiEndpoints[] endpoints = ApiEndpoints.values();

        // The scan runs in declaration order, so the URL shared by DEV and STAGING always resolves
        // to DEV.
        for (final ApiEndpoints endpoint : endpoints) {
            // The null check skips CUSTOM; a null argument matches nothing and yields CUSTOM.
            if (endpoint.getUrl() != null && endpoint.getUrl().equals(urlOfEndpoint)) {
                return endpoint;
            }
        }
        return CUSTOM;
    }

    public static boolean isMockMode(String urlOfEndpoint) {
        return from(urlOfEndpoint) == MOCK_MODE;
    }
}
