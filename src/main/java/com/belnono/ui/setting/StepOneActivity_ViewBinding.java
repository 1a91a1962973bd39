/*
 * Wires StepOneActivity to its layout. iv_head_portrait is both a field and a click target,
 * et_nickname is only a field, and iv_back and tv_next only forward clicks to target.onClick.
 * unbind clears the fields and listeners and may run once.
 */
package com.belnono.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;

public class StepOneActivity_ViewBinding implements Unbinder {
  private StepOneActivity target;

  private View view2131296783;

  private View view2131296720;

  private View view2131297596;

  public StepOneActivity_ViewBinding(StepOneActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public StepOneActivity_ViewBinding(final StepOneActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait' and method 'onClick'");
    target.iv_head_portrait = Utils.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    view2131296783 = view;
    // Debouncing drops a second tap that arrives before the first is handled, so the picture
    // dialog is not opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepOneActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_portrait = null;
    target.et_nickname = null;

    // These views are held only so their listeners can be detached here.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
