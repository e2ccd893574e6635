package com.velnenor.androidapp.cameraaddon.infoeye.cloud.error;

import java.util.EnumSet;

/**
 * Known error codes.
 */
public enum ErrorCode {
    /**
     * Unknown error.
     */
    UNKNOWN(666, "Unknown error."),

    /**
     * Authentication error codes.
     */
    AUTHENTICATION_ERROR(1001, "Sony authentication error."),
    CLIENT_ID_ERROR(1002, "Unrecognized client error."),

    /**
     * JSON Parsing errors.
     */
    REQUEST_PARSE_ERROR(3001, "Request parse error."),
    JSON_PARSE_ERROR(3002, "JSON parsing error."),

    /**
     * Event errors.
     */
    EVENT_CORRUPT(4001, "Malformed event error."),
    EVENT_NOT_FOUND(4004, "Event not found."),
    IMAGE_NOT_FOUND(5001, "Image not found."),
    EVENT_ALREADY_EXISTS(4002, "Event already exists."),
    /**
     * Shares its description with EVENT_ALREADY_EXISTS, so only the numeric code tells the two
     * apart.
     */
    EVENT_IS_DUPLICATE(4003, "Event already exists."),
    AMAZON_SERVICE_ERROR(5002, "Amazon service error.");

    private final int code;
    private final String description;

    private ErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Indicates if this error can be recovered (from).
     *
     * @return True if it is recoverable
     */
    public boolean isRecoverable() {
        // Only the two "already exists" codes count as recoverable. A new EnumSet is built on
        // every call.
        return EnumSet.of(EVENT_ALREADY_EXISTS, EVENT_IS_DUPLICATE).contains(this);
    }

    /**
     * Returns the code of this error.
     * @return the integer error code.
     */
    public int getCode() {
        return code;
    }

    /**
     * Gets the description of this error.
     * @return Returns the description of this error.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Create an Error Code from the given int error code.
     * @param code the code.
     * @return the corresponding Error Code (enum) or UNKNOWN
     * if not recognized.
     */
    public static ErrorCode from(int code) {
        // Lookup goes by value, not declaration order, so IMAGE_NOT_FOUND sitting among the 4xxx
        // codes changes nothing. A code not listed here, e.g. 2000, maps to UNKNOWN.
        for (ErrorCode e : ErrorCode.values()) {
            if (e.code == code) {
                return e;
            }
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        // Example: "UNKNOWN, Code: {666}, Description: Unknown error."
        return name() + ", Code: {" + code + "}, Description: " + description;
    }
}
