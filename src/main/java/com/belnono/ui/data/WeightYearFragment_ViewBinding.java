/*
 * Connects each view field of WeightYearFragment to its view in the inflated layout by id, and
 * clears those fields again. The constructor looks up each view with findRequiredViewAsType, which
 * fails when an id is absent or the view has another type. unbind nulls every field and the stored
 * target so that the fragment holds no views afterwards. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.BpLineChartView;
import com.belnono.widget.view.TimeClickView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WeightYearFragment_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private WeightYearFragment target;

    public WeightYearFragment_ViewBinding(WeightYearFragment target, View source) {
        this.target = target;

        // The quoted field name only labels the error raised when the view is missing or has the
        // wrong type.
        target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tv_weight_value'", TextView.class);
        target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", BpLineChartView.class);
        target.tv_start_weight = Utils.findRequiredViewAsType(source, R.id.tv_start_weight, "field 'tv_start_weight'", TextView.class);
        target.tv_weight_state = Utils.findRequiredViewAsType(source, R.id.tv_weight_state, "field 'tv_weight_state'", TextView.class);
        target.tv_weight_diff = Utils.findRequiredViewAsType(source, R.id.tv_weight_diff, "field 'tv_weight_diff'", TextView.class);
        target.tv_weight_record = Utils.findRequiredViewAsType(source, R.id.tv_weight_record, "field 'tv_weight_record'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tv_unit2'", TextView.class);
        target.tv_unit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tv_unit3'", TextView.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        WeightYearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call stops at the guard above.
        this.target = null;

        target.timeClickView = null;
        target.tv_time = null;
        target.tv_weight_value = null;
        target.lineChartView = null;
        target.tv_start_weight = null;
        target.tv_weight_state = null;
        target.tv_weight_diff = null;
        target.tv_weight_record = null;
        target.tv_unit = null;
        target.tv_unit2 = null;
        target.tv_unit3 = null;
        target.swipeRecyclerView = null;
    }
}
