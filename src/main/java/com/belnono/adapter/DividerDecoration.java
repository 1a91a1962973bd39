/*
 * Draws a horizontal rule in a gap left below each RecyclerView item, with its color chosen by the
 * app theme. getItemOffsets reserves the gap and onDraw paints inside it, and both read the same
 * height field. The rule spans the list's width less its padding and any margins set through
 * setMagin.
 */
package com.belnono.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();
    /**
     * Starts at the divider_height dimension in pixels; getItemOffsets and onDraw both read it, so
     * a new value should be set before layout to keep the gap and the rule the same size.
     */
    private int deviderHeight;
    /**
     * Both are 0 until setMagin is called.
     */
    private int maginLeft, maginRight;

    public DividerDecoration(Context context) {
        // Theme 0 uses the normal divider color, 1 the night color, and any other value the red
        // color.
        if (AppApplication.getInstance().themeType == 0) {
            dividerPaint.setColor(context.getResources().getColor(R.color.dividerColor));
        }else if (AppApplication.getInstance().themeType== 1){
            dividerPaint.setColor(context.getResources().getColor(R.color.dividerColor_night));
        }else {
            dividerPaint.setColor(context.getResources().getColor(R.color.dividerColor_red));
        }
        deviderHeight= context.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The gap is reserved under every item, including the last, which is left blank.
        outRect.bottom = deviderHeight; // 留出来的间隙
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With width 1080, no padding and margins 30 and 30, the rule spans x 30 to 1050.
        int leftMagin = parent.getPaddingLeft() + maginLeft;
        int rightMagin = parent.getWidth() - parent.getPaddingRight() - maginRight;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) { // the last one doesn't draw a divider
            View child = parent.getChildAt(i);
            // The rectangle fills exactly the gap reserved in getItemOffsets, from the child's
            // bottom down by the divider height.
            c.drawRect(leftMagin, child.getBottom(), rightMagin,
                    child.getBottom() + deviderHeight, dividerPaint);
        }
    }

    public void setDeviderHeight(int deviderHeight) {
        this.deviderHeight = deviderHeight;
    }

    public void setMagin(int maginLeft, int maginRight) {
        this.maginLeft = maginLeft;
        this.maginRight = maginRight;
    }
}
