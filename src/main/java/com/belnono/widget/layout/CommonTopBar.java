/*
 * A skinnable title bar that inflates one layout holding a left icon, a title and a right slot
 * that shows either text or an icon. Callers set it up after construction through setters, and
 * each setter also makes its own view visible. The left icon can take a custom handler or the
 * default back action, which finishes the hosting Activity.
 */
package com.belnono.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnono.R;

import skin.support.widget.SkinCompatFrameLayout;

/**
 * 通用TopBar封装
 */
public class CommonTopBar extends SkinCompatFrameLayout {

    /**
     * Kept from the constructor so the default back listener can finish it.
     */
    private Context mContext;
    private ImageView iv_left;
    private ImageView iv_right;
    private RelativeLayout rl_right;
    private TextView tv_right;
    private TextView tv_title;
    /**
     * Default back action used by setUpNavigateMode. It finishes the screen only when the context
     * is itself an Activity. A wrapped context fails the instanceof check, and the click then does
     * nothing.
     */
    private OnClickListener mLeftClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    };

    public CommonTopBar(Context context) {

        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    /**
     * Each constructor chains here, so init runs exactly once however the view is created.
     */
    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {

        // Inflated with attachToRoot false, so the returned view is the layout's own root; its
        // children are found on it before addView attaches it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.common_topbar_layout, this, false);
        iv_left = (ImageView) inflate.findViewById(R.id.iv_left);
        tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        rl_right = (RelativeLayout) inflate.findViewById(R.id.rl_right);
        tv_right = (TextView) inflate.findViewById(R.id.tv_right);
        iv_right = (ImageView) inflate.findViewById(R.id.iv_right);
        addView(inflate);
    }

    /**
     * Takes a colour int, not a drawable, so it overloads the platform setBackground rather than
     * replacing it.
     */
    public void setBackground(int color) {

        setBackgroundColor(color);
    }

    /**
     * Replaces whatever image and click handler setUpNavigateMode set earlier.
     */
    public void setLeftImage(int res, OnClickListener l) {

        iv_left.setVisibility(VISIBLE);
        iv_left.setImageResource(res);
        iv_left.setOnClickListener(l);
    }

    /**
     * Shows the stock back arrow wired to mLeftClickListener; a later setLeftImage call overrides
     * both.
     */
    public void setUpNavigateMode() {

        iv_left.setVisibility(VISIBLE);
        iv_left.setImageResource(R.drawable.ic_back);
        iv_left.setOnClickListener(mLeftClickListener);
    }

    public void setTvTitle(String title) {

        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }

    public void setTitleColor(int color) {

        tv_title.setTextColor(color);
    }

    /**
     * The handler goes on the text view itself, whereas setIvRight puts it on the rl_right
     * container. iv_right is hidden so only text sits in the slot.
     */
    public void setTvRight(String text, OnClickListener l) {

        rl_right.setVisibility(VISIBLE);
        iv_right.setVisibility(GONE);
        tv_right.setText(text);
        tv_right.setOnClickListener(l);
    }

    public void setTvColorRight(int color) {
        tv_right.setTextColor(color);
    }

    /**
     * Hides the text and shows the icon. The listener is on rl_right, so the whole right area
     * responds to taps.
     */
    public void setIvRight(int res, OnClickListener l) {

        rl_right.setVisibility(VISIBLE);
        iv_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
        iv_right.setImageResource(res);
        rl_right.setOnClickListener(l);
    }
}
