// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** Header with one line of text telling the pull state, on the primary colour. */
public class ClassicsHeader2 extends FrameLayout implements RefreshHeader {
    private final TextView mTitleText;

    public ClassicsHeader2(Context context) {
        this(context, null);
    }

    public ClassicsHeader2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mTitleText.setPadding(0, padding, 0, padding);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    public ClassicsHeader2 setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE_TO_REFRESH:
                mTitleText.setText("Release to refresh");
                break;
            case SmartRefreshLayout.STATE_REFRESHING:
                mTitleText.setText("Refreshing...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                mTitleText.setText("Refresh completed");
                break;
            default:
                mTitleText.setText("Pull down to refresh");
                break;
        }
    }
}
