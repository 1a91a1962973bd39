/*
 * Shows the watch-face catalogue for the connected band and sends a chosen face's picture to it
 * over BLE. ReadDataTask builds dialModelList and dialMaps from resource arrays picked by
 * screenSize and screenType, then hands the map to the grid adapter and fills the "my dial" strip
 * from the band's slot list. Tapping a face opens a dialog whose send button issues a start
 * command; the START_TRANSMIT_DRAWABLE event then pushes the image bytes. BleService reports
 * progress through this activity's listener methods, which post to handler. The static
 * CommandManager.isDrawableSending flag blocks leaving the screen or starting another send while a
 * transfer runs.
 */
package com.belnono.ui.device;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DialListAdapter;
import com.belnono.ble.BleService;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.DialModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;
import com.belnono.widget.layout.CommonTopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is registered as BleService's transmit listener only while a picture dialog is
 * open, and is unregistered when that dialog is dismissed.
 */
public class DialCenterActivity extends BaseActivity implements BleService.DrawableTransmitListener {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_my_dial)
    LinearLayout ll_my_dial;
    @BindView(R.id.ll_my_dial_container)
    LinearLayout ll_my_dial_container;

    /**
     * RGB565 bytes of the image prepared by the last send tap. They are kept here because they go
     * out later, when the START_TRANSMIT_DRAWABLE event arrives, not when the button is pressed.
     */
    private byte[] datas;
    private CommDialog pictureDialog;
    private TextView tv_send;
    private CommandManager mManager;
    private DialListAdapter adapter;
    private BleService bleService;
    private List<DialModel> dialModelList;
    /**
     * Adapter data. For the round layout, each even key holds a section title and the next odd key
     * holds that section's List of DialModel. For the other layouts, key i maps to one DialModel.
     */
    private Map<Integer, Object> dialMaps;
    /**
     * Index into dialModelList of the dial shown in the open dialog. The handler reads it again at
     * 100% to learn which dial was stored.
     */
    private int selectedDialPosition;
    /**
     * Band slot chosen with the dialog's radio group. It stays 0 unless the round layout's radio
     * group changes it, and it is passed both to the start command and to the slot-list update.
     */
    private int replaceDialPosition;
    /**
     * Both values come from the launching intent. Together they choose the resource arrays, the
     * grid layout and the size the image is scaled to.
     */
    private int screenSize, screenType;
    private static final int UPDATE_DRAWABLE_PROGRESS = 1;
    private static final int UPDATE_DRAWABLE_FAILED = 2;
    /**
     * Created during construction on the main thread, so messages from sendDrawableProgress and
     * sendDrawableFailed update views on the UI thread. Updates are dropped when tv_send is null,
     * which it is once the dialog has been dismissed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_DRAWABLE_PROGRESS:
                    LogUtils.e("lq", "tv_send:" + tv_send);
                    if (tv_send != null) {
                        int progress = msg.arg1;
                        // At 100% the button becomes a close button. The dial just sent is then
                        // recorded in the app-wide bandDialModels list, which initMyDail renders.
                        if (progress == 100) {
                            tv_send.setText(getString(R.string.send_completed));
                            tv_send.setEnabled(true);
                            DialModel model = dialModelList.get(selectedDialPosition);
                            // 存储自定义或者表盘到手环
                            List<DialModel> models = AppApplication.getInstance().bandDialModels;
                            // The band's slot list is edited in place when it already reaches
                            // replaceDialPosition. Otherwise the dial just sent is appended, to a
                            // new list when there is none.
                            if (models != null && models.size() > replaceDialPosition) {
                                DialModel bandModel = models.get(replaceDialPosition);
                                // Returning when the slot already holds a dial with the same id
                                // leaves the list and the strip as they are. A null slot also
                                // returns, without replacing anything.
                                if (bandModel == null || model.getId() == bandModel.getId())
                                    return;
                                // Remove then add at the same index keeps every other slot's
                                // position. For example, slots [A, B, C] with replaceDialPosition
                                // 1 become [A, sent, C].
                                models.remove(replaceDialPosition);
                                models.add(replaceDialPosition, model);
                                AppApplication.getInstance().bandDialModels = models;
                                initMyDail();
                            } else {
                                // Reached when there is no list or the list is shorter than the
                                // chosen slot. The dial is then appended at the end rather than
                                // placed at replaceDialPosition.
                                List<DialModel> bandDialModels = models != null ? models : new ArrayList<DialModel>();
                                bandDialModels.add(model);
                                AppApplication.getInstance().bandDialModels = bandDialModels;
                                initMyDail();
                            }
                        } else if (CommandManager.isDrawableSending) {
                            tv_send.setText(getString(R.string.sending) + progress + "%");
                        }
                    }
                    break;
                // Clearing the shared flag here is what allows back navigation, dialog closing and
                // new sends again.
                case UPDATE_DRAWABLE_FAILED:
                    // 发送失败
                    CommandManager.isDrawableSending = false;
                    if (tv_send != null) {
                        tv_send.setText(getString(R.string.send_failed));
                        tv_send.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_center);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // With no extras, the defaults 2 and 0 select the two-column grid and the screen240
            // arrays.
            screenSize = intent.getIntExtra("screenSize", 2);
            screenType = intent.getIntExtra("screenType", 0);
        }
        mManager = CommandManager.getInstance(this);
        bleService = AppApplication.getInstance().getBleService();
        // The adapter must exist before ReadDataTask runs, because onPostExecute passes the loaded
        // map straight to it.
        initAdapter();
        new ReadDataTask().execute();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.dial_center));
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving mid-transfer is refused while the shared flag is set. The same check
                // guards the hardware back key in onKeyDown.
                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(DialCenterActivity.this, getString(R.string.send_picture));
                    return;
                }
                finish();
            }
        });
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        // screenSize 2 with screenType 1 gives a single-column sectioned list. Any other type of
        // size 2 gives two columns, and every other size gives three columns.
        if (screenSize == 2) {
            if (screenType == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            }
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DialListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DialListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 判断是否正在发送图片
                if (CommandManager.isDrawableSending) return;

                // The position is used directly as an index into dialModelList, both here and
                // later in the handler. Ignoring taps during a send keeps the handler from
                // recording the wrong dial at 100%.
                selectedDialPosition = position;
                showPictureDialog(position);
            }
        });
    }

    private void initMyDail() {
        // Rebuilds the row of dials currently on the band from the app-wide slot list. When that
        // list is null or empty, the method returns and leaves the section as it is.
        List<DialModel> bandDialModels = AppApplication.getInstance().bandDialModels;
        if (bandDialModels == null || bandDialModels.isEmpty())
            return;
        // The value 8 is View.GONE, so a hidden section is revealed the first time there is
        // something to show.
        if (8 == ll_my_dial.getVisibility()) {
            ll_my_dial.setVisibility(View.VISIBLE);
        }
        // Clearing first lets this be called after every completed send without duplicating
        // thumbnails.
        ll_my_dial_container.removeAllViews();
        int size = ConvertUtils.dp2px(this, 106);
        for (DialModel bandModel : bandDialModels) {
            LogUtils.i("lq", "bandDialModel:" + bandModel.toString());

            // bandType 4 with number 0 is shown with a fixed image
            if (bandModel.getBandType() == 4 && bandModel.getNumber() == 0) {
                // No catalogue entry can match bandType 4 with number 0, because the bandType 4
                // entries start at index 17, where the number is 17 - 16 = 1. This slot therefore
                // gets a fixed image instead of a lookup.
                ImageView iv = new ImageView(this);
                iv.setImageResource(R.drawable.icon_circle_dial_4_);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(0, 0, 26, 0);
                iv.setLayoutParams(params);
                ll_my_dial_container.addView(iv);
            } else {
                // Adds one thumbnail for each catalogue entry with the same bandType and number. A
                // band entry with no match adds no view at all.
                for (DialModel dialModel : dialModelList) {
                    if (bandModel.getBandType() == dialModel.getBandType() && bandModel.getNumber() == dialModel.getNumber()) {
                        ImageView iv = new ImageView(this);
                        iv.setImageResource(dialModel.getDarwableId());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                        params.setMargins(0, 0, 26, 0);
                        iv.setLayoutParams(params);
                        ll_my_dial_container.addView(iv);
                    }
                }
            }
        }
    }

    private void showPictureDialog(int position) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_picture_layout, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        ImageView iv_picture = inflate.findViewById(R.id.iv_picture);
        TextView tv_replace_dial = inflate.findViewById(R.id.tv_replace_dial);
        RadioGroup radioGroup = inflate.findViewById(R.id.rg_dial_position);
        // The field is replaced with the new dialog's button on each open. The handler and the
        // send logic always act on the current dialog's button.
        tv_send = inflate.findViewById(R.id.tv_send);

        // Only the round layout lets the user pick a slot to replace. In the other layouts
        // replaceDialPosition keeps its previous value.
        if (screenSize == 2 && screenType == 1) {
            tv_replace_dial.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    View currentRadioButton = radioGroup.findViewById(i);
                    //获取当前选中的radioButton在RadioGroup中的索引值
                    replaceDialPosition = radioGroup.indexOfChild(currentRadioButton);
                }
            });
            // Checking the first button fires the listener, which resets replaceDialPosition to 0
            // for every newly opened dialog.
            radioGroup.check(R.id.rb_position_1);
        }

        // Made non-cancelable so it can only close through iv_close or the send button, and both
        // refuse while a transfer is active.
        pictureDialog = new CommDialog.Builder(this)
                .setContentView(inflate)
                .setDialogGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();
        DialModel dialModel = dialModelList.get(position);
        iv_picture.setImageResource(dialModel.getDarwableId());

        // 添加点击事件
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.iv_close:
                    if (CommandManager.isDrawableSending) {
                        ToastUtils.showSingleToast(DialCenterActivity.this, getString(R.string.send_picture));
                        return;
                    }
                    pictureDialog.dismiss();
                    break;
                case R.id.tv_send:
                    // After a finished send the button reads "send completed", and a second tap
                    // only closes the dialog.
                    if (tv_send.getText() != null && getString(R.string.send_completed).equals(tv_send.getText().toString())) {
                        pictureDialog.dismiss();
                    } else {
                        if (!AppApplication.getInstance().isConnected) {
                            ToastUtils.showSingleToast(DialCenterActivity.this, getString(R.string.unconnect_device));
                            return;
                        }
                        // A level of 19 is refused and 20 is allowed. The same threshold guards
                        // opening the custom-picture screen.
                        if (AppApplication.getInstance().batteryPercent < 20) {
                            ToastUtils.showSingleToast(DialCenterActivity.this, getString(R.string.charge_battery));
                            return;
                        }
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), dialModel.getDarwableBandId());
                        // The band background image, not the catalogue thumbnail, is decoded and
                        // scaled: 240x240 for screenSize 2, otherwise 80x160.
                        if (screenSize == 2) {
                            bitmap = BitmapUtils.scaleImage(bitmap, 240, 240);
                        } else {
                            bitmap = BitmapUtils.scaleImage(bitmap, 80, 160);
                        }

                        datas = ConvertUtils.bitmap2RGB565(bitmap);
                        // 开始发送表盘图片
                        if (datas != null) {
                            String backContent = getString(R.string.send_completed);
                            if (backContent.equals(tv_send.getText().toString())) {
                                finish();
                            } else {
                                tv_send.setText(getString(R.string.sending));
                                tv_send.setEnabled(false);
                                // Only the start command is sent here. The image bytes follow in
                                // onEventMainThread once the band answers with
                                // START_TRANSMIT_DRAWABLE.
                                mManager.sendStartDrawableCommand(dialModel.getTimePosition(), dialModel.getColor(), 1,
                                        dialModel.getBandType(), dialModel.getNumber(), dialModel.getPointerType(), replaceDialPosition);
                            }
                        }
                    }
                    break;
            }
        };
        iv_close.setOnClickListener(onClickListener);
        tv_send.setOnClickListener(onClickListener);

        // 添加正在发送的回调
        if (bleService != null) {
            // Progress and failure callbacks reach this activity only while a dialog is open. The
            // dismiss listener below removes it again.
            bleService.setDrawableTransmitListener(this);
        }
        // 添加取消对话框的监听
        pictureDialog.setOnDismissListener(dialog -> {
            // Nulling the button makes late handler messages skip all view updates, including
            // recording a finished dial.
            tv_send = null;

            if (bleService != null) {
                bleService.removeDrawableTransmitListener();
            }
        });
        pictureDialog.show();
    }

    @OnClick({R.id.iv_custom_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_custom_picture:
                // The battery check comes before the sending check, so a low battery message is
                // shown even during a transfer.
                if (AppApplication.getInstance().batteryPercent < 20) {
                    ToastUtils.showSingleToast(DialCenterActivity.this, getString(R.string.charge_battery));
                    return;
                }
                // 判断是否正在发送图片
                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(DialCenterActivity.this, getString(R.string.send_picture));
                    return;
                }
                Intent intent = new Intent(this, CustomBandScreenActivity.class);
                intent.putExtra("screenSize", screenSize);
                intent.putExtra("screenType", screenType);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        // Every transfer-related case acts only while a picture dialog is showing, so events from
        // sends started on other screens are ignored here.
        switch (baseEvent.getEventType()) {
            case START_TRANSMIT_DRAWABLE:
                // 发送图片
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    // Sends the bytes prepared by the last send tap. If no tap has prepared them,
                    // datas is still null.
                    mManager.sendDrawableCommand(datas);
                }
                break;
            case TRANSMIT_DRAWABLE_FAILED:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    // The end command is sent before the failure message is posted, which closes
                    // the transfer on the command side before the button shows "send failed".
                    mManager.sendEndDrawableCommand();
                    // 发送失败
                    handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                }
                break;
            case CHANGE_DIAL_SUCCESSED:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    ToastUtils.showSingleToast(DialCenterActivity.this, getString(R.string.change_successed));
                }
                break;
            case DEVICE_DISCONNECTED:
                // 断开连接，发送失败
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    // A disconnect counts as a failure only while a send is active. An idle dialog
                    // stays as it is.
                    if (CommandManager.isDrawableSending) {
                        handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                    }
                }
                break;
            case CUSTOM_DIAL_COMPLETED:
                // The event object is read as a container child index. An index outside the strip
                // gives null from getChildAt, which fails the instanceof check, so nothing
                // changes.
                int dialPosition = (int) baseEvent.getmObject();
                View childAt = ll_my_dial_container.getChildAt(dialPosition);
                if (childAt instanceof ImageView) {
                    ((ImageView) childAt).setImageResource(R.drawable.icon_circle_dial_4_);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pictureDialog != null && pictureDialog.isShowing()) {
            pictureDialog.dismiss();
            if (bleService != null) {
                bleService.removeDrawableTransmitListener();
            }
        }
        // Drops queued progress or failure messages so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key while the shared flag is set keeps the user on this screen until
        // the transfer ends or fails.
        if (keyCode == KeyEvent.KEYCODE_BACK && CommandManager.isDrawableSending) {
            ToastUtils.showSingleToast(this, getString(R.string.send_picture));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread and assigns both collections. They are first read in
            // onPostExecute, which runs after this method returns.
            dialMaps = new HashMap<>();
            if (screenSize == 2) {
                if (screenType == 1) {
                    // The round-screen catalogue maps each array index to a show type (section), a
                    // band type, a number and a time position through fixed index ranges.
                    TypedArray dialDrawables = getResources().obtainTypedArray(R.array.circleDialDrawables);
                    TypedArray dialBgDrawables = getResources().obtainTypedArray(R.array.circleDialBgDrawables);
                    dialModelList = new ArrayList<>();
                    for (int i = 0; i < dialDrawables.length(); i++) {
                        DialModel dialModel = new DialModel();
                        if (i == 0) {
                            dialModel.setShowType(0);
                            dialModel.setBandType(3);
                            dialModel.setNumber(0);
                            dialModel.setTimePosition(0);
                        } else if (i == 1) {
                            dialModel.setShowType(0);
                            dialModel.setBandType(8);
                            dialModel.setNumber(0);
                            dialModel.setTimePosition(0);
                        } else if (i < 4) {
                            dialModel.setShowType(0);
                            dialModel.setBandType(9);
                            // Indices 2 and 3 give bandType 9 with numbers 0 and 1.
                            dialModel.setNumber(i - 2);
                            dialModel.setTimePosition(0);
                        } else if (i == 4) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(0);
                            dialModel.setNumber(0);
                            dialModel.setTimePosition(0);
                        } else if (i == 5) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(0);
                            dialModel.setTimePosition(0);
                        } else if (i == 6) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(5);
                            dialModel.setTimePosition(0);
                        } else if (i == 7) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(5);
                            dialModel.setNumber(0);
                            dialModel.setTimePosition(0);
                        } else if (i < 12) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(5);
                            dialModel.setNumber(i - 3);
                            dialModel.setTimePosition(0);
                        } else if (i < 15) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(6);
                            dialModel.setNumber(i - 12);
                            dialModel.setTimePosition(0);
                        } else if (i < 17) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(7);
                            dialModel.setNumber(i - 15);
                            dialModel.setTimePosition(0);
                        } else if (i < 21) {
                            dialModel.setShowType(2);
                            dialModel.setBandType(4);
                            // The bandType 4 range shares one offset. For example, i = 17 gives
                            // number 1, and i = 39 (the last one) gives number 23.
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(2);
                        } else if (i < 24) {
                            dialModel.setShowType(3);
                            dialModel.setBandType(4);
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(3);
                        } else if (i < 27) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(2);
                        } else if (i < 32) {
                            dialModel.setShowType(5);
                            dialModel.setBandType(4);
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(3);
                        } else if (i < 36) {
                            dialModel.setShowType(6);
                            dialModel.setBandType(4);
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(1);
                        } else if (i < 38) {
                            dialModel.setShowType(7);
                            dialModel.setBandType(4);
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(1);
                        } else if (i == 38) {
                            dialModel.setShowType(8);
                            dialModel.setBandType(4);
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(2);
                        } else if (i == 39) {
                            dialModel.setShowType(8);
                            dialModel.setBandType(4);
                            dialModel.setNumber(i - 16);
                            dialModel.setTimePosition(3);
                        } else if (i < 46) {
                            dialModel.setShowType(9);
                            dialModel.setBandType(2);
                            // The bandType 2 range is numbered i - 40, so i = 40 gives number 0
                            // and i = 58 gives 18. Every index from 59 on falls into show type 13.
                            dialModel.setNumber(i - 40);
                            dialModel.setTimePosition(0);
                        } else if (i < 51) {
                            dialModel.setShowType(10);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i - 40);
                            dialModel.setTimePosition(4);
                        } else if (i < 56) {
                            dialModel.setShowType(11);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i - 40);
                            dialModel.setTimePosition(4);
                        } else if (i < 59) {
                            dialModel.setShowType(12);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i - 40);
                            dialModel.setTimePosition(4);
                        } else {
                            dialModel.setShowType(13);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i - 40);
                            dialModel.setTimePosition(4);
                        }
                        dialModel.setId(i);
                        dialModel.setColor(Color.WHITE);
                        dialModel.setDarwableId(dialDrawables.getResourceId(i, 0));
                        dialModel.setDarwableBandId(dialBgDrawables.getResourceId(i, 0));
                        // Inserting at index i is the same as appending, because the list size
                        // equals i on each pass.
                        dialModelList.add(i, dialModel);
                    }
                    String[] dialMapNames = {getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1),
                            getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4),
                            getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7),
                            getString(R.string.globular), getString(R.string.dial_type_name_8), getString(R.string.dial_type_name_9),
                            getString(R.string.dial_type_name_10), getString(R.string.rainbow), getString(R.string.practical)};
                    // even keys hold the section title, the following odd key holds that section's dials
                    for (int dialIndex = 0; dialIndex < 14; dialIndex++) {
                        // Show type n goes to keys 2n and 2n+1. For example, show type 13 uses key
                        // 26 for the practical title and key 27 for its dial list. A type with no
                        // dials still gets an empty list.
                        dialMaps.put(dialIndex * 2, dialMapNames[dialIndex]);
                        List<DialModel> myDialModels = new ArrayList<>();
                        for (DialModel dialModel : dialModelList) {
                            if (dialModel.getShowType() == dialIndex) {
                                myDialModels.add(dialModel);
                            }
                        }
                        dialMaps.put(dialIndex * 2 + 1, myDialModels);
                    }
                    dialDrawables.recycle();
                    dialBgDrawables.recycle();
                } else {
                    // In the square 240 catalogue the array index is both the id and the bandType.
                    // Number and show type are left unset.
                    TypedArray dialDrawables = getResources().obtainTypedArray(R.array.screen240Drawables);
                    TypedArray dialBgDrawables = getResources().obtainTypedArray(R.array.screen240BgDrawables);
                    dialModelList = new ArrayList<>();
                    for (int i = 0; i < dialDrawables.length(); i++) {
                        DialModel dialModel = new DialModel();
                        dialModel.setId(i);
                        dialModel.setBandType(i);
                        dialModel.setDarwableId(dialDrawables.getResourceId(i, 0));
                        dialModel.setDarwableBandId(dialBgDrawables.getResourceId(i, 0));
                        dialModel.setColor(Color.WHITE);
                        dialModelList.add(dialModel);
                        // These layouts use a flat map: key i maps straight to the DialModel at
                        // list index i.
                        dialMaps.put(i, dialModel);
                    }
                    dialDrawables.recycle();
                    dialBgDrawables.recycle();
                }
            } else {
                TypedArray dialDrawables = getResources().obtainTypedArray(R.array.screen80Drawables);
                TypedArray dialBgDrawables = getResources().obtainTypedArray(R.array.screen80BgDrawables);
                dialModelList = new ArrayList<>();
                for (int i = 0; i < dialDrawables.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setId(i);
                    dialModel.setDarwableId(dialDrawables.getResourceId(i, 0));
                    dialModel.setDarwableBandId(dialBgDrawables.getResourceId(i, 0));
                    // Only the entry at index 5 of the 80-pixel catalogue gets a non-white colour.
                    // The colour is passed to the start command when that dial is sent.
                    if (i == 5) {
                        dialModel.setColor(Color.rgb(40, 49, 137));
                    } else {
                        dialModel.setColor(Color.WHITE);
                    }
                    dialModelList.add(dialModel);
                    dialMaps.put(i, dialModel);
                }
                dialDrawables.recycle();
                dialBgDrawables.recycle();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after loading. The strip is built here because it needs
            // dialModelList for its thumbnail lookup.
            adapter.setDatas(dialMaps);
            initMyDail();
        }
    }

    @Override
    public void sendDrawableProgress(int progress) {
        LogUtils.e("lq", "sendDrawableProgress:" + progress + "," + pictureDialog.isShowing());
        // Progress is forwarded only while the dialog is showing, and is handed to handler so the
        // button text changes on the UI thread.
        if (pictureDialog != null && pictureDialog.isShowing()) {
            Message message = Message.obtain();
            message.what = UPDATE_DRAWABLE_PROGRESS;
            message.arg1 = progress;
            handler.sendMessage(message);
        }
    }

    @Override
    public void sendDrawableFailed() {
        // Failures reported after the dialog has closed are dropped, so the shared flag is not
        // cleared by this path.
        if (pictureDialog != null && pictureDialog.isShowing()) {
            // 发送失败
            handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
        }
    }
}
