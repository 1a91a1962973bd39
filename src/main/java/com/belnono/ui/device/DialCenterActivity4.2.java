/*
 * Lets the user pick a watch dial from grouped grids and transmit its image to the connected
 * device. TypeChildAdapter binds each group row to a nested three-column grid drawn from
 * dialMaps2, and tapping a dial opens showPictureDialog. The send button decodes and scales the
 * dial image into datas and sends a start command. The START_TRANSMIT_DRAWABLE event then sends
 * datas, while BleService progress and failure callbacks post handler messages only while
 * pictureDialog is showing. The static CommandManager.isDrawableSending flag gates closing,
 * navigation and new dial taps across all these paths.
 */
package com.belnono.ui.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DiaListAdapter4;
import com.belnono.ble.BleService;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.DialModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;
import com.belnono.util.JitterUtil;
import com.belnono.util.LogUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {

    private List<DialModel> dialModelList;
    /**
     * Chooses both the target bitmap size and whether the replace-position radio group is offered;
     * values 2, 5, 6, 7 and 9 show it.
     */
    private int screenSize;
    private int screenType;
    /**
     * Holds a DialModel id that is used directly as an index into dialModelList, so ids must match
     * list positions.
     */
    private int selectedDialPosition;
    private CommDialog pictureDialog;
    private BleService bleService;
    /**
     * Zero-based index of the checked radio button; it keeps its previous value when the radio
     * group is not shown.
     */
    private int replaceDialPosition;
    private RadioGroup rg_dial_position;
    /**
     * Encoded image filled by the send button and read later by the START_TRANSMIT_DRAWABLE event,
     * so the two must happen in that order.
     */
    private byte[] datas;
    private String address;
    /**
     * Group index to a List of DialModel; TypeChildAdapter reads keys 0, 1, 2 in bind order.
     */
    private Map<Integer, Object> dialMaps2;
    private TypeChildAdapter adapter;
    private CommandManager mManager;


    /**
     * Set once the user starts a send and used to keep the close button from dismissing the
     * dialog.
     */
    private boolean isClick = false;
    private Timer timer = null;

    private TextView tv_send;

    /**
     * Builds a new dialog on every call, replacing pictureDialog, rg_dial_position and tv_send
     * with the new views.
     */
    private void showPictureDialog(int selectedDialPosition) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_picture_layout, null);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        ImageView iv_picture = dialogView.findViewById(R.id.iv_picture);
        TextView tv_replace_dial = dialogView.findViewById(R.id.tv_replace_dial);
        // A fixed set of device addresses uses the alternate radio group layout.
        if (address.equals("13:8F:83") || address.equals("E1:CB:03") || address.equals("13:3C:C9")||address.equals("13:8F:89")||address.equals("B3:9A:48")) {
            rg_dial_position = dialogView.findViewById(R.id.rg_dial_position11);
        } else {
            rg_dial_position = dialogView.findViewById(R.id.rg_dial_position);
        }
        tv_send = dialogView.findViewById(R.id.tv_send);
        if (screenSize == 2|| screenSize == 5||screenSize == 6|| screenSize == 7||screenSize == 9|| address.equals("13:8F:83")|| address.equals("13:8F:89")|| address.equals("14:9F:B6")||address.equals("B3:9A:48")) {
            tv_replace_dial.setVisibility(View.VISIBLE);
            rg_dial_position.setVisibility(View.VISIBLE);
            // The listener is attached before the default check below, so that check fires it and
            // sets replaceDialPosition to the default index.
            rg_dial_position.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    View radioButton = radioGroup.findViewById(i);
                    // For example, checking the third button in the group gives
                    // replaceDialPosition 2.
                    replaceDialPosition = radioGroup.indexOfChild(radioButton);
                }
            });
            if(address.equals("13:8F:83")||address.equals("13:3C:C9")||screenSize == 9|| address.equals("13:8F:89")||address.equals("B3:9A:48")){
                rg_dial_position.check(R.id.rb_position_11);
            }else {
                rg_dial_position.check(R.id.rb_position_1);
            }

        }
        pictureDialog = new CommDialog.Builder(this)
                .setContentView(dialogView)
                .setDialogGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();
        // Throws if the id is outside dialModelList, since the caller passes a model id as the
        // index.
        final DialModel bandDialModel = dialModelList.get(selectedDialPosition);
        Log.d("123456", "showPictureDialog: " + bandDialModel.getId() + " -- " + bandDialModel.getBandType() + " -  -  " + bandDialModel.getPointerType());
        iv_picture.setImageResource(bandDialModel.getDarwableId());
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.iv_close:
                    if (CommandManager.isDrawableSending||isClick==true) {
                        ToastUtils.showSingleToast(this, getString(R.string.send_picture));
                    } else {
                        pictureDialog.dismiss();
                    }
                    break;
                case R.id.tv_send:


                    // The dismiss listener nulls tv_send, so a click arriving after dismissal
                    // returns here.
                    if (tv_send == null) {
                        return;
                    }
                    if (tv_send.getText() == null){
                        return;
                    }else if(tv_send.getText().equals(getString(R.string.send_to_device))){
                        isClick = true;
                    }else if(tv_send.getText().equals(getString(R.string.send_failed))){
                        pictureDialog.dismiss();
                        return;
                    }
                    tv_send.setEnabled(false);
                    disableRadioGroup(rg_dial_position);
                    if (tv_send.getText() != null && getString(R.string.send_completed).equals(tv_send.getText().toString())) {
                         pictureDialog.dismiss();
                    }else {
                        // Not connected: restores the button and radio group so the user can
                        // retry, but isClick stays set.
                        if (AppApplication.getInstance().isConnected == false) {
                            ToastUtils.showSingleToast(this, getString(R.string.unconnect_device));
                            tv_send.setEnabled(true);
                            enableRadioGroup(rg_dial_position);
                            return;
                        }
                        // Below 20 percent battery the send is refused and all controls, including
                        // isClick, are restored.
                        if (AppApplication.getInstance().batteryPercent < 20) {
                            ToastUtils.showSingleToast(this, getString(R.string.charge_battery));
                            tv_send.setEnabled(true);
                            isClick = false;
                            enableRadioGroup(rg_dial_position);
                            return;
                        }
                        // Decode the dial image at its original size, then scale it to the screen
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inScaled false keeps the resource at its stored pixel size instead of
                        // density scaling, so the scale below starts from the true image.
                        options.inScaled = false;
                        Bitmap customBitmap = BitmapFactory.decodeResource(getResources(), bandDialModel.getDarwableBandId(), options);
                        // Target size by screenSize, for example 5 gives 240x295 and 9 gives
                        // 120x240; any other value, including 4, falls through to 80x160.
                        datas = ConvertUtils.bitmap2RGB565(screenSize == 2 ? BitmapUtils.scaleImage(customBitmap, 240, 240)
                                : (screenSize == 3 ? BitmapUtils.scaleImage(customBitmap, 128, 128)
                                : (screenSize == 5 ? BitmapUtils.scaleImage(customBitmap, 240, 295)
                                : (screenSize == 6 ? BitmapUtils.scaleImage(customBitmap, 160, 80)
                                : (screenSize == 7 ? BitmapUtils.scaleImage(customBitmap, 240, 280)
                                : (screenSize == 9 ? BitmapUtils.scaleImage(customBitmap, 120, 240)
                                : BitmapUtils.scaleImage(customBitmap, 80, 160)))))));
                        // If encoding yields null nothing is sent and the button stays disabled.
                        if (datas != null) {
                            if (getString(R.string.send_completed).equals(tv_send.getText().toString())) {
                                finish();
                            }else {
                                tv_send.setText(getString(R.string.sending));
                                tv_send.setEnabled(false);
                                // Only the start command is sent here; the pixel data goes out
                                // when START_TRANSMIT_DRAWABLE arrives, with replaceDialPosition
                                // naming the slot.
                                mManager.sendStartDrawableCommand(bandDialModel.getTimePosition(),bandDialModel.getColor(),1,bandDialModel.getBandType(),bandDialModel.getNumber(),bandDialModel.getPointerType(),replaceDialPosition);
                            }
                        }

                    }
                    break;
            }
        };
        iv_close.setOnClickListener(onClickListener);
        tv_send.setOnClickListener(onClickListener);
        // The transmit listener is registered per dialog and removed on dismiss, so progress
        // callbacks reach this activity only while a dialog exists.
        if (bleService != null) {
            bleService.setDrawableTransmitListener(this);
        }
        pictureDialog.setOnDismissListener(dialog -> {
            tv_send = null;
            if (bleService != null) {
                bleService.removeDrawableTransmitListener();
            }
        });
        pictureDialog.show();
    }
    @OnClick({R.id.iv_custom_picture})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_custom_picture:
                // The battery check runs before the sending check, so a low battery shows the
                // charge toast even during a transfer.
                if (AppApplication.getInstance().batteryPercent < 20) {
                    ToastUtils.showSingleToast(this, getString(R.string.charge_battery));
                    return;
                }
                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(this, getString(R.string.send_picture));
                } else {
                    Intent intent = new Intent(this, CustomBandScreenActivity.class);
                    intent.putExtra("screenSize", screenSize);
                    intent.putExtra("screenType", screenType);
                    startActivity(intent);
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case START_TRANSMIT_DRAWABLE:
                // Every case checks that the dialog is showing, so events arriving with no dialog
                // are ignored.
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    // Sends the datas prepared by the last send click.
                    mManager.sendDrawableCommand(datas);
                }
                break;
            case TRANSMIT_DRAWABLE_FAILED:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    // Message 2 is the same failure message posted by sendDrawableFailed.
                    handler.sendEmptyMessage(2);
                }
                break;
            case CHANGE_DIAL_SUCCESSED:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    ToastUtils.showSingleToast(this, getString(R.string.change_successed));
                }
                break;
            case DEVICE_DISCONNECTED:
                // A disconnect only counts as a failure while a transfer is in progress.
                if (pictureDialog != null && pictureDialog.isShowing() && CommandManager.isDrawableSending) {
                    handler.sendEmptyMessage(2);
                }
                break;
            // A custom dial was made: replace the entry at its position
            case CUSTOM_DIAL_COMPLETED:
                // The event payload must be an Integer index; any other type fails this cast.
                int changePosition = (int) event.getmObject();
                DialModel bandDialModel1 = new DialModel();
                // screenType 1 selects the circular background, any other value the side one.
                if (screenType == 1) {
                    bandDialModel1.setDarwableBandId(R.drawable.icon_circle_dial_bk);
                } else {
                    bandDialModel1.setDarwableBandId(R.drawable.icon_side_dial_bk);
                }
                bandDialModel1.setBandType(4);
                bandDialModel1.setNumber(0);
                List<DialModel> customDialModel = AppApplication.getInstance().bandDialModels;
                // Replaces only an existing non-null entry; with a list of size 3, changePosition
                // 3 is skipped and nothing is refreshed.
                if (customDialModel != null && customDialModel.size() > changePosition && customDialModel.get(changePosition) != null) {
                    customDialModel.remove(changePosition);
                    customDialModel.add(changePosition, bandDialModel1);
                    AppApplication.getInstance().bandDialModels = customDialModel;
                    initMyDail();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending progress and failure messages so none are handled after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a transfer is running this key is consumed with a toast; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN && CommandManager.isDrawableSending) {
            ToastUtils.showSingleToast(this, getString(R.string.send_picture));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void sendDrawableProgress(int progress) {
        LogUtils.e("lq", "sendDrawableProgress:" + progress + "," + pictureDialog.isShowing());
        // Progress travels as message 1 with the value in arg1.
        if (pictureDialog != null && pictureDialog.isShowing()) {
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = progress;
            handler.sendMessage(message);
        }
    }

    @Override
    public void sendDrawableFailed() {
        if (pictureDialog != null && pictureDialog.isShowing()) {
            handler.sendEmptyMessage(2);
        }
    }


    /**
     * Binds each group row to its own nested grid adapter, choosing the dial item layout by screen
     * size and address.
     */
    public class TypeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Advances once per bind and doubles as the dialMaps2 key, so rows bind to groups 0, 1, 2
         * only when convert runs once per row in order; any rebind reads later keys.
         */
        int count = 0;
        TypeChildAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
            count = 0;
        }

        @Override
        public String getItem(int position) {
            return super.getItem(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            List<DialModel> lists=new ArrayList<>();
            // Copies the group's list so the click listener below indexes the same snapshot the
            // nested adapter shows; a missing key makes addAll throw.
            lists.addAll((List<DialModel>)dialMaps2.get(count));
            DiaListAdapter4 myDialAdapter = null;
            if (count ==0) {
                if (screenSize == 6) {
                    myDialAdapter  = new DiaListAdapter4(R.layout.recy_item_dial_header6,  lists);
                } else {
                    if (address.equals("13:8F:83") || address.equals("13:8F:89")||address.equals("B3:9A:48")) {
                        myDialAdapter = new DiaListAdapter4(R.layout.recy_item_dial_header036, lists);
                    } else {
                        myDialAdapter = new DiaListAdapter4(R.layout.recy_item_dial_header3, lists);
                    }
                }
            }else {
                if (screenSize == 6) {
                    myDialAdapter  = new DiaListAdapter4(R.layout.recy_item_dial_header6,  lists);
                } else {
                    if (address.equals("13:8F:83") || address.equals("13:8F:89")||address.equals("B3:9A:48")) {
                        myDialAdapter = new DiaListAdapter4(R.layout.recy_item_dial_header036,  lists);
                    } else {
                        myDialAdapter = new DiaListAdapter4(R.layout.recy_item_dial_header3, lists);
                    }
                }
            }

            count++;
            myDialAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Acts only when JitterUtil.fangDou(0) returns true, and ignores taps while a
                    // transfer is in progress.
                    if (JitterUtil.fangDou(0)) {
                        if (CommandManager.isDrawableSending) {
                            return;
                        }
                        // Passes the model id rather than the grid position, so the dialog looks
                        // the dial up in dialModelList by that id.
                        selectedDialPosition = lists.get(position).getId();
                        showPictureDialog(selectedDialPosition);
                        Log.d("dianjiitem", "onItemChildClick: "+selectedDialPosition);
                    }
                }
            });
            helper.setVisible(R.id.tv_my_dial, false);
            helper.addOnClickListener(R.id.recycler_my_dial);
            RecyclerView mRecycleDial = helper.getView(R.id.recycler_my_dial);
            // Three columns with nested scrolling off, so the outer list scrolls the whole grid.
            mRecycleDial.setLayoutManager(new GridLayoutManager(DialCenterActivity4.this, 3));
            mRecycleDial.setNestedScrollingEnabled(false);
            mRecycleDial.setHasFixedSize(true);
            mRecycleDial.setAdapter(myDialAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(mRecycleDial.getItemAnimator())).setSupportsChangeAnimations(false);
        }

    }
}
