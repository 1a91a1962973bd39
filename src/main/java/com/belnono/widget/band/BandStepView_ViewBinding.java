/*
 * Fills BandStepView's nine bound fields (a StepProgressView plus text views and linear layouts)
 * from a source view by resource id, and sets them back to null on unbind. Each lookup goes
 * through ButterKnife's required-view helper. A missing id or a view of another class therefore
 * stops construction instead of leaving a null field. The view stays bound until unbind is called
 * once.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.StepProgressView;

public class BandStepView_ViewBinding implements Unbinder {
  private BandStepView target;

  public BandStepView_ViewBinding(BandStepView target) {
    // The view itself serves as the root that the ids are searched in.
    this(target, target);
  }

  public BandStepView_ViewBinding(BandStepView target, View source) {
    this.target = target;

    // Each field must be a non-private member of BandStepView in the same package so that this
    // class can assign it directly.
    target.stepProgressView = Utils.findRequiredViewAsType(source, R.id.stepProgressView, "field 'stepProgressView'", StepProgressView.class);
    target.tv_target_value = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tv_target_value'", TextView.class);
    target.ll_target = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'll_target'", LinearLayout.class);
    target.tv_cal_value = Utils.findRequiredViewAsType(source, R.id.tv_cal_value, "field 'tv_cal_value'", TextView.class);
    target.ll_cal = Utils.findRequiredViewAsType(source, R.id.ll_cal, "field 'll_cal'", LinearLayout.class);
    target.tv_distance_value = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tv_distance_value'", TextView.class);
    target.ll_distance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'll_distance'", LinearLayout.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tv_kcal'", TextView.class);
  }

  @Override
  public void unbind() {
    BandStepView target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepProgressView = null;
    target.tv_target_value = null;
    target.ll_target = null;
    target.tv_cal_value = null;
    target.ll_cal = null;
    target.tv_distance_value = null;
    target.ll_distance = null;
    target.tv_distance_unit = null;
    target.tv_kcal = null;
  }
}
