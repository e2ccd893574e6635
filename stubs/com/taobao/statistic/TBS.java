/*
 * Stand-in for the shop SDK's statistics client com.taobao.statistic.TBS: no statistics server is
 * part of this app, so events go to the log.
 */
package com.taobao.statistic;

import android.util.Log;

public class TBS {

    public static class Ext {

        /** Records one event, e.g. ("tag_sign", id, "api=... old sign is null"). */
        public static void commitEvent(String name, int eventId, String... args) {
            StringBuilder sb = new StringBuilder(name).append('|').append(eventId);
            if (args != null) {
                for (String a : args) {
                    sb.append('|').append(a);
                }
            }
            Log.i("TBS", sb.toString());
        }
    }
}
