/*
 * Holds one constant: the full name of the app's MAPS_RECEIVE permission.
 */
package com.velnenor.androidapp.cameraaddon.infoeye;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.velnenor.androidapp.cameraaddon.infoeye.permission.MAPS_RECEIVE";
    }
}
