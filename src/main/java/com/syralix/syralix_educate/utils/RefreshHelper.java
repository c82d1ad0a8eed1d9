/*
 * Makes a RecyclerView a vertical list and spaces its rows with a SpacesItemDecoration.
 */
package com.syralix.syralix_educate.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syralix.syralix_educate.view.SpacesItemDecoration;

public class RefreshHelper {

    /**
     * A vertical list with space pixels below each row and the given left, top and right insets.
     */
    public static void initLinear(RecyclerView recyclerView, int space, int left, int top, int right) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Bottom is passed as 0, so the gap under each row, including the last, is space alone;
        // space 10 gives 10 pixels. Calling this twice on one list adds a second decoration and
        // doubles the offsets.
        recyclerView.addItemDecoration(new SpacesItemDecoration(left, top, right, 0, space));
    }
}
