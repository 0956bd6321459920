/*
 * Spaces RecyclerView items horizontally by setting left and right offsets per adapter position.
 */
package com.dalnoren.two.view.shared;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Custom class for Recycler View Spacing
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 16, the first item gets 16 on its left, every later item 8, and the last item
        // also gets 16 on its right.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? space : space / 2;
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
