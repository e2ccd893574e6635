package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to the user choosing to create an account or sign in from history.
 */
public enum HistoryLoginEvent implements AnalyticsEvent {
    LOGIN_DIALOG_SHOWN_SIGNED_IN("entry_npam_account_status", "signed_in"),
    LOGIN_DIALOG_SHOWN_NOT_SIGNED_IN("entry_npam_account_status", "not_signed_in"),
    LOGIN_CLICKED("sen_signin_button", "click"),
    LOGIN_SUCCESS("sen_signin_button", "signin_success"),
    LOGIN_FAIL("sen_signin_button", "signin_fail"),
    CREATE_ACCOUNT_CLICKED("sen_createaccount_button", "click"),
    CREATE_ACCOUNT_SUCCESS("sen_createaccount_button", "createaccount_success"),
    CREATE_ACCOUNT_FAIL("sen_createaccount_button", "createaccount_fail");

    private final String action;
    private final String label;
    /**
     * Zero means no reason code. The field lives on the shared enum constant, so a code set once
     * stays attached to every later use of that constant until it is set back to 0.
     */
    private int errorReasonCode = 0;

    HistoryLoginEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    @Override
    public String getCategory() {
        return "history_landingpage";
    }

    @Override
    public String getAction() {
        return action;
    }

    /**
     * Set a reason code for a fail status. The reason fro the failure will be represented by the
     * resulting label.
     */
    public HistoryLoginEvent setErrorReasonCode(int errorReasonCode) {
        this.errorReasonCode = errorReasonCode;
        return this;
    }

    @Override
    public String getLabel() {
        // A nonzero code is appended after an underscore. LOGIN_FAIL with 401 gives
        // signin_fail_401, and with -3 it gives signin_fail_-3.
        return errorReasonCode != 0 ? label + "_" + errorReasonCode : label;
    }
}
