/*
 * Parses a barcode reply into the same CorticaResponse shape that image matches use. For each
 * entry of matches, Gson maps the whole conceptSpecificData object onto a ShoppingResult. The
 * shopping array inside it is then reparsed through subParseShoppingResults, which keeps only
 * products with a usable product page URL, and that result is added to the response.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.api.cortica;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ShoppingResult;
import com.velnenor.common.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  To shoehorn barcode response format into structure used for image match.
 */
public class CorticaBarcodeResponseTypeAdapter implements JsonDeserializer<CorticaResponse> {

    /**
     * Plain Gson without this adapter registered, shared by every nested fromJson call.
     */
    private final Gson gson = new Gson();

    @Override
    public CorticaResponse deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) throws JsonParseException {
        JsonObject corticaResult = json.getAsJsonObject();
        JsonElement transactionIdElement = corticaResult.get("transactionId");

        // transactionId is read without a presence check, so every reply must carry it.
        String transactionId = transactionIdElement.getAsString();
        JsonArray jsonMatches = corticaResult.getAsJsonArray("matches");

        CorticaResponse corticaResponse = new CorticaResponse(transactionId);

        // A reply with no matches array still gives a response, with an empty result list.
        if (jsonMatches != null) {
            for (JsonElement jsonElement : jsonMatches) {
                JsonObject match = jsonElement.getAsJsonObject();
                JsonObject productResultJson = match.getAsJsonObject("conceptSpecificData");
                JsonArray jsonShoppingResults = productResultJson.getAsJsonArray("shopping");
                // The filtered list is set after this mapping, so it is the shopping list the
                // result finally holds.
                ShoppingResult shoppingResult = gson.fromJson(productResultJson,ShoppingResult.class);
                if (shoppingResult!=null) {
                    shoppingResult.setShopping(subParseShoppingResults(jsonShoppingResults));
                }
                corticaResponse.addResult(shoppingResult);
            }
        }

        return corticaResponse;
    }

    /**
     * A null array yields an immutable empty list. Otherwise each entry is kept only if
     * wellFormedShoppingProduct accepts it: three entries, one with a URL of only spaces, give a
     * list of two.
     */
    private List<CorticaResult.PurchaseProduct> subParseShoppingResults(JsonArray jsonArray) {
        List<CorticaResult.PurchaseProduct> results;
        if (jsonArray == null) {
            results = Collections.emptyList();
        } else {
            results = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                CorticaResult.PurchaseProduct product = gson.fromJson(jsonElement, CorticaResult.PurchaseProduct.class);
                if (wellFormedShoppingProduct(product)) {
                    results.add(product);
                }
            }
        }
        return results;

    }

    private boolean wellFormedShoppingProduct(CorticaResult.PurchaseProduct product) {
        // Rejects a null URL. Otherwise the URL is trimmed first, so a URL of only spaces reaches
        // isNotEmpty as an empty string.
        return product.getProductPageUrl() != null && StringUtil.isNotEmpty(product.getProductPageUrl().trim());
    }
}
