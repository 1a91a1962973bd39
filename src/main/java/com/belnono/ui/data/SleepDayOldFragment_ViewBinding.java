/*
 * Binds the nine view fields that SleepDayOldFragment reads, finding each required id under the
 * inflated layout and casting it to the field's type, and clears them again on unbind.
 * ButterKnife.bind creates it for that fragment; unbind can run only once, after which the fields
 * are null.
 */
package com.belnono.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.LineChartView;
import com.belnono.widget.view.TextViewFont;
import com.belnono.widget.view.TimeLineView;

public class SleepDayOldFragment_ViewBinding implements Unbinder {
    private SleepDayOldFragment target;

    /**
     * A missing or mistyped view throws while the earlier fields are already assigned. The text
     * fields must be TextViewFont in the layout, not plain TextView.
     */
    public SleepDayOldFragment_ViewBinding(SleepDayOldFragment target, View source) {
        this.target = target;

        target.timeLineView = Utils.findRequiredViewAsType(source, R.id.timeLineView, "field 'timeLineView'", TimeLineView.class);
        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
        target.tv_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_sleep_h, "field 'tv_sleep_h'", TextViewFont.class);
        target.tv_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_sleep_m, "field 'tv_sleep_m'", TextViewFont.class);
        target.horizontalProgressView = Utils.findRequiredViewAsType(source, R.id.horizontalProgressView, "field 'horizontalProgressView'", HorizontalProgressView.class);
        target.tv_deep_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_h, "field 'tv_deep_sleep_h'", TextViewFont.class);
        target.tv_deep_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_m, "field 'tv_deep_sleep_m'", TextViewFont.class);
        target.tv_light_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_h, "field 'tv_light_sleep_h'", TextViewFont.class);
        target.tv_light_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_m, "field 'tv_light_sleep_m'", TextViewFont.class);
    }

    @Override
    public void unbind() {
        SleepDayOldFragment target = this.target;
        // Guards against a second unbind, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeLineView = null;
        target.lineChartView = null;
        target.tv_sleep_h = null;
        target.tv_sleep_m = null;
        target.horizontalProgressView = null;
        target.tv_deep_sleep_h = null;
        target.tv_deep_sleep_m = null;
        target.tv_light_sleep_h = null;
        target.tv_light_sleep_m = null;
    }
}
