/*
 * Looks up the week-view widgets in an inflated DrinkWeekFragment layout, stores them in the
 * fragment's fields, and sends clicks on the edit icon to the fragment's onClick. Every lookup is
 * required, so the constructor fails if an id is missing from the layout. unbind then clears every
 * field and detaches the click listener. It may run only once per binding.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.HorizontalProgressView;
import com.belnono.widget.view.SleepBarChartView2;
import com.belnono.widget.view.TimeClickView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DrinkWeekFragment_ViewBinding implements Unbinder {
  private DrinkWeekFragment target;

  /**
   * Kept apart from the fragment's iv_edit field so that unbind can still reach the view to detach
   * its listener after the field has been nulled.
   */
  private View ivEditView;

  @UiThread
  public DrinkWeekFragment_ViewBinding(final DrinkWeekFragment target, View source) {
    this.target = target;

    View view;
    target.timeClickView = Utils.findRequiredViewAsType(source, R.id.timeClickView, "field 'timeClickView'", TimeClickView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_drink_value = Utils.findRequiredViewAsType(source, R.id.tv_drink_value, "field 'tv_drink_value'", TextView.class);
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.barChartView, "field 'barChartView'", SleepBarChartView2.class);
    target.barChartViewRed = Utils.findRequiredViewAsType(source, R.id.barChartViewRed, "field 'barChartViewRed'", SleepBarChartView2.class);
    target.tv_drink_percent = Utils.findRequiredViewAsType(source, R.id.tv_drink_percent, "field 'tv_drink_percent'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
    target.progressViewRed = Utils.findRequiredViewAsType(source, R.id.progressViewRed, "field 'progressViewRed'", HorizontalProgressView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    // Fetched first as a plain View so the same reference can serve both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    ivEditView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being dispatched, so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkWeekFragment target = this.target;
    // A second unbind on the same binding fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeClickView = null;
    target.tv_time = null;
    target.tv_drink_value = null;
    target.barChartView = null;
    target.barChartViewRed = null;
    target.tv_drink_percent = null;
    target.progressView = null;
    target.progressViewRed = null;
    target.swipeRecyclerView = null;
    target.iv_edit = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment reachable.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
