/*
 * ButterKnife binder for StepDayFragment, created by ButterKnife.bind. Its constructor finds each
 * required view by ID, casts it and assigns it to the fragment's field, and routes clicks on the
 * edit icon to the fragment's onClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the click listener, and it works only once.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class StepDayFragment_ViewBinding implements Unbinder {
    private StepDayFragment target;

    /**
     * Kept only so that unbind can remove the click listener it sets.
     */
    private View ivEditView;

    public StepDayFragment_ViewBinding(final StepDayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is absent from the
        // layout, and the quoted description names the field in that message.
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
        target.barChartViewred = Utils.findRequiredViewAsType(source, R.id.barChartViewRed, "field 'barChartViewred'", SleepBarChartView2.class);
        target.tv_total_step = Utils.findRequiredViewAsType(source, R.id.tv_total_step, "field 'tv_total_step'", TextView.class);
        target.tv_target_percent = Utils.findRequiredViewAsType(source, R.id.tv_target_percent, "field 'tv_target_percent'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
        target.progressViewRed = Utils.findRequiredViewAsType(source, R.id.progressViewRed, "field 'progressViewRed'", HorizontalProgressView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
        ivEditView = view;
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the
        // main thread, so a double tap opens the settings screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StepDayFragment target = this.target;
        // A second unbind fails here, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binder no longer holds the fragment.
        this.target = null;

        target.timeClickView = null;
        target.tv_time = null;
        target.tv_step_value = null;
        target.barChartView = null;
        target.barChartViewred = null;
        target.tv_total_step = null;
        target.tv_target_percent = null;
        target.progressView = null;
        target.progressViewRed = null;


        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        ivEditView.setOnClickListener(null);
        ivEditView = null;
    }
}
