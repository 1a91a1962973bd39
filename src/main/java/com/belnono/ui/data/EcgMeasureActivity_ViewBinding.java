/*
 * Looks up the ECG screen's widgets and stores them in EcgMeasureActivity's fields; unbind clears
 * them once and fails if called again. The one-argument constructor binds against the whole
 * activity window.
 */
package com.belnono.ui.data;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.BarLineView;

public class EcgMeasureActivity_ViewBinding implements Unbinder {
  private EcgMeasureActivity target;

  @UiThread
  public EcgMeasureActivity_ViewBinding(EcgMeasureActivity target) {
    // Searching from the window's decor view lets the lookups find any id in the activity's
    // content. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcgMeasureActivity_ViewBinding(EcgMeasureActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_ecg_line1 = Utils.findRequiredViewAsType(source, R.id.iv_ecg_line1, "field 'iv_ecg_line1'", ImageView.class);
    target.iv_ecg_line2 = Utils.findRequiredViewAsType(source, R.id.iv_ecg_line2, "field 'iv_ecg_line2'", ImageView.class);
    target.barLineView = Utils.findRequiredViewAsType(source, R.id.barLineView, "field 'barLineView'", BarLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcgMeasureActivity target = this.target;
    // A repeated unbind fails here, since the target reference is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_ecg_line1 = null;
    target.iv_ecg_line2 = null;
    target.barLineView = null;
  }
}
