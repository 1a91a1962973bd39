/*
 * Binds the DialCenterActivity4 layout to the activity's top bar, recycler, custom-photo and
 * my-dial fields, and routes taps on the custom-picture image to onClick. unbind reverses every
 * assignment made by the constructor, and it must be called only once.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class DialCenterActivity4_ViewBinding implements Unbinder {
  private DialCenterActivity4 target;

  /**
   * Stored so unbind can remove the listener from the same view.
   */
  private View ivCustomPicture;

  public DialCenterActivity4_ViewBinding(DialCenterActivity4 target) {
    // Looks the views up in the decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public DialCenterActivity4_ViewBinding(final DialCenterActivity4 target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.custom_photo = Utils.findRequiredViewAsType(source, R.id.custom_photo, "field 'custom_photo'", LinearLayout.class);
    // Of the four views this binding fills, only this one is absent from the DialCenterActivity2
    // and DialCenterActivity3 bindings; a layout without ll_my_dial makes the lookup throw.
    target.ll_my_dial = Utils.findRequiredViewAsType(source, R.id.ll_my_dial, "field 'll_my_dial'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_custom_picture, "method 'onClick'");
    ivCustomPicture = view;
    // Clicks pass through a debouncer, so a burst of taps triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialCenterActivity4 target = this.target;
    // Nulling the target marks the binding as cleared; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.recyclerView = null;
    target.custom_photo = null;
    target.ll_my_dial = null;

    ivCustomPicture.setOnClickListener(null);
    ivCustomPicture = null;
  }
}
