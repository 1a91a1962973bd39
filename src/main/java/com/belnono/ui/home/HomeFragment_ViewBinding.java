/*
 * Connects a HomeFragment to the views of its inflated layout: the constructor looks up each view
 * by id and stores it in a fragment field, and unbind() later clears those fields. The edit-card
 * view also gets a click listener that forwards to the fragment's onClick, and this binding keeps
 * a reference to that view so the listener can be removed again. Construct once per inflated
 * layout, then call unbind() exactly once when the views go away; a second call throws.
 */
package com.belnono.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader2;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null value marks these bindings as already
   * cleared.
   */
  private HomeFragment target;

  /**
   * The only view given a listener here, kept so unbind() can detach it after the fragment's
   * fields are nulled.
   */
  private View tvEditCardView;

  /**
   * Every lookup is required, so if any id is missing from source, or a view has another class,
   * construction fails with an IllegalStateException. The quoted string in each call names the
   * field in that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader2.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tv_yesterday_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sport_count, "field 'tv_yesterday_sport_count'", TextView.class);
    target.tv_yesterday_step = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_step, "field 'tv_yesterday_step'", TextView.class);
    target.tv_yesterday_hr = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_hr, "field 'tv_yesterday_hr'", TextView.class);
    target.tv_yesterday_highest_hr = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_highest_hr, "field 'tv_yesterday_highest_hr'", TextView.class);
    target.tv_yesterday_cal = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_cal, "field 'tv_yesterday_cal'", TextView.class);
    target.tv_yesterday_weight = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_weight, "field 'tv_yesterday_weight'", TextView.class);
    target.tv_yesterday_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sleep_h, "field 'tv_yesterday_sleep_h'", TextView.class);
    target.tv_yesterday_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sleep_m, "field 'tv_yesterday_sleep_m'", TextView.class);
    target.tv_yesterday_drink = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_drink, "field 'tv_yesterday_drink'", TextView.class);
    target.tv_dialy_sport_count = Utils.findRequiredViewAsType(source, R.id.tv_dialy_sport_count, "field 'tv_dialy_sport_count'", TextView.class);
    target.tv_dialy_step = Utils.findRequiredViewAsType(source, R.id.tv_dialy_step, "field 'tv_dialy_step'", TextView.class);
    target.tv_dialy_hr = Utils.findRequiredViewAsType(source, R.id.tv_dialy_hr, "field 'tv_dialy_hr'", TextView.class);
    target.tv_dialy_cal = Utils.findRequiredViewAsType(source, R.id.tv_dialy_cal, "field 'tv_dialy_cal'", TextView.class);
    target.tv_dialy_weight = Utils.findRequiredViewAsType(source, R.id.tv_dialy_weight, "field 'tv_dialy_weight'", TextView.class);
    target.tv_dialy_sleep_h = Utils.findRequiredViewAsType(source, R.id.tv_dialy_sleep_h, "field 'tv_dialy_sleep_h'", TextView.class);
    target.tv_dialy_sleep_m = Utils.findRequiredViewAsType(source, R.id.tv_dialy_sleep_m, "field 'tv_dialy_sleep_m'", TextView.class);
    target.tv_dialy_drink = Utils.findRequiredViewAsType(source, R.id.tv_dialy_drink, "field 'tv_dialy_drink'", TextView.class);
    target.tv_weight_unit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tv_weight_unit'", TextView.class);
    target.tv_weight_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit2, "field 'tv_weight_unit2'", TextView.class);
    target.rl_hr = Utils.findRequiredViewAsType(source, R.id.rl_hr, "field 'rl_hr'", RelativeLayout.class);
    // view_3 and view_3_3 are read as plain View with no cast, so any view class under these ids
    // is accepted.
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.rl_hr2 = Utils.findRequiredViewAsType(source, R.id.rl_hr2, "field 'rl_hr2'", RelativeLayout.class);
    target.view_3_3 = Utils.findRequiredView(source, R.id.view_3_3, "field 'view_3_3'");
    // Looked up as a plain View first, because the same object both fills a field and receives a
    // listener. The description therefore names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_edit_card, "field 'tv_edit_card' and method 'onClick'");
    target.tv_edit_card = Utils.castView(view, R.id.tv_edit_card, "field 'tv_edit_card'", TextView.class);
    tvEditCardView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled in the same main-loop pass, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Captures the final constructor parameter rather than this.target, so clicks still reach
        // the fragment until the listener is removed in unbind().
        target.onClick(clicked);
      }
    });
    target.ll_last_7_day = Utils.findRequiredViewAsType(source, R.id.ll_last_7_day, "field 'll_last_7_day'", LinearLayout.class);
    target.ll_yesterday = Utils.findRequiredViewAsType(source, R.id.ll_yesterday, "field 'll_yesterday'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local, then nulls the field before clearing anything, so a second
    // unbind() hits the null check and throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views from a layout that has been
    // torn down. Fragment code that reads these fields after unbind() will see null.
    target.refreshLayout = null;
    target.header = null;
    target.ll_container = null;
    target.tv_yesterday_sport_count = null;
    target.tv_yesterday_step = null;
    target.tv_yesterday_hr = null;
    target.tv_yesterday_highest_hr = null;
    target.tv_yesterday_cal = null;
    target.tv_yesterday_weight = null;
    target.tv_yesterday_sleep_h = null;
    target.tv_yesterday_sleep_m = null;
    target.tv_yesterday_drink = null;
    target.tv_dialy_sport_count = null;
    target.tv_dialy_step = null;
    target.tv_dialy_hr = null;
    target.tv_dialy_cal = null;
    target.tv_dialy_weight = null;
    target.tv_dialy_sleep_h = null;
    target.tv_dialy_sleep_m = null;
    target.tv_dialy_drink = null;
    target.tv_weight_unit = null;
    target.tv_weight_unit2 = null;
    target.rl_hr = null;
    target.view_3 = null;
    target.rl_hr2 = null;
    target.view_3_3 = null;
    target.tv_edit_card = null;
    target.ll_last_7_day = null;
    target.ll_yesterday = null;

    // The listener still holds the fragment through its captured target. Detaching it stops that
    // view from keeping the fragment reachable or calling onClick after unbind().
    tvEditCardView.setOnClickListener(null);
    tvEditCardView = null;
  }
}
