/*
 * Attaches a BoYearFragment to the views of an inflated layout and later detaches it. The
 * constructor looks up each required view by id, casts it and stores it in the fragment's fields.
 * For the four summary rows it also installs a debouncing click listener that forwards the clicked
 * view. unbind then nulls every field and removes those four listeners, so the fragment holds no
 * views afterwards; one bind is followed by at most one successful unbind.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HrBarChartView;
import com.belnono.widget.view.TimeClickView;

/**
 * Binds BoYearFragment's views by id and sends clicks on the four summary rows to target.onClick,
 * which must tell them apart by the clicked view's id.
 */
public class BoYearFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private BoYearFragment target;

  /**
   * Remembers the clickable row so unbind can remove the listener installed on it; the other three
   * View fields serve the same purpose for their rows.
   */
  private View view7f090279;

  private View view7f090283;

  private View view7f09028c;

  private View view7f09028f;

  public BoYearFragment_ViewBinding(final BoYearFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time rather than on first use.
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_bo_value, "field 'tv_bo_value'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", HrBarChartView.class);
    // The row is fetched once as a plain View and then cast for the field; the uncast reference is
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_bo_range, "field 'll_bo_range' and method 'onClick'");
    target.ll_bo_range = Utils.castView(view, R.id.ll_bo_range, "field 'll_bo_range'", LinearLayout.class);
    view7f090279 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialy_bo, "field 'll_dialy_bo' and method 'onClick'");
    target.ll_dialy_bo = Utils.castView(view, R.id.ll_dialy_bo, "field 'll_dialy_bo'", LinearLayout.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_max_bo, "field 'll_max_bo' and method 'onClick'");
    target.ll_max_bo = Utils.castView(view, R.id.ll_max_bo, "field 'll_max_bo'", LinearLayout.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_min_bo, "field 'll_min_bo' and method 'onClick'");
    target.ll_min_bo = Utils.castView(view, R.id.ll_min_bo, "field 'll_min_bo'", LinearLayout.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bo_range_value = Utils.findRequiredViewAsType(source, R.id.tv_bo_range_value, "field 'tv_bo_range_value'", TextView.class);
    target.tv_dialy_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_dialy_bo_value, "field 'tv_dialy_bo_value'", TextView.class);
    target.tv_max_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_max_bo_value, "field 'tv_max_bo_value'", TextView.class);
    target.tv_min_bo_value = Utils.findRequiredViewAsType(source, R.id.tv_min_bo_value, "field 'tv_min_bo_value'", TextView.class);
  }

  @Override
  public void unbind() {
    BoYearFragment target = this.target;
    // A second unbind throws rather than silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_bo_value = null;
    target.barChartView = null;
    target.ll_bo_range = null;
    target.ll_dialy_bo = null;
    target.ll_max_bo = null;
    target.ll_min_bo = null;
    target.tv_bo_range_value = null;
    target.tv_dialy_bo_value = null;
    target.tv_max_bo_value = null;
    target.tv_min_bo_value = null;

    // Removing the listeners stops the retained row views from calling back into a fragment whose
    // fields are already cleared.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
  }
}
