/*
 * Asks a remote tag service, through the CorticaTagSender, about one scanned barcode value and
 * turns the reply into a ShoppingResult. getData first builds a Gson instance that reads
 * CorticaResponse through CorticaBarcodeResponseTypeAdapter. It then opens the reply body as a
 * UTF-8 reader and parses it. A failed request is only logged and leaves the reader null.
 * getShoppingResults turns NullPointerExceptions into a null result, so callers must accept null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaBarcodeResponseTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ShoppingResult;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import retrofit.client.Response;
import retrofit.mime.TypedString;

public class ShoppingCorticaDataAgent implements DataAgent<ShoppingResult> {

    /**
     * Sent as the value part of the request; the literal "barcode" goes alongside it.
     */
    private final String barcodeValue;
    private final CorticaTagSender corticaTagSender;

    public ShoppingCorticaDataAgent(String barcodeValue, CorticaTagSender corticaTagSender) {
        this.barcodeValue = barcodeValue;
        this.corticaTagSender = corticaTagSender;
    }

    /**
     * The steps run in order: the Gson setup needs no network, while the request is made
     * synchronously on the calling thread.
     */
    @Override
    public ShoppingResult getData() {
        Type type = getType();
        Gson gson = createGson(new CorticaBarcodeResponseTypeAdapter(), type);

        InputStreamReader reader = getResponseInputStreamReader();

        return getShoppingResults(gson, reader);
    }

    /**
     * For a non-generic class this Type equals CorticaResponse.class, which is why the adapter
     * registered under it is used by fromJson(reader, CorticaResponse.class).
     */
    private Type getType() {
        return new TypeToken<CorticaResponse>() {
        }.getType();
    }

    private Gson createGson(CorticaBarcodeResponseTypeAdapter corticaResponseTypeAdapter, Type type) {
        return new GsonBuilder()
                .registerTypeAdapter(type, corticaResponseTypeAdapter)
                .create();
    }

    /**
     * Returns null when either the request or opening the body throws, and the caller passes that
     * null on to Gson unchecked.
     */
    private InputStreamReader getResponseInputStreamReader() {
        InputStreamReader reader = null;

        try {
            Response shoppingResultInfo = corticaTagSender.sendQRCodeInfoToCortica(new TypedString("barcode"), new TypedString(barcodeValue));
            reader = new InputStreamReader(shoppingResultInfo.getBody().in(), "UTF-8");
        } catch (Exception e) {
            Logger.error("The Cortica request/response failed.");
        }
        return reader;
    }


    /**
     * Only the first entry of the results is read, and it is cast to ShoppingResult. Empty results
     * (nothing matched) give null; a NullPointerException anywhere in this path is logged and
     * becomes null.
     */
    private ShoppingResult getShoppingResults(Gson gson, InputStreamReader reader) {
        try {
            CorticaResponse response = gson.fromJson(reader, CorticaResponse.class);
            if (response.getResults().isEmpty()) {
                return null;
            }

            // Results after the first are ignored, and the cast assumes the adapter produced a
            // ShoppingResult at index 0.
            ShoppingResult result = (ShoppingResult) response.getResults().get(0);
            List<CorticaResult.PurchaseProduct> shoppingList = result.getShopping();

            // A first result whose shopping list CollectionUtil reports as empty also falls
            // through to null, so a non-null return always has products to show.
            if (!CollectionUtil.isEmpty(shoppingList)) {
                return result;
            }
        } catch (NullPointerException e) {
            Logger.error("No trusted Cortica certificates were found in the CA chain.");
        }
        return null;
    }
}
