/*
 * Holds everything one request to Cortica carries: the image file, several ids and tokens, the app
 * version, a locale string and an optional Location. Callers set values on the nested Builder with
 * its chained with* methods and then call build, which copies them into a new request that exposes
 * them only through getters and has no setters.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica;

import android.location.Location;

import java.io.File;
import java.util.Locale;

/**
 * Build request object to send over to Cortica
 */

public class CorticaRequest {
    private File imageFile;
    private String userId;
    private String clientId;
    private String corticaId;
    private String carrierId;
    private String appVersion;
    private String npToken;
    private String npTicket;
    private String locale;
    private Location location;

    /**
     * Private, so build is the only way to get an instance. Values are read from the builder once,
     * here, so later with* calls on the same builder do not change a request already built. The
     * File and Location objects are shared by reference, not copied.
     */
    private CorticaRequest(Builder builder) {
        this.imageFile = builder.imageFile;
        this.userId = builder.userId;
        this.clientId = builder.clientId;
        this.corticaId = builder.corticaId;
        this.npTicket = builder.npTicket;
        this.npToken = builder.npToken;
        this.carrierId = builder.carrierId;
        this.appVersion = builder.appVersion;
        this.locale = builder.locale;
        this.location = builder.location;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getUserId() {
        return userId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCorticaId() {
        return corticaId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getNpToken() {
        return npToken;
    }

    public String getNpTicket() {
        return npTicket;
    }

    public String getLocale() {
        return locale;
    }

    public Location getLocation() {
        return this.location;
    }

    /**
     * Every field starts as null, and build checks nothing, so any value never set comes back as
     * null from the matching getter on the request.
     */
    public static class Builder {
        private File imageFile;
        private String userId;
        private String clientId;
        private String corticaId;
        private String carrierId;
        private String appVersion;
        private String npToken;
        private String npTicket;
        private String locale;
        private Location location;

        public Builder withImageFile(File imageFile) {
            this.imageFile = imageFile;

            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;

            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;

            return this;
        }

        public Builder withCorticaId(String corticaId) {
            this.corticaId = corticaId;

            return this;
        }

        public Builder withNpTicket(String npTicket) {
            this.npTicket = npTicket;

            return this;
        }

        public Builder withNpToken(String npToken) {
            this.npToken = npToken;

            return this;
        }

        public Builder withCarrierId(String carrierId) {
            this.carrierId = carrierId;

            return this;
        }

        public Builder withAppVersion(String appVersion) {
            this.appVersion = appVersion;

            return this;
        }

        /**
         * Stores the Locale's toString form, for example Locale.US becomes "en_US". A null
         * argument throws NullPointerException here instead of leaving the field null.
         */
        public Builder withLocale(Locale locale) {
            this.locale = locale.toString();

            return this;
        }

        public Builder withLocation(Location location) {
            this.location = location;

            return this;
        }

        /**
         * Can be called more than once; each call makes a separate request from the builder's
         * current values.
         */
        public CorticaRequest build() {
            return new CorticaRequest(this);
        }
    }
}
