/*
 * Binds commonTopBar and wheelView from the layout and routes taps on tv_save to target.onClick.
 * unbind drops all of these and can run only once.
 */
package com.belnono.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.contrarywind.view.WheelView;

public class StepSettingActivity_ViewBinding implements Unbinder {
  private StepSettingActivity target;

  private View view2131297645;

  public StepSettingActivity_ViewBinding(StepSettingActivity target) {
    // Uses the decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StepSettingActivity_ViewBinding(final StepSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297645 = view;
    // Debouncing keeps a fast double tap from saving and finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepSettingActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.wheelView = null;

    view2131297645.setOnClickListener(null);
    view2131297645 = null;
  }
}
