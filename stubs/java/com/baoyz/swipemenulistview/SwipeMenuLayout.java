// Stand-in for SwipeMenuListView (not served by any registry here): only the members this app calls.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One list row: the menu buttons wait just beyond the right edge, and SwipeMenuListView slides
 * the content left to pull them in.
 */
public class SwipeMenuLayout extends FrameLayout {
    private final View mContentView;
    private final LinearLayout mMenuView;
    private final SwipeMenu mMenu;
    private int mMenuWidth;
    int position;

    public SwipeMenuLayout(View contentView, SwipeMenu menu, final SwipeMenuListView listView) {
        super(contentView.getContext());
        Context context = getContext();
        mContentView = contentView;
        mMenu = menu;
        mMenuView = new LinearLayout(context);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            ImageView button = new ImageView(context);
            button.setBackground(item.getBackground());
            button.setImageDrawable(item.getIcon());
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(v -> {
                SwipeMenuListView.OnMenuItemClickListener listener = listView.getOnMenuItemClickListener();
                // A listener returning true keeps the menu open.
                if (listener == null || !listener.onMenuItemClick(position, mMenu, index)) {
                    closeMenu();
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            mMenuWidth += item.getWidth();
        }
        addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        mMenuView.setTranslationX(mMenuWidth);
        // The row keeps the height its own layout asked for.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return mContentView;
    }

    boolean hasMenu() {
        return mMenuWidth > 0;
    }

    /** Moves the content to translationX, between fully open (-menu width) and closed (0). */
    void swipeTo(float translationX) {
        float x = Math.max(-mMenuWidth, Math.min(0, translationX));
        mContentView.setTranslationX(x);
        mMenuView.setTranslationX(mMenuWidth + x);
    }

    /** After a swipe: opens the menu when more than half of it shows, otherwise closes it. */
    void settle() {
        animateTo(-mMenuWidth > mContentView.getTranslationX() * 2 ? -mMenuWidth : 0);
    }

    public void closeMenu() {
        animateTo(0);
    }

    private void animateTo(float x) {
        mContentView.animate().translationX(x).setDuration(200).start();
        mMenuView.animate().translationX(mMenuWidth + x).setDuration(200).start();
    }
}
