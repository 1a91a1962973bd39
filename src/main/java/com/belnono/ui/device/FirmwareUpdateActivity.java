/*
 * Runs an over-the-air firmware update for the connected watch. It asks the server for the newest
 * version and image URL, downloads the image on a background task, tells the device to start, and
 * sends the image after a SEND_OTA_DATA event. BLE listener reports and EventBus events become
 * mHandler messages, which update the button, retry a failed update and send the data packet. The
 * static CommandManager.isOtaUpdating flag is set at start and blocks leaving the screen until
 * success, failure or onDestroy clears it.
 */
package com.belnono.ui.device;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ble.BleService;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.BaseReponse;
import com.belnono.model.FirmwareInfo;
import com.belnono.network.ApiHelper;
import com.belnono.network.MyObserver;
import com.belnono.network.ObserverOnNextListener;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FirmwareUpdateActivity extends BaseActivity {
    /** Where firmware images are downloaded from; the image's own URL is appended. */
    public static final String DOWNLOAD_URL = "http://download.example/app/public/index.php/download_firmware?url=";
    /** System property that points the download at another server; DOWNLOAD_URL when unset. */
    public static final String DOWNLOAD_URL_PROPERTY = "belnono.firmware.download_url";
    /**
     * Message codes for mHandler; handleMessage has one case per code.
     */
    private static final int UPDATE_OTA_AGAIN = 5;
    private static final int UPDATE_FIRMWARE_PROGRESS = 1;
    private static final int UPDATE_OTA_FAILED = 2;
    private static final int SEND_OTA_PACKET=3;
    private static final int GET_FIRMWARE_INFO_COMPLETED=4;
    @BindView(R.id.common_topbar) CommonTopBar commonTopBar;
    @BindView(R.id.tv_update) TextView tv_update;
    @BindView(R.id.tv_firmware_state) TextView tv_firmware_state;
    @BindView(R.id.tv_firmware_version) TextView tv_firmware_version;
    @BindView(R.id.tv_latest_firmware_version) TextView tv_latest_firmware_version;


    /**
     * Server's newest version, in the same thousandths as firmware_version; stays 0 until the info
     * request succeeds.
     */
    private int service_firmware_version;

    private CommandManager mManager;
    /**
     * Written by the BLE listener and read by mHandler when it handles UPDATE_FIRMWARE_PROGRESS.
     */
    private int update_progress;
    /**
     * Whole image, filled by DownloadOtaTask and sent in a single call on SEND_OTA_PACKET.
     */
    private byte[] mFirmware;
    /**
     * Counts failures since the last progress report; any progress message and the tenth failure
     * reset it to 0.
     */
    private int otaFailedTimes;
    private int firmware_version;
    private String download_firmware_url;
    private BleService bleService;
    private int band_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_update);
        EventBus.getDefault().register(this);
        mManager = CommandManager.getInstance(this);
        bleService= AppApplication.getInstance().getBleService();
        // 0 means the device hasn't reported its version; downloadOta checks for that.
        firmware_version = AppApplication.getInstance().bandVersion;
        band_type=AppApplication.getInstance().bandType;
        // The version is kept in thousandths: 1234 is passed as 1.234f to the format string.
        tv_firmware_version.setText(String.format(getString(R.string.current_firmware_version), (float) firmware_version / 1000f));
        if(bleService!=null) {
            bleService.setOtaUpdateListener(new BleService.OtaUpdateListener() {
                @Override
                public void updateProgress(int progress) {
                    update_progress = progress;
                    // Posting to mHandler moves the view update onto the main thread, where the
                    // handler was created.
                    mHandler.sendEmptyMessage(UPDATE_FIRMWARE_PROGRESS);
                }

                @Override
                public void otaFail() {
                    mHandler.sendEmptyMessage(UPDATE_OTA_FAILED);
                }

            });
        }
        // Runs after firmware_version and band_type are read, since the request key is built from
        // them.
        request_firmware_info();
    }

    @Override
    public void setStatusBarColor() {
        // themeType 0, 1 and 2 pick the day, night and red colors; any other value leaves the
        // status bar color unchanged.
        if (AppApplication.getInstance().themeType==0){
            StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color));
        }else if (AppApplication.getInstance().themeType==1){
            StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color_night));
        }else if (AppApplication.getInstance().themeType==2){
            StatusBarUtils.setColor(this,getResources().getColor(R.color.theme_color_red));
        }
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.firmware_update));
        commonTopBar.setTitleColor(getResources().getColor(R.color.white));
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is refused while isOtaUpdating is set; onKeyDown applies the same rule to
                // the hardware back key.
                if(CommandManager.isOtaUpdating) {
                    ToastUtils.showSingleToast(FirmwareUpdateActivity.this, getString(R.string.firmware_updating));
                }else{
                    finish();
                }
            }
        });
    }
    private void request_firmware_info() {
        ApiHelper.get_firmware_info(new MyObserver<BaseReponse<FirmwareInfo>>(new ObserverOnNextListener<BaseReponse<FirmwareInfo>>() {
            @Override
            public void onNext(BaseReponse<FirmwareInfo> baseReponse) {
                if (baseReponse!=null){
                    LogUtils.i("lq","baseReponse:"+baseReponse.toString());
                    // Only a 200 code with non-null data fills the URL and server version; other
                    // replies leave them unchanged.
                    if (baseReponse.getCode()==200){
                        FirmwareInfo firmwareInfo = baseReponse.getData();
                        if (firmwareInfo!=null){
                            download_firmware_url = firmwareInfo.getUrl();
                            service_firmware_version = firmwareInfo.getVersion();
                            mHandler.sendEmptyMessage(GET_FIRMWARE_INFO_COMPLETED);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("lq","onError:"+e.getMessage());
                ToastUtils.showSingleToast(FirmwareUpdateActivity.this,getString(R.string.network_no_available));
            }
        }),firmware_version/100+band_type*256);
    }
    /**
     * Built without a Looper, so it uses the creating thread's; all cases run on the main thread
     * and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_FIRMWARE_PROGRESS:
                    // A progress report means the transfer is running, so the failure count starts
                    // over.
                    otaFailedTimes=0;
                    tv_update.setText(getString(R.string.upgrading) + update_progress + "%");
                    // At 100% the button reads upgrade_succeed, which makes the next tap finish
                    // the screen in downloadOta.
                    if (update_progress == 100) {
                        tv_update.setText(getString(R.string.upgrade_succeed));
                        tv_update.setEnabled(true);
                        CommandManager.isOtaUpdating=false;
                    }
                    break;
                case UPDATE_OTA_FAILED:

                    // Cleared before any retry; start_update_ota sets it again once the retried
                    // download reaches 100%.
                    CommandManager.isOtaUpdating=false;
                    ToastUtils.showSingleToast(FirmwareUpdateActivity.this,getString(R.string.upgrade_failed));
                    otaFailedTimes++;
                    tv_update.setText(getString(R.string.upgrade_failed));
                    tv_update.setEnabled(true);
                    // The first nine failures in a row each trigger a fresh download; the tenth
                    // stops and resets the count.
                    if (otaFailedTimes<10)
                    mHandler.sendEmptyMessage(UPDATE_OTA_AGAIN);
                    else {
                        otaFailedTimes=0;
                        tv_update.setText(getString(R.string.upgrade_failed));
                        tv_update.setEnabled(true);
                    }
                    break;
                case SEND_OTA_PACKET:
                    // Nothing is sent if no image has been downloaded.
                    if (mFirmware!=null&&mFirmware.length!=0){
                        mManager.sendOtaDataCommand(mFirmware);
                    }
                    break;
                case GET_FIRMWARE_INFO_COMPLETED:
                    tv_latest_firmware_version.setVisibility(View.VISIBLE);
                    // A US locale keeps the decimal mark a dot: 1250 becomes V1.250.
                    tv_latest_firmware_version.setText(String.format(getString(R.string.latest_firmware_version),String.format(new Locale("en","US"),"V%.3f",(float) service_firmware_version / 1000f)));
                    break;
                case UPDATE_OTA_AGAIN:
                    tv_update.setText(getString(R.string.downloading));
                    // Uses the same checks as a tap, so a retry stops if the device disconnected
                    // or the battery fell below 20%.
                    downloadOta();
                    break;

            }
        }
    };

    @OnClick(R.id.tv_update)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_update:
                downloadOta();
                break;

        }
    }

    /**
     * 下载固件
     */
    public void downloadOta() {
        // After success the button text equals upgrade_succeed, so tapping it closes the screen
        // instead of updating again.
        if (getString(R.string.upgrade_succeed).equals(tv_update.getText().toString())){
            finish();
        }else {
            if (!AppApplication.getInstance().isConnected) {
                ToastUtils.showSingleToast(FirmwareUpdateActivity.this, getString(R.string.unconnect_device));
            } else if (AppApplication.getInstance().bandVersion == 0) {
                ToastUtils.showSingleToast(FirmwareUpdateActivity.this, getString(R.string.without_current_firmware_version));
                mManager.sendSyncDeviceInfoCommand();
            } else if (AppApplication.getInstance().batteryPercent<20){
                ToastUtils.showSingleToast(FirmwareUpdateActivity.this, getString(R.string.charge_battery));
            } else {
                // Only a strictly newer server version downloads; equal, older, or 0 before the
                // server answers shows the latest-firmware toast.
                if (service_firmware_version > firmware_version) {
                    if (!TextUtils.isEmpty(download_firmware_url)) {
                       // Disabled so repeated taps can't start parallel downloads; the failure
                       // paths enable it again.
                       tv_update.setEnabled(false);
                        new DownloadOtaTask().execute();
                    }

                } else {
                    ToastUtils.showSingleToast(FirmwareUpdateActivity.this, getString(R.string.lastest_firmware));
                }
            }
        }
    }

    /**
     * Inner, non-static task, so it writes the activity's mFirmware and views directly.
     */
    public class DownloadOtaTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Set on a non-200 reply or any exception; read in onPostExecute on the main thread.
         */
        private boolean downloadFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tv_update.setText(getString(R.string.downloading));
        }

        @Override
        protected Void doInBackground(Void... voids) {
            InputStream is = null;
            int length;
            HttpURLConnection conn = null;
            try {
                LogUtils.i("lq", "download_firmware_url:" + download_firmware_url);
                // A value in the system property replaces the base address; the server-given URL
                // is appended as is.
                URL url = new URL(System.getProperty(DOWNLOAD_URL_PROPERTY, DOWNLOAD_URL) + download_firmware_url);
                conn = (HttpURLConnection) url.openConnection();
                // Asks for an uncompressed body so getContentLength matches the bytes copied into
                // mFirmware.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.setRequestMethod("GET");
                conn.connect();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    length = conn.getContentLength();
                    LogUtils.i("lq", "length:" + length);
                    is = conn.getInputStream();
                    // Sized from the Content-Length header and filled in place, with totalRead as
                    // the write offset.
                    mFirmware = new byte[length];
                    int totalRead = 0;
                    int size = 1024;
                    byte[] buffer = new byte[size];
                    int read;
                    while ((read = is.read(buffer, 0, size)) != -1) {
                        System.arraycopy(buffer, 0, mFirmware, totalRead, read);
                        totalRead += read;
                        // Percent of the declared length: with length 2048 and 1024-byte reads
                        // this publishes 50, then 100.
                        publishProgress(totalRead * 100 / length);
                    }
                } else {
                    downloadFailed = true;
                }
                conn.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                downloadFailed = true;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Only failure is handled here; success carries on from onProgressUpdate once progress
            // hits 100.
            if (downloadFailed) {
                tv_update.setText(getString(R.string.upgrade_failed));
                tv_update.setEnabled(true);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (values.length > 0) {
                int progress = values[0];
                tv_update.setText(getString(R.string.downloading) + progress + "%");
                // The update is started from this 100% step on the main thread, before
                // onPostExecute runs.
                if (progress == 100) {
                    start_update_ota();
                }
            }

        }
    }
    private void start_update_ota() {
        // Connection is checked again because it may have dropped during the download; if so the
        // button is enabled for another try.
        if (AppApplication.getInstance().isConnected) {
            tv_update.setText(R.string.start_upgrade);
            // Set before the start command, so back stays blocked until success, failure or
            // onDestroy.
            CommandManager.isOtaUpdating=true;
            mManager.setStartOtaCommand();
        }else{
            tv_update.setText(getString(R.string.upgrade_failed));
            tv_update.setEnabled(true);
        }
    }
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
           switch (event.getEventType()){
               case SEND_OTA_DATA:
                   // The packet goes out 3000 ms later through mHandler; onDestroy removes it if
                   // the screen closes first.
                   mHandler.sendEmptyMessageDelayed(SEND_OTA_PACKET,3000);
                   break;
               case BAND_INFO:
                   firmware_version=AppApplication.getInstance().bandVersion;
                   tv_firmware_version.setText(String.format(getString(R.string.current_firmware_version), (float) firmware_version / 1000f));
                   break;
               case DEVICE_DISCONNECTED:
                   // A disconnect during an update counts as a failure and enters the retry path
                   // in mHandler.
                   if (CommandManager.isOtaUpdating)
                   mHandler.sendEmptyMessage(UPDATE_OTA_FAILED);
                   firmware_version=AppApplication.getInstance().bandVersion;
                   tv_firmware_version.setText(String.format(getString(R.string.current_firmware_version), (float) firmware_version / 1000f));
                   break;
           }
    }
    @Override
    protected void onDestroy() {
        // Unregistering and detaching the listener stop EventBus and the BLE service from calling
        // into a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (bleService != null) {
            bleService.setOtaUpdateListener(null);
        }
        // Drops pending messages, including a delayed SEND_OTA_PACKET, so no data is sent after
        // the screen closes.
        mHandler.removeCallbacksAndMessages(null);
        // The flag is static and outlives this activity, so it is reset here.
        CommandManager.isOtaUpdating=false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            // Swallows the back key during an update; other keys and the idle case fall through to
            // the default handling.
            if (CommandManager.isOtaUpdating) {
                ToastUtils.showSingleToast(FirmwareUpdateActivity.this, getString(R.string.firmware_updating));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
