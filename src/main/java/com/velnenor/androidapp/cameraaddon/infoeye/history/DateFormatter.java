/*
 * Formats a date as year, month, day, a dash, then 24-hour hours, minutes and seconds, in the
 * default time zone.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public String format(Date gmtDate) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
        return dateFormat.format(gmtDate);
    }

}
