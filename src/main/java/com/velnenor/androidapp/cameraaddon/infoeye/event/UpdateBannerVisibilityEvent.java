package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used to show or hide the upgrade banner.
 */
public class UpdateBannerVisibilityEvent {

    boolean shouldShow;
    /**
     * Public, unlike shouldShow, so it can be read directly as well as through
     * redirectToUpgrade().
     */
    public boolean redirectToUpgradePrompt;

    /**
     * Shows/hides the upgrade prompt message in the Homescreen
     *
     * @param show
     *            whether to show the Upgrade banner
     * @param redirectToUpgrade
     *            whether the Upgrade prompt should redirect to the Play Store (true) or here (false)
     */
    public UpdateBannerVisibilityEvent(boolean show, boolean redirectToUpgrade) {
        this.shouldShow = show;
        this.redirectToUpgradePrompt = redirectToUpgrade;
    }

    public boolean shouldShow() {
        return shouldShow;
    }

    /**
     * True redirects to the Play Store, false keeps the upgrade prompt here.
     */
    public boolean redirectToUpgrade() {
        return redirectToUpgradePrompt;
    }
}
