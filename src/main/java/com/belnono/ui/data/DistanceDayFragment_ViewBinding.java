/*
 * Fills DistanceDayFragment's view fields from its layout and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each id in the source view and casts
 * it to the field's type. unbind nulls those same fields and can succeed only once.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.ScaleProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class DistanceDayFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is null after unbind, which marks the binding as
     * cleared.
     */
    private DistanceDayFragment target;

    public DistanceDayFragment_ViewBinding(DistanceDayFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the source view or the
        // view has another type. Binding therefore fails at once rather than leaving a field null.
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_total_distance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tv_total_distance'", TextView.class);
        target.scaleProgressView = Utils.findRequiredViewAsType(source, R.id.scaleProgressView, "field 'scaleProgressView'", ScaleProgressView.class);
        target.tv_walk_distance = Utils.findRequiredViewAsType(source, R.id.tv_walk_distance, "field 'tv_walk_distance'", TextView.class);
        target.tv_run_distance = Utils.findRequiredViewAsType(source, R.id.tv_run_distance, "field 'tv_run_distance'", TextView.class);
        target.tv_cycling_distance = Utils.findRequiredViewAsType(source, R.id.tv_cycling_distance, "field 'tv_cycling_distance'", TextView.class);
        target.tv_swim_distance = Utils.findRequiredViewAsType(source, R.id.tv_swim_distance, "field 'tv_swim_distance'", TextView.class);
        target.tv_other_distance = Utils.findRequiredViewAsType(source, R.id.tv_other_distance, "field 'tv_other_distance'", TextView.class);
        target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
        target.tv_distance_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit2, "field 'tv_distance_unit2'", TextView.class);
        target.ll_swimming = Utils.findRequiredViewAsType(source, R.id.ll_swimming, "field 'll_swimming'", LinearLayout.class);
        target.ll_sport_view = Utils.findRequiredViewAsType(source, R.id.ll_sport_view, "field 'll_sport_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DistanceDayFragment target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call already sees the binding as gone.
        this.target = null;

        // Nulling the fields drops the fragment's references to views of a layout that may no
        // longer be shown. The fragment must be bound again before it touches any of them.
        target.timeClickView = null;
        target.tv_time = null;
        target.barChartView = null;
        target.tv_distance = null;
        target.tv_total_distance = null;
        target.scaleProgressView = null;
        target.tv_walk_distance = null;
        target.tv_run_distance = null;
        target.tv_cycling_distance = null;
        target.tv_swim_distance = null;
        target.tv_other_distance = null;
        target.tv_distance_unit = null;
        target.tv_distance_unit2 = null;

        target.ll_swimming = null;
        target.ll_sport_view = null;
    }
}
