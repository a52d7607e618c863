package com.dalneza.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around list items. Type 10010 is the linear DDQ list (space under each item); 10006, 10003
 * and 10001 are two-column grids (space between the columns and under each row).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (type != 10010) {
            // 左列右边、右列左边各留一半
            boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.left = left ? 0 : space / 2;
            outRect.right = left ? space / 2 : 0;
        }
    }
}
