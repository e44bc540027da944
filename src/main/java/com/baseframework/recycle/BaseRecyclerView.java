/*
 * Gives the list a vertical linear layout when the XML names no layout manager. It can also add a
 * coloured divider below every row through an item decoration, which both reserves the space and
 * paints it.
 */
package com.baseframework.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lists vertically unless its layout names a layout manager.
 */
public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super(context, attrs) already applies a layoutManager attribute from XML, so this
        // default only fills in when the layout named none.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Draws a divider of the given height (px) and colour below each row.
     */
    public void setDivider(int height, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Reserving height pixels under every item makes the gap the divider is drawn in.
                // Without it the rectangle would cover the top of the next row.
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                // Only the attached children are walked, so dividers are drawn for the rows
                // currently laid out.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // Each divider runs from the child's bottom edge down by height, inside the
                    // gap that getItemOffsets reserved.
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
                }
            }
        });
    }
}
