/*
 * Binds ScreenSettingActivity's top bar, five clickable rows and four plain views by id under one
 * root view. Clicks on the five rows go through debouncing listeners to the activity's single
 * onClick, which switches on the clicked view's id. Each clickable view is also kept in its own
 * field so that unbind can remove its listener. unbind nulls every activity field, detaches all
 * five listeners and may run only once.
 */
package com.belnono.ui.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class ScreenSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ScreenSettingActivity target;

  /**
   * These five fields keep the clickable views for unbind. Which row each one holds is set in the
   * constructor, not by the order of declaration.
   */
  private View view2131296650;

  private View view2131296651;

  private View view2131296652;

  private View view2131296698;

  private View view2131296702;

  @UiThread
  public ScreenSettingActivity_ViewBinding(ScreenSettingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenSettingActivity_ViewBinding(final ScreenSettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The lookup fails at bind time if the id is missing, and castView fails if the view is not an
    // ItemRelativeLayout. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ir_light_grade, "field 'ir_light_grade' and method 'onClick'");
    target.ir_light_grade = Utils.castView(view, R.id.ir_light_grade, "field 'ir_light_grade'", ItemRelativeLayout.class);
    view2131296651 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the picker or
    // launch an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_light_duration, "field 'ir_light_duration' and method 'onClick'");
    target.ir_light_duration = Utils.castView(view, R.id.ir_light_duration, "field 'ir_light_duration'", ItemRelativeLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_light_screen_always, "field 'ir_light_screen_always' and method 'onClick'");
    target.ir_light_screen_always = Utils.castView(view, R.id.ir_light_screen_always, "field 'ir_light_screen_always'", ItemRelativeLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_uphand_light, "field 'ir_uphand_light' and method 'onClick'");
    target.ir_uphand_light = Utils.castView(view, R.id.ir_uphand_light, "field 'ir_uphand_light'", ItemRelativeLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_wake_on_touch, "field 'ir_wake_on_touch' and method 'onClick'");
    target.ir_wake_on_touch = Utils.castView(view, R.id.ir_wake_on_touch, "field 'ir_wake_on_touch'", ItemRelativeLayout.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so unbind only has to null them.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenSettingActivity target = this.target;
    // A second call throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_light_grade = null;
    target.ir_light_duration = null;
    target.ir_light_screen_always = null;
    target.ir_uphand_light = null;
    target.ir_wake_on_touch = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.view_5 = null;

    // The listeners can still be removed after the activity fields are nulled because the views
    // are also held in these separate fields.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
