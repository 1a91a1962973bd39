/*
 * Binds the activity's three ButterKnife fields by looking up their ids in the given view, or in
 * the window's decor view when none is given. unbind nulls those fields and throws if it is called
 * a second time.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class HrMeasureActivity_ViewBinding implements Unbinder {
  private HrMeasureActivity target;

  public HrMeasureActivity_ViewBinding(HrMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HrMeasureActivity_ViewBinding(HrMeasureActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception that names the field if the id is missing or has
    // another type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    HrMeasureActivity target = this.target;
    // A second unbind is treated as an error instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.recyclerView = null;
    target.tv_no_data = null;
  }
}
