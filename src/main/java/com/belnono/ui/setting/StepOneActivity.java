/*
 * First step of profile setup. On create it asks for storage, camera and location permissions, and
 * it lets the user pick a head portrait from the camera or the gallery. On Next it saves the
 * nickname and image into the UserInfo table and opens StepTwoActivity. The picture flow runs
 * through showEditHeadPortraitDialog, which starts an activity for result, and onActivityResult,
 * which stores imagePath and shows the image cropped to a circle. imagePath is the state shared by
 * those two methods and the Next handler. When StepTwoActivity returns RESULT_OK, this screen
 * finishes too.
 */
package com.belnono.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.UserInfoDao;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.widget.dialog.ModifyHeadPortraitDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class StepOneActivity extends BaseActivity {
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    private UserInfoDao userInfoDao;
    /**
     * Request codes for the three activities started for result; onActivityResult tells them apart
     * by these values.
     */
    private static final int TAKE_PHOTO_CODE = 1;
    private static final int LOCAL_PICTURE_CODE = 2;
    private static final int NEXT_CODE = 3;
    /**
     * Requested all together on create, and again when the camera is chosen without all three
     * camera and storage grants.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Content URI string of the chosen portrait, taken from MediaStore for a camera shot or from
     * the gallery result. It stays null when no picture is chosen and is then saved as null.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_one);
        initPermissions();
        userInfoDao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
        //设置输入框的颜色跟随主题
        if(AppApplication.getInstance().themeType == 0){
            // themeType 0, and any value other than 1, both get white_night; only 1 gets white.
            et_nickname.setTextColor(getResources().getColor(R.color.white_night));
        }else if(AppApplication.getInstance().themeType ==1){
            et_nickname.setTextColor(getResources().getColor(R.color.white));
        }else {
            et_nickname.setTextColor(getResources().getColor(R.color.white_night));
        }
        // Stores 1 under the "DATABASE" preference key each time this screen is created.
        SPUtils.putInt(this,"DATABASE",1);
    }

    private void initPermissions() {
        // The camera path uses the same request code 1. Results arrive through
        // onRequestPermissionsResult.
        PermissionUtils.requestPermissions(this, 1,
                permissions, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Log.d("权限", "onPermissionGranted: 允许权限");
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        // Only logs each refusal. The screen stays usable, and the camera path
                        // checks the grants again later.
                        for (int i = 0; i < deniedPermissions.length; i++) {
                            Log.d("权限", "onPermissionDenied:不允许 " + deniedPermissions[i].toString());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_head_portrait, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head_portrait:
                showEditHeadPortraitDialog();
                break;
            case R.id.tv_next:
                // The text is trimmed, and an empty nickname is still accepted and saved.
                String nickname = et_nickname.getText().toString().trim();
                UserInfo userInfo = null;
                // With exactly one row, row id 1 is loaded and overwritten. With zero rows, or
                // more than one, a new UserInfo is inserted.
                if (userInfoDao.count() == 1) {
                    userInfo = userInfoDao.loadByRowId(1);
                    userInfo.setName(nickname);
                    userInfo.setImg_url(imagePath);
                    //保存用户信息
                    userInfoDao.update(userInfo);
                } else {
                    userInfo = new UserInfo();
                    userInfo.setName(nickname);
                    userInfo.setImg_url(imagePath);
                    //保存用户信息
                    userInfoDao.insert(userInfo);
                }
                Intent intent = new Intent(this, StepTwoActivity.class);
                Bundle bundle = new Bundle();
                // StepFourActivity and StepSevenActivity read the object back with the same
                // "bundle" and "userInfo" keys, so these names must match across the steps.
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, NEXT_CODE);
                break;
            default:
                break;
        }
    }

    private void showEditHeadPortraitDialog() {
        final ModifyHeadPortraitDialog headPortraitDialog = new ModifyHeadPortraitDialog(this);
        headPortraitDialog.show();
        headPortraitDialog.setOnSelectedListener(new ModifyHeadPortraitDialog.OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Position 1 opens the camera; any other position opens the gallery picker.
                if (position == 1) {// take photo.
                    // The camera needs all three of these grants. If any is missing, the full list
                    // is requested and the camera starts only from onPermissionGranted.
                    if (PermissionUtils.checkPermission(StepOneActivity.this, Manifest.permission.CAMERA)
                            &&PermissionUtils.checkPermission(StepOneActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            &&PermissionUtils.checkPermission(StepOneActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no app handles the intent; then
                        // nothing starts and the choice has no effect.
                        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            try {
                                startActivityForResult(intent, TAKE_PHOTO_CODE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        PermissionUtils.requestPermissions(StepOneActivity.this, 1,
                                permissions, new PermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                            try {
                                                startActivityForResult(intent, TAKE_PHOTO_CODE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // A refusal does nothing here, so the user has to choose the
                                    // camera again after granting.
                                    @Override
                                    public void onPermissionDenied(String[] deniedPermissions) {
                                    }
                                });
                    }
                } else {// select local image
                    // ACTION_PICK on the external images collection, limited to image types, lets
                    // a gallery app return one picture's content URI.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        try {
                            startActivityForResult(intent, LOCAL_PICTURE_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without EXTRA_OUTPUT the camera returns only a small bitmap in the "data" extra. If any
        // null check along the way fails, imagePath keeps its previous value.
        if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            LogUtils.i("lq","data:"+data);
            if(data != null){
                Bundle extras = data.getExtras();
                if(extras != null){
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    if(bitmap != null){
                            // insertImage saves the bitmap to the shared image collection and
                            // returns its content URI as a string, or null if the insert fails.
                            // That string becomes the portrait path saved on Next.
                            imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null);
                            LogUtils.i("lq","imagePath:"+imagePath);
                            // CropCircleTransformation crops the loaded picture to a circle before
                            // it is shown in the portrait view.
                            Glide.with(this)
                                    .load(imagePath)
                                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                                    .into(iv_head_portrait);                    }
                }
            }
        } else if (requestCode == LOCAL_PICTURE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if(uri != null){
                    // The gallery's content URI is stored as it is, without copying the image.
                    imagePath = uri.toString();
                    Glide.with(this)
                            .load(imagePath)
                            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                            .into(iv_head_portrait);
                }
            }
        } else if (requestCode == NEXT_CODE && resultCode == RESULT_OK) {
            // NEXT_CODE with RESULT_OK means the later steps completed, so this first step closes
            // as well.
            finish();
        }
    }

    /**
     * Requested permissions result callback, forwarded to PermissionUtils.
     *
     * @param requestCode  The request code passed in request permissions.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for corresponding permissions which
     *                     is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
