/*
 * Binds a CitySettingActivity to its views. The constructor finds the top bar and both city rows
 * by id, stores them in the activity's fields, and sets listeners that forward row clicks to the
 * activity's onClick. It keeps its own references to the rows so unbind can remove those listeners
 * and clear every field.
 */
package com.belnono.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class CitySettingActivity_ViewBinding implements Unbinder {
  private CitySettingActivity target;

  private View irAutoCityView;
  private View irAddCityView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public CitySettingActivity_ViewBinding(CitySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySettingActivity_ViewBinding(final CitySettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The quoted text names the field and method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.ir_auto_city, "field 'ir_auto_city' and method 'onClick'");
    target.ir_auto_city = Utils.castView(view, R.id.ir_auto_city, "field 'ir_auto_city'", ItemRelativeLayout.class);
    irAutoCityView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_add_city, "field 'ir_add_city' and method 'onClick'");
    target.ir_add_city = Utils.castView(view, R.id.ir_add_city, "field 'ir_add_city'", ItemRelativeLayout.class);
    irAddCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CitySettingActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_auto_city = null;
    target.ir_add_city = null;

    irAutoCityView.setOnClickListener(null);
    irAutoCityView = null;
    irAddCityView.setOnClickListener(null);
    irAddCityView = null;
  }
}
