package com.velnenor.androidapp.cameraaddon.infoeye.npam;

/**
 * Exception that signals that a mandatory update is required.
 */
@SuppressWarnings("serial")
public class MandatoryUpdateException extends Exception {
}
