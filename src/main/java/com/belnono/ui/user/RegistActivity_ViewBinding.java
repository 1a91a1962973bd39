/*
 * Connects RegistActivity's annotated fields and its click method to views found in a layout, and
 * later disconnects them. The constructor fills every field; for the four clickable views it also
 * keeps its own reference and attaches a listener that forwards to onClick. unbind nulls the
 * fields and detaches those listeners, and it may be called only once.
 */
package com.belnono.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind, which treats a null target as a second call.
   */
  private RegistActivity target;

  /**
   * References to the four clickable views, kept so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view7f090485;

  private View view7f0904d0;

  private View view7f09055b;

  private View view7f09055c;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description when a view id is absent or has the
    // wrong type.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tv_country' and method 'onClick'");
    target.tv_country = Utils.castView(view, R.id.tv_country, "field 'tv_country'", TextView.class);
    view7f090485 = view;
    // The debouncing listener suppresses rapid repeated clicks, then passes the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_type, "field 'tv_register_type' and method 'onClick'");
    target.tv_register_type = Utils.castView(view, R.id.tv_register_type, "field 'tv_register_type'", TextView.class);
    view7f09055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.rl_country = null;
    target.tv_country = null;
    target.et_account = null;
    target.et_verify_code = null;
    target.tv_get_code = null;
    target.et_password = null;
    target.et_password2 = null;
    target.tv_register = null;
    target.tv_register_type = null;

    // Listeners are removed through the kept references, because the target's view fields were
    // already nulled above.
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
  }
}
