/*
 * The preview surface and thumbnail are looked up by type and stored on the activity. The back,
 * shutter and switch views get no activity field, only a binding field, and each gets a debouncing
 * listener that passes the clicked view to the activity's onClick. unbind clears the two activity
 * fields, then detaches the three listeners through the binding's own references.
 */
package com.belnono.ui.device;

import android.view.View;
import android.view.SurfaceView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnono.R;

/**
 * Binds the preview surface and the thumbnail, and routes clicks on back, shutter and camera
 * switch to onClick.
 */
public class ShakeCameraActivity_ViewBinding implements Unbinder {
  private ShakeCameraActivity target;

  private View ivBackView;

  private View ivTakePhotoView;

  private View ivSwitchCameraView;

  public ShakeCameraActivity_ViewBinding(ShakeCameraActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShakeCameraActivity_ViewBinding(final ShakeCameraActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    // The description only appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onClick'");
    ivTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "method 'onClick'");
    ivSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShakeCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.iv_photo = null;

    // Removing the listener drops the activity captured by the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTakePhotoView.setOnClickListener(null);
    ivTakePhotoView = null;
    ivSwitchCameraView.setOnClickListener(null);
    ivSwitchCameraView = null;
  }
}
