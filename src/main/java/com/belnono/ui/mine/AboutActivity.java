/*
 * Shows the About screen with the app version and two entries that open PrivacyPolicyActivity,
 * passing a "type" extra of 0 for the user agreement and 1 for the privacy policy. Both the
 * ll_about block and those launches need Android M (API 23) or newer: below that the block is
 * hidden and taps do nothing. A private helper looks for a connected bonded Bluetooth device and
 * restarts the app's BLE connection to it.
 */
package com.belnono.ui.mine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.ui.BaseActivity;
import com.belnono.util.AppUtils;
import com.belnono.widget.layout.CommonTopBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;

    /**
     * Created while the activity is being constructed on the main thread, so the delayed reconnect
     * posted in getConnectedBtDevice runs on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        String versionName = AppUtils.getAppVersionName(this);
        tv_version.setText(String.format(getString(R.string.version), versionName));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ll_about.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.about));
        commonTopBar.setUpNavigateMode();
    }

    /**
     * Walks the bonded devices and returns the name of the first one that reports a live
     * connection. Returns null when none does or when the bonded set is null or empty. For a
     * connected device it also drops the current BLE link when the service exists, then reconnects
     * to that device's address one second later.
     */
    private String getConnectedBtDevice() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        final Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            for (BluetoothDevice bondedDevice : bondedDevices) {
                try {
                    // isConnected is not public on BluetoothDevice, so it is found and called by
                    // reflection; if the lookup or call throws, the exception is printed and the
                    // loop moves on to the next device.
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                    isConnectedMethod.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(bondedDevice, (Object[]) null);
                    final BleService bleService;
                    // The service is read once into a final local so the delayed Runnable
                    // reconnects through the same instance. When the service is null only the
                    // reconnect is skipped, and the device name is still returned.
                    if (isConnected && (bleService = AppApplication.getInstance().getBleService()) != null) {
                        bleService.disconnect(false);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bleService.connect(bondedDevice.getAddress(), true);
                            }
                        }, 1000);
                    }
                    Log.e("123", "isConnected：" + isConnected + " address: " + bondedDevice.getAddress() + "name: " + bondedDevice.getName());
                    if (isConnected) {
                        return bondedDevice.getName();
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @OnClick({R.id.ir_user_agreement, R.id.ir_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ir_user_agreement:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent userAgreementIntent = new Intent(this, PrivacyPolicyActivity.class);
                    userAgreementIntent.putExtra("type", 0);
                    startActivity(userAgreementIntent);
                }
                break;

            case R.id.ir_privacy_policy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent privacyPolicyIntent = new Intent(this, PrivacyPolicyActivity.class);
                    privacyPolicyIntent.putExtra("type", 1);
                    startActivity(privacyPolicyIntent);
                }
                break;

            default:
                break;
        }
    }
}
