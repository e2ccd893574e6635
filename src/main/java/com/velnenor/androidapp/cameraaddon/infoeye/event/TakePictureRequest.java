package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event triggered on camera button take picture request.
 */
public class TakePictureRequest {
    public enum PictureState {
        START_PICTURE,
        STOP_PICTURE,
        /**
         * A third state beside start and stop, for the on-screen software button.
         */
        SOFTWARE_BUTTON
    }

    public final PictureState pictureState;

    public TakePictureRequest(PictureState pictureState) {
        this.pictureState = pictureState;
    }
}
