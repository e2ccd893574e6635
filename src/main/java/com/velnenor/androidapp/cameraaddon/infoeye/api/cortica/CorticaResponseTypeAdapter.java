/*
 * Turns the Cortica JSON reply into a CorticaResponse holding one typed CorticaResult per usable
 * match. deserialize reads the transaction id, then for each entry of matches picks a result class
 * from the match's type and builds it from conceptSpecificData.metadata using the two-argument
 * subParse. It then fills that result's recipes, similar products, shopping, app recommendations
 * and search results from conceptSpecificData, and its tags from recognitions. Matches whose type
 * is not known, or whose metadata is absent, are left out of the response.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.api.cortica;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * To parse the returned json from the Cortica API.
 * The returned information is structured in matches and the information
 * of each match is represented in a {@link CorticaResult} e.g. {@link WineBottleResult},
 * {@link BrandResult} <br>
 * The structure of the JSON contains metadata which contains the detailed info
 * of the recognized object; the tags are read from the recognitions of each match.
 */
public class CorticaResponseTypeAdapter implements JsonDeserializer<CorticaResponse> {
    /**
     * Default Gson with no adapters registered, reused for every nested fromJson call. Nested
     * parsing maps fields by name and never re-enters this adapter.
     */
    private final Gson gson = new Gson();

    /**
     {
        "matches": [
        {
            "conceptSpecificData": {
                "metadata": {
                }
            },
        },
        {
        }],
        "transactionId": "c3b774f6-f082-4dff-84d9-061d5e414f7e"
    *  }
     */

    @Override
    public CorticaResponse deserialize(JsonElement json, Type typeOfT,
                                       JsonDeserializationContext context) throws JsonParseException {
        JsonObject corticaResult = json.getAsJsonObject();
        JsonArray jsonMatches = corticaResult.getAsJsonArray("matches");
        JsonElement transactionIdElement = corticaResult.get("transactionId");
        // transactionId is required: it is read without a presence check, so a reply lacking it
        // fails here before any match is parsed.
        String transactionId = transactionIdElement.getAsString();
        CorticaResponse response = new CorticaResponse(transactionId);

        // Without a matches array the response is still returned, with an empty result list.
        if (jsonMatches != null) {
            for (JsonElement jsonElement : jsonMatches) {
                JsonObject match = jsonElement.getAsJsonObject();

                /**
                 * {
                 "uuid": "4qNfhmjzx3PAfw-ruq1FX77S7eg",
                 "conceptSpecificData": {},
                 "signature_url": "http://....",
                 "type": "book",
                 "recognitions": {}
                 },
                 */

                JsonElement typeElement = match.get("type");
                // Every match must carry a string type; it selects the result class in subParse.
                String itemType = typeElement.getAsString();
                JsonObject conceptSpecificData = match.getAsJsonObject("conceptSpecificData");
                // conceptSpecificData is required for each match, but metadata may be absent. In
                // that case getAsJsonObject gives null, Gson maps null to null, and the match is
                // dropped at the check below.
                JsonObject metadata = conceptSpecificData.getAsJsonObject("metadata");
                CorticaResult matchResult = subParse(metadata, itemType);
                JsonObject recognitions = match.getAsJsonObject("recognitions");
                // Null here means the type was not one of the six handled names, or metadata was
                // missing. Such a match adds nothing to the response.
                if (matchResult != null) {
                    matchResult.setRecipes(subParseRecipes(conceptSpecificData.getAsJsonArray("recipe_info")));
                    // A JsonArray argument selects the one-argument subParse overload, which
                    // builds PurchaseProduct lists. A missing key becomes an empty list, not null.
                    matchResult.setSimilarProducts(subParse(conceptSpecificData.getAsJsonArray("similarProducts")));
                    matchResult.setShopping(subParse(conceptSpecificData.getAsJsonArray("shopping")));
                    matchResult.setDownloadApps(subParseApps(conceptSpecificData.getAsJsonArray("appRecommendations")));
                    // Unlike the lists, searchResults stays null when the key is missing, because
                    // Gson returns null for a null element.
                    matchResult.setSearchResults(
                            gson.fromJson(conceptSpecificData.getAsJsonObject("searchResult"),CorticaResult.SearchResults.class));

                    // setTags is called only when recognitions exists. A recognitions object that
                    // has no tags array gets an empty list.
                    if (recognitions != null) {
                        matchResult.setTags(subParseTags(recognitions.getAsJsonArray("tags")));
                    }
                    response.addResult(matchResult);
                }
            }
        }
        return response;
    }

    /**
     * Maps every entry to a DownloadApp with no filtering. A null array gives an immutable empty
     * list, so callers must not add to it.
     */
    private List<CorticaResult.DownloadApp> subParseApps(JsonArray jsonArray) {
        List<CorticaResult.DownloadApp> result;
        if (jsonArray == null) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                result.add(gson.fromJson(jsonElement, CorticaResult.DownloadApp.class));
            }
        }
        return result;
    }

    /**
     * Same pattern as subParseApps, applied to Recipe entries.
     */
    private List<CorticaResult.Recipe> subParseRecipes(JsonArray jsonArray) {
        List<CorticaResult.Recipe> result;
        if (jsonArray == null) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                result.add(gson.fromJson(jsonElement, CorticaResult.Recipe.class));
            }
        }
        return result;
    }

    /**
     * Same pattern for PurchaseProduct entries. Unlike the barcode adapter, entries without a
     * product page URL are kept.
     */
    private List<CorticaResult.PurchaseProduct> subParse(JsonArray jsonArray) {
        List<CorticaResult.PurchaseProduct> result;
        if (jsonArray == null) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                result.add(gson.fromJson(jsonElement, CorticaResult.PurchaseProduct.class));
            }
        }
        return result;
    }

    /**
     * Picks the class by exact, case-sensitive match on the type. For example, "wine" maps the
     * metadata onto WineBottleResult, while "Wine" or any unlisted value gives null.
     */
    private CorticaResult subParse(JsonElement element, String itemType) {
        CorticaResult result;
        if ("book".equals(itemType)) {
            result = gson.fromJson(element,BookResult.class);
        } else if ("landmark".equals(itemType)) {
            result = gson.fromJson(element,LandmarkResult.class);
        } else if ("wine".equals(itemType)) {
            result = gson.fromJson(element,WineBottleResult.class);
        } else if ("brand".equals(itemType)) {
            result = gson.fromJson(element,BrandResult.class);
        } else if ("product".equals(itemType)) {
            result = gson.fromJson(element,ProductResult.class);
        } else if ("food".equals(itemType)) {
            result = gson.fromJson(element,FoodResult.class);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Converts each tag entry with Gson, keeping them all. A null array gives an immutable empty
     * list.
     */
    private List<CorticaResult.Tag> subParseTags(JsonArray jsonArray) {
        List<CorticaResult.Tag> tags;
        if (jsonArray == null) {
            tags = Collections.emptyList();
        } else {
            tags = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                CorticaResult.Tag tag = gson.fromJson(jsonElement, CorticaResult.Tag.class);
                tags.add(tag);
            }
        }

    return tags;
    }
}
