/*
 * Turns a JSON object of detection results, keyed by result type, into a map from each resolved
 * type's constant name to a parsed DetectionResult. Each key is resolved through
 * DetectionResults.Result.from and dispatched by constant: wine, landmark and book values go to
 * parsers that check for a "metadata" member to tell the version 1.4 layout from the older flat
 * one. Any other type is parsed straight into the class its constant reports. The version 1.4
 * landmark and book layouts are assembled by hand through the result builders, using helpers that
 * put "" or 0 in place of absent members.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.json.DetectionResultGson;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DetectionResults;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for a Map of DetectionResult supporting both the older JSON format and the version 1.4 format
 * that wraps the data in a "metadata" member.
 */
public class DetectionResultMapDeserializer implements JsonDeserializer<Map<String, Object>> {

    /**
     * Shared by every parse on this instance; all reflective parsing of result classes goes
     * through it rather than through the context passed to deserialize.
     */
    private final DetectionResultGson gson = new DetectionResultGson();

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Keys are constant names, not raw JSON keys, so if two raw keys resolve to the same
        // constant, only the result of the later entry is kept.
        Map<String, Object> map = new HashMap<>();

        // The element must be a JSON object; Gson throws on any other element kind.
        JsonObject jsonObject = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();

        for(Map.Entry<String, JsonElement> entry : entries) {

            String key = entry.getKey();
            JsonElement value = entry.getValue();

            DetectionResults.Result result = DetectionResults.Result.from(key);
            DetectionResult detectionResult;

            // Only these three types have a second layout to detect; every other type is mapped
            // field for field onto its constant's class with no layout check.
            switch (result) {
                case WINE:
                    detectionResult = parseWine(value);
                    break;
                case LANDMARK:
                    detectionResult = parseLandmark(value);
                    break;
                case BOOK:
                    detectionResult = parseBook(value);
                    break;
                default:
                    // The value is turned back into JSON text because it is parsed here from a
                    // string, not from the element.
                    detectionResult = gson.fromJson(value.toString(), result.getClazz());
                    break;
            }

            map.put(result.name(), detectionResult);
        }

