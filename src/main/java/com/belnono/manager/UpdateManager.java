/*
 * Checks a server for a newer app version and, when one exists, offers to open a store page; it
 * can also download an APK while showing a progress dialog. checkUpdate stores the caller's flag
 * and starts the request, whose callback compares the server's version code with the installed one
 * and posts IS_UPDATE or NO_UPDATE to a Handler. The Handler turns those messages into a dialog or
 * a toast, and also receives progress messages from DownloadApkThread, which writes the APK into a
 * cache directory. The cancel flag, the APK file and the progress views are fields shared between
 * the download thread and the Handler.
 */
package com.belnono.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.AppInfo;
import com.belnono.model.BaseReponse;
import com.belnono.network.ApiHelper;
import com.belnono.network.MyObserver;
import com.belnono.network.ObserverOnNextListener;
import com.belnono.ui.BaseActivity;
import com.belnono.util.AppUtils;
import com.belnono.util.CommDialogUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.SDCardUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {

    /**
     * The three what values of Handler messages: the version callback sends the first two, and the
     * download thread sends UPDATE_DOWNLOAD_PROGRESS with the percentage in arg1.
     */
    private final static int IS_UPDATE = 0x01;
    private final static int NO_UPDATE = 0x02;
    private final static int UPDATE_DOWNLOAD_PROGRESS = 0x03;

    private Context context;
    private TextView tv_progress;
    private ProgressBar progressbar;
    private Dialog dialog_pro;
    private CommDialog commDialog;
    private String download_app_url;
    private String app_update_desc;
    private String download_app_url2;
    /**
     * Null unless the constructor received a BaseActivity; every message in this class goes
     * through it.
     */
    private MyHandle handler;
    private OnDownloadApkCompletedListener onDownloadApkCompletedListener;
    /**
     * Assigned by the download thread and passed to the completion listener by the Handler once
     * progress reaches 100.
     */
    private File apk_file;
    /**
     * Set by the cancel button or by the Handler at 100 percent; the download loop checks it after
     * each chunk and stops.
     */
    private boolean cancel_downlaod_apk;
    /**
     * A value of 1 marks a check the user asked for, which shows a waiting dialog and a toast when
     * the app is already up to date; other values stay silent when there is no update.
     */
    private int flag;

    public void setDownloadApkCompletedListener(OnDownloadApkCompletedListener onDownloadApkCompletedListener) {
        this.onDownloadApkCompletedListener = onDownloadApkCompletedListener;
    }

    public UpdateManager(Context context) {
        this.context = context;
        if (context instanceof BaseActivity) {
            // The Handler is bound to the looper of the thread running this constructor, so
            // handleMessage runs on that thread.
            handler = new MyHandle((BaseActivity) context);
        } else {
            new Throwable("context is must Activity");
        }
    }

    public void checkUpdate(int flag) {
        this.flag = flag;
        if (flag == 1) {
            dialog_pro = new CommDialog.Builder(context)
                    .setContentView(R.layout.dialog_request_version)
                    .setCancelable(true)
                    .create();
            dialog_pro.show();
        }
        get_app_version();
    }

    private void get_app_version() {
        ApiHelper.get_app_info(
                new MyObserver<>(new ObserverOnNextListener<BaseReponse<AppInfo>>() {

                    @Override
                    public void onNext(BaseReponse<AppInfo> baseReponse) {
                        LogUtils.i("lq", "baseReponse:" + baseReponse.toString());
                        // The waiting dialog exists only for flag 1; it is dismissed on both
                        // success and error.
                        if (dialog_pro != null) {
                            dialog_pro.dismiss();
                        }
                        if (baseReponse != null && baseReponse.getCode() == 200) {
                            AppInfo appInfo = baseReponse.getData();
                            if (appInfo != null) {
                                int version_code = appInfo.getVersion_code();//最新版本号
                                // A result is acted on only when AppApplication.google equals 1;
                                // otherwise no message is sent.
                                if (AppApplication.google == 1) {
                                    download_app_url2 = "https://a.app.qq.com/o/simple.jsp?pkgname=com.belnono";
                                    app_update_desc = appInfo.getUpdate_content();
                                    // Example: a server version_code of 12 against an installed 11
                                    // posts IS_UPDATE; 11 against 11 posts NO_UPDATE only when
                                    // flag is 1, and nothing otherwise.
                                    if (version_code > AppUtils.getAppVersionCode(context)) {//需要更新
                                        // The dialog is opened from handleMessage, which drops the
                                        // message if the activity has already been collected.
                                        handler.sendEmptyMessage(IS_UPDATE);
                                    } else if (flag == 1) {
                                        handler.sendEmptyMessage(NO_UPDATE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("lq", "onError:" + e.getMessage());
                        if (dialog_pro != null) {
                            dialog_pro.dismiss();
                        }
                        // Every request failure shows the same network toast, whatever the flag
                        // is.
                        ToastUtils.showSingleToast(context, context.getString(R.string.network_no_available));
                    }
                })
                , "AdorHealth", 0
        );
    }

    /**
     * The confirm button dismisses the dialog and then opens the app's store page.
     */
    private void showUpdateAppAlertDialog() {
        CommDialogUtils.showCommDialog(context,
                context.getString(R.string.version_update),
                context.getString(R.string.version_update_text),
                context.getString(R.string.update_now),
                context.getString(R.string.later_on_update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // download_app_url2 was assigned in onNext before IS_UPDATE was posted, so
                        // it holds the store address by the time this runs.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download_app_url2)));
                    }
                }
        );
    }


    private void showDownloadApkDialog() {
        CommDialog.Builder builder = new CommDialog.Builder(context);
        // The layout must contain progressbar, tv_progress and tv_cancel; the first two are kept
        // in fields for the Handler's progress updates.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        progressbar = contentView.findViewById(R.id.progressbar);
        tv_progress = contentView.findViewById(R.id.tv_progress);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        builder.setContentView(contentView);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commDialog.dismiss();
                // The download thread sees this after its current chunk and leaves the loop; bytes
                // already written stay in the file.
                cancel_downlaod_apk = true;//取消下载
            }
        });
        commDialog = builder.create();
        commDialog.show();
        // Because back-press and outside-touch cancelling are turned off, the cancel text is the
        // user's only way to close this dialog before the thread finishes.
        commDialog.setCancelable(false);
        downloadApk();
    }

    /*下载apk*/
    private void downloadApk() {
        new DownloadApkThread().start();
    }

    /*下载apk线程*/
    class DownloadApkThread extends Thread {
        @Override
        public void run() {
            // Without a download URL or a cache directory nothing is fetched, and run only
            // dismisses the dialog at its end.
            if (!TextUtils.isEmpty(download_app_url)) {
                String cacheDir = SDCardUtils.getSDCradCacheDir(context, "download_apk");
                if (!TextUtils.isEmpty(cacheDir)) {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        URL url = new URL(download_app_url);
                        HttpURLConnection http_connection = (HttpURLConnection) url.openConnection();
                        http_connection.setRequestMethod("GET");
                        http_connection.connect();
                        // Any status other than 200 shows a failure toast and creates no file.
                        if (http_connection.getResponseCode() == 200) {

                            int length = http_connection.getContentLength();

                            is = http_connection.getInputStream();

                            File dir_apk_file = new File(cacheDir);

                            if (!dir_apk_file.exists()) {
                                dir_apk_file.mkdir();
                            }
                            apk_file = new File(dir_apk_file, "adorhealth.apk");
                            if (!apk_file.exists()) {
                                apk_file.delete();
                            }
                            // FileOutputStream replaces any earlier contents of adorhealth.apk in
                            // the download_apk cache directory.
                            fos = new FileOutputStream(apk_file);
                            byte[] arr = new byte[1024];
                            int ch;
                            long total = 0;
                            while ((ch = is.read(arr)) >= 0) {
                                total += ch;
                                //获取下载进度
                                int process = (int) ((total * 100) / length);
                                Message message = new Message();
                                message.what = UPDATE_DOWNLOAD_PROGRESS;
                                message.arg1 = process;
                                // The progress message goes out before the chunk is written and
                                // the cancel check comes after the write, so the chunk read when
                                // cancelling is still saved.
                                handler.sendMessage(message);
                                fos.write(arr, 0, ch);
                                if (cancel_downlaod_apk) {
                                    break;
                                }
                            }

                        } else {
                            ToastUtils.showSafeToast(context, context.getString(R.string.download_failed));
                        }
                        // Reached only when no exception was thrown; a failure jumps to the catch
                        // block, which only prints the stack trace.
                        http_connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The streams are closed whether or not the download succeeded.
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (commDialog != null && commDialog.isShowing()) {
                commDialog.dismiss();
            }
        }
    }


    private class MyHandle extends Handler {

        /**
         * Held weakly so that queued messages do not keep the activity alive; once it has been
         * collected, every message is dropped.
         */
        WeakReference<BaseActivity> softReference;

        public MyHandle(BaseActivity baseActivity) {
            softReference = new WeakReference<BaseActivity>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity act = softReference.get();
            if (act == null) {
                return;
            }
            switch (msg.what) {
                case IS_UPDATE:
                    showUpdateAppAlertDialog();
                    break;
                case NO_UPDATE:
                    ToastUtils.showSingleToast(context, context.getString(R.string.lastest_version));
                    break;
                case UPDATE_DOWNLOAD_PROGRESS://更新下载进度
                    int process = msg.arg1;
                    // The progress views exist only after showDownloadApkDialog has run.
                    progressbar.setProgress(process);
                    tv_progress.setText(process + "%");
                    if (process == 100) {
                        // 下载完毕后，取消线程
                        cancel_downlaod_apk = true;
                        if (onDownloadApkCompletedListener != null) {
                            onDownloadApkCompletedListener.downloadApkCompleted(apk_file);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives apk_file from handleMessage, on the Handler's thread, when a progress message
     * carries 100.
     */
    public interface OnDownloadApkCompletedListener {
        public void downloadApkCompleted(File file);
    }

}
