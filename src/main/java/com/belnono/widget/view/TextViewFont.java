/*
 * A skin-support text view that applies a fixed asset font, whichever constructor creates it.
 */
package com.belnono.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatTextView;

public class TextViewFont extends SkinCompatTextView {

    public TextViewFont(Context context) {
        this(context, null);
    }

    public TextViewFont(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText(context);
    }

    private void initText(Context context) {
        // Each view loads the font file from assets again when it is constructed.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Medium.ttf"));
    }
}
