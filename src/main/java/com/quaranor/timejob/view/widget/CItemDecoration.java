/*
 * Puts space pixels to the left of every item except adapter position 0, so a horizontal list gets
 * gaps between items but none before the first.
 */
package com.quaranor.timejob.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表项之间的间距
 */
public class CItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public CItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space;
        }
    }
}
