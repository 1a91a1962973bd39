/*
 * Connects StepFourActivity to its layout. The constructor finds rg_skip and the back and next
 * views under a root view and routes both clicks to target.onClick. unbind undoes all of this.
 */
package com.belnono.ui.setting;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;

public class StepFourActivity_ViewBinding implements Unbinder {
  private StepFourActivity target;

  private View view2131296720;

  private View view2131297596;

  public StepFourActivity_ViewBinding(StepFourActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StepFourActivity_ViewBinding(final StepFourActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.rg_skip = Utils.findRequiredViewAsType(source, R.id.rg_skip, "field 'rg_skip'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296720 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so a fast double tap does not call onClick twice.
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
    StepFourActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_skip = null;

    // The clicked views are kept in fields only so their listeners can be removed here.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
