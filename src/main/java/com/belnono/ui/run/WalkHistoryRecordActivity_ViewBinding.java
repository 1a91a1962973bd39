/*
 * Links the history screen's fields to its views: the top bar, the swipe list and the empty-record
 * label. The source view is the activity's decor view unless another view is passed in. unbind
 * clears the fields and the stored target, so it can only run once.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class WalkHistoryRecordActivity_ViewBinding implements Unbinder {
  private WalkHistoryRecordActivity target;

  public WalkHistoryRecordActivity_ViewBinding(WalkHistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalkHistoryRecordActivity_ViewBinding(WalkHistoryRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // the wrong type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.swipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipeMenuListView, "field 'swipeMenuListView'", SwipeMenuListView.class);
    target.tv_null_record = Utils.findRequiredViewAsType(source, R.id.tv_null_record, "field 'tv_null_record'", TextView.class);
  }

  @Override
  public void unbind() {
    WalkHistoryRecordActivity target = this.target;
    // A second unbind call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.swipeMenuListView = null;
    target.tv_null_record = null;
  }
}
