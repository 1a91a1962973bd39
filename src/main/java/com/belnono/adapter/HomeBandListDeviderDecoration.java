/*
 * Reserves a divider-height gap below every row and paints a horizontally inset divider in that
 * gap, skipping header rows, which are recognized as LinearLayout children. For example, with
 * visible children [A, B, header, C], the loop covers A, B and the header: A gets a line, B is
 * skipped because a header follows, the header is skipped, and the last child C never gets a line.
 */
package com.belnono.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;

public class HomeBandListDeviderDecoration extends RecyclerView.ItemDecoration {


    private int deviderHeight;
    private Paint dividerPaint;// 分割线画笔
    private int maginLeft;

    public HomeBandListDeviderDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.dividerColor));
        deviderHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
        maginLeft = context.getResources().getDimensionPixelSize(R.dimen.padding23);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = deviderHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int index = 0; index < childCount - 1; index++) {
            View view = parent.getChildAt(index);
            if (view instanceof LinearLayout){//排除linearLayout的分割线
                continue;
            }
            //下一个是header时不绘制线条（倒数第二个除外）
            if (index!=(childCount-2)&&parent.getChildAt(index+1) instanceof LinearLayout){
                continue;
            }
            float top = view.getBottom();
            float bottom = view.getBottom() + deviderHeight;
            c.drawRect(0+maginLeft, top, width-maginLeft, bottom, dividerPaint);
        }
    }
}
