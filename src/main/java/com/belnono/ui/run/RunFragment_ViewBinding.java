/*
 * Connects RunFragment's views to its fields and routes clicks on the go button and the run-count
 * row to the fragment's onClick. The constructor looks up each view under the given root and fails
 * if an id is missing or has the wrong type. unbind reverses every assignment and listener, and it
 * can run only once.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;

public class RunFragment_ViewBinding implements Unbinder {
  private RunFragment target;

  private View ivGoView;

  /**
   * The run-count row has no field in RunFragment; its view is kept here only so unbind can remove
   * its listener.
   */
  private View llRunCountView;

  public RunFragment_ViewBinding(final RunFragment target, View source) {
    this.target = target;

    View view;
    target.tv_total_distance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tv_total_distance'", TextView.class);
    target.tv_run_count = Utils.findRequiredViewAsType(source, R.id.tv_run_count, "field 'tv_run_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onClick'");
    target.iv_go = Utils.castView(view, R.id.iv_go, "field 'iv_go'", ImageView.class);
    ivGoView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_run_count, "method 'onClick'");
    llRunCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RunFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_distance = null;
    target.tv_run_count = null;
    target.iv_go = null;

    ivGoView.setOnClickListener(null);
    ivGoView = null;
    llRunCountView.setOnClickListener(null);
    llRunCountView = null;
  }
}
