/*
 * Connects CyclingHistoryRecordActivity's three view fields to views in its layout and clears them
 * again through unbind. The one-argument constructor searches the window's decor view, and each
 * lookup fails if the id is missing or the view has the wrong type, naming the quoted field in the
 * error.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class CyclingHistoryRecordActivity_ViewBinding implements Unbinder {
  private CyclingHistoryRecordActivity target;

  public CyclingHistoryRecordActivity_ViewBinding(CyclingHistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CyclingHistoryRecordActivity_ViewBinding(CyclingHistoryRecordActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.swipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipeMenuListView, "field 'swipeMenuListView'", SwipeMenuListView.class);
    target.tv_null_record = Utils.findRequiredViewAsType(source, R.id.tv_null_record, "field 'tv_null_record'", TextView.class);
  }

  @Override
  public void unbind() {
    CyclingHistoryRecordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.swipeMenuListView = null;
    target.tv_null_record = null;
  }
}
