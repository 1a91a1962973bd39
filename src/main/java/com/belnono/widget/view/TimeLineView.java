/*
 * Horizontal, center-snapping date picker built on a right-to-left RecyclerView of equal-width
 * text labels. setParameter pads the caller's labels with blank slots, sizes the items and builds
 * the adapter, so nothing shows until it is called. Scrolls, settles and clicks all pick one
 * highlighted position, through calculateMiddlePosition or the click listener, and scrollOffsetX
 * then smooth-scrolls that label to screen center. Once a changed selection sits exactly at
 * center, downloadData turns its index into a timestamp for the ScrollListener.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.util.ConvertUtils;
import com.belnono.util.ScreenUtils;
import com.belnono.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeLineView extends FrameLayout {
    private RecyclerView recyclerView;
    private RecyAdapter adapter;
    public static final int DAY_TYPE = 1;
    public static final int WEEK_TYPE = 2;
    public static final int MONTH_TYPE = 3;
    public static final int OTHER_TYPE = 4;
    /**
     * This is 86,400,000 ms.
     */
    public static long TimeInMillisPerDay = 24L * 60L * 60L * 1000L;
    /**
     * Width of the whole screen, not of this view; both the item width and the centering target in
     * scrollOffsetX are measured against it.
     */
    private int screenWidth;
    /**
     * Adapter position last computed as centered from the accumulated scroll; downloadData derives
     * the reported index from it.
     */
    private int currentCount;
    /**
     * Adapter position currently highlighted, 0 at start; new positions are compared with it so
     * restyling and the pending report happen only on a real change.
     */
    private int tempCount;
    private int dateType;
    /**
     * num is how many items span the screen and itemWidth is screenWidth / num in whole pixels,
     * e.g. 1080 / 5 = 216.
     */
    private int itemWidth, num;
    private List<String> datas;
    private int selectedPosition;
    private RecyViewHolder currentViewHolder;
    private ScrollListener listener;
    private boolean isFirstLoad = true;
    private boolean isDargDown = false;
    /**
     * True while a selection change has not been reported yet; cleared only after downloadData
     * runs.
     */
    private boolean isDownLoadData = false;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /****约定色，这些是未选中的颜色*****/
    private int unselectedTextColor;
    private float unselectedTextSize;
    /****约定色，这些是被选中的颜色*****/
    private int selectedTextColor;
    private float selectedTextSize;

    public TimeLineView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeLineView);
        // Indices 0 to 3 are read as selected color, selected size, unselected color and
        // unselected size. The sizes are in pixels; the defaults are 13sp and 11sp.
        selectedTextColor = typedArray.getColor(0, getResources().getColor(R.color.yellow));
        unselectedTextColor = typedArray.getColor(2, getResources().getColor(R.color.textColor_c8));
        selectedTextSize = typedArray.getDimensionPixelSize(1, ConvertUtils.sp2px(context, 13));
        unselectedTextSize = typedArray.getDimensionPixelSize(3, ConvertUtils.sp2px(context, 11));
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(layoutManager);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(recyclerView, params);
    }

    public void setParameter(final int dateType, List<String> datas, int num, int selectedPosition, ScrollListener listener) {
        this.dateType = dateType;
        this.num = num;
        this.itemWidth = screenWidth / num;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
        // num - 1 blanks are made and the real labels inserted at index num / 2; e.g. num = 5
        // gives two blanks, the labels, then two blanks, so the first and last labels can reach
        // the middle slot.
        if (num > 1) {
            this.datas = new ArrayList<>();
            for (int i = 0; i < num - 1; i++) {
                this.datas.add("");
            }
            this.datas.addAll(num / 2, datas);
        } else {
            this.datas = datas;
        }
        initAdapter();
    }

    private void initAdapter() {
        adapter = new RecyAdapter();
        recyclerView.setAdapter(adapter);
        // Starts at selectedPosition; calculateMiddlePosition adds the same value back when
        // turning scroll distance into a position.
        recyclerView.scrollToPosition(selectedPosition);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Total horizontal scroll in pixels since this listener was added; a new setParameter
            // adds a fresh listener starting again at 0.
            int trax = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                trax += dx;
                // Only the first callback after loading or after setScrollBy snaps right away;
                // both flags are cleared so ordinary drags wait for the idle state.
                if (isDargDown || isFirstLoad) {
                    calculateMiddlePosition(trax);
                    scrollOffsetX();
                    isDargDown = false;
                    isFirstLoad = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Also fires after the snapping smoothScrollBy ends; by then the label is
                // centered, so scrollOffsetX reports instead of scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 0空闲状态1拖动2惯性滑行
                    calculateMiddlePosition(trax);
                    scrollOffsetX();
                }
            }
        });
    }

    /**
     * 计算中间位置
     */
    private void calculateMiddlePosition(int trax) {
        // Scroll in whole items, rounded by Math.rint (ties go to the even number); e.g. itemWidth
        // 216 and trax -500 give 2.31 → 2, and with num 5 and selectedPosition 0 the position is 2
        // + 2 + 0 = 4, the third real label.
        float v = (float) -trax * 1.0f / (float) itemWidth;
        int i = (int) Math.rint(v);
        currentCount = num / 2 + i + selectedPosition;
        if (tempCount != currentCount) {
            adapter.setSelectedTextView(currentCount);
            tempCount = currentCount;
            isDownLoadData = true;
        }
    }

    /**
     * 拖动滚动
     */
    public void setScrollBy(int distance) {
        // Set first so the onScrolled callback that scrollBy produces snaps at once.
        isDargDown = true;
        recyclerView.scrollBy(distance, 0);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Selects the tapped position directly; currentCount is refreshed only by
            // calculateMiddlePosition when the following scroll goes idle.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(v);
            if (tempCount != childAdapterPosition) {
                adapter.setSelectedTextView(childAdapterPosition);
                tempCount = childAdapterPosition;
                isDownLoadData = true;
            }
            scrollOffsetX();
        }
    };

    public void scrollOffsetX() {
        if (currentViewHolder != null) {
            // The label's left and right are relative to the RecyclerView; e.g. screen 1080 and a
            // label from 648 to 864 give x = 540 - 756 = -216, so the list scrolls by 216.
            int x = screenWidth / 2 - ((currentViewHolder.textView.getRight() + currentViewHolder.textView.getLeft()) / 2);
            if (x != 0) {
                recyclerView.smoothScrollBy(-x, 0);
            } else {//主要用来点击事件不移动也能下发数据
                if (isDownLoadData) {
                    downloadData();
                    isDownLoadData = false;
                }
            }
        }
    }

    private void downloadData() {
        if (listener != null) {
            // Removing the num / 2 leading blanks turns the adapter position into an index into
            // the caller's labels; offset 0 asks for zero days, weeks or months back from the
            // start of today.
            int offset = currentCount - num / 2;
            switch (dateType) {
                case DAY_TYPE:
                    listener.onSelectedItem(offset, TimeUtils.addDays(TimeUtils.getStartTimeStampOfDay(new java.util.Date()), -offset));
                    break;
                case WEEK_TYPE:
                    // Weeks step by 7 days, e.g. offset 3 passes -21 to TimeUtils.addDays.
                    listener.onSelectedItem(offset, TimeUtils.addDays(TimeUtils.getStartTimeStampOfDay(new java.util.Date()), -offset * 7));
                    break;
                case MONTH_TYPE:
                    // Calendar handles unequal month lengths; e.g. offset 2 moves two calendar
                    // months back from the start of today.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(TimeUtils.getStartTimeStampOfDay(new java.util.Date())));
                    calendar.add(Calendar.MONTH, -offset);
                    listener.onSelectedItem(offset, calendar.getTimeInMillis());
                    break;
                case OTHER_TYPE:
                    // No date applies, so only the index carries meaning and the timestamp is 0.
                    listener.onSelectedItem(offset, 0);
                    break;
            }
        }
    }

    class RecyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        /**
         * Adapter position last bound here; setSelectedTextView matches against it.
         */
        int position;

        public RecyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    class RecyAdapter extends RecyclerView.Adapter<RecyViewHolder> {
        /**
         * Every holder created, kept so the highlight can be restyled on visible views without
         * rebinding.
         */
        private List<RecyViewHolder> recyViewHolders = new ArrayList<>();

        @Override
        public RecyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            RecyclerView.LayoutParams para = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(para);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(unselectedTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            RecyViewHolder viewHolder = new RecyViewHolder(textView);
            recyViewHolders.add(viewHolder);
            textView.setOnClickListener(onClickListener);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyViewHolder holder, int position) {
            holder.textView.setText(datas.get(position));
            // Recycled views take their style from tempCount at bind time, so the highlight
            // follows the selection.
            boolean selected = position == tempCount;
            holder.textView.setTextColor(selected ? selectedTextColor : unselectedTextColor);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : unselectedTextSize);
            holder.position = position;
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        /**
         * Restyles all created holders and remembers the one bound to currentCount for
         * scrollOffsetX; if none is bound to it, currentViewHolder keeps its earlier holder.
         */
        public void setSelectedTextView(int currentCount) {
            for (RecyViewHolder recyViewHolder : recyViewHolders) {
                if (recyViewHolder.position == currentCount) {
                    recyViewHolder.textView.setTextColor(selectedTextColor);
                    recyViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    currentViewHolder = recyViewHolder;
                } else {
                    recyViewHolder.textView.setTextColor(unselectedTextColor);
                    recyViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                }
            }
        }
    }

    public interface ScrollListener {
        void onSelectedItem(int index, long timeInMillis);
    }
}
