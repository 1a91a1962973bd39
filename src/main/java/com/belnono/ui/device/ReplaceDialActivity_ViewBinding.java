/*
 * Binds the top bar and recycler view of a ReplaceDialActivity and routes apply-button clicks to
 * its onClick. unbind clears both fields and the button's listener and may run only once, since a
 * second call throws.
 */
package com.belnono.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class ReplaceDialActivity_ViewBinding implements Unbinder {
  private ReplaceDialActivity target;

  private View view7f090321;

  public ReplaceDialActivity_ViewBinding(ReplaceDialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplaceDialActivity_ViewBinding(final ReplaceDialActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    // The apply button has no field in the activity; its reference is kept only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceDialActivity target = this.target;
    // target is set to null before the fields are cleared, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.recyclerView = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
