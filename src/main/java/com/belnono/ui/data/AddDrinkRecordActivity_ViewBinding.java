/*
 * Connects AddDrinkRecordActivity's annotated fields and click handler to the views in its layout,
 * and disconnects them again. The constructor looks up each view by id, assigns four fields and
 * routes clicks from four views to the activity's single onClick through debouncing listeners. It
 * keeps those views so unbind can remove the listeners and null both its own references and the
 * activity's fields.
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

public class AddDrinkRecordActivity_ViewBinding implements Unbinder {
  private AddDrinkRecordActivity target;

  private View view7f0905d2;

  private View view7f09048c;

  private View view7f090285;

  private View view7f09027a;

  public AddDrinkRecordActivity_ViewBinding(AddDrinkRecordActivity target) {
    // With no explicit root, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddDrinkRecordActivity_ViewBinding(final AddDrinkRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or of the wrong type. The message names
    // the field so the failure is easy to trace.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.et_water = Utils.findRequiredViewAsType(source, R.id.et_water, "field 'et_water'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tv_unit' and method 'onClick'");
    target.tv_unit = Utils.castView(view, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // The view is kept only so unbind can remove its listener later.
    view7f0905d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The glass and bottle rows have no field. They are bound only for their click handler.
    view = Utils.findRequiredView(source, R.id.ll_glass, "method 'onClick'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottle, "method 'onClick'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDrinkRecordActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.et_water = null;
    target.tv_unit = null;
    target.tv_date = null;

    // Each listener is removed before its reference is dropped, so the activity no longer receives
    // clicks through these views.
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
  }
}
