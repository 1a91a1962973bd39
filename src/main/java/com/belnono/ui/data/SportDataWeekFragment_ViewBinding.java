/*
 * Fills the fragment's seven view fields from the inflated layout by id, and routes clicks on the
 * edit icon to the fragment's onClick. unbind clears those fields and the click listener, and a
 * second call throws.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class SportDataWeekFragment_ViewBinding implements Unbinder {
    private SportDataWeekFragment target;

    /**
     * Kept so unbind can detach the click listener from it.
     */
    private View ivEditView;

    public SportDataWeekFragment_ViewBinding(final SportDataWeekFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type,
        // naming the field in the message.
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_sport_count, "field 'tv_sport_count'", TextView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
        target.tv_sport_percent = Utils.findRequiredViewAsType(source, R.id.tv_sport_percent, "field 'tv_sport_percent'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        ivEditView = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
        // The debouncing listener ignores a click that comes too soon after a previous one.
        ivEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SportDataWeekFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call finds null and throws.
        this.target = null;

        target.timeClickView = null;
        target.tv_time = null;
        target.tv_sport_count = null;
        target.barChartView = null;
        target.tv_sport_percent = null;
        target.progressView = null;
        target.recyclerView = null;

        // Removing the listener drops its reference to the fragment held by the view.
        ivEditView.setOnClickListener(null);
        ivEditView = null;
    }
}
