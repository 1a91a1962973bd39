/*
 * Reserves a fixed gap below each RecyclerView item and, in onDraw, paints a narrow vertical bar
 * into the gaps between visible items at a fixed left offset. The constructor resolves the color
 * and sizes once, and both callbacks only read those fields.
 */
package com.belnono.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.util.ConvertUtils;

public class VerDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();
    private int deviderHeight;
    private int deviderWigth;
    private int leftMagin;
    public VerDividerDecoration(Context context){
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(context.getResources().getColor(R.color.dividerColor));
        deviderHeight=context.getResources().getDimensionPixelSize(R.dimen.padding15);
        deviderWigth= ConvertUtils.dp2px(context,4);
        leftMagin=ConvertUtils.dp2px(context,83);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the gap, including the last one. Only bottom is set.
        outRect.bottom = deviderHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // The loop stops one short of childCount, so no bar is drawn below the last visible child
        // even though its gap is still reserved.
        for (int i = 0; i < childCount-1; i++) {
            final View view = parent.getChildAt(i);
            final float top = view.getBottom();
            final float bottom = view.getBottom() + deviderHeight;
            c.drawRect(leftMagin, top, leftMagin+deviderWigth, bottom, dividerPaint);
        }
    }
}
