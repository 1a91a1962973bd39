/*
 * Connects ScreenShowSettingActivity's view fields and onClick handler to its layout, and later
 * releases them. The constructor looks up each view by id, assigns it to the activity field and
 * attaches a debouncing listener that forwards clicks to onClick for the four clickable views. It
 * keeps its own references to those four views so unbind can detach their listeners. unbind works
 * once, and a second call throws.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class ScreenShowSettingActivity_ViewBinding implements Unbinder {
  private ScreenShowSettingActivity target;

  private View view2131296686;

  private View view2131296629;

  private View view2131296671;

  private View view2131297172;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ScreenShowSettingActivity_ViewBinding(ScreenShowSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenShowSettingActivity_ViewBinding(final ScreenShowSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    // The description string is used in the error raised when the id is missing from the layout.
    // The view is then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.ir_start_time, "field 'ir_start_time' and method 'onClick'");
    target.ir_start_time = Utils.castView(view, R.id.ir_start_time, "field 'ir_start_time'", ItemRelativeLayout.class);
    view2131296686 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then calls the activity's onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_end_time, "field 'ir_end_time' and method 'onClick'");
    target.ir_end_time = Utils.castView(view, R.id.ir_end_time, "field 'ir_end_time'", ItemRelativeLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_screen_display_time, "field 'ir_screen_display_time' and method 'onClick'");
    target.ir_screen_display_time = Utils.castView(view, R.id.ir_screen_display_time, "field 'ir_screen_display_time'", ItemRelativeLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ir_screen_display_time_line = Utils.findRequiredView(source, R.id.ir_screen_display_time_line, "field 'ir_screen_display_time_line'");
    // This row is bound only for its click handler and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.rl_open_screen_always_light, "method 'onClick'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenShowSettingActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_switch = null;
    target.ir_start_time = null;
    target.ir_end_time = null;
    target.ir_screen_display_time = null;
    target.ir_screen_display_time_line = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
  }
}
