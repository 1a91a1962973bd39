/*
 * Connects a ClockRepeatAlertActivity to its layout. The constructor looks up the top bar and the
 * seven weekday rows under a root view, stores them in the activity's fields and routes each row's
 * click to the activity's onClick. The row views are also kept here, so unbind can detach their
 * click listeners and then null both these references and the activity's fields. The constructor
 * must run before the activity uses those fields, and unbind may run only once.
 */
package com.belnono.ui.alert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class ClockRepeatAlertActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private ClockRepeatAlertActivity target;

  /**
   * Holds the Monday row so unbind can remove its listener. The next six view fields do the same
   * for Tuesday, Wednesday, Thursday, Friday, Saturday and Sunday, in that order.
   */
  private View view2131296660;

  private View view2131296695;

  private View view2131296703;

  private View view2131296694;

  private View view2131296639;

  private View view2131296670;

  private View view2131296688;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's window.
   */
  public ClockRepeatAlertActivity_ViewBinding(ClockRepeatAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockRepeatAlertActivity_ViewBinding(final ClockRepeatAlertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw IllegalStateException naming the quoted
    // field when the id is absent, and castView throws when the view is not of the given class.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.ir_monday, "field 'ir_monday' and method 'onClick'");
    target.ir_monday = Utils.castView(view, R.id.ir_monday, "field 'ir_monday'", ItemRelativeLayout.class);
    view2131296660 = view;
    // The debouncing listener drops further clicks until a runnable it posts to the view
    // re-enables them, so two taps landing together toggle the day only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onClick, which tells the days apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_tuesday, "field 'ir_tuesday' and method 'onClick'");
    target.ir_tuesday = Utils.castView(view, R.id.ir_tuesday, "field 'ir_tuesday'", ItemRelativeLayout.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_wednesday, "field 'ir_wednesday' and method 'onClick'");
    target.ir_wednesday = Utils.castView(view, R.id.ir_wednesday, "field 'ir_wednesday'", ItemRelativeLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_thursday, "field 'ir_thursday' and method 'onClick'");
    target.ir_thursday = Utils.castView(view, R.id.ir_thursday, "field 'ir_thursday'", ItemRelativeLayout.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_friday, "field 'ir_friday' and method 'onClick'");
    target.ir_friday = Utils.castView(view, R.id.ir_friday, "field 'ir_friday'", ItemRelativeLayout.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_saturday, "field 'ir_saturday' and method 'onClick'");
    target.ir_saturday = Utils.castView(view, R.id.ir_saturday, "field 'ir_saturday'", ItemRelativeLayout.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sunday, "field 'ir_sunday' and method 'onClick'");
    target.ir_sunday = Utils.castView(view, R.id.ir_sunday, "field 'ir_sunday'", ItemRelativeLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockRepeatAlertActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.ir_monday = null;
    target.ir_tuesday = null;
    target.ir_wednesday = null;
    target.ir_thursday = null;
    target.ir_friday = null;
    target.ir_saturday = null;
    target.ir_sunday = null;

    // Each row's listener is removed so the row no longer calls back into the activity.
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
