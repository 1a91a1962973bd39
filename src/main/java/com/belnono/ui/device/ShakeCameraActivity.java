/*
 * Ties the camera's life to the preview surface: surfaceCreated opens the camera chosen by
 * cameraId, surfaceDestroyed releases it, and a switch tap releases it and reopens with the other
 * facing. Shutter taps and TAKE_PHOTO events both go through takePhoto, whose isTakingPhoto guard
 * allows one capture at a time. The JPEG callback saves the picture, restarts the preview and
 * clears the guard. A permission grant reopens the camera when the surface is ready but no camera
 * is open.
 */
package com.belnono.ui.device;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.ToastUtils;

import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Camera remote: shows the camera preview and takes a picture when the band asks (TAKE_PHOTO) or
 * the shutter is tapped. The band closes it with FINISH_SHAKE. Pictures go to the gallery.
 */
public class ShakeCameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    private Camera camera;
    /**
     * The facing constant is also passed as the camera index to Camera.open and getCameraInfo.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; the permission and switch paths
     * check it before opening.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * True from takePicture until its picture is saved, so a second request is ignored meanwhile.
     */
    private boolean isTakingPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_camera);
        EventBus.getDefault().register(this);
        // Nothing opens here; the camera waits for surfaceCreated, because the preview needs a
        // surface.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // Releasing the camera when the surface goes lets other apps use it while this screen is
        // hidden; surfaceCreated opens it again on return.
        releaseCamera();
    }

    private void openCamera() {
        try {
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // Portrait screen: the preview turns by the sensor angle (mirrored for the front
            // camera), and the saved JPEG is turned by the same angle.
            int previewRotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation) % 360 : info.orientation;
            // E.g. a front sensor at 270 gives (360 - 270) % 360 = 90 for the preview, while
            // setRotation still gets 270. A back sensor at 90 gives 90 for both, and the % 360
            // maps 0 to 0 rather than 360.
            camera.setDisplayOrientation(previewRotation);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(info.orientation);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e("ShakeCamera", "open camera failed: " + e);
            releaseCamera();
            ToastUtils.showSingleToast(this, getString(R.string.camera_unavailable));
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Cleared even without a camera, so a capture cut short by release cannot block takePhoto
        // after the next open.
        isTakingPhoto = false;
    }

    private void takePhoto() {
        // E.g. two quick TAKE_PHOTO events give one picture, because the second arrives while the
        // first is still being taken.
        if (camera == null || isTakingPhoto) {
            return;
        }
        isTakingPhoto = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                savePhoto(data);
                // The preview stops after a picture; it is restarted for the next one.
                cam.startPreview();
                // savePhoto catches its own errors, so the guard is cleared even when saving
                // fails.
                isTakingPhoto = false;
            }
        });
    }

    /**
     * Stores the JPEG in the gallery's Pictures folder and shows it as the thumbnail.
     */
    private void savePhoto(byte[] data) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is put only from Android 10 on; on older versions the provider picks the
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out = getContentResolver().openOutputStream(uri);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            // A sample size of 8 decodes an eighth of the width and height, e.g. a 4000 x 3000
            // JPEG becomes a 500 x 375 thumbnail.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            iv_photo.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length, options));
        } catch (Exception e) {
            LogUtils.e("ShakeCamera", "save photo failed: " + e);
            ToastUtils.showSingleToast(this, getString(R.string.save_photo_failed));
        }
    }

    /**
     * The camera permission is asked for by BaseActivity when the screen opens; once granted, the
     * camera opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and requestCode is not looked at; the camera and
        // surface checks keep an open camera from being reopened.
        if (camera == null && surfaceHolder != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_take_photo, R.id.iv_switch_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_take_photo:
                takePhoto();
                break;
            case R.id.iv_switch_camera:
                if (Camera.getNumberOfCameras() > 1 && surfaceHolder != null) {
                    // Released before reopening, which also drops any capture in progress. If the
                    // new camera fails to open, cameraId keeps the new facing and the next tap
                    // toggles back.
                    releaseCamera();
                    cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                            ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                    openCamera();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case TAKE_PHOTO:
                takePhoto();
                break;
            case FINISH_SHAKE:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Camera release is left to surfaceDestroyed; this only stops EventBus delivery.
        EventBus.getDefault().unregister(this);
    }
}
