/*
 * Connects the six view fields of StepDetailAdapter's row holder to views by id in the row layout,
 * and clears them on unbind. Each lookup checks the view's class: the step and run values must be
 * TextViewFont, the others TextView. A missing id or wrong class throws in the constructor, and
 * unbind may run only once per binding.
 */
package com.belnono.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.TextViewFont;

public class StepDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StepDetailAdapter.MyViewHolder target;

  public StepDetailAdapter$MyViewHolder_ViewBinding(StepDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_step_value = Utils.findRequiredViewAsType(source, R.id.tv_step_value, "field 'tv_step_value'", TextViewFont.class);
    target.tv_run = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'tv_run'", TextView.class);
    target.tv_run_value = Utils.findRequiredViewAsType(source, R.id.tv_run_value, "field 'tv_run_value'", TextViewFont.class);
    target.tv_run_step = Utils.findRequiredViewAsType(source, R.id.tv_run_step, "field 'tv_run_step'", TextView.class);
    target.tv_step_distance = Utils.findRequiredViewAsType(source, R.id.tv_step_distance, "field 'tv_step_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    StepDetailAdapter.MyViewHolder target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_time = null;
    target.tv_step_value = null;
    target.tv_run = null;
    target.tv_run_value = null;
    target.tv_run_step = null;
    target.tv_step_distance = null;
  }
}
