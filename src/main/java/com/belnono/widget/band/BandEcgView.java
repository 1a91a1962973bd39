/*
 * Shows an ECG card that opens EcgMeasureActivity when tapped anywhere on it. The card intercepts
 * every touch event, so child views in its layout never receive touches and every tap reaches the
 * card's own click listener.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.DBModel;
import com.belnono.ui.data.EcgMeasureActivity;

import java.util.List;

public class BandEcgView extends FrameLayout implements View.OnClickListener{

    public BandEcgView(Context context) {
        this(context, null);
    }

    public BandEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.item_band_ecg_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        this.setOnClickListener(this);
        setDatas(null);
    }

    public void setDatas(List<DBModel> dbModels) {

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), EcgMeasureActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
