/*
 * Puts equal side margins on every tab view of a TabLayout, converting dp to pixels with the
 * display density.
 */
package com.syralix.syralix_educate.utils;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class ViewUtils {

    /**
     * Narrows the tab indicator: every tab gets dp margins on both sides.
     */
    public static void reflexIndicator(TabLayout tabLayout, int dp) {
        // Relies on the TabLayout's first child being the strip that holds the tab views, each
        // with margin layout params.
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        // The cast truncates: 10 dp at density 2.75 gives 27 pixels, not 28.
        int margin = (int) (dp * tabLayout.getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((ViewGroup.MarginLayoutParams) tabs.getChildAt(i).getLayoutParams()).setMargins(margin, 0, margin, 0);
        }
    }
}
