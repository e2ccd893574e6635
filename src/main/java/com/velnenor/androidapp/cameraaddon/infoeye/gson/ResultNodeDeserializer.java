/*
 * Rebuilds a ResultNode from a JSON object shaped as {"class": name, "result": ..., "hero_data":
 * ..., "tile_data": [{"class": name, "tile_data": ...}, ...]}. The result and each tile carry the
 * fully qualified name of their class. That name is loaded with Class.forName and handed to the
 * Gson context, which deserializes the payload as that type. Hero data is always read as HeroData.
 * Any missing key raises a JsonParseException, and an unknown class name is turned into one as
 * well.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.history.local.data.ResultNode;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.ObjectUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Deserializer class for a ResultNode.
 * <p>
 * Deserializes the serialized ResultNode and returns it as the corresponding class type.
 */
public class ResultNodeDeserializer implements JsonDeserializer<ResultNode> {

    @Override
    public ResultNode deserialize(JsonElement serializedNode, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        ResultNode deserializedNode;

        // All three parts are parsed before the node is built, so a failure in any of them
        // produces no partly filled node.
        try {
            DetectionResult result = parseResult(serializedNode, context);
            HeroData heroData = parseHeroData(serializedNode, context);
            List<Object> tileData = parseTileData(serializedNode, context);

            deserializedNode = new ResultNode(result);
            deserializedNode.setHeroData(heroData);
            for (Object tile : tileData) {
                deserializedNode.addTileData(tile);
            }

        } catch (ClassNotFoundException e) {
            Logger.debug(e.getMessage());
            // Wraps the class lookup failure so that callers only have to handle Gson's
            // JsonParseException.
            throw new JsonParseException("Class not found parsing JSON.", e);
        }

        return deserializedNode;
    }

    DetectionResult parseResult(JsonElement serializedNode,
            JsonDeserializationContext context) throws ClassNotFoundException, JsonParseException {
        // Gson's getAsJsonObject throws IllegalStateException if the node is not a JSON object,
        // before any key check runs.
        JsonObject serialized = serializedNode.getAsJsonObject();
        if (!serialized.has("class") || !serialized.has("result")) {
            throw new JsonParseException("JSON is missing class name or result data.");
        }

        String className = serialized.get("class").getAsString();
        // The type that gets built is chosen by the JSON. The name must resolve through
        // Class.forName from this class.
        Class<?> resultClass = Class.forName(className);
        JsonElement result = serialized.get("result");
        return context.deserialize(result, resultClass);
    }

    HeroData parseHeroData(JsonElement serializedNode, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject serialized = serializedNode.getAsJsonObject();
        if (!serialized.has("hero_data")) {
            throw new JsonParseException("JSON is missing hero data.");
        }
        JsonElement heroDataJson = serialized.get("hero_data");
        return context.deserialize(heroDataJson, HeroData.class);
    }

    List<Object> parseTileData(JsonElement serializedNode, JsonDeserializationContext context)
            throws ClassNotFoundException, JsonParseException {
        List<Object> deserializedTileData = CollectionUtil.newList();

        JsonArray tileJsonArray;

        JsonObject serialized = serializedNode.getAsJsonObject();
        if (!serialized.has("tile_data")) {
            throw new JsonParseException("JSON is missing tile data.");
        }
        tileJsonArray = serialized.get("tile_data").getAsJsonArray();
        // Elements are kept in array order. An element that deserializes to null is dropped
        // instead of being added as a null tile.
        for (JsonElement elem : tileJsonArray) {
            Object tileDataObject = parseTileElement(elem, context);
            if (ObjectUtil.isNotNull(tileDataObject)) {
                deserializedTileData.add(tileDataObject);
            }
        }

        return deserializedTileData;
    }

    Object parseTileElement(JsonElement tileJsonObject, JsonDeserializationContext context)
            throws ClassNotFoundException, JsonParseException {
        JsonObject tileDataObject = tileJsonObject.getAsJsonObject();
        // The inner "tile_data" key holds one tile's payload. It is distinct from the outer
        // "tile_data" array, which lists the tiles.
        if (!tileDataObject.has("class") || !tileDataObject.has("tile_data")) {
            throw new JsonParseException("JSON is missing class name or tile data");
        }
        String tileDataClassName = tileDataObject.get("class").getAsString();
        Class<?> tileDataClass = Class.forName(tileDataClassName);
        JsonElement tileData = tileDataObject.get("tile_data");
        return context.deserialize(tileData, tileDataClass);
    }
}
