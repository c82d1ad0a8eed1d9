/*
 * Styles an activity's status bar. setStatusBarColor takes a color resource id, not a color value.
 * setLightMode adds the light-status-bar flag to the flags already set, so dark icons show.
 */
package com.syralix.syralix_educate.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
    }

    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
