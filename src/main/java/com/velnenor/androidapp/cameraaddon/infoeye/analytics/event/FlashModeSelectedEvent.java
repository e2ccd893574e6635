/*
 * Converts a flash mode identifier string into an analytics event whose label is a readable mode
 * name, under fixed category and action values.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Flash mode selected
 */
public enum FlashModeSelectedEvent implements AnalyticsEvent {
    AUTO("auto", "Auto"),OFF("off", "Off"),ON("on", "On"),TORCH("torch", "Torch"),
    REDEYE("red-eye", "Red Eye"),UNKNOWN("unknown", "unknown");

    public static final String ACTION = "flash_mode_selected";
    private static final String CATEGORY = "ui_action";

    /**
     * Holds the identifier string that fromFlashId compares against, not a numeric position.
     */
    private String mIndex;
    private String mLabel;

    FlashModeSelectedEvent(String index, String label) {
        this.mIndex = index;
        this.mLabel = label;
    }

    public String getIndex() {
        return mIndex;
    }

    @Override
    public String getCategory() {
        return CATEGORY;
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    /**
     * Linear scan comparing the given identifier with each constant's index. For example, red-eye
     * yields REDEYE, and any string with no match yields UNKNOWN. Because equals is called on the
     * argument, passing null throws NullPointerException.
     */
    public static FlashModeSelectedEvent fromFlashId(String flashModeId) {
        FlashModeSelectedEvent[] flashEventList = FlashModeSelectedEvent.values();
        for (FlashModeSelectedEvent e : flashEventList) {
            if (flashModeId.equals(e.getIndex())) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
