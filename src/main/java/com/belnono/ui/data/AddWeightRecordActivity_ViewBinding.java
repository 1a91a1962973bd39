/*
 * Connects AddWeightRecordActivity's view fields and its calendar-icon click to views found under
 * a root view, and clears them again on unbind. Each lookup is required, so a missing or wrongly
 * typed view fails at construction rather than later.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class AddWeightRecordActivity_ViewBinding implements Unbinder {
  private AddWeightRecordActivity target;

  private View view2131296728;

  public AddWeightRecordActivity_ViewBinding(AddWeightRecordActivity target) {
    // Uses the window's decor view as the root, so all of the activity's content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddWeightRecordActivity_ViewBinding(final AddWeightRecordActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onClick'");
    // Kept so unbind can detach the click listener.
    view2131296728 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddWeightRecordActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.tv_date = null;
    target.tv_weight = null;
    target.et_weight = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
