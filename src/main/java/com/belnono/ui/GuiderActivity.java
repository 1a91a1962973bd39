/*
 * Acts as the first-launch screen. A returning user, marked by IS_FIRST_MAIN being false, is sent
 * straight to MainActivity; anyone else sees a three-page auto-playing banner under a
 * privacy-policy dialog. Agreeing requests the listed permissions under request code 1, and if
 * fine location is then not held, a warning dialog either asks again or ends the process.
 * Disagreeing opens a second dialog that leads back to the policy or finishes the activity, and
 * the next button opens StepOneActivity.
 */
package com.belnono.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.belnono.R;
import com.belnono.ui.mine.PrivacyPolicyActivity;
import com.belnono.ui.setting.StepOneActivity;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.widget.dialog.CommDialog;

import java.util.ArrayList;
import java.util.List;

public class GuiderActivity extends BaseActivity implements BGABanner.Adapter {
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * Requested together under request code 1 once the user agrees; afterwards only
     * ACCESS_FINE_LOCATION is checked.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest
            .permission.CALL_PHONE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView; the empty setStatusBarColor override below keeps
        // BaseActivity from recoloring the status bar afterwards.
        StatusBarUtils.setTransparent(this);
        // BaseActivity's setContentView binds banner here, which initViews needs, and also asks
        // for camera permission.
        setContentView(R.layout.activity_guider);
        // A returning user (MainActivity clears IS_FIRST_MAIN) goes straight to the main screen, the
        // rule LoginActivity's "enter" holds.
        if (!SPUtils.getBoolean(this, SPUtils.IS_FIRST_MAIN, true)) {
            startAct(MainActivity.class);
            finish();
            return;
        }
        initViews();
    }

    private void initRequestPermissions() {
        // The listener only logs the outcome; the location check that can stop the app runs in
        // onRequestPermissionsResult for request code 1.
        PermissionUtils.requestPermissions(this, 1, permissions, new
                PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Log.d("TAG", "onPermissionDenied: 允许权限");
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Log.d("TAG", "onPermissionDenied: " + deniedPermissions.length);
                    }
                });
    }

    private void initViews() {
        List<View> views = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(this);

        // Each page is inflated without a parent; the banner receives these views themselves as
        // its data, in order, starting at page 0.
        View view1 = inflater.inflate(R.layout.guider_1_layout, null, false);
        View view2 = inflater.inflate(R.layout.guider_2_layout, null, false);
        View view3 = inflater.inflate(R.layout.guider_3_layout, null, false);
        views.add(view1);
        views.add(view2);
        views.add(view3);

        banner.setAutoPlayAble(true);
        banner.setAdapter(this);
        banner.setData(views);
        banner.setCurrentItem(0);

        showPrivacyPolicyDialog(this);
    }

    /**
     * The dialog cannot be cancelled, so the user must pick an option. The user agreement opens
     * PrivacyPolicyActivity with type 0, the privacy policy with type 1.
     */
    private void showPrivacyPolicyDialog(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null);
        final CommDialog commDialog = new CommDialog.Builder(context)
                .setContentView(contentView)
                .setCancelable(false)
                .setDialogGravity(Gravity.CENTER)
                .create();

        // One listener serves all four links; viewing a document leaves the dialog open, so the
        // user comes back to the same choice.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_user_agreement:
                        Intent intent = new Intent(GuiderActivity.this, PrivacyPolicyActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                    case R.id.tv_privacy_policy:
                        startActivity(new Intent(GuiderActivity.this, PrivacyPolicyActivity.class).putExtra("type", 1));
                        break;
                    case R.id.tv_disagree:
                        commDialog.dismiss();
                        showDisagreeDialog(context);
                        break;
                    case R.id.tv_agree:
                        // The dialog is dismissed only on agree or disagree; the permission
                        // request is started first.
                        initRequestPermissions();
                        commDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_user_agreement).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_privacy_policy).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_disagree).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_agree).setOnClickListener(clickListener);

        commDialog.show();
    }

    /**
     * Also not cancellable: "view privacy" reopens a fresh policy dialog, and "disagree" closes
     * this activity.
     */
    private void showDisagreeDialog(final Context context) {
        View contentView = LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_disagree_privacy_policy, null);
        final CommDialog commDialog = new CommDialog.Builder(context)
                .setContentView(contentView)
                .setCancelable(false)
                .setDialogGravity(Gravity.CENTER)
                .create();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_view_privacy:
                        commDialog.dismiss();
                        // A new dialog is built each time, so the user can move between the two
                        // dialogs until agreeing or leaving.
                        showPrivacyPolicyDialog(context);
                        break;
                    case R.id.tv_disagree:
                        commDialog.dismiss();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_disagree).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_view_privacy).setOnClickListener(clickListener);

        commDialog.show();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is visible, and onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        // Only tv_next is bound to this method, through the generated binding.
        switch (view.getId()) {
            case R.id.tv_next:
                startAct(StepOneActivity.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, so the camera request (code 18) from BaseActivity falls
        // to default; only fine location decides, and other denials are ignored.
        switch (requestCode) {
            case 1:
                if (!PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showWaringDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The R.string.yes button, in the negative slot, asks for the permissions again, which can
     * bring this dialog back; the R.string.no button, in the positive slot, finishes the activity
     * and ends the process with System.exit(0).
     */
    private void showWaringDialog() {
        new android.app.AlertDialog
                .Builder(this)
                .setTitle(R.string.jinggao)
                .setMessage(R.string.no_open_location)
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initRequestPermissions();
                    }
                })
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        System.exit(0);
                    }
                })
                .show();
    }

    /**
     * Left empty so the transparent status bar set in onCreate stays, since BaseActivity calls
     * this from setContentView.
     */
    @Override
    public void setStatusBarColor() {
    }

    /**
     * Left empty: the banner's data are already the inflated page views.
     */
    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {

    }
}
