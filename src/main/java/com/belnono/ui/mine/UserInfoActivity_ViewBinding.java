/*
 * Wires the profile screen. It binds the top bar, the head portrait image and five
 * ItemRelativeLayout rows into UserInfoActivity's fields. Clicks on those six views, plus an
 * edit-portrait view, all go to the activity's single onClick, which receives the clicked view.
 * Each clickable view is also kept in a private field here so unbind can detach its listener after
 * the activity's fields are nulled.
 */
package com.belnono.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These private fields hold the clickable views only for unbind, since the matching activity
   * fields are nulled before the listeners are removed.
   */
  private View ivHeadPortraitView;

  private View irNicknameView;

  private View irSexView;

  private View irAgeView;

  private View irHeightView;

  private View irWeightView;

  private View tvEditHeadPortraitView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    // The view is found as a plain View first, so the same reference can be cast into the field,
    // remembered for unbind and given the listener. The description names both field and method
    // for the error message on a missing id.
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait' and method 'onClick'");
    target.iv_head_portrait = Utils.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    ivHeadPortraitView = view;
    // Butter Knife's debouncing listener drops a click that follows another one too quickly, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five rows repeat the same steps: find, cast, remember and listen. A new row needs all
    // four steps plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ir_nickname, "field 'ir_nickname' and method 'onClick'");
    target.ir_nickname = Utils.castView(view, R.id.ir_nickname, "field 'ir_nickname'", ItemRelativeLayout.class);
    irNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sex, "field 'ir_sex' and method 'onClick'");
    target.ir_sex = Utils.castView(view, R.id.ir_sex, "field 'ir_sex'", ItemRelativeLayout.class);
    irSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_age, "field 'ir_age' and method 'onClick'");
    target.ir_age = Utils.castView(view, R.id.ir_age, "field 'ir_age'", ItemRelativeLayout.class);
    irAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_height, "field 'ir_height' and method 'onClick'");
    target.ir_height = Utils.castView(view, R.id.ir_height, "field 'ir_height'", ItemRelativeLayout.class);
    irHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weight, "field 'ir_weight' and method 'onClick'");
    target.ir_weight = Utils.castView(view, R.id.ir_weight, "field 'ir_weight'", ItemRelativeLayout.class);
    irWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no activity field, only a click handler, so this class holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_edit_head_portrait, "method 'onClick'");
    tvEditHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_head_portrait = null;
    target.ir_nickname = null;
    target.ir_sex = null;
    target.ir_age = null;
    target.ir_height = null;
    target.ir_weight = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // activity through the captured target.
    ivHeadPortraitView.setOnClickListener(null);
    ivHeadPortraitView = null;
    irNicknameView.setOnClickListener(null);
    irNicknameView = null;
    irSexView.setOnClickListener(null);
    irSexView = null;
    irAgeView.setOnClickListener(null);
    irAgeView = null;
    irHeightView.setOnClickListener(null);
    irHeightView = null;
    irWeightView.setOnClickListener(null);
    irWeightView = null;
    tvEditHeadPortraitView.setOnClickListener(null);
    tvEditHeadPortraitView = null;
  }
}
