/*
 * Lets the user take or pick a photo, crop it to the band's screen shape, and preview it with the
 * time text in a chosen color and corner. It then converts the photo to RGB565 bytes and sends
 * them to the connected device. The crop ratio, preview and output pixel size all follow the
 * screenSize and screenType extras. The photo path runs onClick, then initPermissions,
 * pictureSelector and onActivityResult, which stores the bytes in datas. Sending starts with
 * sendStartDrawableCommand, and the bytes go out only when a START_TRANSMIT_DRAWABLE event
 * arrives. Progress and failure come back through the handler, and the static
 * CommandManager.isDrawableSending flag blocks leaving or starting new actions while a transfer
 * runs.
 */
package com.belnono.ui.device;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.ColorListAdapter;
import com.belnono.ble.BleService;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives transfer callbacks from BleService as its DrawableTransmitListener, and radio-group
 * changes that pick the dial slot to replace.
 */
public class CustomBandScreenActivity extends BaseActivity implements BleService.DrawableTransmitListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.tv_take_photo)
    TextView  tv_take_photo;

    @BindView(R.id.tv_local_picture)
    TextView  tv_local_picture;

    @BindView(R.id.tv_replace_dial)
    TextView tv_replace_dial;

    @BindView(R.id.iv_picture)
    ImageView iv_picture;

    @BindView(R.id.tv_time_position)
    TextView tv_time_position;

    @BindView(R.id.tv_send_to_device)
    TextView  tv_send_to_device;

    @BindView(R.id.fr_time_position)
    FrameLayout  fr_time_position;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.rg_dial_position)
    RadioGroup rg_dial_position;

    @BindView(R.id.rg_dial_position_11)
    RadioGroup rg_dial_position_11;

    /**
     * Holds whichever of the two dial-position groups initView chose by MAC prefix; only this
     * group gets the change listener.
     */
    RadioGroup radioGroup;

    private ColorListAdapter adapter;

    private static final int UPDATE_DRAWABLE_PROGRESS = 1;
    private static final int UPDATE_DRAWABLE_FAILED = 2;
    /**
     * RGB565 bytes of the last cropped photo, filled in onActivityResult; while null, the send
     * button quietly does nothing.
     */
    private byte[] datas;
    private BleService bleService;
    private OptionsPickerView<String> pvOptions;
    /**
     * Index into the five time positions built in initOptionsPicker, from 0 (right top) to 4 (do
     * not show); it stays 0 until the user confirms the picker.
     */
    private int selectedOptions1;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, opaque white, so white is sent if no swatch is ever
     * tapped.
     */
    private int color = -1;

    private List<Integer> colors;

    private CommandManager mManager;

    /**
     * Chooses the crop ratio, preview and output pixel size; a value of 0 makes sending refuse
     * with a "not supported" toast.
     */
    private int screenSize;

    private int screenType; //表盘类型

    private TextView iconDialText1;
    private TextView iconDialText2;
    private TextView iconDialText3;
    private TextView iconDialText4;

    private TextView iconDialTextleft1;
    private TextView iconDialTextleft2;
    private TextView iconDialTextleft3;
    private TextView iconDialTextleft4;

    private TextView iconDialTextbottom1;
    private TextView iconDialTextbottom2;

    private TextView iconDialTexttop1;
    private TextView iconDialTexttop2;

    private LinearLayout llRight;
    private LinearLayout llLeft;
    private LinearLayout llTop;
    private LinearLayout llBottom;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_band_screen);
        // Registered before any transfer starts so START_TRANSMIT_DRAWABLE and progress events
        // reach this screen; onDestroy undoes it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null){
            // Without these extras the screen uses size 2 (240x240 output) and screen type 0.
            screenSize = intent.getIntExtra("screenSize",2);
            screenType = intent.getIntExtra("screenType",0);
        }

         mManager = CommandManager.getInstance(this);
         // Crop box of 160dp in pixels, e.g. 480 px at density 3; it must be set before initView,
         // which scales the stroke preview from these values.
         cropWidth = ConvertUtils.dp2px(this,160);
         cropHeigh = ConvertUtils.dp2px(this,160);


         bleService = AppApplication.getInstance().getBleService();
         if (bleService != null){
             // Progress and failure callbacks from the service are passed to the handler below,
             // which applies them on the thread it was created on.
             bleService.setDrawableTransmitListener(this);
         }

        initView();
    }

    @Override
    public void initTopBar() {
         commonTopBar.setTvTitle(getString(R.string.custom_band_screen));
         commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (CommandManager.isDrawableSending){
                     ToastUtils.showSingleToast(CustomBandScreenActivity.this,getString(R.string.send_picture));
                 }else {
                     finish();
                 }
             }
         });
    }

    /**
     * Builds the horizontal row of 14 color swatches; tapping one sets color, recolors every
     * time-text overlay and marks the swatch as selected.
     */
    private void initAdapter(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        adapter = new ColorListAdapter();
        recyclerView.setAdapter(adapter);

        colors = new ArrayList<>();
        colors.add(Color.WHITE);
        colors.add(0xFF707070);
        colors.add(Color.BLACK);
        colors.add(Color.RED);
        colors.add(Color.YELLOW);
        colors.add(Color.GREEN);
        colors.add(Color.CYAN);
        colors.add(Color.BLUE);
        colors.add(0XFFFFE0F0);
        colors.add(0XFFFF59A3);
        colors.add(0XFFFF297F);
        colors.add(0XFFC81F32);
        colors.add(0xFFFE653C);
        colors.add(0XFFFF00FF);

        adapter.setDatas(colors);

        adapter.setOnItemClickListener(new ColorListAdapter.OnItemClickListener() {
            @Override
            public void onAdapterViewClick(View view) {
                // The adapter position indexes colors directly, because that same list was handed
                // to the adapter with setDatas.
                int position = recyclerView.getChildAdapterPosition(view);
                color = colors.get(position);

                textChangeColor(color);

                adapter.setSelectedPosition(position);
                // Redraws every item after the selected index changes, not just the tapped one.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Recolors all 12 overlay texts in the four corner layouts, hidden ones included, so switching
     * the time position later keeps the chosen color.
     */
    private void textChangeColor(int color){
        iconDialText1.setTextColor(color);
        iconDialText2.setTextColor(color);
        iconDialText3.setTextColor(color);
        iconDialText4.setTextColor(color);

        iconDialTextleft1.setTextColor(color);
        iconDialTextleft2.setTextColor(color);
        iconDialTextleft3.setTextColor(color);
        iconDialTextleft4.setTextColor(color);

        iconDialTextbottom1.setTextColor(color);
        iconDialTextbottom2.setTextColor(color);

        iconDialTexttop1.setTextColor(color);
        iconDialTexttop2.setTextColor(color);

    }

    private int cropWidth;
    private int cropHeigh ;

    /**
     * Aspect ratio X:Y passed to the cropper through withAspectRatio; both start at 1, so 1:1.
     */
    private int cropScaleY = 1;
    private int cropScaleX = 1;

    /**
     * Finds the overlay views, builds the color list and time picker, then sets crop ratio,
     * preview background and the active dial-position group from screenSize, screenType and the
     * MAC address.
     */
    private void initView(){

        iconDialText1 = (TextView) findViewById(R.id.icon_dial_text1);
        iconDialText2 = (TextView) findViewById(R.id.icon_dial_text2);
        iconDialText3 = (TextView) findViewById(R.id.icon_dial_text3);
        iconDialText4 = (TextView) findViewById(R.id.icon_dial_text4);

        iconDialTextleft1 = (TextView) findViewById(R.id.icon_dial_left_text1);
        iconDialTextleft2 = (TextView) findViewById(R.id.icon_dial_left_text2);
        iconDialTextleft3 = (TextView) findViewById(R.id.icon_dial_left_text3);
        iconDialTextleft4 = (TextView) findViewById(R.id.icon_dial_left_text4);

        iconDialTextbottom1 = (TextView) findViewById(R.id.icon_dial_bottom_text1);
        iconDialTextbottom2 = (TextView) findViewById(R.id.icon_dial_bottom_text2);

        iconDialTexttop1 = (TextView) findViewById(R.id.icon_dial_top_text1);
        iconDialTexttop2 = (TextView) findViewById(R.id.icon_dial_top_text2);

        llRight = (LinearLayout) findViewById(R.id.ll_right);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);

        initAdapter();

        initOptionsPicker();

        // Each screen size sets the crop aspect ratio X:Y. 1:1 is square (size 2), 128:128 also
        // square (size 3), 240:295 (size 5), 240:280 (size 7), 240:285 (size 8), 1:2 (size 6).
        // Fields not set keep their default 1.
        if (screenSize == 2 || screenSize == 3 || screenSize == 5 || screenSize == 7 || screenSize == 8|| screenSize == 6 ){
            if (screenSize == 2 ){
                cropScaleY = 1;

            }else if (screenSize == 3 ){
                cropScaleY = 128;
                cropScaleX = 128;
                // Size 3 hides the normal dial-position group here, though the MAC check below
                // also sets the visibility of both groups.
                rg_dial_position.setVisibility(View.GONE);
            }else if (screenSize == 5 ){
                cropScaleY = 295;
                cropScaleX = 240;
            }else if (screenSize == 7 ){
                cropScaleY = 280;
                cropScaleX = 240;
            }else if (screenSize == 6 ){
                cropScaleY = 2;
                fr_time_position.setVisibility(View.VISIBLE);

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_band_stroke);
                // Scales the stroke frame to a width of cropHeigh / 1.5 at its own height, e.g.
                // 480 / 1.5 = 320 px wide.
                Bitmap inputBitmap = BitmapUtils.scaleImage(bitmap, (int) ((float) cropHeigh / 1.5f), bitmap.getHeight());
                iv_picture.setImageBitmap(inputBitmap);

            }else {
                cropScaleY = 285;
                cropScaleX = 240;
            }

            // For every size in this list the preview ends up as the round dial background when
            // screenType is 1, and the side dial background otherwise.
            if (screenType == 1){
                iv_picture.setImageResource(R.drawable.icon_circle_dial_bk);
            }else {
                iv_picture.setImageResource(R.drawable.icon_side_dial_bk);
            }
        }else {
            // Any size outside the list, such as 0, 1 or 4, gets a 1:2 crop, the time-position
            // selector, and a stroke preview cropWidth / 1.5 wide, e.g. 480 → 320 px.
            cropScaleY = 2;
            fr_time_position.setVisibility(View.VISIBLE);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_band_stroke);
            Bitmap inputBitmap = BitmapUtils.scaleImage(bitmap, (int) ((float) cropWidth / 1.5f), bitmap.getHeight());
            iv_picture.setImageBitmap(inputBitmap);
        }

        // The length check keeps substring(0,8) from throwing on a short or null address; a match
        // on this prefix uses the alternate dial-position group.
        if (AppApplication.getInstance().macAddress!= null && AppApplication.getInstance().macAddress.length() > 8 && AppApplication.getInstance().macAddress.substring(0,8).equals("13:3C:C9")){
            radioGroup = rg_dial_position_11;
            // check() runs before the listener is attached at the end of this method, so this
            // first selection does not update replaceDialPosition, which stays 0 until the user
            // picks a button.
            radioGroup.check(R.id.rb_position_11);

            rg_dial_position.setVisibility(View.GONE);
        }else {
            radioGroup = rg_dial_position;
            radioGroup.check(R.id.rb_position_1);
            rg_dial_position_11.setVisibility(View.GONE);
        }

        radioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.tv_take_photo,R.id.tv_local_picture,R.id.tv_send_to_device,R.id.fr_time_position})
    public void onClick(View view){
         // Every button handled here, including the time picker, is blocked while a transfer is in
         // progress.
         if (CommandManager.isDrawableSending){
             ToastUtils.showSingleToast(this,getString(R.string.send_picture));
             return;
         }

         switch (view.getId()){
             case R.id.tv_take_photo:
                 // Type 1 opens the camera and type 2 the gallery; both paths ask for CAMERA
                 // permission first.
                 initPermissions(1);
                 break;
             case R.id.tv_local_picture:
                 initPermissions(2);
                 break;
             case R.id.fr_time_position:
                 // Reopens the picker on the last confirmed position.
                 pvOptions.setSelectOptions(selectedOptions1);
                 pvOptions.show();
                 break;
             case R.id.tv_send_to_device:
                 // Checks run in order: device connected, size supported, image present, and then
                 // whether the button already shows "send completed", in which case the tap just
                 // closes the screen.
                 if (!AppApplication.getInstance().isConnected){
                     ToastUtils.showSingleToast(this,getString(R.string.unconnect_device));
                     return;
                 }

                 if (screenSize == 0){
                     ToastUtils.showSingleToast(this,getString(R.string.no_support_custom_screen));
                     return;
                 }

                 if (datas == null ){
                     return;
                 }

                 if (getString(R.string.send_completed).equals(tv_send_to_device.getText().toString())){
                     finish();
                     return;
                 }

                 // Disables the button so a second tap cannot start another transfer; the handler
                 // re-enables it on completion or failure.
                 tv_send_to_device.setText(getString(R.string.sending));
                 tv_send_to_device.setEnabled(false);

                 int themeID = 4;
                 // themeID becomes 5 only when screenType is not 1 and the stored MAC starts with
                 // this prefix; every other case keeps 4.
                 if (screenType == 1 || !SPUtils.getString(getApplicationContext(),SPUtils.MAC_ADDRESS).substring(0,8).equals("1C:A2:63")) {
                     themeID = 4;
                 } else {
                     themeID = 5;
                 }

                // Only asks the device to start; the image bytes go out later in onEventMainThread
                // when START_TRANSMIT_DRAWABLE arrives. The arguments are the time position index,
                // color, the constant 1, themeID, two zeros and replaceDialPosition.
                mManager.sendStartDrawableCommand(selectedOptions1, color, 1,themeID,0,0,replaceDialPosition);
                 break;
         }

    }

    /**
     * Builds a one-level bottom dialog over five labels whose order must match the switch below.
     * Confirming stores the index, shows the label, and makes one corner layout visible: 0 shows
     * the top one, 1 left, 2 bottom, 3 right, 4 none.
     */
    private void initOptionsPicker(){
         int magin = ConvertUtils.dp2px(this, 16);

        List<String> positions = new ArrayList<>();
        positions.add(getString(R.string.right_top));
        positions.add(getString(R.string.left_top));
        positions.add(getString(R.string.left_bottom));
        positions.add(getString(R.string.right_bottom));
        positions.add(getString(R.string.do_not_show));

        // In the builder chain each color resource comes from one of three sets by themeType: 0
        // uses the default set, 1 the night set, and any other value the red set.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedOptions1 = options1;
                tv_time_position.setText(positions.get(options1));

                switch (options1) {
                    case 0:

                        llRight.setVisibility(View.GONE);
                        llLeft.setVisibility(View.GONE);
                        llTop.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);

                        break;

                    case 1:

                        llRight.setVisibility(View.GONE);
                        llLeft.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.GONE);
                        llTop.setVisibility(View.GONE);

                        break;

                    case 2:

                        llRight.setVisibility(View.GONE);
                        llLeft.setVisibility(View.GONE);
                        llTop.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);

                        break;

                    case 3:

                        llRight.setVisibility(View.VISIBLE);
                        llLeft.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);
                        llTop.setVisibility(View.GONE);
                        break;

                    case 4:

                        llRight.setVisibility(View.GONE);
                        llLeft.setVisibility(View.GONE);
                        llTop.setVisibility(View.GONE);
                        llBottom.setVisibility(View.GONE);

                        break;

                }

            }
        }).setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTitleText(getString(R.string.time_position))
                .setItemsVisible(7)
                .setMagin(magin,0,magin, magin)
                .isDialog(true)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3:(AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night:R.color.textColor3_red)))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70:(AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night:R.color.textColor_70_red)))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color:(AppApplication.getInstance().themeType == 1 ?R.color.theme_color_night: R.color.theme_color_red)))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color:(AppApplication.getInstance().themeType == 1 ?R.color.theme_color_night: R.color.theme_color_red)))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white:(AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night:R.color.white_red)))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor:(AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night:R.color.dividerColor_red)))
                .setLineSpacingMultiplier(2.4f)
                .setDialogGravity(Gravity.BOTTOM)
                .build();

        // Only the first level is filled, so options2 and options3 in the callback carry no
        // meaning here.
        pvOptions.setPicker(positions);
    }

    /**
     * Drives the transfer from device events: the start acknowledgement sends datas, a transfer
     * failure sends the end command and shows the failed state, and a disconnect during a send
     * shows the failed state too.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event){
        switch (event.getEventType()){
            case START_TRANSMIT_DRAWABLE:
                // datas still holds the bytes from onActivityResult, since the send button returns
                // early when it is null.
                mManager.sendDrawableCommand(datas);
                break;
            case BAND_TEXT_SETTING_SUCCESSED:
                ToastUtils.showSingleToast(CustomBandScreenActivity.this,CustomBandScreenActivity.this.getString(R.string.send_completed));

                break;
            case TRANSMIT_DRAWABLE_FAILED:
                mManager.sendEndDrawableCommand();
                // Goes through the handler so the button reset and flag clearing happen the same
                // way as a failure reported by BleService.
                handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                break;
            case CHANGE_DIAL_SUCCESSED:
                ToastUtils.showSingleToast(CustomBandScreenActivity.this,CustomBandScreenActivity.this.getString(R.string.change_successed));
                break;
            case DEVICE_DISCONNECTED:
                if (mManager.isDrawableSending){
                    handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                }
                break;
        }
    }

    /**
     * Created as a field with the no-argument constructor, so it is bound to the looper of the
     * thread that builds the activity. Progress messages carry the percent in arg1.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE_DRAWABLE_PROGRESS:
                    int percent = msg.arg1;
                    // At 100 the button shows "send completed" and is enabled again, so the next
                    // tap closes the screen through the check in onClick.
                    if (percent == 100){
                        CustomBandScreenActivity.this.tv_send_to_device.setText(CustomBandScreenActivity.this.getString(R.string.send_completed));
                        CustomBandScreenActivity.this.tv_send_to_device.setEnabled(true);

                        //主题更换表盘
                        BaseEvent bevent=new BaseEvent(BaseEvent.EventType.CUSTOM_DIAL_COMPLETED);
                        // Tells other screens which dial slot was replaced, using the index from
                        // the active radio group.
                        bevent.setmObject(replaceDialPosition);
                        EventBus.getDefault().post(bevent);
                    }else {
                        // Shows, for example, the sending text followed by "42%" for arg1 = 42.
                        CustomBandScreenActivity.this.tv_send_to_device.setText(CustomBandScreenActivity.this.getString(R.string.sending) + percent + "%");
                    }
                    break;
                case UPDATE_DRAWABLE_FAILED:
                    // Clears the shared flag so back, the top-bar arrow and the buttons work
                    // again; the text is not "send completed", so the next tap sends again.
                    CommandManager.isDrawableSending = false;
                    CustomBandScreenActivity.this.tv_send_to_device.setText(CustomBandScreenActivity.this.getString(R.string.send_failed));
                    CustomBandScreenActivity.this.tv_send_to_device.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
         // Detaches from the service first so no more progress callbacks reach this activity.
         if (bleService != null){
             bleService.removeDrawableTransmitListener();
         }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops queued progress or failure messages so none are applied to the views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the screen cannot be left during a
            // transfer; other keys and idle back presses fall through.
            if (CommandManager.isDrawableSending){
                ToastUtils.showSingleToast(this,getString(R.string.send_picture));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initPermissions(int type){
        if (checkPermissionAndCamera()) { //如果有权限Manifest.permission.CAMERA权限
            //有权限
            pictureSelector(type);
        } else {
            // On denial nothing happens and the picker is not opened; on grant the same type goes
            // to pictureSelector.
            PermissionUtils.requestPermissions(this,REQUEST_PERMISSIONS_CODE, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    pictureSelector(type);
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions) {

                }
            });
        }
    }


    /**
     * Opens the camera or gallery with cropping at the ratio from initView, and the result returns
     * to onActivityResult under CHOOSE_REQUEST. Output sizes match onActivityResult: 2 → 240x240,
     * 3 → 128x128, 5 → 240x295, 7 → 240x280, and every other size 80x160.
     */
    private void pictureSelector(int type){
         int screenWidth = 128,screenHeigh = 80;

        if (screenSize == 2){
            screenWidth = 240;
            screenHeigh = 240;
        }else if (screenSize == 3){
            screenWidth = 128;
            screenHeigh = 128;
        }else if (screenSize == 5){
            screenWidth = 240;
            screenHeigh = 295;
        }else if (screenSize == 7){
            screenWidth = 240;
            screenHeigh = 280;
        }else {
            screenWidth = 80;
            screenHeigh = 160;
        }

        if (type == 1){ //拍照

            PictureSelectionModel selectionModel = PictureSelector.create(CustomBandScreenActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(screenWidth, screenHeigh)
                    .withAspectRatio(cropScaleX, cropScaleY)
                    .hideBottomControls(false)
                    .isGif(false);

            // For a round dial (screenType 1) the cropper dims outside a circle; on the camera
            // path the crop frame and grid are always hidden.
            selectionModel.cropWH(cropWidth, cropWidth)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(screenType == 1)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .previewEggs(false)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }else if (type == 2){ //相册

            PictureSelectionModel selectionModel = PictureSelector.create(CustomBandScreenActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(screenWidth, screenHeigh)
                    .withAspectRatio(cropScaleX, cropScaleY)
                    .hideBottomControls(false)
                    .isGif(false);

            // On the gallery path the crop frame and grid show only for non-round dials.
            selectionModel.cropWH(cropWidth, cropWidth)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(screenType == 1)
                    .showCropFrame(screenType == 1 ? false:true)
                    .showCropGrid(screenType == 1 ? false:true)
                    .openClickSound(false)
                    .isDragFrame(false)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful picker result; a cancelled pick leaves datas and the preview
        // unchanged.
        if (resultCode == RESULT_OK){

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() != 0 ){
                        // Uses the cropped file, not the original, so the bytes match the crop
                        // ratio chosen in the picker.
                        String path = images.get(0).getCutPath();
                        Bitmap bitmap = BitmapFactory.decodeFile(path);

                        int screenWidth = 128,screenHeigh = 80;

                        if (screenSize == 2){
                            screenWidth = 240;
                            screenHeigh = 240;

                            if (screenType == 1){
                                // The circle mask affects only the preview; the bytes built below
                                // still come from the full square bitmap.
                                Glide.with(CustomBandScreenActivity.this).load(bitmap).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_picture);
                            }else {
                                iv_picture.setImageBitmap(bitmap);
                            }
                        }else if (screenSize == 3){
                            screenWidth = 128;
                            screenHeigh = 128;
                            iv_picture.setImageBitmap(bitmap);
                        }else if (screenSize == 5){
                            screenWidth = 240;
                            screenHeigh = 295;
                            iv_picture.setImageBitmap(bitmap);
                        }else if (screenSize == 7){
                            screenWidth = 240;
                            screenHeigh = 280;
                            iv_picture.setImageBitmap(bitmap);
                        }else {
                            screenWidth = 80;
                            screenHeigh = 160;
                            // The preview for these sizes is cropWidth / 1.5 by cropWidth, e.g.
                            // 320x480 px for a 480 px crop box.
                            Bitmap inputBitmap = BitmapUtils.scaleImage(bitmap, (int) ((float) cropWidth / 1.5f), cropWidth);
                            iv_picture.setImageBitmap(inputBitmap);
                        }

                         // Scales to the device pixel size and packs 16-bit RGB565, e.g. 240x240 =
                         // 57,600 pixels, or 115,200 bytes for size 2.
                         bitmap = BitmapUtils.scaleImage(bitmap, screenWidth, screenHeigh);
                        datas = ConvertUtils.bitmap2RGB565(bitmap);
                        // Resets the button label, so a button left showing "send completed" sends
                        // this new image instead of closing the screen.
                        tv_send_to_device.setText(getString(R.string.send_to_device));
                    }

                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionUtils so the grant or denial callback set in
        // initPermissions runs.
        PermissionUtils.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    @Override
    public void sendDrawableProgress(int progress) {
        Message msg = new Message();
        msg.what = UPDATE_DRAWABLE_PROGRESS;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    @Override
    public void sendDrawableFailed() {
        handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
    }

    /**
     * Request code passed to PermissionUtils for the camera permission request.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 1;

    /**
     * Index of the checked button within the active dial-position group; it is sent with the start
     * command and in CUSTOM_DIAL_COMPLETED.
     */
    private int replaceDialPosition;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // indexOfChild counts every child of the group, so the index depends on the layout's child
        // order, not on the button id.
        RadioButton radioButton = radioGroup.findViewById(i);
        replaceDialPosition = radioGroup.indexOfChild(radioButton);
    }
}
