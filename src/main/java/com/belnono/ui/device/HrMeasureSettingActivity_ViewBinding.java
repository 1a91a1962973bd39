/*
 * Wires the heart-rate setting screen's top bar and two tappable rows to the activity's fields.
 * Taps on both rows go to the single onClick, which tells them apart by view id. unbind nulls the
 * fields and detaches both listeners.
 */
package com.belnono.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class HrMeasureSettingActivity_ViewBinding implements Unbinder {
  private HrMeasureSettingActivity target;

  /**
   * Both view fields keep the clickable rows so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f090184;

  private View view7f090193;

  public HrMeasureSettingActivity_ViewBinding(HrMeasureSettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HrMeasureSettingActivity_ViewBinding(final HrMeasureSettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // Required lookup: a missing id throws, and the description names both the field and the
    // onClick method for that error.
    view = Utils.findRequiredView(source, R.id.ir_hr_exception_reminder, "field 'ir_hr_exception_reminder' and method 'onClick'");
    target.ir_hr_exception_reminder = Utils.castView(view, R.id.ir_hr_exception_reminder, "field 'ir_hr_exception_reminder'", ItemRelativeLayout.class);
    view7f090184 = view;
    // Both rows share target.onClick. DebouncingOnClickListener filters rapid repeat taps before
    // forwarding the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_modify_default_value, "field 'ir_modify_default_value' and method 'onClick'");
    target.ir_modify_default_value = Utils.castView(view, R.id.ir_modify_default_value, "field 'ir_modify_default_value'", ItemRelativeLayout.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HrMeasureSettingActivity target = this.target;
    // A second call throws. Nulling target before clearing fields marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_hr_exception_reminder = null;
    target.ir_modify_default_value = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
