package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.SharedPreferences;

import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DatePreference;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;

import java.util.Date;

/**
 * Stores the timestamp of the last locally recorded valid NPAM ticket.
 * The timestamp is used to determine if the token for NPAM is valid.
 */
public class NpTicketTimestamp extends DatePreference {

    private final DateFactory dateFactory;

    /**
     * Constructor.
     */
    public NpTicketTimestamp(SharedPreferences preferences, DateFactory dateFactory) {
        // The timestamp is stored under this key in the given preferences.
        super(preferences, "npam_ticket_time_stamp");
        this.dateFactory = dateFactory;
    }

    /**
     * Don't call this. NPAM uses the current date as ticket received time stamp but this
     * implementation needs to be overridden and shouldn't be used.
     */
    @Override
    public final void set(Date date) {
        // Final and throwing, so the stored value can only be the current time written by
        // update().
        throw new RuntimeException("Don't call this");
    }

    /**
     * Stores the current date as the ticket timestamp.
     */
    public void update() {
        // super.set bypasses the blocked override.
        super.set(dateFactory.now());
    }
}
