/*
 * Supplies the current time and a fixed far-future date, both as instance methods.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.datetime;

import java.util.Calendar;
import java.util.Date;

public class DateFactory {

    public Date now() {
        return new Date();
    }

    public long nowMillis() {
        return now().getTime();
    }

    public Date maxDate() {

        final Calendar cal = Calendar.getInstance();
        // Only year, month and day are set. The hour, minute, second and millisecond keep the
        // current time, so maxDate differs from call to call.
        cal.set(2666, Calendar.JUNE, 6);
        return cal.getTime();
    }

    public long maxDateMillis() {
        return maxDate().getTime();
    }
}
