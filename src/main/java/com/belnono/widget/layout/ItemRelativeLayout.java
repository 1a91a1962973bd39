/*
 * A list-row view similar to ItemLeftDrawableLayout, but without a left icon and with an extra
 * tv_dian view handed out to callers. Attributes give the title, description, right icon and
 * optional right text. Setters and getters then change the description, right text, icon and title
 * colour on the inflated child views.
 */
package com.belnono.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnono.R;

public class ItemRelativeLayout extends FrameLayout {

    private String function;     //文本内容
    private String desc;     //文本内容
    private Drawable rightDrawable;
    private TextView tv_function;
    private TextView tv_desc;
    private ImageView iv_right;
    private TextView tv_right;    //右边文本控件
    private boolean isShowRightText;      //是否判断文本的显示与隐藏
    private String rightText;

    private TextView tv_dian;

    public ItemRelativeLayout(Context context) {
        this(context, null);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Hands the view to callers so they can style or show it; this class never changes it after
     * lookup.
     */
    public TextView getTv_dian() {
        return tv_dian;
    }

    private void init(Context context, AttributeSet attrs) {

        // The index order here differs from ItemLeftDrawableLayout: 0 title, 1 description, 2
        // right text, 3 show flag, 4 right icon.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemRelativeLayout);
        function = ta.getString(0);
        desc = ta.getString(1);
        rightDrawable = ta.getDrawable(4);
        isShowRightText = ta.getBoolean(3, false);
        rightText = ta.getString(2);
        ta.recycle();
        //①文字
        View view = inflate(context, R.layout.item_relativelayout_layout, null);
        tv_function = view.findViewById(R.id.tv_function);
        tv_function.setText(function);
        //②描述
        tv_desc = view.findViewById(R.id.tv_desc);
        // An empty description is GONE, so it takes no space in the row.
        if (TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(GONE);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(desc);
        }
        //③图标
        iv_right = view.findViewById(R.id.iv_right);
        if (rightDrawable != null) {
            iv_right.setImageDrawable(rightDrawable);
        }
        //④右边文本
        tv_right = view.findViewById(R.id.tv_right);
        // With the flag on, a null rightText gives empty text. With it off, the view is INVISIBLE
        // and keeps its space.
        if (isShowRightText == true) {
            tv_right.setText(rightText);
            tv_right.setVisibility(VISIBLE);
        } else {
            tv_right.setVisibility(View.INVISIBLE);
        }
        tv_dian = view.findViewById(R.id.tv_dian);
        addView(view);
    }

    public TextView getLeftText() {
        return tv_function;
    }

    /**
     * Sets the description text; visibility is switched only from INVISIBLE to VISIBLE.
     */
    public void setDesc(String text) {
        if (tv_desc.getVisibility() == View.INVISIBLE) {
            tv_desc.setVisibility(VISIBLE);
        }
        tv_desc.setText(text);
    }

    /**
     * Makes the text visible even when the show flag was off at inflation, since init hides it as
     * INVISIBLE.
     */
    public void setRightText(String text) {
        if (tv_right.getVisibility() == View.INVISIBLE) {
            tv_right.setVisibility(VISIBLE);
        }
        tv_right.setText(text);
    }

    /**
     * Reads from the view, so it reflects the latest setRightText call or the attribute text.
     */
    public String getRightText() {
        return tv_right.getText().toString();
    }

    /**
     * Expects a colour resource id, not a colour value; it is resolved through getResources().
     */
    public void setLeftTextColor(int color) {
        tv_function.setTextColor(getResources().getColor(color));
    }

    /**
     * Takes a drawable resource id and replaces the attribute icon.
     */
    public void setRightDrawable(int res) {

        iv_right.setImageResource(res);
    }


}
