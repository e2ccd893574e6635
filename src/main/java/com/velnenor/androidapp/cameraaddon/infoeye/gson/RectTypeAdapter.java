/*
 * Converts a Rect to and from a JSON object with left, top, right and bottom integers. Unlike the
 * Location adapter, this one writes a null Rect as an empty object {} rather than JSON null. read
 * turns an empty object back into null, so null survives a round trip.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.gson;

import android.graphics.Rect;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.velnenor.common.util.ObjectUtil;

import java.io.IOException;

/**
 * Custom {@code TypeAdapter} for {@link Rect}.
 *
 */
public class RectTypeAdapter extends TypeAdapter<Rect> {

    /**
     * @see TypeAdapter#write(JsonWriter, Object)
     */
    @Override
    public void write(JsonWriter jsonWriter, Rect rect) throws IOException {
        jsonWriter.beginObject();
        // A null rect still gets beginObject and endObject, so it is written as {}.
        if (ObjectUtil.isNotNull(rect)) {
            jsonWriter.name("left").value(rect.left);
            jsonWriter.name("top").value(rect.top);
            jsonWriter.name("right").value(rect.right);
            jsonWriter.name("bottom").value(rect.bottom);
        }
        jsonWriter.endObject();
    }

    /**
     * @see TypeAdapter#read(JsonReader)
     */
    @Override
    public Rect read(JsonReader jsonReader) throws IOException {
        Rect rect = null;

        jsonReader.beginObject();

        // {} is the form that write produces for a null rect.
        if (!jsonReader.hasNext()) {
            jsonReader.endObject();
            return rect;
        }

        rect = new Rect();

        // Keys that are not present stay 0 from new Rect. For example, {"right":5} gives left 0,
        // top 0, right 5 and bottom 0. Unknown keys are skipped.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("left".equals(name)) {
                rect.left = jsonReader.nextInt();
            } else if ("top".equals(name)) {
                rect.top = jsonReader.nextInt();
            } else if ("right".equals(name)) {
                rect.right = jsonReader.nextInt();
            } else if ("bottom".equals(name)) {
                rect.bottom = jsonReader.nextInt();
            } else {
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        return rect;
    }
}
