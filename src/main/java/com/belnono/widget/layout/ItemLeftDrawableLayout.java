/*
 * A list-row view built from XML attributes: it reads a title, an optional description, left and
 * right icons and an optional right text, then applies them to an inflated layout that it adds as
 * a child. After creation only the right icon and the right text can be changed, through the two
 * setters.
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

public class ItemLeftDrawableLayout extends FrameLayout {

    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private String function;
    private String desc;
    private TextView tv_function;
    private TextView tv_desc;
    private ImageView iv_left;
    private ImageView iv_right;
    private TextView tv_right;
    private boolean isShowRightText;      //是否判断文本的显示与隐藏
    private String rightText;

    public ItemLeftDrawableLayout(Context context) {
        this(context, null);
    }

    public ItemLeftDrawableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLeftDrawableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With a null parent, the root's layout_ attributes are dropped, and addView later gives
        // the row default FrameLayout params.
        View view = inflate(context, R.layout.item_leftdrawable_layout, null);
        // Values are read by raw index into the styleable array, so these numbers must follow its
        // declared order: 1 title, 0 description, 3 and 4 icons, 2 show flag, 7 right text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemLeftDrawableLayout);
        function = array.getString(1);
        desc = array.getString(0);
        leftDrawable = array.getDrawable(3);
        rightDrawable = array.getDrawable(4);
        isShowRightText = array.getBoolean(2, false);
        rightText = array.getString(7);
        // Every value is read before recycle, because the array must not be touched afterwards.
        array.recycle();
        //①功能
        tv_function = view.findViewById(R.id.tv_function);
        tv_function.setText(function);
        //②描述
        tv_desc = view.findViewById(R.id.tv_desc);
        // An empty or null description leaves the view at the layout's default visibility; it is
        // shown and filled only when text exists.
        if (!TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(VISIBLE);
            tv_desc.setText(desc);

        }
        //③左边图标
        iv_left = view.findViewById(R.id.iv_left);
        // A null drawable keeps whatever image the layout itself declares.
        if (leftDrawable != null) {
            iv_left.setImageDrawable(leftDrawable);
        }
        //④右边图标
        iv_right = view.findViewById(R.id.iv_right);
        if (rightDrawable != null) {
            iv_right.setImageDrawable(rightDrawable);
        }
        //⑤右边文本
        tv_right = view.findViewById(R.id.tv_right);
        // With the flag off, the text is INVISIBLE rather than GONE, so it still takes space. With
        // the flag on but no text, the layout's own text stays.
        if (isShowRightText == true) {
            tv_right.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rightText))
                tv_right.setText(rightText);
        } else {
            tv_right.setVisibility(View.INVISIBLE);
        }
        addView(view);
    }

    public void setRightDrawable(int res) {
        iv_right.setImageResource(res);
    }

    /**
     * Reveals the text if init hid it, so this call overrides a false show flag.
     */
    public void setRightText(String text) {
        if (tv_right.getVisibility() == View.INVISIBLE) {
            tv_right.setVisibility(VISIBLE);
        }
        tv_right.setText(text);
    }
}
