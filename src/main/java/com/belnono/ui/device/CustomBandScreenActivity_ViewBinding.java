/*
 * Looks up CustomBandScreenActivity's views in a view tree with ButterKnife's Utils helpers,
 * stores them in the activity's fields, and attaches listeners to four of them. All four listeners
 * forward to the activity's single onClick(View). Every lookup is required, so a missing id or a
 * view of the wrong class makes the constructor throw instead of leaving a field null. unbind
 * reverses both steps by nulling the fields and detaching the listeners, and it works only once
 * per binding.
 */
package com.belnono.ui.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;
import com.belnono.widget.layout.CommonTopBar;

public class CustomBandScreenActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CustomBandScreenActivity target;

  /**
   * Kept so unbind can remove the listener from the same view, because the matching activity field
   * is nulled before the listeners are detached.
   */
  private View takePhotoClickView;

  private View localPictureClickView;

  private View timePositionClickView;

  private View sendToDeviceClickView;

  public CustomBandScreenActivity_ViewBinding(CustomBandScreenActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CustomBandScreenActivity_ViewBinding(CustomBandScreenActivity target, View source) {
    this.target = target;

    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tv_take_photo' and method 'onClick'");
    target.tv_take_photo = Utils.castView(view, R.id.tv_take_photo, "field 'tv_take_photo'", TextView.class);
    takePhotoClickView = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so it
    // keeps the activity reachable even after unbind clears this.target; only removing the
    // listener releases it. ButterKnife's debouncing drops a click that arrives before the
    // previous debounced click has finished, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_picture, "field 'tv_local_picture' and method 'onClick'");
    target.tv_local_picture = Utils.castView(view, R.id.tv_local_picture, "field 'tv_local_picture'", TextView.class);
    localPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_time_position, "field 'fr_time_position' and method 'onClick'");
    target.fr_time_position = Utils.castView(view, R.id.fr_time_position, "field 'fr_time_position'", FrameLayout.class);
    timePositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time_position = Utils.findRequiredViewAsType(source, R.id.tv_time_position, "field 'tv_time_position'", TextView.class);
    target.tv_replace_dial = Utils.findRequiredViewAsType(source, R.id.tv_replace_dial, "field 'tv_replace_dial'", TextView.class);
    target.rg_dial_position = Utils.findRequiredViewAsType(source, R.id.rg_dial_position, "field 'rg_dial_position'", RadioGroup.class);
    target.rg_dial_position_11 = Utils.findRequiredViewAsType(source, R.id.rg_dial_position_11, "field 'rg_dial_position_11'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_to_device, "field 'tv_send_to_device' and method 'onClick'");
    target.tv_send_to_device = Utils.castView(view, R.id.tv_send_to_device, "field 'tv_send_to_device'", TextView.class);
    sendToDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBandScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTopBar = null;
    target.iv_picture = null;
    target.tv_take_photo = null;
    target.tv_local_picture = null;
    target.fr_time_position = null;
    target.tv_time_position = null;
    target.tv_replace_dial = null;
    target.rg_dial_position = null;
    target.rg_dial_position_11 = null;
    target.recyclerView = null;
    target.tv_send_to_device = null;

    // Listeners are detached after the fields are cleared; each saved view is non-null here
    // because a constructor that returned set all four.
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    localPictureClickView.setOnClickListener(null);
    localPictureClickView = null;
    timePositionClickView.setOnClickListener(null);
    timePositionClickView = null;
    sendToDeviceClickView.setOnClickListener(null);
    sendToDeviceClickView = null;
  }
}
