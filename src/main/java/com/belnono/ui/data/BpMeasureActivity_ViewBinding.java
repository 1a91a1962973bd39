/*
 * Binds the three @BindView fields of BpMeasureActivity to views looked up by id under a root
 * view, and clears them again in unbind.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class BpMeasureActivity_ViewBinding implements Unbinder {
  private BpMeasureActivity target;

  public BpMeasureActivity_ViewBinding(BpMeasureActivity target) {
    // Uses the window's decor view as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public BpMeasureActivity_ViewBinding(BpMeasureActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    BpMeasureActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.recyclerView = null;
    target.tv_no_data = null;
  }
}
