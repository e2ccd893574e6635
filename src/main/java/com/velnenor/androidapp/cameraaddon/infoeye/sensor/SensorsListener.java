package com.velnenor.androidapp.cameraaddon.infoeye.sensor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.velnenor.androidapp.cameraaddon.infoeye.event.OrientationChangeBasedOnSensorEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.SensorChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent.DeviceRotationVector;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

/**
 * SensorsListener is in charge of listening to change events on the system's
 * Accelerometer and Magnetic Field sensors, and forwarding them over the event bus.
 */
public class SensorsListener implements SensorEventListener {
    
    /**
     * Margin in m/s²: one axis must exceed the other by more than this before the orientation
     * changes. For example, x=9, y=2 gives 9-6=3>2, which is landscape; x=7, y=4 gives 1<4, so
     * there is no change.
     */
    private static final float GRAVITY_PADDING = 6.0f;
    /**
     * Equals 180/π and converts the radians from getOrientation to degrees.
     */
    private static final float RAD2DEG = 57.29578f;
    private final Bus eventBus;
    private final SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor geoMagneticSensor;
    private int accelerometerAccuracy;
    private int geoMagneticAccuracy;
    private float[] geoMagneticVector = new float[3];
    private float[] rotationMatrixR = new float[16];
    private float[] rotationMatrixI = new float[16];
    private float[] gravityVector = new float[3];
    private float[] orientation = new float[3];
    private DeviceRotationVector deviceRotationVector;
    private int currentOrientation;
    private boolean inSensorMode = false;
    
    /**
     * Public constructor
     * @param eventBus Instance of EventBus needed to send out the sensor change events
     * @param sensorManager Instance of SendorManager needed to register the sensors
     * @param activity Activity whose requested orientation is used as the initial orientation
     */
    public SensorsListener(final Bus eventBus, final SensorManager sensorManager, final Activity activity) {
        this.eventBus = eventBus;
        this.sensorManager = sensorManager;
        
        deviceRotationVector = new DeviceRotationVector(0f, 0f, 0f);
        
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        geoMagneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        
        currentOrientation = activity.getRequestedOrientation();
    }

    @Override
    public void onSensorChanged(SensorEvent e) {
        switch (e.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Cloned because the framework may reuse the event's values array for later
                // events.
                gravityVector = e.values.clone();
                deviceRotationVector = new DeviceRotationVector(gravityVector[0], gravityVector[1], gravityVector[2]);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geoMagneticVector = e.values.clone();
                break;
            default:
                // Other sensor types leave all state untouched and post nothing.
                return;
        }

        SensorManager.getRotationMatrix(rotationMatrixR, rotationMatrixI, gravityVector,
                geoMagneticVector);

        SensorManager.getOrientation(rotationMatrixR, orientation);

        // Computed from the accelerometer vector only; the magnetic reading affects only the
        // azimuth.
        int newOrientation = getOrientationBasedBySensor(deviceRotationVector);
        if (currentOrientation != newOrientation) {
            currentOrientation = newOrientation;
            eventBus.post(new OrientationChangeBasedOnSensorEvent(newOrientation, false));
        }

        // One-shot: after setInSensorMode(true), the first time reverse landscape is current, a
        // second event flagged true is posted and the mode is cleared. This also fires if reverse
        // landscape was already current before any change.
        if (inSensorMode && currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            inSensorMode = false;
            eventBus.post(new OrientationChangeBasedOnSensorEvent(currentOrientation, true));
        }
        
        // Accuracy fields start at 0 (SENSOR_STATUS_UNRELIABLE), so events are posted only once
        // onAccuracyChanged reports a usable accuracy. A missing sensor never satisfies its half
        // of the condition.
        if ((accelerometerSensor != null && accelerometerAccuracy >= SensorManager.SENSOR_STATUS_ACCURACY_LOW) 
                || (geoMagneticSensor != null && geoMagneticAccuracy >= SensorManager.SENSOR_STATUS_ACCURACY_LOW)) {
            // orientation[0] is the azimuth in radians, from -π to π, so this gives -180 to 180
            // degrees.
            float azimuth = orientation[0] * RAD2DEG;
            eventBus.post(new SensorChangeEvent(deviceRotationVector, azimuth));
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Stores accuracy per sensor type so onSensorChanged can gate the SensorChangeEvent.
        switch (sensor.getType()) {
        case Sensor.TYPE_ACCELEROMETER:
            accelerometerAccuracy = accuracy;
            Logger.debug("Accelerometer accuracy: " + accuracy);
            break;
        case Sensor.TYPE_MAGNETIC_FIELD:
            geoMagneticAccuracy = accuracy;
            Logger.debug("Magnetic Field accuracy: " + accuracy);
            break;
        default:
            return;
        }
    }
    
    /**
     * Register for listening to the Accelerometer and Magnetic Field sensors.
     */
    public void register() {
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, geoMagneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
    
    /**
     * Unregister from listening to the Accelerometer and Magnetic Field sensors.
     */
    public void unregister() {
        // Removes this listener from both sensors in one call.
        sensorManager.unregisterListener(this);
    }
    
    /**
     * @return If the Accelerometer and Magnetic Field sensors are available on the device or not.
     */
    public boolean areSensorsAvailable() {
        return accelerometerSensor != null && geoMagneticSensor != null;
    }
    
    /**
     * Set the current orientation (according to the Activity) which is to be used as a base for
     * computing ra possible orientation change
     * @param currentOrientation Current orientation value
     */
    public void setCurrentOrientation(final int currentOrientation) {
        this.currentOrientation = currentOrientation;
    }
    
    /**
     * Set if the Application is changing to Sensor-mode (orientation) or not.
     * @param inSensorMode True for Sensor-mode (orientation) otherwise False. 
     */
    public void setInSensorMode(final boolean inSensorMode) {
        this.inSensorMode = inSensorMode;
    }
    
    /**
     * When neither axis dominates by GRAVITY_PADDING, the current orientation is returned
     * unchanged, which keeps the result steady near the diagonals.
     */
    private int getOrientationBasedBySensor(final DeviceRotationVector rotationVector) {
        int screenOrientation = currentOrientation;
        
        float x = rotationVector.getX();
        float y = rotationVector.getY();
        
        if (isInPortraitMode(x, y)) { 
            // Positive y yields SCREEN_ORIENTATION_SENSOR rather than a fixed portrait value.
            screenOrientation = y < 0 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        } else if (isInLandscapeMode(x, y)) {
            // Negative x maps to reverse landscape, the value that ends sensor mode in
            // onSensorChanged.
            screenOrientation = x < 0 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        
        return screenOrientation;
    }
    
    private boolean isInLandscapeMode(final float x, final float y) { 
        return Math.abs(x) - GRAVITY_PADDING > Math.abs(y);
    }
    
    private boolean isInPortraitMode(final float x, final float y) {
        return Math.abs(y) - GRAVITY_PADDING > Math.abs(x);
    }
    
}
