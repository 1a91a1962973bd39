/*
 * Binds three views of the BoMeasureActivity layout (top bar, list and empty label) to the
 * activity's fields, and unbind sets them back to null. unbind can only succeed once; a second
 * call throws because target is already cleared.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class BoMeasureActivity_ViewBinding implements Unbinder {
  private BoMeasureActivity target;

  public BoMeasureActivity_ViewBinding(BoMeasureActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public BoMeasureActivity_ViewBinding(BoMeasureActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view has the wrong type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    BoMeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.recyclerView = null;
    target.tv_no_data = null;
  }
}
