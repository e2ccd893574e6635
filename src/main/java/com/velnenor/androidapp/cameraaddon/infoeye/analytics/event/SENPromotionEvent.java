package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to sign in steps and errors in the SEN promotion are sent with the
 * values here.
 */
public enum SENPromotionEvent implements AnalyticsEvent {
    SEN_PROMOTION_SHOW("Displayed_Promotion", "shown"),
    DECISION_SKIP("Decision_Buttons", "Skip_Click"),
    DECISION_SIGN_UP("Decision_Buttons", "SignUp_Click"),
    SEN_SIGN_IN_CLICKED("SEN_Signin_button", "Click"),
    SEN_SIGN_IN_FAIL("SEN_Signin_button", "Signup_fail"),
    SEN_SIGN_IN_SUCCESS("SEN_Signin_button", "Signup_Success"),
    /**
     * These labels are the action strings of SENLoginEvent; here they sit under action
     * "Promo_Bypassed" and category "SEN_Promotion".
     */
    SEN_BACKGROUND_LOG_IN_START("Promo_Bypassed", "BGLogin_Start"),
    SEN_BACKGROUND_LOG_IN_FAIL("Promo_Bypassed", "BGLogin_Fail"),
    SEN_BACKGROUND_LOG_IN_SUCCESS("Promo_Bypassed", "BGLogin_Success"),
    SEN_PROMOTION_EXIT("Exit", "Back_Click"),
    SEN_PROMOTION_GENERIC_EXIT("Exit", "Generic_Exit");

    private static final String CATEGORY = "SEN_Promotion";
    /**
     * -1 means no error code. The value is kept on the shared constant, so calling
     * setErrorCode(-1) is the only way back to the plain label.
     */
    private int errorCode = -1;
    private String action;
    private String label;

    SENPromotionEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    /**
     * To be used if the events need to have an error code reported with it.
     * @param errorCode for error definition
     * @return the altered event for method chaining
     */
    public SENPromotionEvent setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * Returns the info eye category
     */
    @Override
    public String getCategory() {
        return CATEGORY;
    }

    /**
     * Returns the info eye action
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * Returns the info eye label, with the error code appended if one is set
     */
    @Override
    public String getLabel() {
        // For example, SEN_SIGN_IN_FAIL with code 12 gives "Signup_fail_12". A code of -1 cannot
        // be reported because it reads as unset.
        return (errorCode != -1) ? label + "_" + errorCode : label;
    }

}
