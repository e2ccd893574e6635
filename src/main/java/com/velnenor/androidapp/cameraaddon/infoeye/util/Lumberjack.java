/*
 * Exposes a single static plantTrees method whose body does nothing when called.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

public class Lumberjack {
    public static void plantTrees() {
    }
}
