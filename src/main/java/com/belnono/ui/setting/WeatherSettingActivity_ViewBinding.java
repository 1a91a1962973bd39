/*
 * Binds WeatherSettingActivity's top bar and its two setting rows by id. Clicks on both rows go to
 * the activity's single onClick, which tells them apart by view id. The row views are also kept in
 * fields so unbind can detach their listeners as well as clear the activity's references.
 */
package com.belnono.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class WeatherSettingActivity_ViewBinding implements Unbinder {
  private WeatherSettingActivity target;

  /**
   * Held only so unbind can remove the click listener from the location row. The field below does
   * the same for the temperature-unit row.
   */
  private View view2131296655;

  private View view2131296690;

  public WeatherSettingActivity_ViewBinding(WeatherSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherSettingActivity_ViewBinding(final WeatherSettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.ir_location, "field 'ir_location' and method 'onClick'");
    target.ir_location = Utils.castView(view, R.id.ir_location, "field 'ir_location'", ItemRelativeLayout.class);
    view2131296655 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_temp_unit, "field 'ir_temp_unit' and method 'onClick'");
    target.ir_temp_unit = Utils.castView(view, R.id.ir_temp_unit, "field 'ir_temp_unit'", ItemRelativeLayout.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeatherSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_location = null;
    target.ir_temp_unit = null;

    // Removing the listeners breaks the link from the row views back to the activity.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
