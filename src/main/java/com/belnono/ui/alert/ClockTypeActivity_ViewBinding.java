/*
 * Wires ClockTypeActivity to its views in the Butter Knife style. The constructor looks up four
 * required views by id and stores them in the activity's fields. It also attaches debounced click
 * listeners to the two rows, and both forward to the activity's single onClick. unbind may run
 * once; it clears the fields and detaches the listeners.
 */
package com.belnono.ui.alert;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class ClockTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ClockTypeActivity target;

  /**
   * Holds the rl_normal_clock row so unbind can detach its listener.
   */
  private View view2131297169;

  /**
   * Holds the rl_event_clock row for the same reason.
   */
  private View view2131297127;

  public ClockTypeActivity_ViewBinding(ClockTypeActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClockTypeActivity_ViewBinding(final ClockTypeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_normal_clock = Utils.findRequiredViewAsType(source, R.id.iv_normal_clock, "field 'iv_normal_clock'", ImageView.class);
    target.iv_event_clock = Utils.findRequiredViewAsType(source, R.id.iv_event_clock, "field 'iv_event_clock'", ImageView.class);
    target.et_event_content = Utils.findRequiredViewAsType(source, R.id.et_event_content, "field 'et_event_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_normal_clock, "method 'onClick'");
    view2131297169 = view;
    // The debouncing listener ignores a rapid repeat tap, so onClick does not run twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event_clock, "method 'onClick'");
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockTypeActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_normal_clock = null;
    target.iv_event_clock = null;
    target.et_event_content = null;

    // Detaching listeners drops the anonymous classes' reference to the activity.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
