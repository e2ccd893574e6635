/*
 * Records one added history event for Gson: its id, detection results, creation time, image and
 * device-id hashes, client id, camera details, locale and a data version. The id constructor fills
 * in the time, empty results and empty camera info; from builds a copy under a new id and device
 * hash. Nested types hold camera position, heading and rotation vector data.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AddEvent implements HistoryEvent {
    @SerializedName("event_id")
    private String eventId;

    @SerializedName("results")
    private DetectionResults results;

    @SerializedName("created_timestamp")
    private Date createdTimestamp;

    @SerializedName("image_hash")
    private String imageHash;

    @SerializedName("device_id_hash")
    private String deviceIdHash;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("camera")
    private CameraInfo camera;

    @SerializedName("locale")
    private String locale;

    @SerializedName("data_version")
    private int dataVersion;

    /**
     * Leaves every field null or zero, so getters return null until fields are set; getTimestamp
     * still copes by returning the current time.
     */
    public AddEvent() {
    }

    public AddEvent(String eventId) {
        this.eventId = eventId;
        // Creation time is taken at construction, not when the event is stored.
        createdTimestamp = new Date();
        results = new DetectionResults();
        camera = new CameraInfo();
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public Date getTimestamp() {
        // Returns a copy so callers can't change the stored time. With no stored time, such as an
        // event built by the no-arg constructor, each call returns a new current time.
        return (createdTimestamp != null) ? new Date(createdTimestamp.getTime()) : new Date();
    }

    @Override
    public String getImageHash() {
        return imageHash;
    }

    public String getDeviceIdHash() {
        return deviceIdHash;
    }

    public String getClientId() {
        return clientId;
    }

    public DetectionResults getResults() {
        return results;
    }

    public CameraInfo getCamera() {
        return camera;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public void setDeviceIdHash(String deviceIdHash) {
        this.deviceIdHash = deviceIdHash;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * False when results is null or its map has no entry, as right after new AddEvent(id), since
     * that DetectionResults starts with an empty map.
     */
    public boolean isValid() {
        return (results != null) && !results.isEmpty();
    }

    /**
     * The new event gets a fresh id and device hash. Camera and results are shared by reference
     * with thatEvent, so changing one changes the other. The timestamp reference is shared too,
     * and dataVersion is not copied, so it stays 0.
     */
    public static AddEvent from(String eventId, String deviceIdHash, AddEvent thatEvent) {
        AddEvent thisEvent = new AddEvent(eventId);
        thisEvent.deviceIdHash = deviceIdHash;
        thisEvent.camera = thatEvent.camera;
        thisEvent.clientId = thatEvent.clientId;
        thisEvent.createdTimestamp = thatEvent.createdTimestamp;
        thisEvent.imageHash = thatEvent.imageHash;
        thisEvent.locale = thatEvent.locale;
        thisEvent.results = thatEvent.results;

        return thisEvent;
    }

    /**
     * Serializable with a fixed serialVersionUID, so Java serialization stays compatible while
     * that number is unchanged.
     */
    public static class DeviceRotationVector implements Serializable {
        private static final long serialVersionUID = 666L;

        @SerializedName("x")
        private float x;

        @SerializedName("y")
        private float y;

        @SerializedName("z")
        private float z;

        public DeviceRotationVector(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getZ() {
            return z;
        }
    }

    /**
     * compassHeading defaults to 0 and the other fields to null until set.
     */
    public static class CameraInfo {
        @SerializedName("address")
        private String address;

        @SerializedName("location")
        private Location location;

        @SerializedName("compass_heading")
        private float compassHeading;

        @SerializedName("device_rotation_vector")
        private DeviceRotationVector deviceRotationVector;

        public Location getLocation() {
            return location;
        }

        public float getCompassHeading() {
            return compassHeading;
        }

        public String getAddress() {
            return address;
        }

        public DeviceRotationVector getDeviceRotationVector() {
            return deviceRotationVector;
        }

        public void setCompassHeading(float compassHeading) {
            this.compassHeading = compassHeading;
        }

        public void setDeviceRotationVector(DeviceRotationVector deviceRotationVector) {
            this.deviceRotationVector = deviceRotationVector;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }
}
