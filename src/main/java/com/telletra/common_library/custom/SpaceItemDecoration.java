/*
 * Gives grid items equal gaps between and around columns and rows by working out each item's
 * offsets from its column index.
 */
package com.telletra.common_library.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间隔：每列左右、每行上下的间隔都相同
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;      //间隔(px)
    private int column;     //列数

    public SpaceItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // NO_POSITION comes back for a view with no adapter position; its offsets are left at
            // zero.
            return;
        }
        // The column comes from the adapter position, so each item is taken to fill one cell, row
        // by row.
        int col = position % column;
        // 每个item分得的左右间隔之和相同，相邻两列之间正好是一个space
        outRect.left = space - col * space / column;
        outRect.right = (col + 1) * space / column;
        //第一行留出顶部间隔
        if (position < column) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
