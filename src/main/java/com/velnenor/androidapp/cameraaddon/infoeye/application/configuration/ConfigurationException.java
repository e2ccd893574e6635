package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

/**
 * Exception thrown if data in configuration is not possible to use.
 */
public class ConfigurationException extends RuntimeException {

    /**
     * Initialize the exception.
     * @param msg message
     */
    public ConfigurationException(String msg) {
        // Unchecked, so callers are not forced to catch it.
        super(msg);
    }

}
