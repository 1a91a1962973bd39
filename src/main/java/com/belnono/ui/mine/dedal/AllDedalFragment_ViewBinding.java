/*
 * Stores the fragment's medal RecyclerView from the given root view and nulls it on unbind. Only
 * the two-argument constructor exists, so the caller must supply the root view.
 */
package com.belnono.ui.mine.dedal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

/**
 * Butter Knife binding for AllDedalFragment: the medal grid.
 */
public class AllDedalFragment_ViewBinding implements Unbinder {
  private AllDedalFragment target;

  public AllDedalFragment_ViewBinding(final AllDedalFragment target, View source) {
    this.target = target;

    target.recycler_dedal = Utils.findRequiredViewAsType(source, R.id.recycler_dedal, "field 'recycler_dedal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllDedalFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_dedal = null;
  }
}
