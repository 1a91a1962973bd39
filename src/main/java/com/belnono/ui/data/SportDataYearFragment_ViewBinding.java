/*
 * Fills the annotated view fields of SportDataYearFragment from an inflated layout and later
 * clears them, in the form ButterKnife expects of a binding class. The constructor looks up each
 * field by id and type. unbind sets the same seven fields to null and drops the target, so each
 * binding can be cleared only once.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;

public class SportDataYearFragment_ViewBinding implements Unbinder {
  private SportDataYearFragment target;

  public SportDataYearFragment_ViewBinding(SportDataYearFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has a different type.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_sport_count, "field 'tv_sport_count'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
    target.tv_total_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_total_sport_count, "field 'tv_total_sport_count'", TextView.class);
    target.tv_avg_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_avg_sport_count, "field 'tv_avg_sport_count'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportDataYearFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_sport_count = null;
    target.barChartView = null;
    target.tv_total_sport_count = null;
    target.tv_avg_sport_count = null;
    target.recyclerView = null;
  }
}
