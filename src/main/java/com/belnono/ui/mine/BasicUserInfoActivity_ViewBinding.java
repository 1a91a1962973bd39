/*
 * Wires BasicUserInfoActivity to its layout. The constructor finds each view by id, fills the
 * activity's fields and attaches debounced click listeners that forward to onClick. Each clicked
 * view is kept in a field so unbind can detach it. The head portrait, sex, height, weight and age
 * views are both fields and click targets, the nickname field is only stored, and the start button
 * is only clicked. unbind may run once; it clears the activity's fields, removes the six listeners
 * and drops the view references.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class BasicUserInfoActivity_ViewBinding implements Unbinder {
  private BasicUserInfoActivity target;

  private View view2131296783;

  private View view2131297655;

  private View view2131297499;

  private View view2131297771;

  private View view2131297361;

  private View view2131297694;

  public BasicUserInfoActivity_ViewBinding(BasicUserInfoActivity target) {
    // Binds against the window's decor view, so setContentView must have run first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BasicUserInfoActivity_ViewBinding(final BasicUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // A view that is both a field and a click target is found once and then cast, so a view of the
    // wrong type fails here with the field name in the message.
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait' and method 'onClick'");
    target.iv_head_portrait = Utils.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    view2131296783 = view;
    // Every listener calls the same onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tv_height' and method 'onClick'");
    target.tv_height = Utils.castView(view, R.id.tv_height, "field 'tv_height'", TextView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tv_weight' and method 'onClick'");
    target.tv_weight = Utils.castView(view, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onClick'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start button gets only a listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    view2131297694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasicUserInfoActivity target = this.target;
    // Clearing target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_head_portrait = null;
    target.et_nickname = null;
    target.tv_sex = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_age = null;

    // Listeners are removed so the views no longer reach the activity after unbind.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
  }
}
