/*
 * Converts a Location to and from a JSON object that holds only its latitude and longitude. Other
 * Location fields, such as provider, time or accuracy, do not survive a round trip. A null
 * Location is written as JSON null and read back as null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.gson;

import android.location.Location;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velnenor.common.util.ObjectUtil;

import java.io.IOException;

/**
 * Custom {@code TypeAdapter} for {@link Location}.
 *
 */
public class LocationTypeAdapter extends TypeAdapter<Location> {

    /**
     * @see TypeAdapter#write(JsonWriter, Object)
     */
    @Override
    public void write(JsonWriter writer, Location value) throws IOException {
        if (ObjectUtil.isNotNull(value)) {
            writer.beginObject();
            writer.name("latitude").value(value.getLatitude());
            writer.name("longitude").value(value.getLongitude());
            writer.endObject();
        } else {
            writer.nullValue();
        }
    }

    /**
     * @see TypeAdapter#read(JsonReader)
     */
    @Override
    public Location read(JsonReader reader) throws IOException {
        Location location = null;

        // The JSON null is consumed so that the reader moves past it, and then null is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return location;
        }

        reader.beginObject();

        // An empty object also yields null, rather than a Location at 0,0.
        if (!reader.hasNext()) {
            reader.endObject();
            return location;
        }

        location = new Location("");

        // Keys may come in any order. Unknown keys are skipped, and a missing key leaves that
        // coordinate at the Location default.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("latitude".equals(name)) {
                location.setLatitude(reader.nextDouble());
            } else if ("longitude".equals(name)) {
                location.setLongitude(reader.nextDouble());
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();

        return location;
    }
}
