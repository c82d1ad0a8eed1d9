/*
 * Filters repeated taps with one timestamp shared by every caller in the process.
 */
package com.syralix.syralix_educate.utils;

import android.os.SystemClock;

public class CommonUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts one delay back, so even a first tap at elapsed time 0 gets gap 500 and is not a
     * double click.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True for a tap that comes less than MIN_CLICK_DELAY_TIME after the one before it.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long gap = time - lastClickTime;
        // Updated even for a rejected tap, so taps 400 ms apart keep being rejected.
        lastClickTime = time;
        return gap >= 0 && gap < MIN_CLICK_DELAY_TIME;
    }
}
