package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips;

/**
 * Immutable capture tips.
 * This class is empty since capture tips are in fact static
 */
public class CaptureTips {
}
