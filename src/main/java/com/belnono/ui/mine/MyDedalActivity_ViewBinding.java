/*
 * ButterKnife binding for MyDedalActivity. The constructor finds the root, top bar, count label
 * and grid by id under the given view, which defaults to the window's decor view, and assigns them
 * to the activity's fields. unbind clears them again.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class MyDedalActivity_ViewBinding implements Unbinder {
  private MyDedalActivity target;

  public MyDedalActivity_ViewBinding(MyDedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDedalActivity_ViewBinding(MyDedalActivity target, View source) {
    this.target = target;

    // root uses findRequiredView because its field is a plain View; the other lookups also check
    // the view's declared type.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.tv_medal_count = Utils.findRequiredViewAsType(source, R.id.tv_medal_count, "field 'tv_medal_count'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDedalActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.commonTopBar = null;
    target.tv_medal_count = null;
    target.recyclerView = null;
  }
}
