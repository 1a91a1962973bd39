// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

/** A FrameLayout whose android:background resource follows the skin. */
public class SkinCompatFrameLayout extends FrameLayout implements SkinCompatSupportable {
    private int mBackgroundResId;
    // The background in use now; the XML one until a skin replaces it.
    private int mCurBackgroundResId;

    public SkinCompatFrameLayout(Context context) {
        this(context, null);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        mBackgroundResId = a.getResourceId(0, 0);
        a.recycle();
        mCurBackgroundResId = mBackgroundResId;
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager != null) {
            manager.addObserver(this);
            applySkin();
        }
    }

    @Override
    public void applySkin() {
        Context context = getContext();
        int backgroundResId = SkinCompatManager.getInstance().getTargetResId(context, mBackgroundResId);
        if (backgroundResId != mCurBackgroundResId) {
            mCurBackgroundResId = backgroundResId;
            setBackground(ContextCompat.getDrawable(context, backgroundResId));
        }
    }
}
