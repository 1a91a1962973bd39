/*
 * ButterKnife binding for MyDedalActivity2. The constructor finds the tab layout and back image by
 * id under the given view, which defaults to the window's decor view, and assigns them to the
 * activity's fields. Each lookup fails if the view is missing or has another type. unbind nulls
 * those fields and the stored target, so a second call throws.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.google.android.material.tabs.TabLayout;

public class MyDedalActivity2_ViewBinding implements Unbinder {
  private MyDedalActivity2 target;

  public MyDedalActivity2_ViewBinding(MyDedalActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDedalActivity2_ViewBinding(MyDedalActivity2 target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyDedalActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.image_back = null;
  }
}