        return map;
    }

    DetectionResult parseWine(JsonElement element) {
        DetectionResult detectionResult;

        // In the version 1.4 layout the wine fields sit inside "metadata", so only that object is
        // parsed and members beside it are ignored; in the older layout the fields are at the top
        // level.
        JsonElement metadata = element.getAsJsonObject().get("metadata");
        if (metadata != null) {
            detectionResult = gson.fromJson(metadata.toString(), WineBottleResult.class);
        } else {
            detectionResult = gson.fromJson(element.toString(), WineBottleResult.class);
        }
        return detectionResult;
    }

    DetectionResult parseLandmark(JsonElement element) {
        DetectionResult detectionResult;

        // This check only picks the path; parseLandmarkVersionOneFour reads "metadata" again
        // itself.
        JsonElement metadata = element.getAsJsonObject().get("metadata");
        if (metadata != null) {
            detectionResult = parseLandmarkVersionOneFour(element);
        } else {
            detectionResult = gson.fromJson(element.toString(), LandmarkResult.class);
        }
        return detectionResult;
    }

    DetectionResult parseBook(JsonElement element) {
        DetectionResult detectionResult;

        JsonElement metadata = element.getAsJsonObject().get("metadata");
        if (metadata != null) {
            detectionResult = parseBookVersionOneFour(element);
        } else {
            detectionResult = gson.fromJson(element.toString(), BookResult.class);
        }
        return detectionResult;
    }

    /**
     * Even in the version 1.4 layout, title and thumbnail come from the top level and the rest
     * from "metadata". For example, {"title":"T","metadata":{"author":["A","B"]}} gives title "T",
     * author "A", publisher "" and description null.
     */
    DetectionResult parseBookVersionOneFour(JsonElement element) {
        String title, thumbnailUrl;
        String author = null;
        String publicationDate = null;
        String publisher = null;
        String description = null;
        String isbn = null;
        String isbn13 = null;
        String storeAsin = null;

        JsonObject elementJsonObject = element.getAsJsonObject();
        // getAsString yields "" for an absent member, so title and thumbnail are never null.
        title = getAsString(elementJsonObject, "title");
        thumbnailUrl = getAsString(elementJsonObject, "thumbnail_url");
        JsonElement metadata = elementJsonObject.get("metadata");
        if (metadata != null) {
            JsonObject metadataAsJsonObject = metadata.getAsJsonObject();
            publicationDate = getAsString(metadataAsJsonObject, "publication_date");
            publisher = getAsString(metadataAsJsonObject, "publisher");
            isbn = getAsString(metadataAsJsonObject, "isbn");
            isbn13 = getAsString(metadataAsJsonObject, "isbn_13");

            // Description and store ASIN come only from "amazon_data"; they stay null when it is
            // absent, while missing members inside "metadata" become "".
            JsonElement amazonData = metadataAsJsonObject.get("amazon_data");
            if (amazonData != null){
                JsonObject amazonJsonObject = amazonData.getAsJsonObject();
                description = getAsString(amazonJsonObject, "description");
                storeAsin = getAsString(amazonJsonObject, "asin");

            }

            // Only the first listed author is kept; with an absent or empty array the author stays
            // null.
            JsonArray authorArray = metadataAsJsonObject.getAsJsonArray("author");
            if (authorArray != null && authorArray.size() > 0) {
                author = authorArray.get(0).getAsString();
            }
        }

        // Rating has no source in this layout, so it is set to "".
        return new BookResult.Builder()
                .withTitle(title)
                .withAuthors(author)
                .withDescription(description)
                .withPublishDate(publicationDate)
                .withPublisher(publisher)
                .withRating("")
                .withThumbnailUrl(thumbnailUrl)
                .withIsbn(isbn)
                .withIsbn13(isbn13)
                .withStoreAsin(storeAsin)
                .build();
    }

    /**
     * Builds the result from the "location" object and the first "tripadvisor" entry inside
     * "metadata".
     */
    DetectionResult parseLandmarkVersionOneFour(JsonElement element) {
        LandmarkResult.GeoLocation geoLocation = null;
        String address = null;
        String webUrl = null;
        String showReviewsUrl = null;
        String numReviews = null;
        float rating = 0;
        String ranking = null;
        String description = null;
        String name = null;
        String phone = null;
        String thumbnailUrl = null;

        JsonElement metadata = element.getAsJsonObject().get("metadata");
        if (metadata != null) {
            JsonObject metadataJsonObject = metadata.getAsJsonObject();
            // "location" has no fallback and must be present as an object, while a missing
            // coordinate defaults to 0, so {"latitude": 1.5} gives (1.5, 0).
            JsonObject locationObject = metadataJsonObject.get("location").getAsJsonObject();
            double latitude = getAsDouble(locationObject, "latitude");
            double longitude = getAsDouble(locationObject, "longitude");
            geoLocation = new LandmarkResult.GeoLocation(latitude, longitude);
            JsonArray array = metadataJsonObject.getAsJsonArray("tripadvisor");
            // Only the first entry is used; with an absent or empty array every descriptive field
            // stays null and the rating stays 0.
            if (array != null && array.size() > 0) {
                JsonObject tripAdvisorObject = array.get(0).getAsJsonObject();
                name = getAsString(tripAdvisorObject, "name");
                address = getAsString(tripAdvisorObject, "address");
                description = getAsString(tripAdvisorObject, "description");
                webUrl = getAsString(tripAdvisorObject, "webUrl");
                showReviewsUrl = getAsString(tripAdvisorObject, "showReviewsURL");
                numReviews = getAsString(tripAdvisorObject, "numReviews");
                rating = getAsFloat(tripAdvisorObject, "rating");
                ranking = getAsString(tripAdvisorObject, "ranking");
                phone = getAsString(tripAdvisorObject, "phone");
                thumbnailUrl = getThumbnailUrl(tripAdvisorObject);
            }
        }

        // The photo list always holds one Photo labelled "250x250"; its URL is null with no
        // tripadvisor entry and "" when the entry lacks the photo.
        return new LandmarkResult.Builder()
                .withName(name)
                .withGeoLocation(geoLocation)
                .withAddress(address)
                .withDescription(description)
                .withWebUrl(webUrl)
                .withShowReviewsUrl(showReviewsUrl)
                .withNumReviews(numReviews)
                .withRating(rating)
                .withRanking(ranking)
                .withPhone(phone)
                .withPhotos(Arrays.asList(new LandmarkResult.Photo(thumbnailUrl, "250x250")))
                .build();
    }

    /**
     * Reads the "250x205" member of "photo"; "" when either member is missing.
     */
    String getThumbnailUrl(JsonObject jsonObject){
        String thumbnailUrl = "";
        if (jsonObject.has("photo")) {
            JsonObject photoObject = jsonObject.get("photo").getAsJsonObject();
            if (photoObject.has("250x205")) {
                thumbnailUrl = photoObject.get("250x205").getAsString();
            }
        }

        return thumbnailUrl;
    }

    /**
     * The has() check gives "" for an absent member instead of a null lookup.
     */
    String getAsString(JsonObject jsonObject, String memberName) {
        return jsonObject.has(memberName) ? jsonObject.get(memberName).getAsString() : "";
    }

    /**
     * Returns 0 when the member is absent.
     */
    float getAsFloat(JsonObject jsonObject, String memberName) {
        return jsonObject.has(memberName) ? jsonObject.get(memberName).getAsFloat() : 0;
    }

    /**
     * Returns 0 when the member is absent.
     */
    double getAsDouble(JsonObject jsonObject, String memberName) {
        return jsonObject.has(memberName) ? jsonObject.get(memberName).getAsDouble() : 0;
    }

}
