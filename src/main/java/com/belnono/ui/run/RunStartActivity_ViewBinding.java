/*
 * Binds the countdown text view of RunStartActivity from its decor view, and clears it in unbind.
 */
package com.belnono.ui.run;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnono.R;

public class RunStartActivity_ViewBinding implements Unbinder {
  private RunStartActivity target;

  public RunStartActivity_ViewBinding(RunStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunStartActivity_ViewBinding(RunStartActivity target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    RunStartActivity target = this.target;
    // Throws on a second unbind, then drops the activity reference before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
  }
}
