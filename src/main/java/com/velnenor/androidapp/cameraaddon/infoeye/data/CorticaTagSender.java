/*
 * Sends a scanned tag, given as its type and payload, to the tag service in one call. The call
 * carries a ticket and token from npToket together with device details: hashed Android id, app
 * version, locale, carrier and an optional location. sendQRCodeInfoToCortica first builds a
 * CorticaRequest and then passes its fields one by one to the Cortica client. Failures are logged
 * rather than thrown, so the caller gets null instead of a Response.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.data;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica.CorticaRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.IOException;

import retrofit.client.Response;
import retrofit.mime.TypedString;

public class CorticaTagSender {
    NpToket npToket;
    Context context;
    Cortica cortica;
    DeviceInfo deviceInfo;

    public CorticaTagSender(NpToket npToket, Context context, Cortica cortica, DeviceInfo deviceInfo) {
        this.npToket = npToket;
        this.context = context;
        this.cortica = cortica;
        this.deviceInfo = deviceInfo;
    }

    public Response sendQRCodeInfoToCortica(final TypedString tagType, final TypedString officialPayload) {
        // Stays null when anything in the try fails, including building the request, so callers
        // must check for null.
        Response response = null;
        try {
            // The ticket and token are read before the request is built. If either cannot be read,
            // it is sent as an empty string rather than stopping the send.
            CorticaRequest corticaRequest = createCorticaRequest(getTicket(), getToken());
            // The locale is passed twice, again as the last argument. Latitude and longitude are
            // null when the device reports no location.
            response = cortica.sendTags(
                    corticaRequest.getNpTicket(),
                    corticaRequest.getNpToken(),
                    corticaRequest.getClientId(),
                    corticaRequest.getCorticaId(),
                    corticaRequest.getUserId(),
                    new TypedString(corticaRequest.getAppVersion()),
                    new TypedString(corticaRequest.getLocale()),
                    new TypedString(corticaRequest.getCarrierId()),
                    tagType,
                    getLatitude(corticaRequest),
                    getLongitude(corticaRequest),
                    officialPayload,
                    new TypedString(corticaRequest.getLocale())
            );
        } catch (Exception error) {
            Logger.error("Error sendingQRCodeInfoToCortica() " + error.getMessage());
        }
        return response;
    }

    private String getTicket() {
        String ticket = "";
        try {
            // The catch covers both a failed read and the checked exception that comes from naming
            // the charset by a string.
            ticket = new String(npToket.getTicket(context),"UTF8");
        } catch (IOException e) {
            Logger.error("Problem obtaining NP Ticket");
        }
        return ticket;
    }

    private String getToken() {
        String token = "";
        try {
            token = new String(npToket.getToken(context),"UTF8");
        } catch (IOException e) {
            Logger.error("Problem obtaining NP Token");
        }
        return token;
    }

    /**
     * The client and service ids are fixed literals. Everything else is read from deviceInfo at
     * call time, so each send reflects the current locale, location and carrier.
     */
    private CorticaRequest createCorticaRequest(String ticket, String token) {
        return new CorticaRequest.Builder()
                .withUserId(deviceInfo.getHashedAndroidId())
                .withClientId("YOUR_CLIENT_ID")
                .withNpTicket(ticket)
                .withNpToken(token)
                .withCorticaId("YOUR_SERVICE_ID")
                .withAppVersion(deviceInfo.getApplicationVersionNumber())
                .withLocale(deviceInfo.getLocale())
                .withLocation(deviceInfo.getLocation())
                .withCarrierId(deviceInfo.getCarrierId())
                .build();
    }

    /**
     * Both coordinates come from the same nullable location. When it is null, both are sent as
     * null rather than a default such as 0.
     */
    private TypedString getLatitude(CorticaRequest corticaRequest) {
        return corticaRequest.getLocation() != null
                ? new TypedString(String.valueOf(corticaRequest.getLocation().getLatitude()))
                : null;
    }

    private TypedString getLongitude(CorticaRequest corticaRequest) {
        return corticaRequest.getLocation() != null
                ? new TypedString(String.valueOf(corticaRequest.getLocation().getLongitude()))
                : null;
    }
}
