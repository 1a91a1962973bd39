/*
 * Draws a tab strip bound to a ViewPager. setViewPager seeds position and offset from the pager
 * and registers a page-change listener that keeps both current and forwards every pager event to
 * the outer listener. onDraw styles the title at position and places the line from offset, while
 * touch releases become tab indexes. The line sits under title k while the pager is on page k, so
 * the titles should follow the page order.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belnono.R;
import com.belnono.util.ConvertUtils;

/**
 * Row of tab titles over a ViewPager with an indicator line under the current one. The line
 * follows the pager while it scrolls; a tap on a title is reported through onTabClick.
 */
public class ViewPagerIndicator2 extends View {

    private Paint textPaint;
    private Paint linePaint;
    private String[] titles;
    private ViewPager viewPager;
    /**
     * Receives tab taps and the forwarded pager events. Every call site checks it for null, so it
     * may be set at any time or never.
     */
    private OnPageChangeListener listener;
    private int textColor;
    private int selectedTextColor;
    private float textSize;
    private float selectedTextSize;
    private float lineHeight;
    /**
     * Current page plus the scroll fraction towards the next one, e.g. 1.5 is half way from page 1
     * to page 2.
     */
    private float offset;
    /**
     * The page last selected; it picks the title that takes the selected style, while the line
     * follows offset, so the two can differ during a scroll.
     */
    private int position;
    /**
     * Both start false, so every title uses textColor and textSize until a setter turns them on.
     */
    private boolean changeColor;
    private boolean changeSize;
    /**
     * When set, the line stretches over both titles while the pager moves between them.
     */
    private boolean mChangeSize = true;

    public ViewPagerIndicator2(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator2);
        textColor = typedArray.getColor(R.styleable.ViewPagerIndicator2_vpi_text_color, context.getResources().getColor(R.color.textColor_gray));
        selectedTextColor = typedArray.getColor(R.styleable.ViewPagerIndicator2_vpi_selected_text_color, context.getResources().getColor(R.color.theme_color));
        int lineColor = typedArray.getColor(R.styleable.ViewPagerIndicator2_vpi_line_color, context.getResources().getColor(R.color.theme_color));
        textSize = typedArray.getDimension(R.styleable.ViewPagerIndicator2_vpi_text_size, ConvertUtils.sp2px(context, 14));
        selectedTextSize = typedArray.getDimension(R.styleable.ViewPagerIndicator2_vpi_selected_text_size, ConvertUtils.sp2px(context, 16));
        typedArray.recycle();

        lineHeight = ConvertUtils.dp2px(context, 3);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles == null || titles.length == 0) {
            return;
        }
        float itemWidth = getWidth() * 1.0f / titles.length;
        for (int i = 0; i < titles.length; i++) {
            boolean selected = i == position;
            textPaint.setColor(changeColor && selected ? selectedTextColor : textColor);
            textPaint.setTextSize(changeSize && selected ? selectedTextSize : textSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = (getHeight() - lineHeight) / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(titles[i], itemWidth * i + itemWidth / 2, baseline, textPaint);
        }
        // The line is a third of a tab wide, centred under the title the pager is on.
        float lineWidth = itemWidth / 3;
        float fraction = offset - (int) offset;
        // Without stretching the line slides. At offset 1.5 with tabs 120 px wide it starts at 180
        // + 40 = 220, which is half way between its places under titles 1 and 2.
        float left = itemWidth * offset + (itemWidth - lineWidth) / 2;
        float right = left + lineWidth;
        if (mChangeSize && fraction > 0) {
            // The front edge runs ahead in the first half of the move and the back edge catches
            // up in the second half.
            int from = (int) offset;
            float fromLeft = itemWidth * from + (itemWidth - lineWidth) / 2;
            left = fromLeft + itemWidth * Math.max(0, fraction * 2 - 1);
            // Example with tabs 120 px wide and a 40 px line: at offset 0.25 the line runs from 40
            // to 140, and at 0.75 from 100 to 200. At 1.0 the fraction is 0 and the line sits at
            // 160 to 200 under the next title.
            right = fromLeft + lineWidth + itemWidth * Math.min(1, fraction * 2);
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is counted, so one tap fires once.
        if (event.getAction() == MotionEvent.ACTION_UP && titles != null && titles.length != 0) {
            // The x position divided by the tab width gives the tab; for example, x 250 in a 360
            // px view with three titles is tab 2. A release past the right edge gives an index
            // that the check below drops.
            int index = (int) (event.getX() / (getWidth() * 1.0f / titles.length));
            if (index >= 0 && index < titles.length && listener != null) {
                listener.onTabClick(index);
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP. A tap does not move the pager itself.
        return true;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Seeds both values so the line and the selected title match the pager before any scroll
        // callback arrives; the pager must not be null.
        position = viewPager.getCurrentItem();
        offset = position;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the page on the left and v the fraction towards the next one, so offset is
                // the fractional page that the line follows.
                offset = i + v;
                invalidate();
                if (listener != null) {
                    listener.onPageScrolled(i, v, i1);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Only the text style switches here; the line keeps following the scroll offsets.
                position = i;
                invalidate();
                if (listener != null) {
                    listener.onPageSelected(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(i);
                }
            }
        });
        invalidate();
    }

    /**
     * Moves the pager, and with it the indicator, to the given page.
     */
    public void setPosition(int position) {
        // position is set at once for the text style, but the line moves only when the pager
        // reports its scroll, so without a pager only the title style changes.
        this.position = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        invalidate();
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
        invalidate();
    }

    public void setChangeSize(boolean changeSize) {
        this.changeSize = changeSize;
        invalidate();
    }

    public void setmChangeSize(boolean mChangeSize) {
        this.mChangeSize = mChangeSize;
        invalidate();
    }

    public void setListener(OnPageChangeListener listener) {
        // No redraw is needed, because the listener does not affect what is drawn.
        this.listener = listener;
    }

    public interface OnPageChangeListener {
        void onTabClick(int i);

        void onPageSelected(int i);

        /**
         * Takes the same arguments as the pager's onPageScrolled: page, fraction and pixel offset.
         */
        void onPageScrolled(int i, float v, int i1);

        void onPageScrollStateChanged(int i);
    }
}
