/*
 * Lays out seven day cells in a row, one per weekday from Sunday, each inflated with a text label
 * and a progress wheel, and tracks which cell is selected. A touch selects the cell under the
 * finger, except that cells after today are refused while position is 0, as set through
 * setClickEnable. selectChild highlights the chosen label, clears the others and reports the index
 * to the listener. setProgress feeds each cell's wheel.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnono.R;
import com.belnono.util.ScreenUtils;

public class HorizontalPicker extends LinearLayout implements View.OnTouchListener {

    private int width;
    private int itemWidth;
    /**
     * Single-character weekday names from Sunday to Saturday; their order fixes child indices 0 to
     * 6.
     */
    private String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
    private int todayIndexOfWeek; //今天是这周的第几天 0-6 是周日-周六;
    /**
     * -1 means no cell is selected.
     */
    private int selectedIndex = -1;
    /**
     * Set through setClickEnable; the value 0 turns on the future-day check in onTouch.
     */
    private int position;
    private OnSelectionChangeListener changeListener;

    public HorizontalPicker(Context context) {
        this(context, null);
    }


    public HorizontalPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedIndex = -1;
        width = ScreenUtils.getScreenWidth(context);
        // Each cell takes a seventh of the screen width, not of the view's measured width: a
        // 1080px screen gives 154px cells.
        itemWidth = width / 7;
        setGravity(Gravity.CENTER);
        initViews();
    }

    private void initViews() {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setOnTouchListener(this);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (String str : weeks) {
            // With a null parent the inflated root gets no layout params; addView then supplies
            // LinearLayout defaults, which the cast below relies on and the lines after it
            // overwrite.
            View view = layoutInflater.inflate(R.layout.item_sleep_tab_view, null);
            TextView tv = view.findViewById(R.id.tv_date);

            tv.setGravity(Gravity.CENTER);
            tv.setText(str);
            ProgressWheel proWheel = view.findViewById(R.id.pro_wheel);
            // The wheel is a square 70% of the cell width, so 154px cells give a 107px wheel.
            LinearLayout.LayoutParams proParams = new LinearLayout.LayoutParams((int) (itemWidth * 0.7f), (int) (itemWidth * 0.7f));
            proWheel.setLayoutParams(proParams);
            addView(view);
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            llParams.width = itemWidth;
            // Each cell is 1.5 times as tall as it is wide.
            llParams.height = (int) (itemWidth * 1.5f);
            view.setLayoutParams(llParams);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event == null) {
                    return false;
                }
                int x = (int) event.getX();
                int y = (int) event.getY();
                Rect rect = new Rect();
                // getHitRect gives each child's frame in this layout's coordinates, which match
                // the event coordinates because the listener is attached to this layout.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).getHitRect(rect);
                    if (rect.contains(x, y)) {
                        // While position is 0, a tap on any cell after todayIndexOfWeek is
                        // consumed without selecting: with today at Wednesday (3), Thursday to
                        // Saturday are ignored.
                        if (position == 0 && todayIndexOfWeek < i) {
                            return true;
                        }
                        selectChild(i);
                        return true;
                    }
                }
                // Every touch returns true, so it is consumed here even when no cell was hit.
                return true;
            default:
                break;
        }
        return true;
    }

    private void selectChild(int index) {
        // Choosing the already selected index does nothing, so the listener is not called twice.
        // An index outside 0 to 6, such as -1, clears every highlight and leaves selectedIndex at
        // -1 with no callback.
        if (selectedIndex != index || index == -1) {
            selectedIndex = -1;
            for (int i = 0; i < getChildCount(); i++) {
                if (i == index) {
                    getChildAt(i).findViewById(R.id.tv_date).setBackgroundResource(R.drawable.circle_blue_bg);
                } else {
                    getChildAt(i).findViewById(R.id.tv_date).setBackground(null);
                }
                if (i == index) {
                    selectedIndex = index;
                    if (changeListener != null) {
                        changeListener.onItemSelect(this, selectedIndex);
                    }
                }

            }
        }
    }

    public void setSelectedIndex(int index) {
        selectChild(index);
    }

    public void setProgress(int index, int progress) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the child at the matching index is updated; an index outside the child range
            // changes nothing.
            if (i == index) {
                ProgressWheel proWheel = getChildAt(i).findViewById(R.id.pro_wheel);
                proWheel.setProgress(progress);
                break;
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns the same index as getSelectedIndex.
     */
    public int getSelectedItem() {
        return selectedIndex;
    }

    public void setClickEnable(int position, int todayIndexOfWeek) {
        this.position = position;
        this.todayIndexOfWeek = todayIndexOfWeek;
    }

    public OnSelectionChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(OnSelectionChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnSelectionChangeListener {
        void onItemSelect(HorizontalPicker picker, int selectedIndex);
    }
}
