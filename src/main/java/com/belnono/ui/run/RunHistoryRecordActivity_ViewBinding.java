/*
 * Assigns RunHistoryRecordActivity's three bound view fields from its layout and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so it must run
 * after setContentView has installed the layout.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class RunHistoryRecordActivity_ViewBinding implements Unbinder {
  private RunHistoryRecordActivity target;

  public RunHistoryRecordActivity_ViewBinding(RunHistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunHistoryRecordActivity_ViewBinding(RunHistoryRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.swipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipeMenuListView, "field 'swipeMenuListView'", SwipeMenuListView.class);
    target.tv_null_record = Utils.findRequiredViewAsType(source, R.id.tv_null_record, "field 'tv_null_record'", TextView.class);
  }

  @Override
  public void unbind() {
    RunHistoryRecordActivity target = this.target;
    // unbind can run only once; because the first call nulls target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.swipeMenuListView = null;
    target.tv_null_record = null;
  }
}
