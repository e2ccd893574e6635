/*
 * Holds a decoded QR payload plus one typed details object, stored in a map keyed by a
 * QrDetailsType name such as "URI" or "WIFI". The constructor derives that key from the details'
 * exact class. The Gson returned by deserializer reads the "details" JSON object back by turning
 * each key into a QrDetailsType and parsing its value as that type's class, so writing and parsing
 * share one key scheme. getDetails then hands the stored object back as a QRDetails.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.AddressDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.CalendarDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.EmailDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.GeoDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.PhoneDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.QRDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.SMSDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.TextDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.URIDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.WifiDetails;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Container class for QR code result.
 */
public class QRCodeResult extends CodeResult {

    /**
     * Holds one entry when built through the two-argument constructor; the deserializer adds one
     * entry per JSON key.
     */
    @SerializedName("details")
    Map<String, Object> detailsMap;

    public QRCodeResult() { }

    public QRCodeResult(String result, QRDetails details) {
        super(result);
        detailsMap = new HashMap<>();
        // Lookup matches the exact class, so a URIDetails is stored under "URI"; a class not
        // listed in QrDetailsType throws RuntimeException.
        QrDetailsType type = QrDetailsType.from(getClass(details));
        detailsMap.put(type.name(), details);
    }

    public static Gson deserializer() {
        // The adapter is registered for the exact generic type Map<String, Object>, so it applies
        // to detailsMap and to any other field of that type in the parsed object.
        Type mapType = new TypeToken<Map<String, Object>>(){}.getType();
        return new GsonBuilder().registerTypeAdapter(mapType, new QrDetailsMapDeserializer())
                .setDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ" )
                .create();
    }

    public static Class<?> getClass(Object object) {
        return object.getClass();
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }

    public QRDetails getDetails() {
        List<String> keys = new ArrayList<>(detailsMap.keySet());
        // HashMap key order is unspecified, so with several entries the one returned is arbitrary;
        // with one entry it is that entry, and an empty map gives null. The cast throws
        // ClassCastException if the value is not a QRDetails.
        return keys.size() > 0 ? QRDetails.class.cast(detailsMap.get(keys.get(0))) : null;
    }

    private static class QrDetailsMapDeserializer implements JsonDeserializer<Map<String,Object>> {

        /**
         * A separate Gson without the map adapter parses each details value into its concrete
         * class, using the same date pattern as the outer Gson.
         */
        private final Gson gson = new GsonBuilder()
                .setDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ" )
                .create();

        @Override
        public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Map<String,Object> map = new HashMap<>();

            JsonObject jsonObject = json.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
            for (Map.Entry<String,JsonElement> entry : entries) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                // Enum valueOf is case-sensitive and throws IllegalArgumentException for a key
                // naming no constant, which aborts the whole parse.
                QrDetailsType type = QrDetailsType.valueOf(key);
                type.map(map, gson, value);
            }

            return map;
        }
    }

    public enum QrDetailsType {
        ADDRESS(AddressDetails.class),
        CALENDAR(CalendarDetails.class),
        EMAIL(EmailDetails.class),
        GEO(GeoDetails.class),
        PHONE(PhoneDetails.class),
        SMS(SMSDetails.class),
        TEXT(TextDetails.class),
        URI(URIDetails.class),
        WIFI(WifiDetails.class);

        private final Class<?> clazz;

        QrDetailsType(Class<?> clazz){
            this.clazz = clazz;
        }

        public Class<?> getClazz(){
            return clazz;
        }

        public static QrDetailsType from(Class<?> resultClass) {
            for (QrDetailsType type : values()) {
                // Identity comparison, so a subclass of a listed class does not match.
                if (type.getClazz() == resultClass) {
                    return type;
                }
            }
            throw new RuntimeException("Unrecognized result type " + resultClass.getSimpleName());
        }

        public void map(Map<String, Object> map, Gson gson, JsonElement json) {
            // Replaces any existing entry under the same constant name.
            map.put(this.name(), gson.fromJson(json, this.clazz));
        }
    }
}
