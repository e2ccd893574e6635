package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

/**
 * This class represents the default behavior for NPAM result codes
 */
public class NpamResultCodeBehavior {
    /**
     * Performs the default behavior, which only logs that it ran.
     */
    public void executeBehavior() {
        // Nothing else happens here, so a caller using this default sees no change of state.
        Logger.debug("NPAM default behavior executing.");
    }
}
