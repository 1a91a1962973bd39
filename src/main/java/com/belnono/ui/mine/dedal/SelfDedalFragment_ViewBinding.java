/*
 * Stores the fragment's medal RecyclerView from the given root view and nulls it on unbind. Only
 * the two-argument constructor exists, so a root view is always required.
 */
package com.belnono.ui.mine.dedal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

/**
 * Butter Knife binding for SelfDedalFragment: the medal grid.
 */
public class SelfDedalFragment_ViewBinding implements Unbinder {
  private SelfDedalFragment target;

  public SelfDedalFragment_ViewBinding(final SelfDedalFragment target, View source) {
    this.target = target;

    target.recycler_dedal = Utils.findRequiredViewAsType(source, R.id.recycler_dedal, "field 'recycler_dedal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfDedalFragment target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_dedal = null;
  }
}
