// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

/** A TextView whose android:textColor and android:background resources follow the skin. */
public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    /**
     * Only textColor and background are read and skinned here, unlike skin-support's
     * SkinCompatTextView, whose helpers also skin textColorHint and the compound drawables.
     */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.background};

    private int mTextColorResId;
    private int mBackgroundResId;
    // The resources in use now; the XML ones until a skin replaces them.
    private int mCurTextColorResId;
    private int mCurBackgroundResId;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        mTextColorResId = a.getResourceId(0, 0);
        mBackgroundResId = a.getResourceId(1, 0);
        a.recycle();
        mCurTextColorResId = mTextColorResId;
        mCurBackgroundResId = mBackgroundResId;
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null) {
            manager.addObserver(this);
            applySkin();
        }
    }

    @Override
    public void applySkin() {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        Context context = getContext();
        int textColorResId = manager.getTargetResId(context, mTextColorResId);
        if (textColorResId != mCurTextColorResId) {
            mCurTextColorResId = textColorResId;
            setTextColor(ContextCompat.getColorStateList(context, textColorResId));
        }
        int backgroundResId = manager.getTargetResId(context, mBackgroundResId);
        if (backgroundResId != mCurBackgroundResId) {
            mCurBackgroundResId = backgroundResId;
            setBackground(ContextCompat.getDrawable(context, backgroundResId));
        }
    }
}
