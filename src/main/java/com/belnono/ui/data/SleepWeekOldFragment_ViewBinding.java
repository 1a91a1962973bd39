/*
 * Assigns the nine views of SleepWeekOldFragment from its inflated layout and clears them again on
 * unbind. The constructor must run before unbind, and unbind may run only once: it clears the
 * stored target, so a second call throws.
 */
package com.belnono.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.BarChartView;
import com.belnono.widget.view.PointView;
import com.belnono.widget.view.TextViewFont;
import com.belnono.widget.view.TimeLineView;

public class SleepWeekOldFragment_ViewBinding implements Unbinder {
    private SleepWeekOldFragment target;

    public SleepWeekOldFragment_ViewBinding(SleepWeekOldFragment target, View source) {
        this.target = target;

        // Each lookup is required. An absent id, or a view of another class, makes ButterKnife's
        // Utils throw with the field named in the message, rather than leave the field null.
        target.timeLineView = Utils.findRequiredViewAsType(source, R.id.timeLineView, "field 'timeLineView'", TimeLineView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", BarChartView.class);
        target.tv_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_sleep_h, "field 'tv_sleep_h'", TextViewFont.class);
        target.tv_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_sleep_m, "field 'tv_sleep_m'", TextViewFont.class);
        target.pointView = Utils.findRequiredViewAsType(source, R.id.pointView, "field 'pointView'", PointView.class);
        target.tv_deep_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_h, "field 'tv_deep_sleep_h'", TextViewFont.class);
        target.tv_deep_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep_m, "field 'tv_deep_sleep_m'", TextViewFont.class);
        target.tv_light_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_h, "field 'tv_light_sleep_h'", TextViewFont.class);
        target.tv_light_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep_m, "field 'tv_light_sleep_m'", TextViewFont.class);
    }

    @Override
    public void unbind() {
        SleepWeekOldFragment target = this.target;
        // Thrown on a repeated unbind. The fragment's onDestroyView avoids this by nulling its
        // Unbinder after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what leaves barChartView null for a ReadSleepDataTask that
        // finishes after the view is gone, so its onPostExecute returns early.
        target.timeLineView = null;
        target.barChartView = null;
        target.tv_sleep_h = null;
        target.tv_sleep_m = null;
        target.pointView = null;
        target.tv_deep_sleep_h = null;
        target.tv_deep_sleep_m = null;
        target.tv_light_sleep_h = null;
        target.tv_light_sleep_m = null;
    }
}
