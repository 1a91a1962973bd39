/*
 * Looks up the top bar and six ItemRelativeLayout rows of a MindfulSettingActivity inside a source
 * view, stores them in the activity's fields, and sends clicks on every row to the activity's
 * single onClick method. The constructor does all lookups and wiring in one pass. unbind reverses
 * it by clearing the activity fields and removing each row's listener. The binding can be cleared
 * only once.
 */
package com.belnono.ui.device;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class MindfulSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared, which unbind
   * checks first.
   */
  private MindfulSettingActivity target;

  /**
   * Each row view is kept here only so unbind can remove the click listener set on it, since the
   * activity field is nulled separately.
   */
  private View view7f0900b0;

  private View view7f090116;

  private View view7f090156;

  private View view7f090150;

  private View view7f090141;

  private View view7f09012b;

  public MindfulSettingActivity_ViewBinding(MindfulSettingActivity target) {
    // Searches the whole window decor view, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MindfulSettingActivity_ViewBinding(final MindfulSettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The description string names both the field and the click method, so a failed lookup reports
    // which binding could not be made.
    view = Utils.findRequiredView(source, R.id.ir_mindful_switch, "field 'ir_mindful_switch' and method 'onClick'");
    target.ir_mindful_switch = Utils.castView(view, R.id.ir_mindful_switch, "field 'ir_mindful_switch'", ItemRelativeLayout.class);
    view7f0900b0 = view;
    // Butter Knife's debouncing listener drops rapid repeated clicks, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same onClick, so the activity has to tell them apart by the
        // clicked view, such as by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_first_time, "field 'ir_first_time' and method 'onClick'");
    target.ir_first_time = Utils.castView(view, R.id.ir_first_time, "field 'ir_first_time'", ItemRelativeLayout.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_second_time, "field 'ir_second_time' and method 'onClick'");
    target.ir_second_time = Utils.castView(view, R.id.ir_second_time, "field 'ir_second_time'", ItemRelativeLayout.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_third_time, "field 'ir_third_time' and method 'onClick'");
    target.ir_third_time = Utils.castView(view, R.id.ir_third_time, "field 'ir_third_time'", ItemRelativeLayout.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_fourth_time, "field 'ir_fourth_time' and method 'onClick'");
    target.ir_fourth_time = Utils.castView(view, R.id.ir_fourth_time, "field 'ir_fourth_time'", ItemRelativeLayout.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_fifth_time, "field 'ir_fifth_time' and method 'onClick'");
    target.ir_fifth_time = Utils.castView(view, R.id.ir_fifth_time, "field 'ir_fifth_time'", ItemRelativeLayout.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MindfulSettingActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, for example after its view
    // hierarchy is destroyed.
    target.commonTopBar = null;
    target.ir_mindful_switch = null;
    target.ir_first_time = null;
    target.ir_second_time = null;
    target.ir_third_time = null;
    target.ir_fourth_time = null;
    target.ir_fifth_time = null;

    // Removing the listener matters because each anonymous listener captures target, and a view
    // that kept it would keep the activity reachable.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
  }
}
