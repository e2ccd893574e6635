package com.velnenor.androidapp.cameraaddon.infoeye.settings;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Enum for flash type of the Camera.
 */
public enum CameraFlashType {
    /** Automatic. */
    AUTO("auto", "Auto", R.id.flashAutoClick, R.drawable.button_flash_auto),
    /** Off. */
    OFF("off", "Off", R.id.flashOffClick, R.drawable.button_flash_off),
    /** On. */
    ON("on", "On", R.id.flashOnClick, R.drawable.button_flash_on),
    /** Torch light. */
    TORCH("torch", "Torch", R.id.flashTorchClick, R.drawable.button_flash_torch),
    /** Red Eye. */
    REDEYE("red-eye", "Red Eye", R.id.flashRedEyeClick, R.drawable.button_flash_red_eye);


    /** The index of the flash type as stored in the settings. */
    private String mFlashTypeIndex;
    /** The name of the flash type as displayed in the menu item. */
    private String mFlashTypeName;
    /** The resource id of the menu item. */
    private int mFlashTypeResource;
    /** The resource id of the flash selector drawable. */
    private int mFlashSelectorDrawable;

    /**
     * Constructor for this enum.
     *
     * @param aFlashTypeIndex    the flash type index
     * @param aFlashTypeName     the flash type name
     * @param aFlashTypeResource the flash type resource
     * @param aFlashSelectorDrawable the flash selector drawable
     */
    private CameraFlashType(final String aFlashTypeIndex, final String aFlashTypeName, final int aFlashTypeResource, final int aFlashSelectorDrawable) {
        mFlashTypeIndex = aFlashTypeIndex;
        mFlashTypeName = aFlashTypeName;
        mFlashTypeResource = aFlashTypeResource;
        mFlashSelectorDrawable = aFlashSelectorDrawable;
    }

    /**
     * Gets the flash type index as stored in the settings.
     *
     * @return the flash type index
     */
    public String getFlashTypeIndex() {
        // ApplicationSettings persists this string. Changing a value such as "red-eye" makes
        // previously saved selections resolve to OFF.
        return mFlashTypeIndex;
    }

    /**
     * Gets the flash type name as displayed on the menu item.
     *
     * @return the flash type name
     */
    public String getFlashTypeName() {
        return mFlashTypeName;
    }

    /**
     * Gets the flash type resource of the menu item.
     *
     * @return the flash type resource
     */
    public int getFlashTypeResource() {
        return mFlashTypeResource;
    }

    /**
     * Gets the flash selector drawable.
     *
     * @return the flash selector drawable
     */
    public int getFlashSelectorDrawable() {
        return mFlashSelectorDrawable;
    }

    /**
     * Gets the flash type from the flash type index.
     *
     * @param aFlashTypeIndex the flash type index
     * @return the flash type, or OFF if no type matches
     */
    public static CameraFlashType getFlashTypeFromIndex(final String aFlashTypeIndex) {
        // The scan runs in declaration order, so the index strings must stay unique or later
        // constants can never be returned. A null or unknown index fails every equals() and yields
        // OFF, which is also the default ApplicationSettings reads with.
        for (CameraFlashType flashType : CameraFlashType.values()) {
            if (flashType.mFlashTypeIndex.equals(aFlashTypeIndex)) {
                return flashType;
            }
        }
        return CameraFlashType.OFF;
    }
}
