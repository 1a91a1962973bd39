package com.belnono.ui.device;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.belnono.adapter.DiaListAdapter2;
import com.belnono.adapter.DiaListAdapter3;
import com.belnono.adapter.DiaListAdapter4;
import com.belnono.ble.BleService;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.DialModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.BitmapUtils;
import com.belnono.util.ConvertUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;
import com.belnono.widget.layout.CommonTopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the transfer listener so BleService can report progress and failure back here;
 * showPictureDialog registers it and the dialog's dismiss listener and onDestroy remove it, so
 * callbacks only arrive while a send dialog exists.
 */
public class DialCenterActivity2 extends BaseActivity implements BleService.DrawableTransmitListener {
    /**
     * Handler message codes. UPDATE_DRAWABLE_PROGRESS carries the percent in arg1. Together with
     * the four countdown codes below, the six codes are the distinct values 1 to 6, which the
     * switch in handleMessage relies on to tell them apart.
     */
    private final static int UPDATE_DRAWABLE_PROGRESS = 0x01;
    private final static int UPDATE_DRAWABLE_FAILED = 0x02;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Adapter for the grid of faces stored on the band, shown in recyclerView1; initMyDail
     * replaces it with a new instance each time it runs, including every time bandDialModels
     * changes.
     */
    private DiaListAdapter2 diaListAdapter2;
    /**
     * screenType 1 means a round screen and any other value a square one. screenSize picks the
     * drawable arrays, category split, row layouts and the pixel size the image is scaled to
     * before sending; 1, 2, 5 and 6 each have their own branch. Both come from the intent, with
     * defaults 2 and 0.
     */
    private int screenType, screenSize;
    /**
     * Grid of the faces currently stored on the band, three per row, bound in initMyDail.
     */
    private RecyclerView recyclerView1;
    /**
     * Category titles set by ReadDataTask. Their count decides how many rows TypeChildAdapter
     * shows, and every row index n must have a list under key n in dialMaps2, since the row binder
     * reads that key without a null check; each branch of ReadDataTask builds exactly as many
     * lists as titles.
     */
    private String[] dialTypeNames;
    /**
     * Row adapter for the category list; initMyDail builds a fresh one on each call and attaches
     * it to recyclerView.
     */
    private TypeChildAdapter adapter;
    /**
     * COMPLETION_TIME is both a message code and the start value of the countdown: completionTime
     * starts at it, TIME_PIECE2 sets it back to the same value 3 after a countdown, and each
     * countdown therefore shows 3, 2, 1 and 0 one second apart.
     */
    private static final int TIME_PIECE = 5;
    private static final int TIME_PIECE2 = 6;
    private static final int COMPLETION_TIME = 3; //完成倒计时时间
    private static final int DEFEATED_TIME = 4;//失败倒计时时间
    /**
     * isClick is set when the send button is pressed while it reads send_to_device or send_failed,
     * and cleared when a countdown ends or the device is found not connected. While it is true the
     * close icon refuses to dismiss the dialog, even after isDrawableSending has gone false.
     */
    private boolean isClick = false;
    /**
     * isFail stops a second failure message for the same transfer from starting a parallel failure
     * countdown; countDown clears it only once a countdown has run out.
     */
    private boolean isFail = false;
    /**
     * Backing list of TypeChildAdapter. initMyDail clears and refills it from dialTypeNames before
     * building each new adapter, so every adapter built from it sees the same list object.
     */
    List<String> dialTypeNamesList = new ArrayList<>();
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.custom_photo)
    LinearLayout custom_photo;

    /**
     * Taken once from the application in onCreate and may be null; each use below checks for null
     * before registering or removing the transfer listener.
     */
    private BleService bleService;
    private CommandManager mManager;
    /**
     * The send dialog currently open. Whether it is showing is the gate for progress, start,
     * failure and disconnect handling, so events that arrive after it is closed are ignored.
     */
    private CommDialog pictureDialog;
    /**
     * Bytes of the chosen face converted to RGB565, produced when the send button is pressed and
     * written to the device only later, when START_TRANSMIT_DRAWABLE arrives in onEventMainThread.
     */
    private byte[] datas;
    /**
     * Views of the most recently opened dialog. tv_send is set to null on dismissal, and its label
     * doubles as the state of the send flow: the click handler compares it with send_to_device,
     * send_failed and send_completed to decide what a tap means.
     */
    private RadioGroup rg_dial_position;
    private TextView tv_send;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so progress posted from BleService callbacks and the countdown ticks scheduled
     * by countDown are all handled where views may be changed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Drives the transfer UI: progress text, the bookkeeping when a transfer reaches 100
        // percent, failure, and the one-second countdown ticks that countDown posts back to this
        // same handler.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_DRAWABLE_PROGRESS:
                    LogUtils.e("lq","tv_send:"+tv_send);
                    // Progress acts only while the dialog's button exists; once the dialog is
                    // dismissed tv_send is null and the message, including a late 100 percent, is
                    // dropped without updating bandDialModels.
                    if (tv_send != null) {
                        int percent = msg.arg1;
                        // At 100 percent the label shows the final percent only if the shared
                        // transfer flag is still set, then the sent face is recorded in the slot
                        // chosen in the dialog and the success countdown starts.
                        if (percent == 100) {
                            if (CommandManager.isDrawableSending) {
                                tv_send.setText(getString(R.string.sending) + percent + "%");
                            }
                            // selectedDialPosition holds a face id, which is also its index in
                            // dialModelList because ReadDataTask appends the faces in id order.
                            DialModel model = dialModelList.get(selectedDialPosition);
                            List<DialModel> bandDialModels = AppApplication.getInstance().bandDialModels;
                            // Replacing in place needs the slot to exist: the list must be longer
                            // than replaceDialPosition, so writing slot 2 needs at least three
                            // entries; a shorter or missing list takes the append path below.
                            if (bandDialModels != null && bandDialModels.size() > replaceDialPosition) {
                                DialModel model1 = bandDialModels.get(replaceDialPosition);
                                if (model1 != null) {
                                    // The slot is overwritten unless the stored face has the same
                                    // id, band type and number as the sent one and is not the band
                                    // type 4, number 0 entry that CUSTOM_DIAL_COMPLETED stores.
                                    // Example: sending id 5 to a slot already holding id 5 with
                                    // equal band type and number leaves the list and the grid
                                    // untouched.
                                    if (model.getId() != model1.getId()) {
                                        // Removing and inserting at the same index swaps one slot
                                        // and keeps every other slot at its position; reassigning
                                        // the application field and calling initMyDail rebuilds
                                        // the stored-faces grid from the edited list.
                                        bandDialModels.remove(replaceDialPosition);
                                        bandDialModels.add(replaceDialPosition, model);
                                        AppApplication.getInstance().bandDialModels = bandDialModels;
                                        initMyDail();
                                    } else if (model1.getNumber() == 0 && model1.getBandType() == 4) {
                                        // Same id, but the slot holds the custom-picture marker
                                        // (number 0, band type 4) created in onEventMainThread, so
                                        // the preset replaces it.
                                        bandDialModels.remove(replaceDialPosition);
                                        bandDialModels.add(replaceDialPosition, model);
                                        AppApplication.getInstance().bandDialModels = bandDialModels;
                                        initMyDail();
                                    } else if (model.getBandType() != model1.getBandType()) {
                                        // Same id but a different band type, so the slot is
                                        // treated as holding another face and replaced.
                                        bandDialModels.remove(replaceDialPosition);
                                        bandDialModels.add(replaceDialPosition, model);
                                        AppApplication.getInstance().bandDialModels = bandDialModels;
                                        initMyDail();
                                    } else if (model.getNumber() != model1.getNumber()) {
                                        // Same id and band type but a different number, which also
                                        // counts as another face.
                                        bandDialModels.remove(replaceDialPosition);
                                        bandDialModels.add(replaceDialPosition, model);
                                        AppApplication.getInstance().bandDialModels = bandDialModels;
                                        initMyDail();
                                    }
                                }
                            } else {
                                // If there is no list yet, it becomes a one-entry list holding the
                                // sent dial. If the list is too short for the chosen slot, the
                                // sent dial is appended and the stored slots are kept.
                                List<DialModel> bandDialModels1 = bandDialModels != null ? bandDialModels : new ArrayList<DialModel>();
                                bandDialModels1.add(model);
                                AppApplication.getInstance().bandDialModels = bandDialModels1;
                                initMyDail();
                            }
                            // This starts the success countdown.
                            handler.sendEmptyMessageDelayed(COMPLETION_TIME, 0);
                        } else {
                            // Below 100 percent only the label changes, and only while the
                            // transfer flag is set, so a progress message that arrives after a
                            // failure cannot overwrite the failure countdown text.
                            if (CommandManager.isDrawableSending) {
                                tv_send.setText(getString(R.string.sending) + percent + "%");
                            }
                        }
                    }
                    break;
                case UPDATE_DRAWABLE_FAILED:
                    // Clearing the shared flag here re-allows the hardware back key, the top-bar
                    // back arrow, the custom-picture entry and face taps; the close icon still
                    // waits for isClick to clear at the end of the countdown.
                    CommandManager.isDrawableSending = false;
                    // This starts the failure countdown.
                    handler.sendEmptyMessageDelayed(DEFEATED_TIME, 0);
                    break;
                // Each completed tick, the first one posted by the 100 percent branch and later
                // ones by countDown itself.
                case COMPLETION_TIME://完成时间
                    countDown(0);
                    break;
                case DEFEATED_TIME://失败时间
                    // A single transfer can report failure more than once, through
                    // sendDrawableFailed, TRANSMIT_DRAWABLE_FAILED and DEVICE_DISCONNECTED; only
                    // the first starts a countdown, because later ticks come as TIME_PIECE and do
                    // not pass through this check.
                    if (!isFail) {
                        countDown(1);
                        isFail = true;
                    }
                    break;
                // Failure ticks after the first, scheduled one second apart by countDown.
                case TIME_PIECE:
                    countDown(1);
                    break;
                // Posted once a countdown has run out, so the next transfer's countdown starts
                // again from 3.
                case TIME_PIECE2:
                    completionTime = 3;
                    break;
            }
        }
    };
    /**
     * Shows one countdown tick on the send button and schedules the next; type 0 means completed
     * and any other value failed. Starting from 3, the label reads (3), (2), (1) and (0) a second
     * apart; after (0) the value drops to -1, the button is re-enabled with the plain label, and
     * TIME_PIECE2 resets the value.
     */
    private void countDown(int type) {
        if (type==0){
            tv_send.setText(getString(R.string.send_completed) + "(" + String.valueOf(completionTime) + ")");
        }else{
            tv_send.setText(getString(R.string.send_failed) + "(" + String.valueOf(completionTime) + ")");
        }
        // The label is set before the decrement, so it shows the value as it was on entry; the
        // first tick therefore shows 3, not 2.
        completionTime--;
        // This is the only place isClick and isFail are cleared, so the dialog can be closed and a
        // new failure counted only after the countdown has fully run out.
        if (completionTime < 0) {
            tv_send.setEnabled(true);
            isClick = false;
            isFail=false;
            if (type==0){
                tv_send.setText(getString(R.string.send_completed));
            }else {
                tv_send.setText(getString(R.string.send_failed));
            }
            handler.sendEmptyMessageDelayed(TIME_PIECE2, 0);
        } else {
            // Completed ticks come back as COMPLETION_TIME and failed ones as TIME_PIECE rather
            // than DEFEATED_TIME, so isFail does not stop the failure countdown from continuing.
            if (type==0){
                handler.sendEmptyMessageDelayed(COMPLETION_TIME, 1000);
            }else{
                handler.sendEmptyMessageDelayed(TIME_PIECE, 1000);
            }
        }
    }
    private Timer timer = null;

    /**
     * Every preset face for the current screen, with list index equal to face id; built by
     * ReadDataTask and read by the dialog, the 100 percent handling and the adapters.
     */
    private List<DialModel> dialModelList;
    /**
     * Id-to-face map that ReadDataTask fills in the square, size 5, size 6 and size 1 branches.
     */
    private Map<Integer, Object> dialMaps;
    /**
     * Category key to list of faces; key n supplies row n of TypeChildAdapter.
     */
    private Map<Integer, Object> dialMaps2;
    /**
     * First eight characters of the stored MAC address, set in onCreate only when the stored
     * string is longer than eight characters; compared with fixed prefixes to choose the
     * round-screen data set, row layouts and whether row titles show.
     */
    private String address;
    /**
     * Id of the face the dialog was opened for, which is also its index in dialModelList.
     */
    private int selectedDialPosition;

    /**
     * Band slot to write: the index of the checked radio button, sent with the start command and
     * used at 100 percent as the index into bandDialModels. For screen sizes without the slot
     * picker it keeps 0 or its last value.
     */
    private int replaceDialPosition;
    /**
     * Countdown value shown in the send button label, decremented once per tick by countDown.
     */
    private int completionTime=COMPLETION_TIME;
    private TimerTask task;


    /**
     * Reads the screen parameters before initView and initAdapter because both branch on them, and
     * starts ReadDataTask last; no adapter is attached to either list until its onPostExecute
     * calls initMyDail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_center2);
        // Registration here pairs with the unregister in onDestroy; it must come before any
        // transfer can start so START_TRANSMIT_DRAWABLE is not missed.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to screenSize 2 and screenType 0, i.e. the square
            // screenSize 2 data set.
            screenSize = intent.getIntExtra("screenSize", 2);
            screenType = intent.getIntExtra("screenType", 0);
            //screenSize为2时，screenType为0时是方形，为1时是圆形
        }
        mManager = CommandManager.getInstance(this);
        bleService = AppApplication.getInstance().getBleService();
        initView();
        initAdapter();
        // A full stored address such as the usual 17-character form gives its first eight
        // characters, three octets with their colons; a stored value of eight characters or fewer
        // leaves address null.
        if (SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS)  != null&& SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS).length()>8){
            address = SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS).substring(0, 8);
        }

        // The catalogue is built on a background thread; onPostExecute calls initMyDail on the
        // main thread when it is done.
        new ReadDataTask().execute();

    }

    /**
     * Picks the custom-picture tile icon by screen shape and hides the custom-picture row for
     * screenSize 6; other sizes show it.
     */
    private void initView() {
        ImageView iv_custom_picture = findViewById(R.id.iv_custom_picture);
        if (screenType == 1) {//圆形
            iv_custom_picture.setImageResource(R.drawable.icon_circle_dial_4_);
        } else {//方形
            iv_custom_picture.setImageResource(R.drawable.icon_side_dial_4_);
        }
        if (screenSize == 6) {//没有自定义表盘
            custom_photo.setVisibility(View.GONE);
        } else {
            custom_photo.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The back arrow finishes the activity only when no transfer is running; otherwise it shows
     * the send_picture toast, the same rule onKeyDown applies to the hardware back key.
     */
    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.dial_center));
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.send_picture));
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Sets layout managers only; adapters are attached later by initMyDail once ReadDataTask has
     * produced data. Sizes 2, 5 and 6 get a vertical LinearLayoutManager, where each row is a
     * category holding its own grid, and all other sizes a three-column grid, where
     * DiaListAdapter3 shows the faces directly.
     */
    private void initAdapter() {
        recyclerView1 = findViewById(R.id.recycler_my_dial);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView1.setLayoutManager(gridLayoutManager);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setHasFixedSize(true);

        recyclerView.setHasFixedSize(true);

        if (screenSize == 2) {

            // Round and square screens get the same vertical manager here; they differ only in the
            // row layout initMyDail picks.
            if (screenType == 1) {//圆形
                LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(gridLayoutManager1);
            } else {
                //方形
                LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(gridLayoutManager2);
            }
        } else if (screenSize == 5) {
            LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(gridLayoutManager1);
        } else if (screenSize == 6) {
            LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(gridLayoutManager1);
        } else {
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(gridLayoutManager1);
        }


        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Rebuilds both adapters from the current state: the stored faces from bandDialModels and the
     * catalogue from dialTypeNames and dialMaps2. Called from onPostExecute and again whenever
     * bandDialModels changes, so it needs ReadDataTask to have finished first.
     */
    private void initMyDail() {
        //显示我的表盘数据
        List<DialModel> modelList = AppApplication.getInstance().bandDialModels;
        if (this.screenSize == 6) {
            diaListAdapter2 = new DiaListAdapter2(R.layout.recy_item_dial_header22, modelList, screenType);
        } else {
            diaListAdapter2 = new DiaListAdapter2(R.layout.recy_item_dial_header2, modelList, screenType);
        }
        // The full preset list is handed to the stored-faces adapter only when it has entries.
        if (dialModelList != null && dialModelList.size() > 0) {
            diaListAdapter2.setDialModel(dialModelList);
        }
        // Taps on stored faces are accepted and do nothing.
        diaListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setAdapter(diaListAdapter2);
        diaListAdapter2.notifyDataSetChanged();


        //RecyclerView展示表盘
        if (screenSize == 2) {
            if (screenType == 1) {//圆形
                // Round screens with one of these two address prefixes use the header4 row layout
                // and keep the row titles; other round screens use header5, and TypeChildAdapter
                // hides their titles.
                if (address.equals("C3:A3:0D") || address.equals("C3:A3:0E")) {
                    // dialTypeNames is null until ReadDataTask sets it; in that case recyclerView
                    // keeps whatever adapter it had, if any.
                    if (dialTypeNames != null) {
                        dialTypeNamesList.clear();
                        dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                        adapter = new TypeChildAdapter(R.layout.recy_item_dial_header4, dialTypeNamesList);
                        // Child clicks only log the row position; face taps are handled inside
                        // each row's own DiaListAdapter4.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Log.d("dianjiitem", "onItemChildClick: " + position);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    if (dialTypeNames != null) {
                        dialTypeNamesList.clear();
                        dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                        adapter = new TypeChildAdapter(R.layout.recy_item_dial_header5, dialTypeNamesList);
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Log.d("dianjiitem", "onItemChildClick: " + position);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                }


            } else {

                //方形
                if (dialTypeNames != null) {
                    dialTypeNamesList.clear();
                    dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                    adapter = new TypeChildAdapter(R.layout.recy_item_dial_header4, dialTypeNamesList);
                    // Row clicks are accepted and ignored here; selection happens inside each
                    // row's child grid.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }

            }
        } else if (screenSize == 5) {
            // screenSize 5 uses the same header4 row layout as square screenSize 2 screens.
            if (dialTypeNames != null) {
                dialTypeNamesList.clear();
                dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                adapter = new TypeChildAdapter(R.layout.recy_item_dial_header4, dialTypeNamesList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        } else if (screenSize == 6) {
            // screenSize 6 uses the header5 row layout, and TypeChildAdapter hides its row titles.
            if (dialTypeNames != null) {
                dialTypeNamesList.clear();
                dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                adapter = new TypeChildAdapter(R.layout.recy_item_dial_header5, dialTypeNamesList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.d("dianjiitem", "onItemChildClick: " + position);
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        } else {

            //screenSize等于1时（针对手表尺寸80)screenSize==1
            final DiaListAdapter3 adapter = new DiaListAdapter3(R.layout.recy_item_dial_header3, dialModelList);
            // Other sizes show one flat grid. The tapped position is used directly as the face
            // index, which matches the face id because ReadDataTask sets each id to its array
            // index.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedDialPosition = position;//记录当前项位置
                    showPictureDialog(selectedDialPosition);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds and shows the send dialog for the face at index position of dialModelList; callers
     * pass the face id, which equals that index. It also registers this activity as BleService's
     * transfer listener, which the dismiss listener removes again.
     */
    private void showPictureDialog(int position) {
        View contentView = LayoutInflater.from(DialCenterActivity2.this).inflate(R.layout.dialog_picture_layout, null);

        final ImageView iv_close = contentView.findViewById(R.id.iv_close);
        ImageView iv_picture = contentView.findViewById(R.id.iv_picture);
        TextView tv_replace_dial = contentView.findViewById(R.id.tv_replace_dial);
        // These fields are overwritten on each call, so handler messages and countDown always act
        // on the most recently opened dialog.
        rg_dial_position = contentView.findViewById(R.id.rg_dial_position);
        tv_send = contentView.findViewById(R.id.tv_send);

        // Only these sizes offer a slot choice; the checked button's index among the group's
        // children becomes replaceDialPosition.
        if (screenSize == 2 || screenSize == 5 || screenSize == 6) {
            tv_replace_dial.setVisibility(View.VISIBLE);
            rg_dial_position.setVisibility(View.VISIBLE);
            rg_dial_position.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    View radioButton = group.findViewById(checkedId);

                    int index = group.indexOfChild(radioButton);
                    replaceDialPosition = index;
                }
            });

            // The listener is attached before this check so that the default selection also sets
            // replaceDialPosition; with the two steps swapped, the value from the previous dialog
            // would be kept.
            rg_dial_position.check(R.id.rb_position_1);
        }

        // Not cancelable, so the back key and taps outside do not close it; dismissal goes through
        // the close icon, the send button once it reads send_completed, or onDestroy.
        pictureDialog = new CommDialog.Builder(this)
                .setContentView(contentView)
                .setDialogGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();

        final DialModel model = dialModelList.get(position);
        // The preview uses the face's display drawable; the image actually sent is the separate
        // band drawable decoded on send.
        iv_picture.setImageResource(model.getDarwableId());

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                switch (view.getId()) {
                    case R.id.iv_close:
                        // Closing is refused while a transfer runs and also after a send was
                        // started until its countdown has ended and cleared isClick.
                        if (CommandManager.isDrawableSending || isClick) {
                            ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.send_picture));
                        } else {
                            if (pictureDialog != null) {

                                pictureDialog.dismiss();
                            }
                        }
                        break;
                    case R.id.tv_send:

                        // Guards the label reads below; the button field may already be null.
                        if (tv_send == null || tv_send.getText() == null) {
                            return;
                        }

                        // isClick is set only when the label reads send_to_device or send_failed.
                        // A tap on any other label does not lock the close icon.
                        if (tv_send.getText().equals(getString(R.string.send_to_device))
                                || getString(R.string.send_failed).equals(tv_send.getText().toString())) {
                            isClick = true;
                        }
                        // The button is disabled at once so a second tap cannot start another
                        // transfer; the early returns for no connection and low battery re-enable
                        // it.
                        tv_send.setEnabled(false);
                        // A tap on the send_completed label, which stays after a successful
                        // countdown, just closes the dialog.
                        if (tv_send.getText() != null && getString(R.string.send_completed).equals(tv_send.getText().toString())) {
                            pictureDialog.dismiss();
                        } else {
                            // Without a connection nothing is sent; isClick is cleared so the
                            // close icon works again.
                            if (!AppApplication.getInstance().isConnected) {
                                ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.unconnect_device));
                                tv_send.setEnabled(true);
                                isClick = false;
                                return;
                            }

                            // Sends need a battery level of at least 20; at 19 the toast appears,
                            // the button is re-enabled and no command goes out.
                            if (AppApplication.getInstance().batteryPercent < 20) {
                                ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.charge_battery));
                                tv_send.setEnabled(true);
                                return;
                            }

                            // inScaled false decodes the resource at its stored pixel size instead
                            // of scaling it for the screen density, so the resize below starts
                            // from the image's own pixels.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inScaled = false;
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), model.getDarwableBandId(), options);
                            Bitmap rgbBitmap = null;
                            // Target size per screen: 240 by 240 for size 2, 240 by 295 for size
                            // 5, 160 by 80 for size 6 and 80 by 160 for every other size, passed
                            // in the argument order BitmapUtils.scaleImage takes.
                            if (screenSize == 2) {
                                rgbBitmap = BitmapUtils.scaleImage(bitmap, 240, 240);
                            } else if (screenSize == 5) {
                                rgbBitmap = BitmapUtils.scaleImage(bitmap, 240, 295);
                            } else if (screenSize == 6) {
                                rgbBitmap = BitmapUtils.scaleImage(bitmap, 160, 80);
                            } else {
                                rgbBitmap = BitmapUtils.scaleImage(bitmap, 80, 160);
                            }
                            // The converted bytes are only stored here; they are written to the
                            // device when START_TRANSMIT_DRAWABLE arrives.
                            datas = ConvertUtils.bitmap2RGB565(rgbBitmap);
                            // The start command goes out only when conversion produced bytes.
                            if (datas != null) {
                                if (getString(R.string.send_completed).equals(tv_send.getText().toString())) {
                                    finish();
                                } else {
                                    tv_send.setText(getString(R.string.sending));
                                    tv_send.setEnabled(false);
                                    // Only the start command is sent here; the image bytes follow
                                    // on the START_TRANSMIT_DRAWABLE event. The face's time
                                    // position, colour, band type, number and pointer type go with
                                    // it, and replaceDialPosition names the slot.
                                    mManager.sendStartDrawableCommand(model.getTimePosition(), model.getColor(), 1, model.getBandType(), model.getNumber(), model.getPointerType(), replaceDialPosition);


                                }
                            }
                        }
                        break;
                }
            }
        };

        // Both views share one listener, which tells them apart by view id.
        iv_close.setOnClickListener(listener);
        tv_send.setOnClickListener(listener);

        // From here on BleService reports progress and failure to this activity.
        if (bleService != null) {
            bleService.setDrawableTransmitListener(this);
        }

        // On dismissal tv_send is nulled so late progress messages skip the view, and the listener
        // is removed so BleService stops calling back for a dialog that is gone.
        pictureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tv_send = null;
                if (bleService != null) {
                    bleService.removeDrawableTransmitListener();
                }
            }
        });
        pictureDialog.show();
    }

    /**
     * Opens CustomBandScreenActivity with the same screen size and shape; refused with a toast
     * when the battery level is below 20 or while a transfer runs.
     */
    @OnClick({R.id.iv_custom_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_custom_picture:
                if (AppApplication.getInstance().batteryPercent < 20) {
                    ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.charge_battery));
                    return;
                }

                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.send_picture));
                    return;
                }

                Intent intent = new Intent(this, CustomBandScreenActivity.class);
                intent.putExtra("screenSize", screenSize);
                intent.putExtra("screenType", screenType);
                startActivity(intent);
                break;
        }
    }

    /**
     * EventBus delivers these on the main thread. Start, failure, success and disconnect act only
     * while the send dialog is showing, so transfer events with no open dialog leave this screen
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case START_TRANSMIT_DRAWABLE://开始发送表盘
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    // Second half of the two-step send: datas was filled when the send button was
                    // pressed, before the start command went out.
                    mManager.sendDrawableCommand(datas);
                }
                break;
            case TRANSMIT_DRAWABLE_FAILED://表盘发送失败
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    // Ends the transfer on the command side, then the failure message clears the
                    // shared flag and starts the failed countdown.
                    mManager.sendEndDrawableCommand();
                    handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                }
                break;
            case CHANGE_DIAL_SUCCESSED:
                // Only a toast; the slot bookkeeping was already done when progress reached 100
                // percent.
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    //表盘发送成功


                    ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.change_successed));

                }
                break;
            case DEVICE_DISCONNECTED:
                // A disconnect counts as a failure only mid-transfer; when no transfer runs the
                // dialog is left as it is.
                if (pictureDialog != null && pictureDialog.isShowing() && CommandManager.isDrawableSending) {
                    handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                }
                break;
            case CUSTOM_DIAL_COMPLETED://自定义屏发送成功

                // The event object is the slot index written by the custom-picture screen; it is
                // unboxed into an int.
                int position = (int) baseEvent.getmObject();

                // Builds the marker face for a custom picture: band type 4 and number 0, the pair
                // the 100 percent handling checks so a later preset can replace it, with a
                // background image chosen by screen shape.
                DialModel model1 = new DialModel();
                if (screenType == 1) {//圆形
                    model1.setDarwableBandId(R.drawable.icon_circle_dial_bk);
                } else {
                    model1.setDarwableBandId(R.drawable.icon_side_dial_bk);
                }

                model1.setBandType(4);
                model1.setNumber(0);
                List<DialModel> dialModels = AppApplication.getInstance().bandDialModels;
                // The slot is replaced only if it already exists and holds a face; otherwise the
                // event changes nothing and the grid is not rebuilt.
                if (dialModels != null && dialModels.size() > position) {
                    DialModel model2 = dialModels.get(position);
                    if (model2 != null) {
                        dialModels.remove(position);
                        dialModels.add(position, model1);
                        AppApplication.getInstance().bandDialModels = dialModels;
                        initMyDail();
                    }
                }


                break;


        }
    }

    /**
     * Unregisters from EventBus, dismisses a still-open dialog and removes the transfer listener,
     * then drops every pending handler message so no countdown tick touches views of the destroyed
     * activity.
     */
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
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The back key is consumed while a transfer runs, with the same toast as the top-bar arrow;
     * otherwise normal handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回事件
            if (CommandManager.isDrawableSending) {//判断表盘是否在传输
                ToastUtils.showSingleToast(DialCenterActivity2.this, getString(R.string.send_picture));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Progress from BleService is forwarded to the handler with the percent in arg1, so view
     * changes happen on the main thread; it is ignored unless the send dialog is showing.
     */
    @Override
    public void sendDrawableProgress(int progress) {
        LogUtils.e("lq", "sendDrawableProgress:" + progress + "," + pictureDialog.isShowing());
        if (pictureDialog != null && pictureDialog.isShowing()) {
            Message msg = Message.obtain();
            msg.what = UPDATE_DRAWABLE_PROGRESS;
            msg.arg1 = progress;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void sendDrawableFailed() {
        if (pictureDialog != null && pictureDialog.isShowing()) {
            handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
        }

    }

    /**
     * Builds the face catalogue off the main thread: fresh maps, then one branch per screenSize
     * and shape reads a pair of drawable arrays by the same index, makes one DialModel per index
     * with its types, number, time position, colour and id, and groups the models into dialMaps2.
     * onPostExecute, on the main thread, then binds them through initMyDail.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Both maps are replaced, not cleared, on each run.
            dialMaps = new HashMap<>();
            dialMaps2 = new HashMap<>();
            if (screenSize == 2) {
                if (screenType == 1) {
                    //圆形
                    if (!address.equals("C3:A3:0D") && !address.equals("C3:A3:0E")) {
                        // The preview array and the band-image array are read with the same index,
                        // so a face's two images must sit at the same position in both arrays.
                        TypedArray array = getResources().obtainTypedArray(R.array.circleDialDrawables3);
                        TypedArray bgArray = getResources().obtainTypedArray(R.array.circleDialBgDrawables3);
                        // Sixteen titles, one group of four repeated four times, one for each
                        // category list built below under keys 0 to 15.
                        dialTypeNames = new String[]{getString(R.string.dial_type_name_14), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11),

                                getString(R.string.dial_type_name_14), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_14), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_14), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11)};

                        dialModelList = new ArrayList<>();
                        // In this branch show type and band type are always set equal; the number
                        // and time position later go to the device in the start command.
                        for (int i = 0; i < array.length(); i++) {

                            DialModel model = new DialModel();
                            if (i == 0) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(37);
                                model.setTimePosition(0);

                            } else if (i == 1) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(38);
                                model.setTimePosition(0);

                            } else if (i == 2) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(39);
                                model.setTimePosition(0);;
                            } else if (i < 11) {
                                model.setShowType(2);
                                model.setBandType(2);
                                // Indices 3 to 10 give numbers 0 to 7; for example index 5 gives
                                // 2.
                                model.setNumber(i - 3);
                                model.setTimePosition(0);
                            } else if (i == 11) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(45);
                                model.setTimePosition(0);
                            } else if (i < 15) {
                                model.setShowType(2);
                                model.setBandType(2);
                                // Indices 12 to 14 give numbers 8 to 10.
                                model.setNumber(i - 4);
                                model.setTimePosition(0);
                            } else if (i == 15) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(21);
                                model.setTimePosition(0);
                            } else if (i == 16) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(16);
                                model.setTimePosition(0);
                            } else if (i == 17) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(40);
                                model.setTimePosition(0);
                            } else if (i == 18) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(34);
                                model.setTimePosition(0);
                            } else if (i == 19) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(15);
                                model.setTimePosition(0);
                            } else if (i == 20) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(33);
                                model.setTimePosition(0);
                            } else if (i == 21) {
                                model.setShowType(6);
                                model.setBandType(6);
                                model.setNumber(1);
                                model.setTimePosition(0);
                            } else if (i == 22) {
                                model.setShowType(6);
                                model.setBandType(6);
                                model.setNumber(2);
                                model.setTimePosition(0);
                            } else if (i == 23) {
                                model.setShowType(6);
                                model.setBandType(6);
                                model.setNumber(4);
                                model.setTimePosition(0);
                            } else if (i == 24) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(7);
                                model.setTimePosition(0);
                            } else if (i == 25) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(13);
                                model.setTimePosition(0);
                            } else if (i == 26) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(14);
                                model.setTimePosition(0);
                            } else if (i == 27) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(9);
                                model.setTimePosition(0);
                            } else if (i == 28) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(11);
                                model.setTimePosition(0);
                            } else if (i == 29) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(8);
                                model.setTimePosition(0);
                            } else if (i == 30) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(5);
                                model.setTimePosition(0);
                            } else if (i == 31) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(6);
                                model.setTimePosition(0);
                            } else if (i == 32) {
                                model.setShowType(5);
                                model.setBandType(5);
                                model.setNumber(12);
                                model.setTimePosition(0);
                            } else if (i == 33) {
                                model.setShowType(1);
                                model.setBandType(1);
                                model.setNumber(0);
                                model.setTimePosition(0);
                            } else if (i < 36) {
                                model.setShowType(1);
                                model.setBandType(1);
                                // Indices 34 and 35 give numbers 5 and 6, after index 33 with
                                // number 0.
                                model.setNumber(i - 29);
                                model.setTimePosition(0);
                            } else if (i == 36) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(25);
                                model.setTimePosition(0);
                            } else if (i == 37) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(24);
                                model.setTimePosition(0);
                            } else if (i == 38) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(26);
                                model.setTimePosition(0);
                            } else if (i == 39) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(23);
                                model.setTimePosition(0);
                            } else if (i == 40) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(28);
                                model.setTimePosition(0);
                            } else if (i == 41) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(27);
                                model.setTimePosition(0);
                            } else if (i < 45) {
                                model.setShowType(2);
                                model.setBandType(2);
                                // Indices 42 to 44 give numbers 17 to 19; for example 43 gives 18.
                                model.setNumber(i - 42+17);
                                model.setTimePosition(0);
                            } else if (i == 45) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(31);
                                model.setTimePosition(0);
                            } else if (i == 46) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(41);
                                model.setTimePosition(0);
                            } else if (i == 47) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(42);
                                model.setTimePosition(0);
                            } else if (i == 48) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(35);
                                model.setTimePosition(0);
                            } else if (i == 49) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(43);
                                model.setTimePosition(0);
                            } else if (i == 50) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(44);
                                model.setTimePosition(0);
                            } else if (i == 51) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(11);
                                model.setTimePosition(0);
                            } else if (i == 52) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(14);
                                model.setTimePosition(0);
                            } else if (i == 53) {
                                model.setShowType(2);
                                model.setBandType(2);
                                model.setNumber(13);
                                model.setTimePosition(0);
                            } else if (i == 54) {
                                // From index 54 on the faces are type 4 and, unlike the earlier
                                // ones, have time positions other than 0.
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(23);
                                model.setTimePosition(3);
                            } else if (i == 55) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(22);
                                model.setTimePosition(1);
                            } else if (i == 56) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(26);
                                model.setTimePosition(3);
                            } else if (i == 57) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(24);
                                model.setTimePosition(3);
                            } else if (i == 58) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(25);
                                model.setTimePosition(1);
                            } else if (i == 59) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(27);
                                model.setTimePosition(2);
                            } else if (i < 63) {
                                model.setShowType(4);
                                model.setBandType(4);
                                // From 60 to 73 the number is the index minus 58, giving 2 to 15,
                                // and only the time position changes by range: 2 for 60 to 62 and
                                // 66 to 68, 3 for 63 to 65 and 69 to 73.
                                model.setNumber(i - 58);
                                model.setTimePosition(2);
                            } else if (i < 66) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(i - 58);
                                model.setTimePosition(3);
                            } else if (i < 69) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(i - 58);
                                model.setTimePosition(2);
                            } else if (i < 74) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(i - 58);
                                model.setTimePosition(3);
                            } else if (i == 74) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(28);
                                model.setTimePosition(3);
                            } else if (i == 75) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(20);
                                model.setTimePosition(1);
                            } else if (i == 76) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(21);
                                model.setTimePosition(1);
                            } else if (i == 77) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(29);
                                model.setTimePosition(2);
                            } else if (i == 78) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(19);
                                model.setTimePosition(2);
                            } else if (i == 79) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(17);
                                model.setTimePosition(2);
                            } else if (i == 80) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(18);
                                model.setTimePosition(2);
                            } else if (i < 87) {
                                // Indices 81 to 86 are type 10 with numbers 0 to 5; an index
                                // beyond 86 matches no branch and keeps DialModel's defaults.
                                model.setShowType(10);
                                model.setBandType(10);
                                model.setNumber(i - 81);
                                model.setTimePosition(0);
                            }


                            // The id equals the array index; the category ranges below and every
                            // lookup of a face by id rely on that.
                            model.setId(i);

                            // Each of the six type 10 faces gets its own colour; every other index
                            // gets 0xFFFFFFFF.
                            if (i == 81) {
                                model.setColor(0xFFFF6F00);
                            } else if (i == 82) {
                                model.setColor(0xFF2395FF);
                            } else if (i == 83) {
                                model.setColor(0xFFFF3616);
                            } else if (i == 84) {
                                model.setColor(0xFFB22CFF);
                            } else if (i == 85) {
                                model.setColor(0xFF2AE2A2);
                            } else if (i == 86) {
                                model.setColor(0xFFFBBD2C);
                            } else {
                                model.setColor(0xFFFFFFFF);
                            }
                            model.setDarwableId(array.getResourceId(i, 0));
                            model.setDarwableBandId(bgArray.getResourceId(i, 0));
                            // Inserting at position i into a list that already holds i entries
                            // appends, so list index stays equal to id.
                            dialModelList.add(i, model);
                        }

                        // Categories are cut by id range: 0 to 8, 9 to 14, 15 to 20, 21 to 23, 24
                        // to 26, 27 to 29, 30 to 32, 33 to 35, 36 to 41, 42 to 47, 48 to 53, 54 to
                        // 59, 60 to 65, 66 to 74, 75 to 80 and 81 to 86, stored under keys 0 to 15
                        // in that order. Each filter scans the whole list again.
                        List<DialModel> weacherModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                          if (dialModel.getId()<9){
                              weacherModels.add(dialModel);
                          }
                        }
                        dialMaps2.put(0, weacherModels);

                        List<DialModel> sportModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=9&&dialModel.getId()<15){//9~14
                                sportModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(1, sportModels);

                        List<DialModel> chineseModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=15&&dialModel.getId()<21){
                                chineseModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(2, chineseModels);

                        List<DialModel> simpleModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=21&&dialModel.getId()<24){
                                simpleModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(3, simpleModels);

                        List<DialModel> dialModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=24&&dialModel.getId()<27){
                                dialModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(4, dialModels);

                        List<DialModel> fashionModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=27&&dialModel.getId()<30){
                                fashionModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(5, fashionModels);

                        List<DialModel> broadcastModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=30&&dialModel.getId()<33){
                                broadcastModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(6, broadcastModels);

                        List<DialModel> waveModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=33&&dialModel.getId()<36){
                                waveModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(7, waveModels);

                        List<DialModel> timeModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=36&&dialModel.getId()<42){
                                timeModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(8, timeModels);

                        List<DialModel> cartoonModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=42&&dialModel.getId()<48){
                                cartoonModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(9, cartoonModels);

                        List<DialModel> OdsModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=48&&dialModel.getId()<54){
                                OdsModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(10, OdsModels);

                        List<DialModel> FitNESModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=54&&dialModel.getId()<60){
                                FitNESModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(11, FitNESModels);

                        List<DialModel> OtherModels = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=60&&dialModel.getId()<66){
                                OtherModels.add(dialModel);
                            }
                        }
                        dialMaps2.put(12, OtherModels);

                        List<DialModel> simpleModels2 = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=66&&dialModel.getId()<75){
                                simpleModels2.add(dialModel);
                            }
                        }
                        dialMaps2.put(13, simpleModels2);

                        List<DialModel> colourModels2 = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=75&&dialModel.getId()<81){
                                colourModels2.add(dialModel);
                            }
                        }
                        dialMaps2.put(14, colourModels2);

                        List<DialModel> otherModels2 = new ArrayList<>();
                        for (DialModel dialModel:dialModelList){
                            if (dialModel.getId()>=81&&dialModel.getId()<87){
                                otherModels2.add(dialModel);
                            }
                        }
                        dialMaps2.put(15, otherModels2);

                        // The TypedArrays are recycled only after every resource id has been
                        // copied into the models.
                        array.recycle();
                        bgArray.recycle();

                    } else {



                        // Round screens with one of the two listed prefixes read a different
                        // preview array and the circleDialBgDrawables band images; here band type
                        // no longer follows show type.
                        TypedArray array = getResources().obtainTypedArray(R.array.circleDialDrawables2);
                        TypedArray bgArray = getResources().obtainTypedArray(R.array.circleDialBgDrawables);

                        dialModelList = new ArrayList<DialModel>();
                        for (int i = 0; i < array.length(); i++) {
                            DialModel model = new DialModel();
                            // Indices 0 to 3 are show type 0 with band types 3, 8, 9 and 9.
                            if (i == 0) {
                                model.setShowType(0);
                                model.setBandType(3);
                                model.setNumber(0);
                                model.setTimePosition(0);
                            } else if (i == 1) {
                                model.setShowType(0);
                                model.setBandType(8);
                                model.setNumber(0);
                                model.setTimePosition(0);
                            } else if (i < 4) {
                                model.setShowType(0);
                                model.setBandType(9);
                                // Indices 2 and 3 give band type 9 numbers 0 and 1.
                                model.setNumber(i - 2);
                                model.setTimePosition(0);
                            } else if (i == 4) {
                                model.setShowType(8);
                                model.setBandType(0);
                                model.setNumber(0);
                                model.setTimePosition(0);
                            } else if (i == 5) {
                                model.setShowType(1);
                                model.setBandType(1);
                                model.setNumber(0);
                                model.setTimePosition(0);
                            } else if (i == 6) {
                                model.setShowType(1);
                                model.setBandType(1);
                                model.setNumber(5);
                                model.setTimePosition(0);
                            } else if (i == 7) {
                                model.setShowType(1);
                                model.setBandType(1);
                                model.setNumber(6);
                                model.setTimePosition(0);
                            } else if (i == 8) {
                                model.setShowType(1);
                                model.setBandType(5);
                                model.setNumber(0);
                                model.setTimePosition(0);
                            } else if (i < 17) {
                                model.setShowType(1);
                                model.setBandType(5);
                                // Indices 9 to 16 give band type 5 numbers 5 to 12, following
                                // index 8 with number 0.
                                model.setNumber(i - 4);
                                model.setTimePosition(0);
                            } else if (i < 22) {
                                model.setShowType(1);
                                model.setBandType(6);
                                // Indices 17 to 21 give band type 6 numbers 0 to 4.
                                model.setNumber(i - 17);
                                model.setTimePosition(0);
                            } else if (i < 24) {
                                model.setShowType(1);
                                model.setBandType(7);
                                // Indices 22 and 23 give band type 7 numbers 0 and 1.
                                model.setNumber(i - 22);
                                model.setTimePosition(0);
                            } else if (i == 24) {
                                model.setShowType(2);
                                model.setBandType(4);
                                // Index 24 gets number 1 and index 25 number 0, so these two are
                                // swapped relative to the index minus 24 used for 26 and 27, which
                                // give 2 and 3.
                                model.setNumber(i - 24 + 1);
                                model.setTimePosition(2);
                            } else if (i == 25) {
                                model.setShowType(2);
                                model.setBandType(4);
                                model.setNumber(i - 24 - 1);
                                model.setTimePosition(2);
                            } else if (i < 28) {
                                model.setShowType(2);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(2);
                            } else if (i < 31) {
                                // From 28 to 50 the number is the index minus 24, giving 4 to 26,
                                // band type stays 4 and the show type steps up by range: 3 for 28
                                // to 30, 4 for 31 to 33, 5 for 34 to 38, 6 for 39 to 42 and 7 for
                                // 43 to 50.
                                model.setShowType(3);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(3);
                            } else if (i < 34) {
                                model.setShowType(4);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(2);
                            } else if (i < 39) {
                                model.setShowType(5);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(3);
                            } else if (i < 43) {
                                model.setShowType(6);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(1);
                            } else if (i < 45) {
                                model.setShowType(7);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(1);
                            } else if (i == 45) {
                                model.setShowType(7);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(2);
                            } else if (i == 46) {
                                model.setShowType(7);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(3);
                            } else if (i == 47) {
                                model.setShowType(7);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(3);
                            } else if (i == 48) {
                                model.setShowType(7);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(1);
                            } else if (i == 49) {
                                model.setShowType(7);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(3);
                            } else if (i == 50) {
                                model.setShowType(7);
                                model.setBandType(4);
                                model.setNumber(i - 24);
                                model.setTimePosition(2);
                            } else if (i < 57) {
                                // Indices 51 to 56 are show type 9, band type 2, with numbers 0 to
                                // 5.
                                model.setShowType(9);
                                model.setBandType(2);
                                model.setNumber(i - 51);
                                model.setTimePosition(0);
                            } else if (i == 62) {
                                // The check for 62 comes before the range test below, so 62 gets
                                // show type 10 and number 11, while 57 to 61 and 63 to 66 fall to
                                // show type 11 with numbers 6 to 10 and 12 to 15.
                                model.setShowType(10);
                                model.setBandType(2);
                                model.setNumber(i - 51);
                                model.setTimePosition(4);
                            } else if (i < 67) {
                                model.setShowType(11);
                                model.setBandType(2);
                                model.setNumber(i - 51);
                                model.setTimePosition(4);
                            } else if (i < 70) {
                                // Indices 67 to 69 give show type 12 numbers 16 to 18; 70 to 81
                                // then give show type 9 numbers 19 to 30.
                                model.setShowType(12);
                                model.setBandType(2);
                                model.setNumber(i - 51);
                                model.setTimePosition(4);
                            } else if (i < 82) {
                                model.setShowType(9);
                                model.setBandType(2);
                                model.setNumber(i - 51);
                                model.setTimePosition(4);
                            } else if (i > 87 && i < 94) {
                                // Indices 88 to 93 are band type 10 with numbers 0 to 5. The final
                                // else takes 82 to 87 and every index from 94 up, with show type
                                // 13 and the index minus 51 as number, so 82 gives 31.
                                model.setShowType(10);
                                model.setBandType(10);
                                model.setNumber(i - 88);
                                model.setTimePosition(4);
                            } else
                                {
                                model.setShowType(13);
                                model.setBandType(2);
                                model.setNumber(i - 51);
                                model.setTimePosition(4);
                            }

                            model.setId(i);


                            // The six band type 10 faces get their own colours, index 94 gets no
                            // colour here, and every other index gets 0xFFFFFFFF.
                            if (i == 88) {
                                model.setColor(0xFFFF6F00);
                            } else if (i == 89) {
                                model.setColor(0xFF2395FF);
                            } else if (i == 90) {
                                model.setColor(0xFFFF3616);
                            } else if (i == 91) {
                                model.setColor(0xFFB22CFF);
                            } else if (i == 92) {
                                model.setColor(0xFF2AE2A2);
                            } else if (i == 93) {
                                model.setColor(0xFFFBBD2C);
                            } else if (i != 94) {
                                model.setColor(0xFFFFFFFF);
                            }

                            model.setDarwableId(array.getResourceId(i, 0));
                            model.setDarwableBandId(bgArray.getResourceId(i, 0));
                            dialModelList.add(i, model);
                        }
                        // Three categories for the other addresses: key 0 holds show types 0 and
                        // 1, key 1 show types 8, 9, 11, 12, 13 and the show type 10 faces whose
                        // band type is not 10, and key 2 whatever remains, which here is show
                        // types 2 to 7.
                        if (!address.equals("C5:AA:CB") && !address.equals("C4:A2:2C")) {
                            dialTypeNames = new String[]{getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12)};
                            List<DialModel> list = new ArrayList<>();
                            for (DialModel model : dialModelList) {
                                if (model.getShowType() == 0 || model.getShowType() == 1) {
                                    if (address.equals("C5:AA:CB") || address.equals("C4:A2:2C")) {
                                        if (model.getShowType() == 0) {
                                            continue;
                                        } else if (model.getShowType() == 1 && model.getBandType() == 7) {
                                            continue;
                                        } else if (model.getShowType() == 1 && model.getBandType() == 6 && model.getNumber() == 0) {
                                            continue;
                                        } else {
                                            list.add(model);
                                        }

                                    } else {
                                        // Outside the two listed addresses only the show type 0
                                        // face with number 1 is left out, which in this array is
                                        // index 3.
                                        if (model.getShowType() == 0 && model.getNumber() == 1) {
                                            continue;
                                        } else {
                                            list.add(model);
                                        }
                                    }
                                }
                            }
                            dialMaps2.put(0, list);
                            List<DialModel> list2 = new ArrayList<>();
                            for (DialModel model : dialModelList) {
                                // The band type 10 faces are kept out of this category.
                                if (model.getShowType() == 8 || model.getShowType() == 9 || (model.getShowType() == 10 && model.getBandType() != 10) || model.getShowType() == 11 || model.getShowType() == 12 || model.getShowType() == 13) {


                                    if (address.equals("C5:AA:CB") || address.equals("C4:A2:2C")) {

                                        if (model.getShowType() == 8 && model.getBandType() == 0 && model.getNumber() == 0) {
                                            continue;
                                        } else {
                                            list2.add(model);
                                        }
                                    } else {
                                        list2.add(model);
                                    }

                                }
                            }
                            dialMaps2.put(1, list2);
                            List<DialModel> list3 = new ArrayList<>();
                            for (DialModel model : dialModelList) {
                                // Key 2 takes only the show types that neither list above covers.
                                if (model.getShowType() == 8 || model.getShowType() == 9 || model.getShowType() == 10 || model.getShowType() == 11 || model.getShowType() == 12 || model.getShowType() == 13 || model.getShowType() == 0 || model.getShowType() == 1) {
                                    continue;
                                } else {
                                    list3.add(model);
                                }
                            }
                            dialMaps2.put(2, list3);
                        } else {
                            // For the two listed addresses a fourth category comes first: key 0
                            // holds the band type 10 faces, and the other three lists move to keys
                            // 1 to 3, matching the four titles.
                            dialTypeNames = new String[]{getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12)};

                            List<DialModel> list = new ArrayList<>();
                            for (DialModel model : dialModelList) {
                                // Only show type 10 with band type 10 qualifies, which in this
                                // array is indices 88 to 93.
                                if (model.getShowType() == 10 && model.getBandType() == 10) {
                                    list.add(model);
                                }
                            }
                            dialMaps2.put(0, list);

                            List<DialModel> list2 = new ArrayList<>();
                            for (DialModel model : dialModelList) {
                                if (model.getShowType() == 0 || model.getShowType() == 1) {
                                    // For these addresses the list drops every show type 0 face,
                                    // every band type 7 face and the band type 6 face with number
                                    // 0.
                                    if (address.equals("C5:AA:CB") || address.equals("C4:A2:2C")) {
                                        if (model.getShowType() == 0) {
                                            continue;
                                        } else if (model.getShowType() == 1 && model.getBandType() == 7) {
                                            continue;
                                        } else if (model.getShowType() == 1 && model.getBandType() == 6 && model.getNumber() == 0) {
                                            continue;
                                        } else {
                                            list2.add(model);
                                        }

                                    } else {
                                        if (model.getShowType() == 0 && model.getNumber() == 1) {
                                            continue;
                                        } else {
                                            list2.add(model);
                                        }
                                    }
                                }
                            }
                            dialMaps2.put(1, list2);
                            List<DialModel> list4 = new ArrayList<>();
                            for (DialModel model : dialModelList) {
                                if (model.getShowType() == 8 || model.getShowType() == 9 || (model.getShowType() == 10 && model.getBandType() != 10) || model.getShowType() == 11 || model.getShowType() == 12 || model.getShowType() == 13) {

                                    if (address.equals("C5:AA:CB") || address.equals("C4:A2:2C")) {

                                        // The show type 8 face with band type 0 and number 0,
                                        // index 4 above, is left out for these addresses.
                                        if (model.getShowType() == 8 && model.getBandType() == 0 && model.getNumber() == 0) {
                                            continue;
                                        } else {
                                            list4.add(model);
                                        }
                                    } else {
                                        list4.add(model);
                                    }

                                }
                            }
                            dialMaps2.put(2, list4);

                            List<DialModel> list3 = new ArrayList<>();
                            for (DialModel model : dialModelList) {
                                if (model.getShowType() == 8 || model.getShowType() == 9 || model.getShowType() == 10 || model.getShowType() == 11 || model.getShowType() == 12 || model.getShowType() == 13 || model.getShowType() == 0 || model.getShowType() == 1) {
                                    continue;
                                } else {
                                    if (address.equals("C5:AA:CB") || address.equals("C4:A2:2C")) {
                                        // The show type 2, band type 4, number 0 face, index 25
                                        // above, is left out for these addresses.
                                        if (model.getShowType() == 2 && model.getBandType() == 4 && model.getNumber() == 0) {
                                            continue;
                                        } else {
                                            list3.add(model);
                                        }
                                    } else {
                                        list3.add(model);
                                    }
                                }
                            }
                            dialMaps2.put(3, list3);
                        }



                        array.recycle();
                        bgArray.recycle();


                    }
                } else {//方形
                    // Square screens with screenSize 2: every number carries an offset of 100, and
                    // show type equals band type throughout.
                    TypedArray array = getResources().obtainTypedArray(R.array.sideDialDrawables);
                    TypedArray bgArray = getResources().obtainTypedArray(R.array.sideDialBgDrawables);
                    dialModelList = new ArrayList<>();
                    dialTypeNames = new String[]{getString(R.string.dial_type_name_14), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12)};

                    for (int i = 0; i < array.length(); i++) {
                        DialModel model = new DialModel();

                        // Indices 0, 1 and 2 give band type 6 numbers 101, 100 and 102.
                        if (i == 0) {
                            model.setShowType(6);
                            model.setBandType(6);
                            model.setNumber(101);
                            model.setTimePosition(4);
                        } else if (i == 1) {
                            model.setShowType(6);
                            model.setBandType(6);
                            model.setNumber(100);
                            model.setTimePosition(4);
                        } else if (i == 2) {
                            model.setShowType(6);
                            model.setBandType(6);
                            model.setNumber(i + 100);
                            model.setTimePosition(4);
                        } else if (i < 9) {
                            // Indices 3 to 8 give band type 5 numbers 100 to 105.
                            model.setShowType(5);
                            model.setBandType(5);
                            model.setNumber(i - 3 + 100);
                            model.setTimePosition(4);
                        } else if (i == 9) {
                            // Indices 9 to 11 give band type 1 numbers 101, 102 and 100.
                            model.setShowType(1);
                            model.setBandType(1);
                            model.setNumber(101);
                            model.setTimePosition(4);
                        } else if (i == 10) {
                            model.setShowType(1);
                            model.setBandType(1);
                            model.setNumber(102);
                            model.setTimePosition(4);
                        } else if (i == 11) {
                            model.setShowType(1);
                            model.setBandType(1);
                            model.setNumber(100);
                            model.setTimePosition(4);
                        } else if (i < 18) {//12-17
                            model.setShowType(2);
                            model.setBandType(2);
                            // Indices 12 to 17 give 106 to 111, indices 18 to 23 give 100 to 105,
                            // and 24 to 47 give 112 to 135; for example 30 gives 118.
                            model.setNumber(i - 12 + 6 + 100);
                            model.setTimePosition(4);
                        } else if (i < 24) {//18-23
                            model.setShowType(2);
                            model.setBandType(2);
                            model.setNumber(i - 18 + 100);
                            model.setTimePosition(4);
                        } else if (i < 48) {
                            model.setShowType(2);
                            model.setBandType(2);
                            model.setNumber(i - 12 + 100);
                            model.setTimePosition(4);
                        } else if (i == 48) {
                            // Indices 48 to 74 are band type 4 numbered 100 to 126, the index
                            // minus 48 plus 100; the ranges that follow differ only in time
                            // position.
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(3);
                        } else if (i == 49) {
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(2);
                        } else if (i < 52) {
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(3);
                        } else if (i == 52) {
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(1);
                        } else if (i == 53) {
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(2);
                        } else if (i < 56) {
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(1);
                        } else if (i == 56) {
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(2);
                        } else if (i < 60) {//57-59
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(3);
                        } else if (i < 66) {//60-65

                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(2);
                        } else if (i < 71) {//66-70
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(3);
                        } else if (i == 71) {//71
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(3);
                        } else if (i < 75) {//72-74
                            model.setShowType(4);
                            model.setBandType(4);
                            model.setNumber(i - 48 + 100);
                            model.setTimePosition(1);
                        } else if (i < 81) {
                            // Indices 75 to 80 are band type 10 and 81 to 86 band type 11, each
                            // set numbered 100 to 105.
                            model.setShowType(10);
                            model.setBandType(10);
                            model.setNumber(i - 75 + 100);
                            model.setTimePosition(4);
                        } else if (i < 87) {
                            model.setShowType(11);
                            model.setBandType(11);
                            model.setNumber(i - 81 + 100);
                            model.setTimePosition(4);
                        }

                        // Each band type 10 face shares its colour with the band type 11 face six
                        // places later, for example 75 and 81; all other indices get 0xFFFFFFFF.
                        if (i == 75 || i == 81) {
                            model.setColor(0xFFFF6F00);
                        } else if (i == 76 || i == 82) {
                            model.setColor(0xFF2395FF);
                        } else if (i == 77 || i == 83) {
                            model.setColor(0xFFFF3616);
                        } else if (i == 78 || i == 84) {
                            model.setColor(0xFFB22CFF);
                        } else if (i == 79 || i == 85) {
                            model.setColor(0xFF2AE2A2);
                        } else if (i == 80 || i == 86) {
                            model.setColor(0xFFFBBD2C);
                        } else {
                            model.setColor(0xFFFFFFFF);
                        }
                        model.setId(i);
                        model.setDarwableId(array.getResourceId(i, 0));
                        model.setDarwableBandId(bgArray.getResourceId(i, 0));
                        dialModelList.add(model);
                        // The face is also stored by id in dialMaps.
                        dialMaps.put(i, model);
                    }
                    // Five categories by show type: 11 under key 0, 10 under key 1, 1, 5 and 6
                    // under key 2, 2 under key 3 and 4 under key 4, matching the five titles.
                    List<DialModel> list = new ArrayList<>();
                    for (DialModel model : dialModelList) {
                        if (model.getShowType() == 11) {
                            list.add(model);
                        }
                    }
                    dialMaps2.put(0, list);
                    List<DialModel> list2 = new ArrayList<>();
                    for (DialModel model : dialModelList) {
                        if (model.getShowType() == 10) {
                            list2.add(model);
                        }
                    }
                    dialMaps2.put(1, list2);
                    List<DialModel> list3 = new ArrayList<>();
                    for (DialModel model : dialModelList) {
                        if (model.getShowType() == 1 || model.getShowType() == 5 || model.getShowType() == 6) {
                            list3.add(model);
                        }
                    }
                    dialMaps2.put(2, list3);
                    List<DialModel> list4 = new ArrayList<>();
                    for (DialModel model : dialModelList) {
                        if (model.getShowType() == 2) {
                            list4.add(model);

                        }
                    }
                    dialMaps2.put(3, list4);
                    List<DialModel> list5 = new ArrayList<>();
                    for (DialModel model : dialModelList) {
                        if (model.getShowType() == 4) {
                            list5.add(model);

                        }
                    }
                    dialMaps2.put(4, list5);
                    array.recycle();
                    bgArray.recycle();
                }
            } else if (screenSize == 5) {

                // Same indices, types, numbers and colours as the square screenSize 2 branch; only
                // the band-image array differs, and the send step scales to 240 by 295 for this
                // size.
                TypedArray array = getResources().obtainTypedArray(R.array.sideDialDrawables);
                TypedArray bgArray = getResources().obtainTypedArray(R.array.sideDialBgDrawables295);
                dialModelList = new ArrayList<>();
                dialTypeNames = new String[]{getString(R.string.dial_type_name_14), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12)};
                for (int i = 0; i < array.length(); i++) {
                    DialModel model = new DialModel();

                    if (i == 0) {
                        model.setShowType(6);
                        model.setBandType(6);
                        model.setNumber(101);
                        model.setTimePosition(4);
                    } else if (i == 1) {
                        model.setShowType(6);
                        model.setBandType(6);
                        model.setNumber(100);
                        model.setTimePosition(4);
                    } else if (i == 2) {
                        model.setShowType(6);
                        model.setBandType(6);
                        model.setNumber(i + 100);
                        model.setTimePosition(4);
                    } else if (i < 9) {
                        model.setShowType(5);
                        model.setBandType(5);
                        model.setNumber(i - 3 + 100);
                        model.setTimePosition(4);
                    } else if (i == 9) {
                        model.setShowType(1);
                        model.setBandType(1);
                        model.setNumber(101);
                        model.setTimePosition(4);
                    } else if (i == 10) {
                        model.setShowType(1);
                        model.setBandType(1);
                        model.setNumber(102);
                        model.setTimePosition(4);
                    } else if (i == 11) {
                        model.setShowType(1);
                        model.setBandType(1);
                        model.setNumber(100);
                        model.setTimePosition(4);
                    } else if (i < 18) {//12-17
                        model.setShowType(2);
                        model.setBandType(2);
                        model.setNumber(i - 12 + 6 + 100);
                        model.setTimePosition(4);
                    } else if (i < 24) {//18-23
                        model.setShowType(2);
                        model.setBandType(2);
                        model.setNumber(i - 18 + 100);
                        model.setTimePosition(4);
                    } else if (i < 48) {
                        model.setShowType(2);
                        model.setBandType(2);
                        model.setNumber(i - 12 + 100);
                        model.setTimePosition(4);
                    } else if (i == 48) {
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(3);
                    } else if (i == 49) {
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(2);
                    } else if (i < 52) {
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(3);
                    } else if (i == 52) {
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(1);
                    } else if (i == 53) {
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(2);
                    } else if (i < 56) {
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(1);
                    } else if (i == 56) {
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(2);
                    } else if (i < 60) {//57-59
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(3);
                    } else if (i < 66) {//60-65

                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(2);
                    } else if (i < 71) {//66-70
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(3);
                    } else if (i == 71) {//71
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(3);
                    } else if (i < 75) {//72-74
                        model.setShowType(4);
                        model.setBandType(4);
                        model.setNumber(i - 48 + 100);
                        model.setTimePosition(1);
                    } else if (i < 81) {
                        model.setShowType(10);
                        model.setBandType(10);
                        model.setNumber(i - 75 + 100);
                        model.setTimePosition(4);
                    } else if (i < 87) {
                        model.setShowType(11);
                        model.setBandType(11);
                        model.setNumber(i - 81 + 100);
                        model.setTimePosition(4);
                    }

                    if (i == 75 || i == 81) {
                        model.setColor(0xFFFF6F00);
                    } else if (i == 76 || i == 82) {
                        model.setColor(0xFF2395FF);
                    } else if (i == 77 || i == 83) {
                        model.setColor(0xFFFF3616);
                    } else if (i == 78 || i == 84) {
                        model.setColor(0xFFB22CFF);
                    } else if (i == 79 || i == 85) {
                        model.setColor(0xFF2AE2A2);
                    } else if (i == 80 || i == 86) {
                        model.setColor(0xFFFBBD2C);
                    } else {
                        model.setColor(0xFFFFFFFF);
                    }
                    model.setId(i);
                    model.setDarwableId(array.getResourceId(i, 0));
                    model.setDarwableBandId(bgArray.getResourceId(i, 0));
                    dialModelList.add(model);
                    dialMaps.put(i, model);
                }
                // Same five-way split by show type as the square screenSize 2 branch, under keys 0
                // to 4.
                List<DialModel> list = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 11) {
                        list.add(model);
                    }
                }
                dialMaps2.put(0, list);
                List<DialModel> list2 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 10) {
                        list2.add(model);
                    }
                }
                dialMaps2.put(1, list2);
                List<DialModel> list3 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 1 || model.getShowType() == 5 || model.getShowType() == 6) {
                        list3.add(model);
                    }
                }
                dialMaps2.put(2, list3);
                List<DialModel> list4 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 2) {
                        list4.add(model);

                    }
                }
                dialMaps2.put(3, list4);
                List<DialModel> list5 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 4) {
                        list5.add(model);

                    }
                }
                dialMaps2.put(4, list5);
                array.recycle();
                bgArray.recycle();

            } else if (screenSize == 6) {
                // Faces come in blocks: 0 to 5 type 31, 6 to 8 type 35, 9 to 11 type 36, 12 to 17
                // type 32, 18 to 23 type 34, 24 to 29 type 33, 30 to 35 type 37 and 36 to 41 type
                // 30. The number is the position inside the block, so index 14 gives type 32,
                // number 2.
                TypedArray array = getResources().obtainTypedArray(R.array.i2SideDial);
                TypedArray bgArray = getResources().obtainTypedArray(R.array.i2SideDialBg);
                dialModelList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    DialModel model = new DialModel();

                    if (i < 6) {
                        model.setShowType(31);
                        model.setBandType(31);
                        model.setNumber(i);
                        model.setTimePosition(4);
                    } else if (i < 9) {
                        model.setShowType(35);
                        model.setBandType(35);
                        model.setNumber(i - 6);
                        model.setTimePosition(4);
                    } else if (i < 12) {
                        model.setShowType(36);
                        model.setBandType(36);
                        model.setNumber(i - 9);
                        model.setTimePosition(4);
                    } else if (i < 18) {
                        model.setShowType(32);
                        model.setBandType(32);
                        model.setNumber(i - 12);
                        model.setTimePosition(4);
                    } else if (i < 24) {
                        model.setShowType(34);
                        model.setBandType(34);
                        model.setNumber(i - 18);
                        model.setTimePosition(4);
                    } else if (i < 30) {
                        model.setShowType(33);
                        model.setBandType(33);
                        model.setNumber(i - 24);
                        model.setTimePosition(4);
                    } else if (i < 36) {
                        model.setShowType(37);
                        model.setBandType(37);
                        model.setNumber(i - 30);
                        model.setTimePosition(4);
                        // Only the type 37 faces get a colour in this branch, one per index.
                        if (i == 30) {
                            model.setColor(0x00FFA8A8);
                        } else if (i == 31) {
                            model.setColor(0x00FFD83A);
                        } else if (i == 32) {
                            model.setColor(0x00FF7C19);
                        } else if (i == 33) {
                            model.setColor(0x0046E675);
                        } else if (i == 34) {
                            model.setColor(0x0000FFF7);
                        } else if (i == 35) {
                            model.setColor(0x00FF96FF);
                        }
                    } else if (i < 42) {
                        model.setShowType(30);
                        model.setBandType(30);
                        model.setNumber(i - 36);
                        model.setTimePosition(4);
                    }

                    model.setId(i);
                    model.setDarwableId(array.getResourceId(i, 0));
                    model.setDarwableBandId(bgArray.getResourceId(i, 0));
                    dialModelList.add(model);
                    dialMaps.put(i, model);
                }
                // Seven titles for seven categories: type 31, types 35 and 36 together, 32, 34,
                // 33, 37 and 30, under keys 0 to 6 in that order.
                dialTypeNames = new String[]{getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11)};
                List<DialModel> list = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 31) {
                        list.add(model);
                    }
                }
                dialMaps2.put(0, list);
                List<DialModel> list2 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 35 || model.getShowType() == 36) {
                        list2.add(model);
                    }
                }
                dialMaps2.put(1, list2);
                List<DialModel> list3 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 32) {
                        list3.add(model);
                    }
                }
                dialMaps2.put(2, list3);
                List<DialModel> list4 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 34) {
                        list4.add(model);
                    }
                }
                dialMaps2.put(3, list4);
                List<DialModel> list5 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 33) {
                        list5.add(model);
                    }
                }
                dialMaps2.put(4, list5);
                List<DialModel> list6 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 37) {
                        list6.add(model);
                    }
                }
                dialMaps2.put(5, list6);
                List<DialModel> list7 = new ArrayList<>();
                for (DialModel model : dialModelList) {
                    if (model.getShowType() == 30) {
                        list7.add(model);
                    }
                }
                dialMaps2.put(6, list7);
                array.recycle();
                bgArray.recycle();

            } else if (screenSize == 1) {
                // Only ids, images and colours are set here; show type, band type and number keep
                // DialModel's defaults, no titles or categories are built, and initMyDail shows
                // this list as one flat grid.
                TypedArray array = getResources().obtainTypedArray(R.array.screen80Drawables);
                TypedArray bgArray = getResources().obtainTypedArray(R.array.screen80BgDrawables);
                dialModelList = new ArrayList<DialModel>();
                for (int i = 0; i < array.length(); i++) {
                    DialModel model = new DialModel();

                    model.setId(i);
                    model.setDarwableId(array.getResourceId(i, 0));
                    model.setDarwableBandId(bgArray.getResourceId(i, 0));
                    // Index 5 has its own colour; every other index gets 0xFFFFFFFF.
                    if (i == 5) {
                        model.setColor(0xFF283189);
                    } else {
                        model.setColor(0xFFFFFFFF);
                    }

                    dialModelList.add(model);
                    dialMaps.put(i, model);
                }
                array.recycle();
                bgArray.recycle();
            }
            // The results live in the activity's fields; onPostExecute runs after this on the main
            // thread and reads them.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            initMyDail();
        }
    }

    /**
     * One row per category title. Each bind builds a DiaListAdapter4 over that category's faces
     * and places it in a three-column grid inside the row.
     */
    public class TypeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TypeChildAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public String getItem(int position) {
            return super.getItem(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The row's child adapter works on its own copy of the category list, not on the list
            // stored in dialMaps2.
            final List<DialModel> dialModels = new ArrayList<>();
            // The row's position chooses which category it shows: row n binds dialMaps2.get(n),
            // however often and in whatever order rows are bound.
            dialModels.addAll((List<DialModel>) dialMaps2.get(helper.getLayoutPosition()));
            DiaListAdapter4 diaListAdapter;
            // screenSize 6 faces use their own item layout; every other size uses header3.
            if (screenSize == 6) {
                diaListAdapter = new DiaListAdapter4(R.layout.recy_item_dial_header6, dialModels);
            } else {
                diaListAdapter = new DiaListAdapter4(R.layout.recy_item_dial_header3, dialModels);
            }
            diaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored while a transfer runs, so no second dialog opens over it.
                    if (CommandManager.isDrawableSending) {
                        return;
                    }
                    // The face id is stored, not the row-local position, because showPictureDialog
                    // looks the face up in dialModelList, where index equals id. For example, the
                    // second face of a category starting at id 9 opens id 10.
                    selectedDialPosition = dialModels.get(position).getId();//记录当前项位置
                    showPictureDialog(selectedDialPosition);
                    Log.d("dianjiitem", "onItemChildClick: " + selectedDialPosition);
                }
            });

            // Reads as (round screen and neither listed prefix) or screenSize 6; in those cases
            // the row title is hidden.
            if (screenType == 1 && !address.equals("C3:A3:0D") && !address.equals("C3:A3:0E") || screenSize == 6) {//这些情况下隐藏小表头
                helper.setVisible(R.id.tv_my_dial, false);
            } else {
                // The title colour follows themeType: 1 gives #ffffff and any other value #000000.
                helper.setText(R.id.tv_my_dial, item).setTextColor(R.id.tv_my_dial, Color.parseColor(AppApplication.getInstance().themeType == 1 ? "#ffffff" : "#000000"));
            }
            // Clicks on the nested grid are passed on as child clicks, which reach the row
            // listeners set in initMyDail.
            helper.addOnClickListener(R.id.recycler_my_dial);
            RecyclerView childRecyclerView = helper.getView(R.id.recycler_my_dial);
            // A new layout manager and adapter are set on every bind, since a recycled row may
            // still hold another category's grid.
            childRecyclerView.setLayoutManager(new GridLayoutManager(DialCenterActivity2.this, 3));
            childRecyclerView.setNestedScrollingEnabled(false);
            childRecyclerView.setHasFixedSize(true);
            childRecyclerView.setAdapter(diaListAdapter);
        }
    }
}
