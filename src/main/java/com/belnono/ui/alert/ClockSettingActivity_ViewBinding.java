/*
 * Connects a ClockSettingActivity to its layout. It looks up the top bar, the hour and minute
 * wheels, and the repeat and clock-type rows under a root view, then fills the activity's fields
 * with them. Clicks on both rows are routed to the activity's onClick. unbind, allowed only once,
 * nulls those fields and detaches the two click listeners through the row views kept here.
 */
package com.belnono.ui.alert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.contrarywind.view.WheelView;

public class ClockSettingActivity_ViewBinding implements Unbinder {
  private ClockSettingActivity target;

  /**
   * Repeat row kept for unbind; view2131296621 below holds the clock-type row the same way.
   */
  private View view2131296668;

  private View view2131296621;

  public ClockSettingActivity_ViewBinding(ClockSettingActivity target) {
    // Searches the window's decor view, so every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ClockSettingActivity_ViewBinding(final ClockSettingActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The wheels get no listener here; ClockSettingActivity attaches its own selection listeners
    // in initView.
    target.wheelView_hour = Utils.findRequiredViewAsType(source, R.id.wheelView_hour, "field 'wheelView_hour'", WheelView.class);
    target.wheelView_min = Utils.findRequiredViewAsType(source, R.id.wheelView_min, "field 'wheelView_min'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.ir_repeat, "field 'ir_repeat' and method 'onClick'");
    target.ir_repeat = Utils.castView(view, R.id.ir_repeat, "field 'ir_repeat'", ItemRelativeLayout.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_clock_type, "field 'ir_clock_type' and method 'onClick'");
    target.ir_clock_type = Utils.castView(view, R.id.ir_clock_type, "field 'ir_clock_type'", ItemRelativeLayout.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockSettingActivity target = this.target;
    // Throws on a second call, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.wheelView_hour = null;
    target.wheelView_min = null;
    target.ir_repeat = null;
    target.ir_clock_type = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
