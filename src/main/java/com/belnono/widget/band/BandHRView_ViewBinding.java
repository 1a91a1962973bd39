/*
 * Generated ButterKnife binder for BandHRView. The two-argument constructor finds the four
 * annotated views by id in the source view, checks each against its field type and assigns it.
 * unbind sets those fields back to null.
 */
package com.belnono.widget.band;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.view.LineChartView;
import com.belnono.widget.view.TextViewFont;

public class BandHRView_ViewBinding implements Unbinder {
  private BandHRView target;

  public BandHRView_ViewBinding(BandHRView target) {
    // With one argument, the view itself is the source that is searched.
    this(target, target);
  }

  public BandHRView_ViewBinding(BandHRView target, View source) {
    this.target = target;

    target.tv_hr_value = Utils.findRequiredViewAsType(source, R.id.tv_hr_value, "field 'tv_hr_value'", TextViewFont.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
  }

  @Override
  public void unbind() {
    BandHRView target = this.target;
    // unbind may run only once, because the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hr_value = null;
    target.tv_state = null;
    target.tv_time = null;
    target.lineChartView = null;
  }
}
