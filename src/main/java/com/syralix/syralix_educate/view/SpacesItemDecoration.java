/*
 * Applies one fixed set of offsets to every row, whatever its position, so the first and last rows
 * get the same insets as the rest.
 */
package com.syralix.syralix_educate.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every row the insets left, top, right and bottom, and space more below.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect insets;

    public SpacesItemDecoration(int left, int top, int right, int bottom, int space) {
        // bottom and space are added once, here. RefreshHelper's bottom 0 with space 10 gives a
        // 10-pixel bottom offset.
        insets = new Rect(left, top, right, bottom + space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Copies the values into outRect; the shared insets Rect itself is never handed to
        // RecyclerView.
        outRect.set(insets);
    }
}
