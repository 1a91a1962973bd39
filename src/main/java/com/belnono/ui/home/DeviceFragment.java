/*
 * Shows the user's saved Bluetooth devices as a swipeable list and lets them delete, open or
 * reconnect each one. Device records are loaded from the DAO on a background task. If a device is
 * connected, the task moves it to the top before handing the list to the adapter. Clicks and
 * adapter callbacks go to the shared BleService through AppApplication. EventBus events keep the
 * list in sync with renames, newly added devices, connection changes and theme changes. The row
 * position and status view of the last reconnect tap are kept in fields, so a later disconnect or
 * battery event can report which device was chosen.
 */
package com.belnono.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.AddedDeviceListAdapter;
import com.belnono.ble.BleService;
import com.belnono.db.AddedDeviceModelDao;
import com.belnono.model.AddedDeviceModel;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.MainActivity;
import com.belnono.ui.device.DeviceManagerActivity;
import com.belnono.ui.device.ScanDeviceActivity;
import com.belnono.util.CommDialogUtils;
import com.belnono.util.ConvertUtils;
import com.belnono.util.OclickUtils;
import com.belnono.util.SPUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceFragment extends BaseFragment {
    @BindView(R.id.ll_add_device)
    LinearLayout ll_add_device;
    @BindView(R.id.ll_device_list)
    LinearLayout ll_device_list;
    @BindView(R.id.lv_device)
    SwipeMenuListView lv_device;
    private AddedDeviceListAdapter adapter;
    private AddedDeviceModelDao addedDeviceModelDao;
    private List<AddedDeviceModel> addedDeviceModels;
    /**
     * Scratch list used only while reordering in ReadDataTask; it is cleared at the start of each
     * load.
     */
    private List<AddedDeviceModel> addedDeviceModelsConnect;
    /**
     * Index where the connected device was found during a reorder; reset to 0 after every load so
     * the next pass starts clean.
     */
    private int connectIndex;
    /**
     * Theme in effect when the adapter was last built; compared in onHiddenChanged to decide
     * whether to rebuild it.
     */
    private int theme;
    private MainActivity mainActivity;
    /**
     * Status text of the row whose connect button was last tapped; null when that button is not a
     * TextView.
     */
    private TextView tv_state;
    private int mPosition = 0;
    private String deviceName;
    /**
     * Set by a connect tap and cleared by the next DEVICE_DISCONNECTED or BATTERY_CHANGE event, so
     * that event is forwarded only once.
     */
    private boolean reconnectClicked;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The guard prevents a second registration if the view is created again while the fragment
        // instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addedDeviceModelsConnect = new ArrayList<AddedDeviceModel>();
        addedDeviceModelDao = AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao();
        mainActivity = (MainActivity) getActivity();
        theme = AppApplication.getInstance().themeType;
        initAdapter();
        // The list fields stay null until this task's onPostExecute runs, so click handlers rely
        // on it having finished.
        new ReadDataTask().execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is reloaded each time the fragment is shown. The adapter is rebuilt only when
        // the theme has changed, so the divider colour matches the new theme.
        if (!hidden) {
            new ReadDataTask().execute();
            if (theme != AppApplication.getInstance().themeType) {
                addedDeviceModelDao = AppApplication.getInstance().getDaoSession().getAddedDeviceModelDao();
                mainActivity = (MainActivity) getActivity();
                theme = AppApplication.getInstance().themeType;
                initAdapter();
            }
        }
    }

    /**
     * Sets up the swipe-to-delete menu, the row click that opens device management, and the
     * per-row connect button. It also creates a fresh adapter whose divider colour comes from
     * themeType: 0 gives white, 1 gives white_night, and any other value gives white_red.
     */
    private void initAdapter() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x3F, 0x35)));
                deleteItem.setWidth(ConvertUtils.dp2px(getContext(), 50.0F));
                deleteItem.setIcon(getResources().getDrawable(R.drawable.ic_delete));
                menu.addMenuItem(deleteItem);
            }
        };
        lv_device.setMenuCreator(creator);
        lv_device.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Deleting removes the record from both the in-memory list and the database. If it
                // is the device currently held in macAddress, the BLE link is dropped with
                // disconnect(true). When the last device is removed, the empty "add device" panel
                // is shown again.
                AddedDeviceModel addedDeviceModel = addedDeviceModels.get(position);
                addedDeviceModels.remove(addedDeviceModel);
                addedDeviceModelDao.delete(addedDeviceModel);
                adapter.setDatas(addedDeviceModels);
                if (AppApplication.getInstance().macAddress.equals(addedDeviceModel.getMacAddress())) {
                    BleService bleService = AppApplication.getInstance().getBleService();
                    if (bleService != null) {
                        bleService.disconnect(true);
                    }
                }
                if (addedDeviceModels.isEmpty()) {
                    ll_add_device.setVisibility(View.VISIBLE);
                    ll_device_list.setVisibility(View.GONE);
                }
                return false;
            }
        });
        adapter = new AddedDeviceListAdapter(getContext());
        lv_device.setDivider(new ColorDrawable(getResources()
                .getColor(AppApplication.getInstance().themeType == 0 ? R.color.white
                        : AppApplication.getInstance().themeType == 1 ? R.color.white_night : R.color.white_red)));
        lv_device.setDividerHeight(ConvertUtils.dp2px(getContext(), 16));
        lv_device.setAdapter(adapter);
        lv_device.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddedDeviceModel addedDeviceModel = addedDeviceModels.get(position);
                if (AppApplication.getInstance().isConnected && addedDeviceModel.getMacAddress().equals(AppApplication.getInstance().macAddress)) {
                    Intent intent = new Intent(getContext(), DeviceManagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AddedDeviceModel", addedDeviceModel);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnConnectClickListener(new AddedDeviceListAdapter.OnConnectClickListener() {
            @Override
            public void onConnectClick(View v, int position) {
                mPosition = position;
                reconnectClicked = true;

                if (v instanceof TextView) {
                    tv_state = (TextView) v;
                } else {
                    tv_state = null;
                }
                if (AppApplication.getInstance().isConnected) {
                    showConnectDialog(addedDeviceModels.get(position));
                } else {
                    retryConnect(addedDeviceModels.get(position));
                }
            }
        });
    }

    private void showConnectDialog(AddedDeviceModel deviceModel) {
        CommDialogUtils.showCommDialog(getContext(), getString(R.string.reminder), getString(R.string.ble_reconnect_tip), getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                retryConnect(deviceModel);
                dialog.dismiss();
            }
        });
    }

    /**
     * Drops the current link with disconnect(false), then connects to the chosen MAC after 1000 ms
     * and sets the saved row's text to "connecting". Nothing happens if no BleService exists. The
     * pending runnable is cancelled in onDestroy.
     */
    private void retryConnect(AddedDeviceModel deviceModel) {
        BleService bleService = AppApplication.getInstance().getBleService();
        if (bleService != null) {
            bleService.disconnect(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bleService.connect(deviceModel.getMacAddress(), true);
                    if (tv_state != null) {
                        tv_state.setText(getString(R.string.connecting));
                    }
                }
            }, 1000);
        }
    }

    /**
     * The add panel passes itself and 1000 ms to OclickUtils before opening the scan screen. The
     * second add button asks MainActivity to show its connect dialog with argument 2.
     */
    @OnClick({R.id.ll_add_device, R.id.tv_add_device2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_device:
                OclickUtils.setTimeClick(ll_add_device, 1000);
                startAct(ScanDeviceActivity.class);
                break;
            case R.id.tv_add_device2:
                mainActivity.showConnectDialog(2);
                break;
        }
    }

    int openBT = 0;

    /**
     * Reacts to app-wide events posted on the EventBus and updates the list or shows a dialog for
     * each.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case UPDATE_DEVICE_NAME: //修改设备名称
                AddedDeviceModel addedDeviceModel = (AddedDeviceModel) baseEvent.getmObject();

                if (addedDeviceModel != null && addedDeviceModels != null && !addedDeviceModels.isEmpty()) {
                    // Swaps in the renamed model at the same index, matched by MAC, so the row
                    // keeps its position.
                    for (int i = 0; i < addedDeviceModels.size(); i++) {
                        if (addedDeviceModels.get(i).getMacAddress().equals(addedDeviceModel.getMacAddress())) {
                            addedDeviceModels.remove(i);
                            addedDeviceModels.add(i, addedDeviceModel);
                            adapter.setDatas(addedDeviceModels);
                            break;
                        }
                    }
                }

                break;
            case UPDATE_ADDED_DEVICE: //搜索列表添加成功 刷新已添加列表
                new ReadDataTask().execute();
                break;
            case DEVICE_CONNECTED: //设备连接成功
                showDialog();
                break;
            case DEVICE_DISCONNECTED://设备断开连接
            case BATTERY_CHANGE:
                adapter.setDatas(addedDeviceModels);
                // After a connect tap, the model at the saved position is posted as
                // UPDATE_DEVICE_NAME2 so other screens learn which device was chosen. The flag is
                // then cleared.
                if (reconnectClicked) {
                    BaseEvent baseEven = new BaseEvent(BaseEvent.EventType.UPDATE_DEVICE_NAME2);
                    baseEven.setmObject(addedDeviceModels.get(mPosition));
                    EventBus.getDefault().post(baseEven);
                    reconnectClicked = false;
                }
                deviceName = SPUtils.getString(getContext(), SPUtils.MAC_ADDRESS);
                break;
            case UPDATE_THEME: //更改主题
                // Setting the same adapter again redraws every row with the new theme's resources.
                lv_device.setDividerHeight(ConvertUtils.dp2px(getContext(), 16));
                lv_device.setAdapter(adapter);
                break;
        }
    }

    /**
     * Shows a one-button hint after a connection. The stored device name gets "_Audio" for one
     * group of DEVICE_TYPE values and "_TH" for another, and is formatted into connect_tip. Any
     * other type shows no dialog.
     */
    private void showDialog() {
        String macAddressSP = SPUtils.getString(mainActivity, SPUtils.DEVICE_NAME);
        String type = SPUtils.getString(mainActivity, SPUtils.DEVICE_TYPE);
        if (type.equalsIgnoreCase("C4:A2:2C") || type.equalsIgnoreCase("C4:A2:2D")
                || type.equalsIgnoreCase("C5:AA:CB") || type.equalsIgnoreCase("C5:AA:CE")
                || type.equalsIgnoreCase("E1:39:41")) {
            macAddressSP = macAddressSP + "_Audio";
            CommDialogUtils.showCommDialog(mainActivity, "", String.format(getString(R.string.connect_tip),
                    macAddressSP), getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (type.equalsIgnoreCase("13:0D:C9") || type.equalsIgnoreCase("E4:39:41")) {
            macAddressSP += "_TH";
            CommDialogUtils.showCommDialog(mainActivity, "", String.format(getString(R.string.connect_tip),
                    macAddressSP), getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the delayed reconnect runnable so it cannot touch the fragment after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a centred, transparent-backed dialog whose panel background follows themeType; both
     * buttons only dismiss it. lp.width is computed as 95% of the display width, for example 1080
     * px gives 1026. openBT is set to 1 each time the dialog is built.
     */
    private void openBluetooth() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_open_bluetooth);
        RelativeLayout rl_open = (RelativeLayout) dialog.findViewById(R.id.rl_open);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        openBT = 1;
        if (AppApplication.getInstance().themeType == 0) {
            rl_open.setBackground(getResources().getDrawable(R.drawable.rect_radius_white_bg));
        } else if (AppApplication.getInstance().themeType == 1) {
            rl_open.setBackground(getResources().getDrawable(R.drawable.rect_radius_black_bg));
        } else if (AppApplication.getInstance().themeType == 2) {
            rl_open.setBackground(getResources().getDrawable(R.drawable.rect_radius_white_bg));
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes(); //获取对话框当前的参数值
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        lp.width = (int) (display.getWidth() * 0.95); //设置宽度
        dialog.show();
    }

    /**
     * Reads all device records off the main thread, then updates the list and panel visibility on
     * the main thread.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        private List<AddedDeviceModel> loadedModels;

        @Override
        protected Void doInBackground(Void... voids) {
            loadedModels = addedDeviceModelDao.loadAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            addedDeviceModels = loadedModels;
            if (addedDeviceModelsConnect != null) {
                addedDeviceModelsConnect.clear();
            }
            // A non-empty result shows the list. An empty or null result shows the "add device"
            // panel instead.
            if (addedDeviceModels != null && !addedDeviceModels.isEmpty()) {
                ll_add_device.setVisibility(View.GONE);
                ll_device_list.setVisibility(View.VISIBLE);
                if (AppApplication.getInstance().isConnected) {
                    // Move the connected device to the top of the list
                    for (int i = 0; i < addedDeviceModels.size(); i++) {
                        if (addedDeviceModels.get(i).getMacAddress().equals(AppApplication.getInstance().macAddress)) {
                            addedDeviceModelsConnect.add(0, addedDeviceModels.get(i));
                            connectIndex = i;
                        } else {
                            if (i < connectIndex) {
                                addedDeviceModelsConnect.add(i + 1, addedDeviceModels.get(i));
                            } else {
                                addedDeviceModelsConnect.add(i, addedDeviceModels.get(i));
                            }
                        }
                    }
                    if (addedDeviceModels != null) {
                        addedDeviceModels.clear();
                    }
                    // The loaded list is refilled in place from the reordered copy, so
                    // addedDeviceModels and the adapter share the new order.
                    addedDeviceModels.addAll(addedDeviceModelsConnect);
                }
                adapter.setDatas(addedDeviceModels);
            } else {
                ll_add_device.setVisibility(View.VISIBLE);
                ll_device_list.setVisibility(View.GONE);
            }
            connectIndex = 0;
        }
    }
}
