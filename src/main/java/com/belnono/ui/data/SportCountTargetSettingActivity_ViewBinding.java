/*
 * Finds the top bar and wheel views of SportCountTargetSettingActivity and assigns them to its
 * fields; unbind nulls them and throws if it has already run.
 */
package com.belnono.ui.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.contrarywind.view.WheelView;

public class SportCountTargetSettingActivity_ViewBinding implements Unbinder {
  private SportCountTargetSettingActivity target;

  public SportCountTargetSettingActivity_ViewBinding(SportCountTargetSettingActivity target) {
    // For an activity, the lookup root is the window's decor view, so the content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SportCountTargetSettingActivity_ViewBinding(SportCountTargetSettingActivity target,
      View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
  }

  @Override
  public void unbind() {
    SportCountTargetSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.wheelView = null;
  }
}
