/*
 * Formats a duration as countdown text.
 */
package com.syralix.syralix_educate.utils;

public class TimeUtil {

    /**
     * Milliseconds as mm:ss, e.g. 61500 gives 01:01.
     */
    public static String getSecondToMinute(long millis) {
        // Integer division drops leftover milliseconds, and minutes have no cap, so 3,600,000
        // gives 60:00.
        long seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
