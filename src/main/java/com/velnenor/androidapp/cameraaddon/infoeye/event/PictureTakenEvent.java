package com.velnenor.androidapp.cameraaddon.infoeye.event;

import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraOrientation;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraSize;

/**
 * Stores information about a newly taken picture.
 */
public class PictureTakenEvent {
    /**
     * Device dimensions are kept next to the camera size; neither is checked.
     */
    public final int deviceWidth;
    public final int deviceHeight;
    /**
     * Shares the caller's array rather than copying it, so writes on either side are visible to
     * both.
     */
    public final byte[] data;
    public final CameraOrientation cameraOrientation;
    public final CameraSize cameraSize;

    /**
     * @param data picture data.
     * @param cameraOrientation the camera orientation when the photo was taken.
     */
    public PictureTakenEvent(
            byte[] data,
            CameraOrientation cameraOrientation,
            int deviceWidth, int deviceHeight,
            CameraSize cameraSize
    ) {
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.data = data;
        this.cameraOrientation = cameraOrientation;
        this.cameraSize = cameraSize;
    }
}
