/*
 * Connects UnitSettingActivity's three radio groups and back icon to their layout views by id.
 * When no source view is given, it searches the window's decor view. unbind clears those fields
 * once.
 */
package com.belnono.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class UnitSettingActivity_ViewBinding implements Unbinder {
  private UnitSettingActivity target;

  public UnitSettingActivity_ViewBinding(UnitSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitSettingActivity_ViewBinding(UnitSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all four ids.
    target.rg_length_unit = Utils.findRequiredViewAsType(source, R.id.rg_length_unit, "field 'rg_length_unit'", RadioGroup.class);
    target.rg_weight_unit = Utils.findRequiredViewAsType(source, R.id.rg_weight_unit, "field 'rg_weight_unit'", RadioGroup.class);
    target.rg_temp_unit = Utils.findRequiredViewAsType(source, R.id.rg_temp_unit, "field 'rg_temp_unit'", RadioGroup.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnitSettingActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_length_unit = null;
    target.rg_weight_unit = null;
    target.rg_temp_unit = null;
    target.iv_back = null;
  }
}
