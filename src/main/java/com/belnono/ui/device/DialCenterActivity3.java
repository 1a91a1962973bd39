/*
 * Shows a catalogue of dial images, lets the user pick one and, on some screen sizes, a slot, and
 * sends the chosen dial's band image to the connected device through CommandManager. ReadDataTask
 * builds dialModelList and the per-category groups in dialMaps2 off the main thread, choosing
 * resource arrays by screenSize, screenType and a stored address prefix. onPostExecute then calls
 * initMyDail, which binds the slot grid from AppApplication.bandDialModels and the category list.
 * A tap opens showPictureDialog, and a send runs sendStartDrawableCommand, then
 * sendDrawableCommand on a START_TRANSMIT_DRAWABLE event, then progress callbacks routed through
 * handler. At 100% the handler updates the stored slots, and a countdown ends in
 * sendEndDrawableCommand. CommandManager.isDrawableSending is checked throughout to block closing,
 * leaving and new picks while a transfer runs.
 */
package com.belnono.ui.device;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * 表盘
 */
public class DialCenterActivity3 extends BaseActivity implements BleService.DrawableTransmitListener {
    /**
     * Message codes for handler. COMPLETION_TIME and TIME_PIECE drive the one-second countdown
     * after a success or a failure. DEFEATED_TIME starts the failure countdown, and TIME_PIECE2
     * ends either countdown by sending the end command. They share one switch with
     * UPDATE_DRAWABLE_PROGRESS and UPDATE_DRAWABLE_FAILED (1 and 2), so all six values must stay
     * distinct or one case would swallow another's messages.
     */
    private static final int COMPLETION_TIME = 3;
    private static final int DEFEATED_TIME = 4;
    private static final int TIME_PIECE = 5;
    private static final int TIME_PIECE2 = 6;
    /**
     * Maps a resource-array index to the DialModel built from it. Only the side, i2 and 80-pixel
     * paths of ReadDataTask fill it, and each task run replaces it with a new map.
     */
    private Map<Integer, Object> dialMaps;
    /**
     * Maps a category row index to the List<DialModel> shown in that row. Keys must run from 0 to
     * n-1 with no gaps, where n is the length of dialTypeNames, because each row finds its group
     * by its position.
     */
    private Map<Integer, Object> dialMaps2;
    /**
     * Flat list of every dial, in the order ReadDataTask built it. On every path each model's id
     * equals its index here, so an id taken from a category group can be passed to
     * showPictureDialog as a list index. It is null until the task has run, so anything that
     * indexes it must run after onPostExecute.
     */
    private List<DialModel> dialModelList;
    /**
     * One label per category row. Its length sets how many rows TypeChildAdapter shows, and row n
     * reads group n from dialMaps2. It stays null on the 80-pixel path, which uses the flat
     * DiaListAdapter3 instead.
     */
    private String[] dialTypeNames;
    /**
     * Adapter for the slot grid built from AppApplication.bandDialModels. Every initMyDail call
     * replaces it with a fresh instance instead of updating it.
     */
    private DiaListAdapter2 diaListAdapter2;
    /**
     * Slot chosen in the dialog's RadioGroup, taken as the checked button's index among the
     * group's children. It goes to the device as the last argument of the start command and is
     * used again at 100% progress as the index into bandDialModels. Screen sizes that do not show
     * the RadioGroup keep the last value, which starts at 0.
     */
    private int replaceDialPosition;
    /**
     * Catalogue list. On screen sizes 2, 5 and 6 it shows category rows with nested grids;
     * otherwise it shows the flat dial grid.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Three-column grid of the dials held in bandDialModels, that is, the slots. A local variable
     * with the same name inside TypeChildAdapter.convert shadows this field.
     */
    private RecyclerView recyclerView1;
    /**
     * Index into dialModelList of the dial whose dialog was opened. The 100% handler reads it
     * again to know which model to store in the chosen slot.
     */
    private int selectedDialPosition;
    /**
     * Entry for a custom photo dial; initView hides it for screenSize 6 and shows it otherwise.
     */
    @BindView(R.id.custom_photo)
    LinearLayout custom_photo;
    /**
     * Copied from the launching Intent in onCreate, with defaults 2 and 0. Together with
     * screenType it picks the layouts, resource arrays, scaled image size and whether a slot
     * choice is offered.
     */
    private int screenSize;
    private int screenType;
    /**
     * Category-row adapter built by initMyDail on the screen sizes that use grouped rows.
     */
    private TypeChildAdapter adapter;
    /**
     * First eight characters of the stored MAC_ADDRESS setting, compared as a prefix with the
     * fixed strings in ReadDataTask and initMyDail. It stays null when the setting is missing or
     * eight characters or shorter. Every equals check then fails, which sends ReadDataTask into
     * the 24-category circular branch with the circleDialOther arrays in group 0.
     */
    private String address;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    private TimerTask task;

    /**
     * The back arrow refuses to finish the activity while CommandManager.isDrawableSending is set
     * and shows a toast instead. onKeyDown treats the hardware back key the same way, so neither
     * route can leave mid-transfer.
     */
    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.dial_center));
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(DialCenterActivity3.this, getString(R.string.send_picture));
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Sends the start, data and end steps of a transfer; fetched once in onCreate from
     * CommandManager.getInstance.
     */
    private CommandManager mManager;

    /**
     * Service that carries the transfer-progress listener while a dialog is open. It may be null,
     * and every use here checks for that.
     */
    private BleService bleService;

    /**
     * Set when send is pressed while the button shows send_to_device. It is cleared when a
     * precondition check fails or the countdown ends. The close icon checks it, so the dialog
     * cannot be dismissed between the press and the end of the transfer.
     */
    private boolean isClick = false;
    /**
     * Guards DEFEATED_TIME so a repeated message starts the failure countdown only once.
     * UPDATE_DRAWABLE_FAILED clears it before posting, and countDown clears it again when the
     * countdown finishes.
     */
    private boolean isFail = false;
    /**
     * Backing list handed to TypeChildAdapter. initMyDail clears it and refills it from
     * dialTypeNames on every call, so rebuilding after a slot change does not add duplicate rows.
     */
    List<String> dialTypeNamesList = new ArrayList<>();

    /**
     * Runs one tick of the label countdown shown after a send ends; type 0 means success and any
     * other value failure. Each tick writes the label with completionTime, decrements it, and
     * reposts itself one second later. Starting from 3, the label reads (3), (2), (1) and (0) at
     * about 0, 1, 2 and 3 seconds. The tick that shows (0) drops the value to -1, which restores
     * the controls and posts TIME_PIECE2 at once.
     */
    private void countDown(int type) {
        if (type == 0) {
            if (tv_send != null) {
                tv_send.setText(getString(R.string.send_completed) + "(" + completionTime + ")");
            }
        } else {
            if (tv_send != null) {
                tv_send.setText(getString(R.string.send_failed) + "(" + completionTime + ")");
            }
        }
        // The decrement comes after the label is written, so the number shown is the value before
        // this tick.
        completionTime--;
        // Finished: the send button and slot buttons are enabled again, both flags are cleared and
        // the label loses its counter. The plain label text matters, because the send click
        // handler compares it with send_completed and send_failed to decide that a press should
        // only close the dialog.
        if (completionTime < 0) {
            tv_send.setEnabled(true);
            enableRadioGroup(rg_dial_position);
            isClick = false;
            isFail = false;
            if (type == 0) {
                tv_send.setText(getString(R.string.send_completed));
            } else {
                tv_send.setText(getString(R.string.send_failed));
            }
            // TIME_PIECE2 runs right after this tick. It sends the end command and resets
            // completionTime to 3, so the next transfer counts down from 3 again.
            handler.sendEmptyMessageDelayed(TIME_PIECE2, 0);
        } else {
            // Success ticks repost COMPLETION_TIME and failure ticks repost TIME_PIECE, so the
            // type carries from tick to tick without a field. Only the first failure tick passes
            // through DEFEATED_TIME.
            if (type == 0) {
                handler.sendEmptyMessageDelayed(COMPLETION_TIME, 1000);
            } else {
                handler.sendEmptyMessageDelayed(TIME_PIECE, 1000);
            }
        }
    }

    /**
     * Message codes for transfer progress and failure, posted from the BleService callbacks and
     * from the failure events in onEventMainThread.
     */
    private static final int UPDATE_DRAWABLE_PROGRESS = 1;
    private static final int UPDATE_DRAWABLE_FAILED = 2;

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to the main thread's looper. The BleService callbacks and the events turn into
     * messages here. All label and list updates therefore run on the main thread, whatever thread
     * reported them.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 carries the percentage from sendDrawableProgress. tv_send is null once the
                // dialog has been dismissed, and the whole case is then skipped, including the
                // slot update at 100%.
                case UPDATE_DRAWABLE_PROGRESS:
                    LogUtils.e("lq", "tv_send:" + tv_send);
                    if (tv_send != null) {
                        int progress = msg.arg1;
                        // 100% is the only point where the sent dial is written into
                        // bandDialModels and where the success countdown starts.
                        if (progress == 100) {
                            if (CommandManager.isDrawableSending) {
                                tv_send.setText(getString(R.string.sending) + progress + "%");
                            }
                            // selectedDialPosition was fixed when the dialog opened, and new picks
                            // are blocked while sending, so this is the dial that was actually
                            // sent.
                            DialModel dialModel = dialModelList.get(selectedDialPosition);
                            // The slot list lives on the application object, so a replacement made
                            // here outlives this activity.
                            List<DialModel> list1 = AppApplication.getInstance().bandDialModels;
                            // Replacing a slot requires that slot to exist in the list. Otherwise
                            // the branch below appends this dial, to a new list when there is none.
                            if (list1 != null && list1.size() > replaceDialPosition) {
                                DialModel dialModel1 = list1.get(replaceDialPosition);
                                if (dialModel1 != null) {
                                    // Different ids mean the slot now holds another dial. It is
                                    // replaced in place with remove and then add at the same
                                    // index, which keeps the list size and the order of the other
                                    // slots. initMyDail then rebuilds the slot grid from the
                                    // updated list.
                                    if (dialModel.getId() != dialModel1.getId()) {
                                        list1.remove(replaceDialPosition);
                                        list1.add(replaceDialPosition, dialModel);
                                        AppApplication.getInstance().bandDialModels = list1;
                                        initMyDail();
                                    } else {
                                        // With the same id, the slot is still replaced when it
                                        // holds the placeholder from CUSTOM_DIAL_COMPLETED (band
                                        // type 4, number 0), or when band type or number differ.
                                        // If id, band type and number all match, nothing changes
                                        // and initMyDail is not called. Example: the slot holds id
                                        // 7 with band type 2 and number 37, and the same model is
                                        // sent again. All three values match, so the list is left
                                        // as it is.
                                        if (dialModel1.getNumber() == 0 && dialModel1.getBandType() == 4) {
                                            list1.remove(replaceDialPosition);
                                            list1.add(replaceDialPosition, dialModel);
                                            AppApplication.getInstance().bandDialModels = list1;
                                            initMyDail();
                                        } else if (dialModel.getBandType() != dialModel1.getBandType()) {
                                            list1.remove(replaceDialPosition);
                                            list1.add(replaceDialPosition, dialModel);
                                            AppApplication.getInstance().bandDialModels = list1;
                                            initMyDail();
                                        } else if (dialModel.getNumber() != dialModel1.getNumber()) {
                                            list1.remove(replaceDialPosition);
                                            list1.add(replaceDialPosition, dialModel);
                                            AppApplication.getInstance().bandDialModels = list1;
                                            initMyDail();
                                        }
                                    }
                                }
                            } else {
                                // Either no list exists yet, or the chosen slot lies past its end.
                                // The dial is appended and the stored slots are kept.
                                List<DialModel> list = list1 != null ? list1 : new ArrayList<DialModel>();
                                // Example: with two stored slots and replaceDialPosition 2, the
                                // size test 2 > 2 fails, so the dial is appended as the third
                                // entry and the first two stay as they were.
                                list.add(dialModel);
                                AppApplication.getInstance().bandDialModels = list;
                                initMyDail();
                            }
                            // Starts the success countdown at once. It ends through TIME_PIECE2
                            // with sendEndDrawableCommand.
                            handler.sendEmptyMessageDelayed(COMPLETION_TIME, 0);
                        } else {
                            // Below 100% only the label changes, and only while the sending flag
                            // is still set. After UPDATE_DRAWABLE_FAILED has cleared the flag, a
                            // late progress message cannot overwrite the failure label.
                            if (CommandManager.isDrawableSending) {
                                tv_send.setText(getString(R.string.sending) + progress + "%");
                            }
                        }
                    }

                    break;
                // The global sending flag is cleared first, so the back arrow, the back key and
                // the catalogue taps work again. isFail is then reset so DEFEATED_TIME will start
                // the failure countdown.
                case UPDATE_DRAWABLE_FAILED:
                    CommandManager.isDrawableSending = false;
                    isFail = false;
                    handler.sendEmptyMessageDelayed(DEFEATED_TIME, 0);

                    break;
                case COMPLETION_TIME:
                    countDown(0);
                    break;
                // The first failure tick comes through here. isFail then blocks any further
                // DEFEATED_TIME until the next UPDATE_DRAWABLE_FAILED or the end of the countdown;
                // later ticks arrive as TIME_PIECE.
                case DEFEATED_TIME:
                    if (!isFail) {
                        countDown(1);
                        isFail = true;
                    }
                    break;
                case TIME_PIECE:
                    countDown(1);
                    break;
                // Reached only from the last countdown tick, after a success or a failure alike,
                // so the end command is sent in both cases.
                case TIME_PIECE2:
                    mManager.sendEndDrawableCommand();
                    completionTime = 3;
                    break;
            }
        }
    };
    private Timer timer = null;
    /**
     * Seconds left in the label countdown. It starts at 3, the countdown ends when it drops below
     * 0, and TIME_PIECE2 resets it to 3.
     */
    private int completionTime = 3;

    /**
     * The picture dialog currently open. Transfer events and BleService callbacks act only while
     * it is showing, so nothing is sent or updated after it has been dismissed.
     */
    private CommDialog pictureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_center3);
        // Registered before the dial data is read, so CUSTOM_DIAL_COMPLETED and the transfer
        // events reach this activity for its whole life; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The extras must be read before initView and initAdapter, which both branch on them.
        // Without an Intent value, screenSize defaults to 2 and screenType to 0.
        Intent intent = getIntent();
        if (intent != null) {
            screenSize = intent.getIntExtra("screenSize", 2);
            screenType = intent.getIntExtra("screenType", 0);

        }
        // Both are fetched before any dialog can open. The send path needs mManager, and
        // showPictureDialog attaches the activity to bleService as its transfer listener.
        mManager = CommandManager.getInstance(this);
        bleService = AppApplication.getInstance().getBleService();
        initView();
        initAdapter();
        // address must be set before ReadDataTask runs, because the task picks its resource arrays
        // from it. substring(0, 8) keeps the first eight characters; a missing or shorter value
        // leaves address null.
        if (SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS) != null && SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS).length() > 8)
            address = SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS).substring(0, 8);
        // Loads the dial catalogue off the main thread. initMyDail runs from onPostExecute only
        // after dialModelList, dialMaps2 and dialTypeNames exist, which is why nothing earlier in
        // onCreate touches them.
        new ReadDataTask().execute();
    }

    private void initView() {
        ImageView iv_custom_picture = (ImageView) findViewById(R.id.iv_custom_picture);
        if (screenType == 1) {
            iv_custom_picture.setImageResource(R.drawable.icon_circle_dial_4_);
        } else {
            iv_custom_picture.setImageResource(R.drawable.icon_side_dial_4_);
        }
        if (screenSize == 6) {
            custom_photo.setVisibility(View.GONE);
        } else {
            custom_photo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets layout managers only; the adapters come later from initMyDail. It must run before
     * onPostExecute, because a RecyclerView with no layout manager shows nothing. The slot grid
     * always has three columns. The category list is linear for screen sizes 2, 5 and 6 and a
     * three-column grid otherwise, where it holds the flat DiaListAdapter3.
     */
    private void initAdapter() {
        recyclerView1 = (RecyclerView) findViewById(R.id.recycler_my_dial);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is turned off so the list does not take scroll gestures for itself.
        // setHasFixedSize lets RecyclerView skip relaying out itself when its items change.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setHasFixedSize(true);

        recyclerView.setHasFixedSize(true);
        if (screenSize == 2) {
            if (screenType == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        } else {
            if (screenSize == 5) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else if (screenSize == 6) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            }
        }
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Rebuilds both lists from the current state. The slot grid comes from
     * AppApplication.bandDialModels, and the catalogue from dialTypeNames and dialMaps2, or from
     * dialModelList alone on the flat path. It is called from onPostExecute and again whenever a
     * slot in bandDialModels is replaced, so it must be safe to repeat. New adapters are created
     * each time instead of updating the old ones.
     */
    private void initMyDail() {
        List<DialModel> bandDialModels = AppApplication.getInstance().bandDialModels;
        // screenSize 6 uses its own slot-item layout. Either adapter also receives dialModelList
        // through setDialModel, so it has the catalogue as well as the slot list.
        if (this.screenSize == 6) {
            diaListAdapter2 = new DiaListAdapter2(R.layout.recy_item_dial_header22, bandDialModels, screenType);
        } else {
            diaListAdapter2 = new DiaListAdapter2(R.layout.recy_item_dial_header2, bandDialModels, screenType);
        }
        diaListAdapter2.setDialModel(dialModelList);

        for (DialModel model : dialModelList) {
            if (model.getNumber() == 0) {


            }

        }

        diaListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        recyclerView1.setNestedScrollingEnabled(false);
        // The new adapter replaces the old one, so the grid shows the slot list as it stands after
        // any change.
        recyclerView1.setAdapter(diaListAdapter2);
        diaListAdapter2.notifyDataSetChanged();

        // Chooses the catalogue adapter. Screen sizes 2, 5 and 6 show one row per label, each with
        // a nested grid built in TypeChildAdapter.convert, and dial taps are handled there; the
        // row-level listeners set here only log or do nothing. Every other size shows the flat
        // dialModelList, and taps are handled directly.
        if (screenSize == 2) {
            if (screenType == 1) {
                //圆形
                if ("C3:A3:0D".equals(address) || "C3:A3:0E".equals(address)) {
                    if (dialTypeNames != null) {
                        // Clearing before addAll matters because each call refills the same list.
                        // Without it, every slot change would append another full copy of the
                        // category rows.
                        dialTypeNamesList.clear();
                        dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));

                        // Row n of this adapter binds group n of dialMaps2, so the label list and
                        // dialMaps2 must match in size. On this path ReadDataTask builds 24 labels
                        // with keys 0 to 23, or 31 labels with keys 0 to 30.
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
                // Side screens with screenSize 2 use the header4 row layout. Their five labels
                // pair with dialMaps2 keys 0 to 4.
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
            }
        } else {
            if (screenSize == 5) {
                // Same row layout and five categories as the screenSize 2 side branch. The models
                // differ only in the band images they carry.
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
                // Seven labels paired with dialMaps2 keys 0 to 6.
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
                // Flat path for screen sizes other than 2, 5 and 6, such as 1. ReadDataTask leaves
                // dialTypeNames null and dialMaps2 empty there, so this adapter reads
                // dialModelList directly.
                DiaListAdapter3 adapter2 = new DiaListAdapter3(R.layout.recy_item_dial_header3, dialModelList);

                adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter position is a direct index into dialModelList here, which is
                        // what showPictureDialog expects.
                        selectedDialPosition = position;
                        showPictureDialog(selectedDialPosition);
                    }
                });
                recyclerView.setAdapter(adapter2);

            }
        }

    }


    /**
     * Disables each radio button one by one, because setEnabled on the RadioGroup alone does not
     * reach its children. It is used while a send is in progress so the slot cannot change
     * mid-transfer.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);//设置RadioGroup中的每一个单选按钮失效
        }
    }

    /**
     * Counterpart of disableRadioGroup, called when a precondition check fails and when the
     * countdown ends.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);//设置RadioGroup中的每一个单选按钮可用
        }
    }

    /**
     * Views of the dialog currently shown, reassigned by every showPictureDialog call. tv_send is
     * set to null on dismiss, and handler treats that as the sign that there is no dialog to
     * update.
     */
    private RadioGroup rg_dial_position;
    private TextView tv_send;

    /**
     * Opens a modal dialog for dialModelList.get(position) with a preview, an optional slot picker
     * and a send button whose label doubles as its state. send_to_device starts a transfer, while
     * send_completed and send_failed close the dialog. The activity is the BleService transfer
     * listener while the dialog is up and detaches on dismiss. position must be a valid index into
     * dialModelList; callers pass either an adapter position or a model id, which coincide.
     */
    private void showPictureDialog(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_picture_layout, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
        TextView tv_replace_dial = (TextView) view.findViewById(R.id.tv_replace_dial);
        rg_dial_position = (RadioGroup) view.findViewById(R.id.rg_dial_position);
        tv_send = (TextView) view.findViewById(R.id.tv_send);
        // The slot picker is made visible only for screen sizes 2, 5 and 6. Other sizes leave
        // these views as the layout defines them and keep replaceDialPosition at its last value.
        if (screenSize == 2 || screenSize == 5 || screenSize == 6) {
            tv_replace_dial.setVisibility(View.VISIBLE);
            rg_dial_position.setVisibility(View.VISIBLE);
            // The listener is attached before check(), so the initial selection also sets
            // replaceDialPosition. The index comes from indexOfChild, so it depends on the
            // button's place among the group's children, not on its id.
            rg_dial_position.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    View radioButton = group.findViewById(checkedId);

                    replaceDialPosition = group.indexOfChild(radioButton);
                }
            });
            rg_dial_position.check(R.id.rb_position_1);
        }


        // setCancelable(false) means back and outside taps do not close the dialog. Only the close
        // icon and the send button in its completed or failed state dismiss it.
        pictureDialog = new CommDialog.Builder(this)
                .setContentView(view)
                .setDialogGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();
        final DialModel dialModel = dialModelList.get(position);

        Log.d("123456", "showPictureDialog: " + dialModel.getId() + " -- " + dialModel.getBandType() + " -  -  " + dialModel.getPointerType());

        // The preview shows the DarwableId image. The image actually sent is the DarwableBandId
        // one, decoded later in the send branch.
        iv_picture.setImageResource(dialModel.getDarwableId());
        // One listener serves both the close icon and the send button, switching on the view id.
        View.OnClickListener l = v -> {
            switch (v.getId()) {
                case R.id.iv_close:
                    // Closing is refused while a transfer runs or after a send press whose
                    // countdown has not finished. The dialog and its listener stay in place for
                    // the progress and failure messages.
                    if (CommandManager.isDrawableSending || isClick) {
                        ToastUtils.showSingleToast(this, getString(R.string.send_picture));
                        return;
                    }

                    pictureDialog.dismiss();
                    break;
                case R.id.tv_send:
                    // The button's text is the only record of where the dialog is in its cycle, so
                    // each press starts by reading it.
                    if (tv_send == null || tv_send.getText() == null) {
                        return;
                    }
                    // A press on send_to_device marks isClick. A press on send_failed just closes
                    // the dialog, so the user reopens it to try again.
                    if (tv_send.getText().equals(getString(R.string.send_to_device))) {
                        isClick = true;
                    } else if (tv_send.getText().equals(getString(R.string.send_failed))) {
                        pictureDialog.dismiss();
                        return;
                    }
                    // The button and the slot picker are disabled before the connection and
                    // battery checks. Each check that fails enables them again and clears isClick.
                    tv_send.setEnabled(false);
                    disableRadioGroup(rg_dial_position);
                    // A press while the label reads send_completed closes the dialog without
                    // sending again.
                    if (tv_send.getText() != null && getString(R.string.send_completed).equals(tv_send.getText().toString())) {
                        pictureDialog.dismiss();
                        return;
                    }
                    if (!AppApplication.getInstance().isConnected) {

                        ToastUtils.showSingleToast(this, getString(R.string.unconnect_device));
                        tv_send.setEnabled(true);
                        isClick = false;
                        enableRadioGroup(rg_dial_position);
                        return;
                    }
                    // Battery below 20 percent blocks the transfer, and 20 itself is allowed.
                    // onClick uses the same threshold for the custom picture entry.
                    if (AppApplication.getInstance().batteryPercent < 20) {
                        ToastUtils.showSingleToast(this, getString(R.string.charge_battery));
                        tv_send.setEnabled(true);
                        isClick = false;
                        enableRadioGroup(rg_dial_position);
                        return;
                    }
                    // inScaled false makes BitmapFactory decode the resource at its stored pixel
                    // size without density scaling. The scale step below therefore starts from the
                    // same pixels on every phone.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), dialModel.getDarwableBandId(), options);
                    byte[] datas = null;
                    // Target size by screen: 240 by 240 for screenSize 2, 240 by 295 for 5, 160 by
                    // 80 for 6, and 80 by 160 for any other value. Each result goes through
                    // ConvertUtils.bitmap2RGB565 into the byte array that is sent later.
                    if (screenSize == 2) {
                        Bitmap bitmap = BitmapUtils.scaleImage(originBitmap, 240, 240);
                        datas = ConvertUtils.bitmap2RGB565(bitmap);
                    } else if (screenSize == 5) {
                        Bitmap bitmap = BitmapUtils.scaleImage(originBitmap, 240, 295);
                        datas = ConvertUtils.bitmap2RGB565(bitmap);
                    } else if (screenSize == 6) {
                        Bitmap bitmap = BitmapUtils.scaleImage(originBitmap, 160, 80);
                        datas = ConvertUtils.bitmap2RGB565(bitmap);
                    } else {
                        Bitmap bitmap = BitmapUtils.scaleImage(originBitmap, 80, 160);
                        datas = ConvertUtils.bitmap2RGB565(bitmap);
                    }
                    // The bytes are kept in the field because they are not sent here.
                    // onEventMainThread sends them when START_TRANSMIT_DRAWABLE arrives after the
                    // start command below. A null result returns before any command is sent.
                    this.datas = datas;
                    if (datas == null) {
                        return;
                    }
                    if (getString(R.string.send_completed).equals(tv_send.getText().toString())) {
                        finish();
                    } else {
                        // The start command goes first. Its arguments come from the chosen model
                        // plus replaceDialPosition. The image bytes follow only on
                        // START_TRANSMIT_DRAWABLE, and progress then returns through
                        // sendDrawableProgress.
                        tv_send.setText(getString(R.string.sending));
                        tv_send.setEnabled(false);

                        mManager.sendStartDrawableCommand(dialModel.getTimePosition(), dialModel.getColor(), 1, dialModel.getBandType(), dialModel.getNumber(), dialModel.getPointerType(), replaceDialPosition);


                        break;
                    }


            }
        };
        iv_close.setOnClickListener(l);
        tv_send.setOnClickListener(l);
        // The activity registers for sendDrawableProgress and sendDrawableFailed before the dialog
        // shows, and the dismiss listener removes it again.
        if (bleService != null) {
            bleService.setDrawableTransmitListener(this);
        }
        // On dismiss, tv_send becomes null so later handler messages skip their label and slot
        // updates. The transfer listener is detached so later callbacks do not reach a closed
        // dialog.
        pictureDialog.setOnDismissListener(dialog -> {


            tv_send = null;
            if (bleService != null) {
                bleService.removeDrawableTransmitListener();
            }

        });
        pictureDialog.show();
    }

    /**
     * bytes转换成十六进制字符串
     *
     * @param bytes byte[]
     * @return String
     */
    public String bytesToHexString(byte[] bytes) {
        StringBuffer md5str = new StringBuffer(bytes.length);

        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append(0);
            }
            md5str.append(Integer.toHexString(digital).toUpperCase());
        }
        return md5str.toString();
    }

    /**
     * Opens CustomBandScreenActivity with the same screenSize and screenType, after the same
     * low-battery and sending checks the send button uses. Nothing comes back through this method;
     * slot updates for custom dials arrive separately as CUSTOM_DIAL_COMPLETED events.
     */
    @OnClick(R.id.iv_custom_picture)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_custom_picture:
                if (AppApplication.getInstance().batteryPercent < 20) {
                    ToastUtils.showSingleToast(this, this.getString(R.string.charge_battery));
                    return;
                }
                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(this, this.getString(R.string.send_picture));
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
     * ThreadMode.MAIN makes EventBus deliver these on the main thread, so the handler posts and
     * view access here need no thread switch. The transfer events act only while the picture
     * dialog is showing, but CUSTOM_DIAL_COMPLETED is handled whether or not a dialog is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            // Second step of a send: after the start command, this event releases the bytes
            // prepared in the send click handler.
            case START_TRANSMIT_DRAWABLE:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    mManager.sendDrawableCommand(datas);
                }
                break;
            case TRANSMIT_DRAWABLE_FAILED:
                if (pictureDialog != null && pictureDialog.isShowing()) {

                    handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                }
                break;
            case CHANGE_DIAL_SUCCESSED:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    ToastUtils.showSingleToast(this, getString(R.string.change_successed));
                }
                break;
            // A disconnect during a transfer is handled like a transfer failure. A disconnect
            // while idle leaves the dialog alone.
            case DEVICE_DISCONNECTED:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    if (CommandManager.isDrawableSending) {
                        handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
                    }
                }
                break;
            case CUSTOM_DIAL_COMPLETED:
                // The event object must be an Integer slot index; the cast and the unboxing fail
                // for any other type or for null.
                final int position = (Integer) event.getmObject();
                // Placeholder model for a custom dial, with band type 4 and number 0. The 100%
                // handler checks for exactly this pair, so a later preset sent to this slot always
                // replaces the placeholder, whatever its id.
                DialModel model = new DialModel();
                // The background follows screenType the same way initView picks its icon: 1 for
                // the circle image, any other value for the side image.
                if (screenType == 1) {
                    model.setDarwableBandId(R.drawable.icon_circle_dial_bk);
                } else {
                    model.setDarwableBandId(R.drawable.icon_side_dial_bk);
                }
                model.setBandType(4);
                model.setNumber(0);
                List<DialModel> list = AppApplication.getInstance().bandDialModels;
                // Only an existing, non-null slot is replaced. An out-of-range index or a missing
                // list leaves bandDialModels untouched, unlike the 100% path, which appends the
                // dial in that case.
                if (list != null && list.size() > position) {
                    DialModel dialModel1 = list.get(position);
                    if (dialModel1 != null) {
                        list.remove(position);
                        list.add(position, model);
                        AppApplication.getInstance().bandDialModels = list;
                        initMyDail();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Bytes of the last image prepared for sending. The send click handler writes them, and they
     * are read when START_TRANSMIT_DRAWABLE arrives.
     */
    private byte[] datas;

    /**
     * Category-row adapter: each item is a label, and convert fills the row with a nested
     * three-column grid of that category's dials taken from dialMaps2.
     */
    public class TypeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TypeChildAdapter(int layoutResId, List<String> datas) {
            super(layoutResId, datas);
        }

        @Override
        public String getItem(int position) {
            return super.getItem(position);
        }

        /**
         * Runs on every bind, including rebinds while scrolling, and each time creates a new
         * nested adapter and layout manager for the row.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            List<DialModel> dialModels = new ArrayList<>();
            // The group comes from the row's position: row n reads key n, however often and in
            // whatever order rows are bound. addAll throws if the key is missing, so dialMaps2
            // must hold a list for every row. The nested adapter gets its own list, but the
            // models in it are the same objects as in dialMaps2.
            dialModels.addAll((List<DialModel>) dialMaps2.get(helper.getLayoutPosition()));
            DiaListAdapter4 adapter2;

            if (screenSize == 6) {
                adapter2 = new DiaListAdapter4(R.layout.recy_item_dial_header6, dialModels);
            } else {
                adapter2 = new DiaListAdapter4(R.layout.recy_item_dial_header3, dialModels);
            }
            // Taps are ignored while a transfer runs. Otherwise the tapped model's id becomes the
            // index for showPictureDialog. This works because ReadDataTask gives every model an id
            // equal to its index in dialModelList. Example: the tenth model built has id 9 and
            // opens dialModelList.get(9).
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (CommandManager.isDrawableSending) {
                        return;
                    }
                    selectedDialPosition = dialModels.get(position).getId();
                    showPictureDialog(selectedDialPosition);
                    Log.d("dianjiitem", "onItemChildClick: " + selectedDialPosition);

                }

            });
            // The row's tv_my_dial is hidden, and its recycler_my_dial receives the nested grid.
            helper.setVisible(R.id.tv_my_dial, false);
            helper.addOnClickListener(R.id.recycler_my_dial);


            // This local shadows the activity's recyclerView1 field, so the slot grid is not
            // touched here.
            RecyclerView recyclerView1 = (RecyclerView) helper.getView(R.id.recycler_my_dial);
            recyclerView1.setLayoutManager(new GridLayoutManager(DialCenterActivity3.this, 3));

            recyclerView1.setNestedScrollingEnabled(false);
            recyclerView1.setHasFixedSize(true);
            recyclerView1.setAdapter(adapter2);


        }
    }


    /**
     * 读取表盘数据
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // New maps on each run, so a repeated task never mixes old and new groups.
            dialMaps = new HashMap<>();
            dialMaps2 = new HashMap<>();
            // Five catalogue shapes come out of this method. screenSize 2 with screenType 1 builds
            // one of two circular variants, picked by address prefix. screenSize 2 with any other
            // screenType, 5 and 6 build grouped side lists, and screenSize 1 builds a flat list
            // only. Any other value builds no list.
            if (screenSize == 2) {
                if (screenType == 1) {
                    //圆形
                    if (!"81:CE:A3".equals(address) && !"43:1A:04".equals(address) && !"43:1A:05".equals(address)
                            && !"43:1A:03".equals(address) && !"43:1A:23".equals(address) && !"14:3A:68".equals(address)
                            && !"43:3C:E1".equals(address) && !"43:9C:E1".equals(address) && !"43:3C:1E".equals(address)
                            && !"13:1A:A9".equals(address)) {
                        dialModelList = new ArrayList<>();
                        // 24 labels, one for each dialMaps2 key 0 to 23 built below. Labels
                        // repeat, so rows are told apart only by position.
                        dialTypeNames = new String[]{
                                getString(R.string.dial_type_name_0),
                                getString(R.string.dial_type_name_1),
                                getString(R.string.dial_type_name_2),
                                getString(R.string.dial_type_name_3),
                                getString(R.string.dial_type_name_4),
                                getString(R.string.dial_type_name_5),
                                getString(R.string.dial_type_name_6),
                                getString(R.string.dial_type_name_7),
                                getString(R.string.dial_type_name_8),
                                getString(R.string.dial_type_name_9),
                                getString(R.string.dial_type_name_0),
                                getString(R.string.dial_type_name_1),
                                getString(R.string.dial_type_name_2),
                                getString(R.string.dial_type_name_3),
                                getString(R.string.dial_type_name_4),
                                getString(R.string.dial_type_name_5),
                                getString(R.string.dial_type_name_6),
                                getString(R.string.dial_type_name_7),
                                getString(R.string.dial_type_name_4),
                                getString(R.string.dial_type_name_5),
                                getString(R.string.dial_type_name_6),
                                getString(R.string.dial_type_name_7),
                                getString(R.string.dial_type_name_8),
                                getString(R.string.dial_type_name_9)
                        };
                        // Each preview array is paired with a Bg array read at the same index, so
                        // the two arrays of a pair must list matching dials in the same order. The
                        // resource ids are copied into the models before the arrays are recycled
                        // at the end of the branch, so the models stay valid afterwards.
                        final TypedArray circleDialH30ModelDrawables =
                                getResources().obtainTypedArray(R.array.circleDialH30ModelDrawables);
                        final TypedArray circleDialH30ModelBgDrawables =
                                getResources().obtainTypedArray(R.array.circleDialH30ModelBgDrawables);
                        final TypedArray circleDialOtherModelDrawables =
                                getResources().obtainTypedArray(R.array.circleDialOtherModelDrawables);
                        final TypedArray circleDialOtherModelBgDrawables =
                                getResources().obtainTypedArray(R.array.circleDialOtherModelBgDrawables);
                        //公共所有样式
                        final TypedArray circleDialPublicModelDrawables1 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables1);
                        final TypedArray circleDialPublicModelBgDrawables1 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables1);
                        final TypedArray circleDialPublicModelDrawables2 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables2);
                        final TypedArray circleDialPublicModelBgDrawables2 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables2);
                        final TypedArray circleDialPublicModelDrawables3 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables3);
                        final TypedArray circleDialPublicModelBgDrawables3 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables3);
                        final TypedArray circleDialPublicModelDrawables4 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables4);
                        final TypedArray circleDialPublicModelBgDrawables4 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables4);
                        final TypedArray circleDialPublicModelDrawables5 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables5);
                        final TypedArray circleDialPublicModelBgDrawables5 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables5);
                        final TypedArray circleDialPublicModelDrawables6 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables6);
                        final TypedArray circleDialPublicModelBgDrawables6 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables6);
                        final TypedArray circleDialPublicModelDrawables7 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables7);
                        final TypedArray circleDialPublicModelBgDrawables7 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables7);
                        final TypedArray circleDialPublicModelDrawables8 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables8);
                        final TypedArray circleDialPublicModelBgDrawables8 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables8);
                        final TypedArray circleDialPublicModelDrawables9 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables9);
                        final TypedArray circleDialPublicModelBgDrawables9 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables9);
                        final TypedArray circleDialPublicModelDrawables10 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables10);
                        final TypedArray circleDialPublicModelBgDrawables10 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables10);
                        final TypedArray circleDialPublicModelDrawables11 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables11);
                        final TypedArray circleDialPublicModelBgDrawables11 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables11);
                        final TypedArray circleDialPublicModelDrawables12 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables12);
                        final TypedArray circleDialPublicModelBgDrawables12 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables12);
                        final TypedArray circleDialPublicModelDrawables13 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables13);
                        final TypedArray circleDialPublicModelBgDrawables13 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables13);
                        final TypedArray circleDialPublicModelDrawables14 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables14);
                        final TypedArray circleDialPublicModelBgDrawables14 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables14);
                        final TypedArray circleDialPublicModelDrawables15 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables15);
                        final TypedArray circleDialPublicModelBgDrawables15 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables15);
                        final TypedArray circleDialPublicModelDrawables16 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables16);
                        final TypedArray circleDialPublicModelBgDrawables16 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables16);
                        final TypedArray circleDialPublicModelDrawables17 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables17);
                        final TypedArray circleDialPublicModelBgDrawables17 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables17);
                        final TypedArray circleDialPublicModelDrawables18 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables18);
                        final TypedArray circleDialPublicModelBgDrawables18 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables18);
                        final TypedArray circleDialPublicModelDrawables19 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables19);
                        final TypedArray circleDialPublicModelBgDrawables19 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables19);
                        final TypedArray circleDialPublicModelDrawables20 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables20);
                        final TypedArray circleDialPublicModelBgDrawables20 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables20);
                        final TypedArray circleDialPublicModelDrawables21 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables21);
                        final TypedArray circleDialPublicModelBgDrawables21 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables21);
                        final TypedArray circleDialPublicModelDrawables22 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables22);
                        final TypedArray circleDialPublicModelBgDrawables22 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables22);
                        final TypedArray circleDialPublicModelDrawables23 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables23);
                        final TypedArray circleDialPublicModelBgDrawables23 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables23);
                        final TypedArray circleDialPublicModelDrawables24 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables24);
                        final TypedArray circleDialPublicModelBgDrawables24 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables24);
                        // position counts models across all groups. Each model takes id position
                        // and is then added at index position - 1, which equals the list size, so
                        // the add is an append and every id equals that model's index in
                        // dialModelList.
                        int position = 0;
                        List<DialModel> models = new ArrayList<>();

                        // Group 0 depends on the address prefix. The two listed prefixes get the
                        // circleDialH30 arrays with a separate type for each entry; all other
                        // addresses get circleDialOther with band type 10 and number equal to the
                        // index.
                        if (!"C3:A3:0D".equals(address) && !"C3:A3:0E".equals(address)) {
                            for (int i = 0; i < circleDialOtherModelDrawables.length(); i++) {
                                DialModel dialModel = new DialModel();
                                dialModel.setShowType(10);
                                dialModel.setBandType(10);

                                dialModel.setNumber(i);
                                dialModel.setTimePosition(0);
                                // The first six entries each get their own colour and later ones
                                // get 0xFFFFFFFF. The same six-value table appears wherever band
                                // type 10 dials are built.
                                if (i == 0) {
                                    dialModel.setColor(0xFFFF6F00);
                                } else if (i == 1) {
                                    dialModel.setColor(0xFF2395FF);
                                } else if (i == 2) {
                                    dialModel.setColor(0xFFFF3616);
                                } else if (i == 3) {
                                    dialModel.setColor(0xFFB22CFF);
                                } else if (i == 4) {
                                    dialModel.setColor(0xFF2AE2A2);
                                } else if (i == 5) {
                                    dialModel.setColor(0xFFFBBD2C);
                                } else {
                                    dialModel.setColor(0xFFFFFFFF);
                                }
                                dialModel.setId(position);
                                position++;
                                dialModel.setDarwableId(circleDialOtherModelDrawables.getResourceId(i, 0));
                                dialModel.setDarwableBandId(circleDialOtherModelBgDrawables.getResourceId(i, 0));
                                // The same model object goes into the flat list and into this
                                // category's group, so a change made through one is seen through
                                // the other.
                                dialModelList.add(position - 1, dialModel);
                                models.add(dialModel);

                            }
                        } else {
                            for (int i = 0; i < circleDialH30ModelDrawables.length(); i++) {
                                DialModel dialModel = new DialModel();
                                // Each index 0 to 7 gets its own band type, number and time
                                // position. Indices 4 and 5 share band type 7 with numbers 1 and
                                // 0, and index 7 is the only one with time position 2. An index of
                                // 8 or more gets none of these fields here.
                                if (i == 0) {
                                    dialModel.setShowType(3);
                                    dialModel.setBandType(3);
                                    dialModel.setNumber(0);
                                    dialModel.setTimePosition(0);
                                } else if (i == 1) {
                                    dialModel.setShowType(8);
                                    dialModel.setBandType(8);
                                    dialModel.setNumber(0);
                                    dialModel.setTimePosition(0);
                                } else if (i == 2) {
                                    dialModel.setShowType(9);
                                    dialModel.setBandType(9);
                                    dialModel.setNumber(0);
                                    dialModel.setTimePosition(0);
                                } else if (i == 3) {
                                    dialModel.setShowType(6);
                                    dialModel.setBandType(6);
                                    dialModel.setNumber(0);
                                    dialModel.setTimePosition(0);
                                } else if (i == 4) {
                                    dialModel.setShowType(7);
                                    dialModel.setBandType(7);
                                    dialModel.setNumber(1);
                                    dialModel.setTimePosition(0);
                                } else if (i == 5) {
                                    dialModel.setShowType(7);
                                    dialModel.setBandType(7);
                                    dialModel.setNumber(0);
                                    dialModel.setTimePosition(0);
                                } else if (i == 6) {
                                    dialModel.setShowType(0);
                                    dialModel.setBandType(0);
                                    dialModel.setNumber(0);
                                    dialModel.setTimePosition(0);
                                } else if (i == 7) {
                                    dialModel.setShowType(4);
                                    dialModel.setBandType(4);
                                    dialModel.setNumber(1);
                                    dialModel.setTimePosition(2);
                                }
                                // Colours are set for indices 0 to 6 only, with 5 and 6 sharing
                                // one value; index 7 gets no colour here.
                                if (i == 0) {
                                    dialModel.setColor(0xFFFF6F00);
                                } else if (i == 1) {
                                    dialModel.setColor(0xFF2395FF);
                                } else if (i == 2) {
                                    dialModel.setColor(0xFFFF3616);
                                } else if (i == 3) {
                                    dialModel.setColor(0xFFB22CFF);
                                } else if (i == 4) {
                                    dialModel.setColor(0xFF2AE2A2);
                                } else if (i == 5) {
                                    dialModel.setColor(0xFFFBBD2C);
                                } else if (i == 6) {
                                    dialModel.setColor(0xFFFBBD2C);
                                }
                                dialModel.setId(position);
                                position++;
                                dialModel.setDarwableId(circleDialH30ModelDrawables.getResourceId(i, 0));
                                dialModel.setDarwableBandId(circleDialH30ModelBgDrawables.getResourceId(i, 0));
                                dialModelList.add(position - 1, dialModel);
                                models.add(dialModel);
                            }
                        }
                        // Key 0 must be the first group, because TypeChildAdapter row 0 reads it.
                        dialMaps2.put(0, models);

                        // Group 1 is band type 2 with number i + 37, so indices 0, 1 and 2 give
                        // 37, 38 and 39.
                        List<DialModel> models2 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables1.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i + 37);
                            dialModel.setTimePosition(0);
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables1.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables1.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models2.add(dialModel);

                        }
                        dialMaps2.put(1, models2);

                        // Group 2 is band type 2 with number equal to the index, starting again
                        // from 0. These numbers overlap with other band type 2 groups, so the
                        // number alone does not pick out a dial.
                        List<DialModel> models01 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables10.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i);
                            dialModel.setTimePosition(0);
                            dialModel.setColor(0xFFFFFFFF);

                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables10.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables10.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models01.add(dialModel);

                        }
                        dialMaps2.put(2, models01);

                        List<DialModel> models1 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables11.length(); i++) {

                            DialModel dialModel = new DialModel();
                            // Numbers by index: 0 and 1 give 6 and 7 (i + 6), 2 gives 45, and 3 to
                            // 5 give 8, 9 and 10 (i + 5). The run 6 to 10 is kept with 45 placed
                            // third. An index of 6 or more gets no type or number here.
                            if (i < 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(i + 6);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(45);
                                dialModel.setTimePosition(0);
                            } else if (i < 6) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(i + 5);
                                dialModel.setTimePosition(0);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables11.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables11.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models1.add(dialModel);

                        }
                        dialMaps2.put(3, models1);

                        List<DialModel> models2x = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables2.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Six fixed numbers, one for each index 0 to 5: 21, 16, 34, 46, 15 and
                            // 33.
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(21);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(16);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(34);
                                dialModel.setTimePosition(0);
                            } else if (i == 3) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(46);
                                dialModel.setTimePosition(0);
                            } else if (i == 4) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(15);
                                dialModel.setTimePosition(0);
                            } else if (i == 5) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(33);
                                dialModel.setTimePosition(0);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables2.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables2.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models2x.add(dialModel);

                        }
                        dialMaps2.put(4, models2x);

                        List<DialModel> models5 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables20.length(); i++) {
                            DialModel dialModel = new DialModel();

                            // Indices 0 to 2 map to numbers 23, 28 and 27.
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(23);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);

                                dialModel.setNumber(28);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);

                                dialModel.setNumber(27);
                                dialModel.setTimePosition(0);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables20.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables20.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models5.add(dialModel);

                        }
                        dialMaps2.put(5, models5);

                        List<DialModel> models6 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables12.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Indices 0 to 2 give numbers 35, 43 and 44.
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(35);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(43);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(44);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables12.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables12.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models6.add(dialModel);

                        }
                        dialMaps2.put(6, models6);

                        List<DialModel> models7 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables13.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Indices 0 to 2 map to numbers 11, 14 and 13.
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(11);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(14);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(13);
                                dialModel.setTimePosition(0);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables13.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables13.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models7.add(dialModel);

                        }
                        dialMaps2.put(7, models7);

                        List<DialModel> models9 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables9.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Indices 0 to 5 map to numbers 31, 41, 42, 17, 18 and 19.
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(31);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(41);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(42);
                                dialModel.setTimePosition(0);
                            } else if (i == 3) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(17);
                                dialModel.setTimePosition(0);
                            } else if (i == 4) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(18);
                                dialModel.setTimePosition(0);
                            } else if (i == 5) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(19);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables9.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables9.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models9.add(dialModel);

                        }
                        dialMaps2.put(8, models9);

                        List<DialModel> models8 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables8.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Indices 0 to 2 map to numbers 25, 24 and 26. Key 9 is the last band
                            // type 2 group; band type 4 groups follow from key 10.
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(25);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(24);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(26);
                                dialModel.setTimePosition(0);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables8.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables8.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models8.add(dialModel);

                        }
                        dialMaps2.put(9, models8);

                        List<DialModel> models10 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables14.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // First band type 4 group: numbers 23, 22 and 26 with time positions
                            // 3, 2 and 3. Band type 4 is also the type the 100% handler checks for
                            // the custom placeholder, which has number 0.
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(23);
                                dialModel.setTimePosition(3);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(22);
                                dialModel.setTimePosition(2);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(26);
                                dialModel.setTimePosition(3);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables14.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables14.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models10.add(dialModel);

                        }
                        dialMaps2.put(10, models10);

                        List<DialModel> models11 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables15.length(); i++) {
                            DialModel dialModel = new DialModel();

                            // Numbers 24, 25 and 27 with time positions 3, 1 and 2.
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(24);
                                dialModel.setTimePosition(3);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(25);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(27);
                                dialModel.setTimePosition(2);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables15.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables15.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models11.add(dialModel);

                        }
                        dialMaps2.put(11, models11);

                        List<DialModel> models12 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables17.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // The number is i + 8 for every entry. Indices 0 to 2 give 8 to 10
                            // with time position 1, and indices 3 to 8 give 11 to 16 with time
                            // position 3.
                            if (i < 3) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i + 8);
                                dialModel.setTimePosition(1);
                            } else if (i < 9) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i + 8);
                                dialModel.setTimePosition(3);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables17.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables17.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models12.add(dialModel);

                        }
                        dialMaps2.put(12, models12);

                        List<DialModel> models13 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables18.length(); i++) {
                            DialModel dialModel = new DialModel();

                            // Numbers 20, 21 and 29; the first two use time position 1 and the
                            // third uses 2.
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(20);
                                dialModel.setTimePosition(1);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(21);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(29);
                                dialModel.setTimePosition(2);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables18.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables18.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models13.add(dialModel);

                        }
                        dialMaps2.put(13, models13);

                        List<DialModel> models14 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables21.length(); i++) {
                            DialModel dialModel = new DialModel();

                            // Numbers 19, 17 and 18, all with time position 1.
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(19);
                                dialModel.setTimePosition(1);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(17);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(18);
                                dialModel.setTimePosition(1);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables21.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables21.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models14.add(dialModel);

                        }
                        dialMaps2.put(14, models14);

                        List<DialModel> models15 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables16.length(); i++) {
                            DialModel dialModel = new DialModel();


                            // Indices 0 to 2 give numbers 5, 6 and 7 (i + 5) with time position 3.
                            // Indices 3 to 5 give 2, 3 and 4 (i - 1) with time position 2.
                            if (i < 3) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i + 5);
                                dialModel.setTimePosition(3);
                            } else if (i < 6) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i - 1);
                                dialModel.setTimePosition(2);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables16.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables16.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models15.add(dialModel);

                        }
                        dialMaps2.put(15, models15);

                        List<DialModel> models3 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables22.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // The only band type 1 group in this variant, with numbers 0, 5 and 6.
                            if (i == 0) {
                                dialModel.setShowType(1);
                                dialModel.setBandType(1);
                                dialModel.setNumber(0);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(1);
                                dialModel.setBandType(1);
                                dialModel.setNumber(5);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(1);
                                dialModel.setBandType(1);
                                dialModel.setNumber(6);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables22.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables22.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models3.add(dialModel);

                        }
                        dialMaps2.put(16, models3);

                        List<DialModel> models4 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables23.length(); i++) {
                            DialModel dialModel = new DialModel();

                            // First band type 5 group, with numbers 19, 18 and 20. Keys 17 to 22
                            // are all band type 5.
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(19);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(18);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(20);
                                dialModel.setTimePosition(0);
                            }

                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables23.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables23.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models4.add(dialModel);

                        }
                        dialMaps2.put(17, models4);

                        List<DialModel> models41 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables5.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Numbers 15, 17 and 16.
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(15);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(17);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(16);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables5.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables5.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models41.add(dialModel);

                        }
                        dialMaps2.put(18, models41);

                        List<DialModel> models42 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables6.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Numbers 21, 22 and 24.
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(21);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(22);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(24);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables6.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables6.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models42.add(dialModel);

                        }
                        dialMaps2.put(19, models42);

                        List<DialModel> models43 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables4.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Numbers 7, 13 and 14.
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(7);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(13);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(14);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables4.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables4.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models43.add(dialModel);

                        }
                        dialMaps2.put(20, models43);

                        List<DialModel> models45 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables7.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Numbers 9, 11 and 8.
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(9);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(11);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(8);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables7.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables7.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models45.add(dialModel);

                        }
                        dialMaps2.put(21, models45);

                        List<DialModel> models47 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables24.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Numbers 5, 6 and 12, the last band type 5 group.
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(5);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(6);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(12);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables24.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables24.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models47.add(dialModel);

                        }
                        dialMaps2.put(22, models47);

                        List<DialModel> models48 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables3.length(); i++) {
                            DialModel dialModel = new DialModel();

                            // Band type 6 group with numbers 1, 2 and 4.
                            if (i == 0) {
                                dialModel.setShowType(6);
                                dialModel.setBandType(6);
                                dialModel.setNumber(1);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(6);
                                dialModel.setBandType(6);
                                dialModel.setNumber(2);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(6);
                                dialModel.setBandType(6);
                                dialModel.setNumber(4);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables3.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables3.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models48.add(dialModel);

                        }
                        // Key 23 is the highest key and matches the 24th and last label in
                        // dialTypeNames.
                        dialMaps2.put(23, models48);


                        //回收加载的资源
                        circleDialH30ModelDrawables.recycle();
                        circleDialH30ModelBgDrawables.recycle();
                        circleDialOtherModelDrawables.recycle();
                        circleDialOtherModelBgDrawables.recycle();
                        circleDialPublicModelDrawables1.recycle();
                        circleDialPublicModelBgDrawables1.recycle();
                        circleDialPublicModelDrawables2.recycle();
                        circleDialPublicModelBgDrawables2.recycle();
                        circleDialPublicModelDrawables3.recycle();
                        circleDialPublicModelBgDrawables3.recycle();
                        circleDialPublicModelDrawables4.recycle();
                        circleDialPublicModelBgDrawables4.recycle();
                        circleDialPublicModelDrawables5.recycle();
                        circleDialPublicModelBgDrawables5.recycle();
                        circleDialPublicModelDrawables6.recycle();
                        circleDialPublicModelBgDrawables6.recycle();
                        circleDialPublicModelDrawables7.recycle();
                        circleDialPublicModelBgDrawables7.recycle();
                        circleDialPublicModelDrawables8.recycle();
                        circleDialPublicModelBgDrawables8.recycle();
                        circleDialPublicModelDrawables9.recycle();
                        circleDialPublicModelBgDrawables9.recycle();
                        circleDialPublicModelDrawables10.recycle();
                        circleDialPublicModelBgDrawables10.recycle();
                        circleDialPublicModelDrawables11.recycle();
                        circleDialPublicModelBgDrawables11.recycle();
                        circleDialPublicModelDrawables12.recycle();
                        circleDialPublicModelBgDrawables12.recycle();
                        circleDialPublicModelDrawables13.recycle();
                        circleDialPublicModelBgDrawables13.recycle();
                        circleDialPublicModelDrawables14.recycle();
                        circleDialPublicModelBgDrawables14.recycle();
                        circleDialPublicModelDrawables15.recycle();
                        circleDialPublicModelBgDrawables15.recycle();
                        circleDialPublicModelDrawables16.recycle();
                        circleDialPublicModelBgDrawables16.recycle();
                        circleDialPublicModelDrawables17.recycle();
                        circleDialPublicModelBgDrawables17.recycle();
                        circleDialPublicModelDrawables18.recycle();
                        circleDialPublicModelBgDrawables18.recycle();
                        circleDialPublicModelDrawables19.recycle();
                        circleDialPublicModelBgDrawables19.recycle();
                        circleDialPublicModelDrawables20.recycle();
                        circleDialPublicModelBgDrawables20.recycle();
                        circleDialPublicModelDrawables21.recycle();
                        circleDialPublicModelBgDrawables21.recycle();
                        circleDialPublicModelDrawables22.recycle();
                        circleDialPublicModelBgDrawables22.recycle();
                        circleDialPublicModelDrawables23.recycle();
                        circleDialPublicModelBgDrawables23.recycle();
                        circleDialPublicModelDrawables24.recycle();
                        circleDialPublicModelBgDrawables24.recycle();
                    } else {
                        // Variant for the ten listed prefixes, with 31 groups under keys 0 to 30.
                        // Keys 0 to 6 hold the circleDialWoman groups and key 7 the
                        // circleDialOther group. Keys 8 to 30 repeat the other variant's keys 1 to
                        // 23 in the same order and with the same numbers.
                        dialModelList = new ArrayList<>();
                        // 31 labels, one for each key 0 to 30.
                        dialTypeNames = new String[]{
                                getString(R.string.dial_type_name_0),
                                getString(R.string.dial_type_name_1),
                                getString(R.string.dial_type_name_2),
                                getString(R.string.dial_type_name_3),
                                getString(R.string.dial_type_name_4),
                                getString(R.string.dial_type_name_5),
                                getString(R.string.dial_type_name_6),
                                getString(R.string.dial_type_name_7),
                                getString(R.string.dial_type_name_8),
                                getString(R.string.dial_type_name_9),
                                getString(R.string.dial_type_name_0),
                                getString(R.string.dial_type_name_1),
                                getString(R.string.dial_type_name_2),
                                getString(R.string.dial_type_name_3),
                                getString(R.string.dial_type_name_4),
                                getString(R.string.dial_type_name_5),
                                getString(R.string.dial_type_name_6),
                                getString(R.string.dial_type_name_7),
                                getString(R.string.dial_type_name_4),
                                getString(R.string.dial_type_name_5),
                                getString(R.string.dial_type_name_6),
                                getString(R.string.dial_type_name_7),
                                getString(R.string.dial_type_name_4),
                                getString(R.string.dial_type_name_5),
                                getString(R.string.dial_type_name_6),
                                getString(R.string.dial_type_name_7),
                                getString(R.string.dial_type_name_8),
                                getString(R.string.dial_type_name_9),
                                getString(R.string.dial_type_name_8),
                                getString(R.string.dial_type_name_9),
                                getString(R.string.dial_type_name_8)
                        };
                        // As in the other branch, each array is paired with a Bg array indexed the
                        // same way. This branch does not use the circleDialH30 arrays, so group 0
                        // never depends on the prefix here.
                        final TypedArray circleDialWomanModelDrawables1 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables1);
                        final TypedArray circleDialWomanModelBgDrawables1 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables1);
                        final TypedArray circleDialWomanModelDrawables2 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables2);
                        final TypedArray circleDialWomanModelBgDrawables2 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables2);
                        final TypedArray circleDialWomanModelDrawables3 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables3);
                        final TypedArray circleDialWomanModelBgDrawables3 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables3);
                        final TypedArray circleDialWomanModelDrawables4 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables4);
                        final TypedArray circleDialWomanModelBgDrawables4 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables4);
                        final TypedArray circleDialWomanModelDrawables5 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables5);
                        final TypedArray circleDialWomanModelBgDrawables5 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables5);
                        final TypedArray circleDialWomanModelDrawables6 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables6);
                        final TypedArray circleDialWomanModelBgDrawables6 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables6);
                        final TypedArray circleDialWomanModelDrawables7 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables7);
                        final TypedArray circleDialWomanModelBgDrawables7 =
                                getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables7);
                        final TypedArray circleDialOtherModelDrawables =
                                getResources().obtainTypedArray(R.array.circleDialOtherModelDrawables);
                        final TypedArray circleDialOtherModelBgDrawables =
                                getResources().obtainTypedArray(R.array.circleDialOtherModelBgDrawables);
                        //公共所有样式
                        final TypedArray circleDialPublicModelDrawables1 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables1);
                        final TypedArray circleDialPublicModelBgDrawables1 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables1);
                        final TypedArray circleDialPublicModelDrawables2 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables2);
                        final TypedArray circleDialPublicModelBgDrawables2 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables2);
                        final TypedArray circleDialPublicModelDrawables3 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables3);
                        final TypedArray circleDialPublicModelBgDrawables3 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables3);
                        final TypedArray circleDialPublicModelDrawables4 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables4);
                        final TypedArray circleDialPublicModelBgDrawables4 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables4);
                        final TypedArray circleDialPublicModelDrawables5 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables5);
                        final TypedArray circleDialPublicModelBgDrawables5 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables5);
                        final TypedArray circleDialPublicModelDrawables6 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables6);
                        final TypedArray circleDialPublicModelBgDrawables6 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables6);
                        final TypedArray circleDialPublicModelDrawables7 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables7);
                        final TypedArray circleDialPublicModelBgDrawables7 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables7);
                        final TypedArray circleDialPublicModelDrawables8 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables8);
                        final TypedArray circleDialPublicModelBgDrawables8 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables8);
                        final TypedArray circleDialPublicModelDrawables9 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables9);
                        final TypedArray circleDialPublicModelBgDrawables9 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables9);
                        final TypedArray circleDialPublicModelDrawables10 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables10);
                        final TypedArray circleDialPublicModelBgDrawables10 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables10);
                        final TypedArray circleDialPublicModelDrawables11 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables11);
                        final TypedArray circleDialPublicModelBgDrawables11 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables11);
                        final TypedArray circleDialPublicModelDrawables12 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables12);
                        final TypedArray circleDialPublicModelBgDrawables12 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables12);
                        final TypedArray circleDialPublicModelDrawables13 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables13);
                        final TypedArray circleDialPublicModelBgDrawables13 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables13);
                        final TypedArray circleDialPublicModelDrawables14 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables14);
                        final TypedArray circleDialPublicModelBgDrawables14 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables14);
                        final TypedArray circleDialPublicModelDrawables15 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables15);
                        final TypedArray circleDialPublicModelBgDrawables15 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables15);
                        final TypedArray circleDialPublicModelDrawables16 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables16);
                        final TypedArray circleDialPublicModelBgDrawables16 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables16);
                        final TypedArray circleDialPublicModelDrawables17 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables17);
                        final TypedArray circleDialPublicModelBgDrawables17 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables17);
                        final TypedArray circleDialPublicModelDrawables18 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables18);
                        final TypedArray circleDialPublicModelBgDrawables18 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables18);
                        final TypedArray circleDialPublicModelDrawables19 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables19);
                        final TypedArray circleDialPublicModelBgDrawables19 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables19);
                        final TypedArray circleDialPublicModelDrawables20 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables20);
                        final TypedArray circleDialPublicModelBgDrawables20 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables20);
                        final TypedArray circleDialPublicModelDrawables21 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables21);
                        final TypedArray circleDialPublicModelBgDrawables21 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables21);
                        final TypedArray circleDialPublicModelDrawables22 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables22);
                        final TypedArray circleDialPublicModelBgDrawables22 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables22);
                        final TypedArray circleDialPublicModelDrawables23 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables23);
                        final TypedArray circleDialPublicModelBgDrawables23 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables23);
                        final TypedArray circleDialPublicModelDrawables24 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables24);
                        final TypedArray circleDialPublicModelBgDrawables24 =
                                getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables24);
                        // Same id scheme as the other branch: position runs across all 31 groups,
                        // so ids are again indices into dialModelList.
                        int position = 0;

                        List<DialModel> models = new ArrayList<>();
                        for (int i = 0; i < circleDialWomanModelDrawables1.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Band type 13 with number equal to the index. Indices 0 to 5 use time
                            // position 3, and 6 to 8 use time position 2.
                            if (i < 6) {
                                dialModel.setShowType(13);
                                dialModel.setBandType(13);
                                dialModel.setNumber(i);
                                dialModel.setTimePosition(3);
                            } else if (i < 9) {
                                dialModel.setShowType(13);
                                dialModel.setBandType(13);
                                dialModel.setNumber(i);
                                dialModel.setTimePosition(2);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialWomanModelDrawables1.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialWomanModelBgDrawables1.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models.add(dialModel);
                        }
                        dialMaps2.put(0, models);

                        List<DialModel> models2 = new ArrayList<>();
                        // Band type 14 with number equal to the index and time position 0 for
                        // every entry, with no upper limit on the index.
                        for (int i = 0; i < circleDialWomanModelDrawables2.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setShowType(14);
                            dialModel.setBandType(14);
                            dialModel.setNumber(i);
                            dialModel.setTimePosition(0);
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialWomanModelDrawables2.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialWomanModelBgDrawables2.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models2.add(dialModel);
                        }
                        dialMaps2.put(1, models2);

                        List<DialModel> models3 = new ArrayList<>();
                        for (int i = 0; i < circleDialWomanModelDrawables3.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Continues band type 14 with numbers 3, 4 and 5; only the middle one
                            // uses time position 1.
                            if (i == 0) {
                                dialModel.setShowType(14);
                                dialModel.setBandType(14);
                                dialModel.setNumber(3);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(14);
                                dialModel.setBandType(14);
                                dialModel.setNumber(4);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(14);
                                dialModel.setBandType(14);
                                dialModel.setNumber(5);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialWomanModelDrawables3.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialWomanModelBgDrawables3.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models3.add(dialModel);
                        }
                        dialMaps2.put(2, models3);

                        List<DialModel> models4 = new ArrayList<>();
                        for (int i = 0; i < circleDialWomanModelDrawables4.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Numbers 6, 7 and 8, again with time position 1 only for the middle
                            // one.
                            if (i == 0) {
                                dialModel.setShowType(14);
                                dialModel.setBandType(14);
                                dialModel.setNumber(6);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(14);
                                dialModel.setBandType(14);
                                dialModel.setNumber(7);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(14);
                                dialModel.setBandType(14);
                                dialModel.setNumber(8);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialWomanModelDrawables4.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialWomanModelBgDrawables4.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models4.add(dialModel);
                        }
                        dialMaps2.put(3, models4);

                        List<DialModel> models5 = new ArrayList<>();
                        // Band type 15, number equal to the index, and time position 3 for every
                        // entry.
                        for (int i = 0; i < circleDialWomanModelDrawables5.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setShowType(15);
                            dialModel.setBandType(15);
                            dialModel.setNumber(i);
                            dialModel.setTimePosition(3);
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialWomanModelDrawables5.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialWomanModelBgDrawables5.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models5.add(dialModel);
                        }
                        dialMaps2.put(4, models5);

                        List<DialModel> models6 = new ArrayList<>();
                        for (int i = 0; i < circleDialWomanModelDrawables6.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Band type 16, the only group that sets a pointer type. For indices 0
                            // to 2, number and pointer type both equal the index, all at time
                            // position 4. The pointer type is one of the values passed to
                            // sendStartDrawableCommand.
                            if (i == 0) {
                                dialModel.setShowType(16);
                                dialModel.setBandType(16);
                                dialModel.setNumber(i);
                                dialModel.setTimePosition(4);
                                dialModel.setPointerType(0);
                            } else if (i == 1) {
                                dialModel.setShowType(16);
                                dialModel.setBandType(16);
                                dialModel.setNumber(i);
                                dialModel.setTimePosition(4);
                                dialModel.setPointerType(1);
                            } else if (i == 2) {
                                dialModel.setShowType(16);
                                dialModel.setBandType(16);
                                dialModel.setNumber(i);
                                dialModel.setTimePosition(4);
                                dialModel.setPointerType(2);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialWomanModelDrawables6.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialWomanModelBgDrawables6.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models6.add(dialModel);
                        }
                        dialMaps2.put(5, models6);

                        List<DialModel> models7 = new ArrayList<>();
                        for (int i = 0; i < circleDialWomanModelDrawables7.length(); i++) {
                            DialModel dialModel = new DialModel();
                            // Band type 13 again, continuing the numbers of key 0 with 9, 10 and
                            // 11 at time position 4.
                            if (i == 0) {
                                dialModel.setShowType(13);
                                dialModel.setBandType(13);
                                dialModel.setNumber(9);
                                dialModel.setTimePosition(4);
                            } else if (i == 1) {
                                dialModel.setShowType(13);
                                dialModel.setBandType(13);
                                dialModel.setNumber(10);
                                dialModel.setTimePosition(4);
                            } else if (i == 2) {
                                dialModel.setShowType(13);
                                dialModel.setBandType(13);
                                dialModel.setNumber(11);
                                dialModel.setTimePosition(4);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialWomanModelDrawables7.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialWomanModelBgDrawables7.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models7.add(dialModel);
                        }
                        dialMaps2.put(6, models7);

                        List<DialModel> models8 = new ArrayList<>();
                        // Key 7 is the band type 10 group with the six-colour table. It is built
                        // exactly like group 0 of the other variant for addresses outside the two
                        // listed prefixes.
                        for (int i = 0; i < circleDialOtherModelDrawables.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setShowType(10);
                            dialModel.setBandType(10);
                            dialModel.setNumber(i);
                            dialModel.setTimePosition(0);
                            if (i == 0) {
                                dialModel.setColor(0xFFFF6F00);
                            } else if (i == 1) {
                                dialModel.setColor(0xFF2395FF);
                            } else if (i == 2) {
                                dialModel.setColor(0xFFFF3616);
                            } else if (i == 3) {
                                dialModel.setColor(0xFFB22CFF);
                            } else if (i == 4) {
                                dialModel.setColor(0xFF2AE2A2);
                            } else if (i == 5) {
                                dialModel.setColor(0xFFFBBD2C);
                            } else {
                                dialModel.setColor(0xFFFFFFFF);
                            }
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialOtherModelDrawables.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialOtherModelBgDrawables.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models8.add(dialModel);
                        }
                        dialMaps2.put(7, models8);

                        // From here to key 30 the groups match the other variant's keys 1 to 23
                        // one for one; only the keys and ids are shifted by seven. Here number is
                        // i + 37 again, so index 0 gives 37.
                        List<DialModel> models9 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables1.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i + 37);
                            dialModel.setTimePosition(0);
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables1.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables1.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models9.add(dialModel);
                        }
                        dialMaps2.put(8, models9);

                        List<DialModel> models10 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables10.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(i);
                            dialModel.setTimePosition(0);
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables10.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables10.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models10.add(dialModel);
                        }
                        dialMaps2.put(9, models10);

                        List<DialModel> models11 = new ArrayList<>();
                        // Same numbering as the other variant: 6, 7, 45, 8, 9 and 10 for indices 0
                        // to 5.
                        for (int i = 0; i < circleDialPublicModelDrawables11.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i < 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(i + 6);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(45);
                                dialModel.setTimePosition(0);
                            } else if (i < 6) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(i + 5);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables11.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables11.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models11.add(dialModel);
                        }
                        dialMaps2.put(10, models11);

                        List<DialModel> models12 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables2.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(21);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(16);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(34);
                                dialModel.setTimePosition(0);
                            } else if (i == 3) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(46);
                                dialModel.setTimePosition(0);
                            } else if (i == 4) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(15);
                                dialModel.setTimePosition(0);
                            } else if (i == 5) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(33);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables2.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables2.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models12.add(dialModel);
                        }
                        dialMaps2.put(11, models12);

                        List<DialModel> models13 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables20.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(23);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(28);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(27);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables20.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables20.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models13.add(dialModel);
                        }
                        dialMaps2.put(12, models13);

                        List<DialModel> models14 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables12.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(35);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(43);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(44);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables12.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables12.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models14.add(dialModel);
                        }
                        dialMaps2.put(13, models14);

                        List<DialModel> models15 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables13.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(11);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(14);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(13);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables13.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables13.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models15.add(dialModel);
                        }
                        dialMaps2.put(14, models15);

                        List<DialModel> models16 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables9.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(31);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(41);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(42);
                                dialModel.setTimePosition(0);
                            } else if (i == 3) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(17);
                                dialModel.setTimePosition(0);
                            } else if (i == 4) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(18);
                                dialModel.setTimePosition(0);
                            } else if (i == 5) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(19);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables9.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables9.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models16.add(dialModel);
                        }
                        dialMaps2.put(15, models16);

                        List<DialModel> models17 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables8.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(25);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(24);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(26);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables8.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables8.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models17.add(dialModel);
                        }
                        dialMaps2.put(16, models17);

                        // Key 17 starts the band type 4 groups in this variant.
                        List<DialModel> models18 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables14.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(23);
                                dialModel.setTimePosition(3);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(22);
                                dialModel.setTimePosition(2);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(26);
                                dialModel.setTimePosition(3);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables14.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables14.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models18.add(dialModel);
                        }
                        dialMaps2.put(17, models18);

                        List<DialModel> models19 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables15.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(24);
                                dialModel.setTimePosition(3);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(25);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(27);
                                dialModel.setTimePosition(2);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables15.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables15.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models19.add(dialModel);
                        }
                        dialMaps2.put(18, models19);

                        List<DialModel> models20 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables17.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i < 3) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i + 8);
                                dialModel.setTimePosition(1);
                            } else if (i < 9) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i + 8);
                                dialModel.setTimePosition(3);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables17.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables17.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models20.add(dialModel);
                        }
                        dialMaps2.put(19, models20);

                        List<DialModel> models21 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables18.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(20);
                                dialModel.setTimePosition(1);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(21);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(29);
                                dialModel.setTimePosition(2);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables18.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables18.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models21.add(dialModel);
                        }
                        dialMaps2.put(20, models21);

                        List<DialModel> models22 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables21.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(19);
                                dialModel.setTimePosition(1);
                            } else if (i == 1) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(17);
                                dialModel.setTimePosition(1);
                            } else if (i == 2) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(18);
                                dialModel.setTimePosition(1);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables21.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables21.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models22.add(dialModel);
                        }
                        dialMaps2.put(21, models22);

                        List<DialModel> models23 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables16.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i < 3) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i + 5);
                                dialModel.setTimePosition(3);
                            } else if (i < 6) {
                                dialModel.setShowType(4);
                                dialModel.setBandType(4);
                                dialModel.setNumber(i - 1);
                                dialModel.setTimePosition(2);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables16.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables16.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models23.add(dialModel);
                        }
                        dialMaps2.put(22, models23);

                        List<DialModel> models24 = new ArrayList<>();
                        // The only band type 1 group in this variant, with numbers 0, 5 and 6.
                        for (int i = 0; i < circleDialPublicModelDrawables22.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(1);
                                dialModel.setBandType(1);
                                dialModel.setNumber(0);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(1);
                                dialModel.setBandType(1);
                                dialModel.setNumber(5);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(1);
                                dialModel.setBandType(1);
                                dialModel.setNumber(6);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables22.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables22.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models24.add(dialModel);
                        }
                        dialMaps2.put(23, models24);

                        List<DialModel> models25 = new ArrayList<>();
                        // Keys 24 to 29 are the band type 5 groups.
                        for (int i = 0; i < circleDialPublicModelDrawables23.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(19);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(18);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(20);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables23.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables23.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models25.add(dialModel);
                        }
                        dialMaps2.put(24, models25);

                        List<DialModel> models26 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables5.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(15);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(17);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(16);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables5.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables5.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models26.add(dialModel);
                        }
                        dialMaps2.put(25, models26);

                        List<DialModel> models27 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables6.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(21);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(22);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(24);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables6.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables6.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models27.add(dialModel);
                        }
                        dialMaps2.put(26, models27);

                        List<DialModel> models28 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables4.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(7);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(13);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(14);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables4.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables4.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models28.add(dialModel);
                        }
                        dialMaps2.put(27, models28);

                        List<DialModel> models29 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables7.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(9);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(11);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(8);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables7.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables7.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models29.add(dialModel);
                        }
                        dialMaps2.put(28, models29);

                        List<DialModel> models30 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables24.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(5);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(6);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(5);
                                dialModel.setBandType(5);
                                dialModel.setNumber(12);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables24.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables24.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models30.add(dialModel);
                        }
                        dialMaps2.put(29, models30);

                        List<DialModel> models31 = new ArrayList<>();
                        for (int i = 0; i < circleDialPublicModelDrawables3.length(); i++) {
                            DialModel dialModel = new DialModel();
                            if (i == 0) {
                                dialModel.setShowType(6);
                                dialModel.setBandType(6);
                                dialModel.setNumber(1);
                                dialModel.setTimePosition(0);
                            } else if (i == 1) {
                                dialModel.setShowType(6);
                                dialModel.setBandType(6);
                                dialModel.setNumber(2);
                                dialModel.setTimePosition(0);
                            } else if (i == 2) {
                                dialModel.setShowType(6);
                                dialModel.setBandType(6);
                                dialModel.setNumber(4);
                                dialModel.setTimePosition(0);
                            }
                            dialModel.setColor(0xFFFFFFFF);
                            dialModel.setId(position);
                            position++;
                            dialModel.setDarwableId(circleDialPublicModelDrawables3.getResourceId(i, 0));
                            dialModel.setDarwableBandId(circleDialPublicModelBgDrawables3.getResourceId(i, 0));
                            dialModelList.add(position - 1, dialModel);
                            models31.add(dialModel);
                        }
                        // Key 30 is the highest key and matches the 31st label.
                        dialMaps2.put(30, models31);


                        //回收加载的资源
                        circleDialWomanModelDrawables1.recycle();
                        circleDialWomanModelBgDrawables1.recycle();
                        circleDialWomanModelDrawables2.recycle();
                        circleDialWomanModelBgDrawables2.recycle();
                        circleDialWomanModelDrawables3.recycle();
                        circleDialWomanModelBgDrawables3.recycle();
                        circleDialWomanModelDrawables4.recycle();
                        circleDialWomanModelBgDrawables4.recycle();
                        circleDialWomanModelDrawables5.recycle();
                        circleDialWomanModelBgDrawables5.recycle();
                        circleDialWomanModelDrawables6.recycle();
                        circleDialWomanModelBgDrawables6.recycle();
                        circleDialWomanModelDrawables7.recycle();
                        circleDialWomanModelBgDrawables7.recycle();
                        circleDialOtherModelDrawables.recycle();
                        circleDialOtherModelBgDrawables.recycle();
                        circleDialPublicModelDrawables1.recycle();
                        circleDialPublicModelBgDrawables1.recycle();
                        circleDialPublicModelDrawables2.recycle();
                        circleDialPublicModelBgDrawables2.recycle();
                        circleDialPublicModelDrawables3.recycle();
                        circleDialPublicModelBgDrawables3.recycle();
                        circleDialPublicModelDrawables4.recycle();
                        circleDialPublicModelBgDrawables4.recycle();
                        circleDialPublicModelDrawables5.recycle();
                        circleDialPublicModelBgDrawables5.recycle();
                        circleDialPublicModelDrawables6.recycle();
                        circleDialPublicModelBgDrawables6.recycle();
                        circleDialPublicModelDrawables7.recycle();
                        circleDialPublicModelBgDrawables7.recycle();
                        circleDialPublicModelDrawables8.recycle();
                        circleDialPublicModelBgDrawables8.recycle();
                        circleDialPublicModelDrawables9.recycle();
                        circleDialPublicModelBgDrawables9.recycle();
                        circleDialPublicModelDrawables10.recycle();
                        circleDialPublicModelBgDrawables10.recycle();
                        circleDialPublicModelDrawables11.recycle();
                        circleDialPublicModelBgDrawables11.recycle();
                        circleDialPublicModelDrawables12.recycle();
                        circleDialPublicModelBgDrawables12.recycle();
                        circleDialPublicModelDrawables13.recycle();
                        circleDialPublicModelBgDrawables13.recycle();
                        circleDialPublicModelDrawables14.recycle();
                        circleDialPublicModelBgDrawables14.recycle();
                        circleDialPublicModelDrawables15.recycle();
                        circleDialPublicModelBgDrawables15.recycle();
                        circleDialPublicModelDrawables16.recycle();
                        circleDialPublicModelBgDrawables16.recycle();
                        circleDialPublicModelDrawables17.recycle();
                        circleDialPublicModelBgDrawables17.recycle();
                        circleDialPublicModelDrawables18.recycle();
                        circleDialPublicModelBgDrawables18.recycle();
                        circleDialPublicModelDrawables19.recycle();
                        circleDialPublicModelBgDrawables19.recycle();
                        circleDialPublicModelDrawables20.recycle();
                        circleDialPublicModelBgDrawables20.recycle();
                        circleDialPublicModelDrawables21.recycle();
                        circleDialPublicModelBgDrawables21.recycle();
                        circleDialPublicModelDrawables22.recycle();
                        circleDialPublicModelBgDrawables22.recycle();
                        circleDialPublicModelDrawables23.recycle();
                        circleDialPublicModelBgDrawables23.recycle();
                        circleDialPublicModelDrawables24.recycle();
                        circleDialPublicModelBgDrawables24.recycle();
                    }
                } else {
                    // Side catalogue for screenSize 2. One flat pass over sideDialDrawables sets
                    // every model's fields by index range. The five groups are then picked out of
                    // dialModelList by show type rather than built in the loop.
                    final TypedArray sideDialDrawables = getResources().obtainTypedArray(R.array.sideDialDrawables);
                    final TypedArray sideDialBgDrawables = getResources().obtainTypedArray(R.array.sideDialBgDrawables);
                    dialModelList = new ArrayList<>();
                    // Five labels for keys 0 to 4.
                    dialTypeNames = new String[]{
                            getString(R.string.dial_type_name_14),
                            getString(R.string.dial_type_name_13),
                            getString(R.string.sport),
                            getString(R.string.dial_type_name_11),
                            getString(R.string.dial_type_name_12)
                    };
                    for (int i = 0; i < sideDialDrawables.length(); i++) {
                        DialModel dialModel = new DialModel();

                        // Indices 0 to 2 are show type 6 with numbers 101, 100 and 102. Indices 3
                        // to 8 are type 5 with numbers 100 to 105 (100 + i - 3).
                        if (i == 0) {
                            dialModel.setShowType(6);
                            dialModel.setBandType(6);
                            dialModel.setNumber(101);
                            dialModel.setTimePosition(4);
                        } else if (i == 1) {
                            dialModel.setShowType(6);
                            dialModel.setBandType(6);
                            dialModel.setNumber(100);
                            dialModel.setTimePosition(4);
                        } else if (i == 2) {
                            dialModel.setShowType(6);
                            dialModel.setBandType(6);
                            dialModel.setNumber(100 + i);
                            dialModel.setTimePosition(4);
                        } else if (i < 9) {
                            dialModel.setShowType(5);
                            dialModel.setBandType(5);
                            dialModel.setNumber(100 + i - 3);
                            dialModel.setTimePosition(4);
                        } else if (i == 9) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(100 + 1);
                            dialModel.setTimePosition(4);
                        } else if (i == 10) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(100 + 2);
                            dialModel.setTimePosition(4);
                        } else if (i == 11) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(100);
                            dialModel.setTimePosition(4);
                        } else if (i < 18) {
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(100 + 6 + i - 12);
                            dialModel.setTimePosition(4);
                        } else if (i < 24) {
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(100 + i - 18);
                            dialModel.setTimePosition(4);
                        } else if (i < 48) {
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(100 + i - 12);
                            dialModel.setTimePosition(4);
                        } else if (i == 48) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i == 49) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 52) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i == 52) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(1);
                        } else if (i == 53) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 56) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(1);
                        } else if (i == 56) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 60) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i < 66) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 71) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i == 71) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i < 75) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(1);
                        } else if (i < 81) {
                            dialModel.setShowType(10);
                            dialModel.setBandType(10);
                            dialModel.setNumber(100 + i - 75);
                            dialModel.setTimePosition(4);
                        } else if (i < 87) {
                            dialModel.setShowType(11);
                            dialModel.setBandType(11);
                            dialModel.setNumber(100 + i - 81);
                            dialModel.setTimePosition(4);
                        }
                        // Colours are paired by offset: 75 and 81 share the first value, 76 and 82
                        // the second, and so on up to 80 and 86. Every other index is white.
                        if (i == 75 || i == 81) {
                            dialModel.setColor(0xFFFF6F00);
                        } else if (i == 76 || i == 82) {
                            dialModel.setColor(0xFF2395FF);
                        } else if (i == 77 || i == 83) {
                            dialModel.setColor(0xFFFF3616);
                        } else if (i == 78 || i == 84) {
                            dialModel.setColor(0xFFB22CFF);
                        } else if (i == 79 || i == 85) {
                            dialModel.setColor(0xFF2AE2A2);
                        } else if (i == 80 || i == 86) {
                            dialModel.setColor(0xFFFBBD2C);
                        } else {
                            dialModel.setColor(0xFFFFFFFF);
                        }
                        // Here the id is the array index itself, and models are appended in index
                        // order, so the id still equals the index in dialModelList.
                        dialModel.setId(i);
                        dialModel.setDarwableId(sideDialDrawables.getResourceId(i, 0));
                        dialModel.setDarwableBandId(sideDialBgDrawables.getResourceId(i, 0));
                        dialModelList.add(dialModel);
                        dialMaps.put(i, dialModel);

                    }

                    // Groups are filtered from the flat list in its order. Key 0 is type 11, key 1
                    // type 10, key 2 types 1, 5 and 6, key 3 type 2 and key 4 type 4. Key 2
                    // therefore lists indices 0 to 11 in build order, not sorted by type.
                    List<DialModel> models48 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 11) {
                            models48.add(dialModel);
                        }

                    }
                    dialMaps2.put(0, models48);


                    List<DialModel> models41 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 10) {
                            models41.add(dialModel);
                        }

                    }
                    dialMaps2.put(1, models41);

                    List<DialModel> models7 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        // Key 2 puts three show types into one row.
                        if (dialModel.getShowType() == 1 || dialModel.getShowType() == 5 || dialModel.getShowType() == 6) {
                            models7.add(dialModel);
                        }

                    }
                    dialMaps2.put(2, models7);


                    List<DialModel> models49 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 2) {
                            models49.add(dialModel);
                        }

                    }
                    dialMaps2.put(3, models49);

                    List<DialModel> models5 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 4) {
                            models5.add(dialModel);
                        }

                    }
                    dialMaps2.put(4, models5);
                    // The arrays are recycled only after the filtering loops; those loops read the
                    // models, not the arrays.
                    sideDialDrawables.recycle();
                    sideDialBgDrawables.recycle();

                }
            } else {
                if (screenSize == 5) {
                    //侧面快板240*295
                    final TypedArray sideDialDrawables = getResources().obtainTypedArray(R.array.sideDialDrawables);
                    // Same preview array and index mapping as the screenSize 2 side branch. The
                    // band images come from sideDialBgDrawables295, so the sent images differ and
                    // the send step scales them to 240 by 295.
                    final TypedArray sideDialBgDrawables = getResources().obtainTypedArray(R.array.sideDialBgDrawables295
                    );
                    dialModelList = new ArrayList<>();
                    dialTypeNames = new String[]{
                            getString(R.string.dial_type_name_14),
                            getString(R.string.dial_type_name_13),
                            getString(R.string.sport),
                            getString(R.string.dial_type_name_11),
                            getString(R.string.dial_type_name_12)
                    };
                    // This loop repeats the screenSize 2 side mapping index for index. A change to
                    // one range has to be made in both places to keep the two catalogues alike.
                    for (int i = 0; i < sideDialDrawables.length(); i++) {
                        DialModel dialModel = new DialModel();
                        if (i == 0) {
                            dialModel.setShowType(6);
                            dialModel.setBandType(6);
                            dialModel.setNumber(101);
                            dialModel.setTimePosition(4);
                        } else if (i == 1) {
                            dialModel.setShowType(6);
                            dialModel.setBandType(6);
                            dialModel.setNumber(100);
                            dialModel.setTimePosition(4);
                        } else if (i == 2) {
                            dialModel.setShowType(6);
                            dialModel.setBandType(6);
                            dialModel.setNumber(100 + i);
                            dialModel.setTimePosition(4);
                        } else if (i < 9) {
                            dialModel.setShowType(5);
                            dialModel.setBandType(5);
                            dialModel.setNumber(100 + i - 3);
                            dialModel.setTimePosition(4);
                        } else if (i == 9) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(100 + 1);
                            dialModel.setTimePosition(4);
                        } else if (i == 10) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(100 + 2);
                            dialModel.setTimePosition(4);
                        } else if (i == 11) {
                            dialModel.setShowType(1);
                            dialModel.setBandType(1);
                            dialModel.setNumber(100);
                            dialModel.setTimePosition(4);
                        } else if (i < 18) {
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(100 + 6 + i - 12);
                            dialModel.setTimePosition(4);
                        } else if (i < 24) {
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(100 + i - 18);
                            dialModel.setTimePosition(4);
                        } else if (i < 48) {
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(100 + i - 12);
                            dialModel.setTimePosition(4);
                        } else if (i == 48) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i == 49) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 52) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i == 52) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(1);
                        } else if (i == 53) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 56) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(1);
                        } else if (i == 56) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 60) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i < 66) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(2);
                        } else if (i < 71) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i == 71) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(3);
                        } else if (i < 75) {
                            dialModel.setShowType(4);
                            dialModel.setBandType(4);
                            dialModel.setNumber(100 + i - 48);
                            dialModel.setTimePosition(1);
                        } else if (i < 81) {
                            dialModel.setShowType(10);
                            dialModel.setBandType(10);
                            dialModel.setNumber(100 + i - 75);
                            dialModel.setTimePosition(4);
                        } else if (i < 87) {
                            dialModel.setShowType(11);
                            dialModel.setBandType(11);
                            dialModel.setNumber(100 + i - 81);
                            dialModel.setTimePosition(4);
                        }
                        if (i == 75 || i == 81) {
                            dialModel.setColor(0xFFFF6F00);
                        } else if (i == 76 || i == 82) {
                            dialModel.setColor(0xFF2395FF);
                        } else if (i == 77 || i == 83) {
                            dialModel.setColor(0xFFFF3616);
                        } else if (i == 78 || i == 84) {
                            dialModel.setColor(0xFFB22CFF);
                        } else if (i == 79 || i == 85) {
                            dialModel.setColor(0xFF2AE2A2);
                        } else if (i == 80 || i == 86) {
                            dialModel.setColor(0xFFFBBD2C);
                        } else {
                            dialModel.setColor(0xFFFFFFFF);
                        }
                        dialModel.setId(i);
                        dialModel.setDarwableId(sideDialDrawables.getResourceId(i, 0));
                        dialModel.setDarwableBandId(sideDialBgDrawables.getResourceId(i, 0));
                        dialModelList.add(dialModel);
                        dialMaps.put(i, dialModel);

                    }

                    // Same five groups by show type as the screenSize 2 side branch, under keys 0
                    // to 4.
                    List<DialModel> models48 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 11) {
                            models48.add(dialModel);
                        }

                    }
                    dialMaps2.put(0, models48);


                    List<DialModel> models41 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 10) {
                            models41.add(dialModel);
                        }

                    }
                    dialMaps2.put(1, models41);

                    List<DialModel> models7 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 1 || dialModel.getShowType() == 5 || dialModel.getShowType() == 6) {
                            models7.add(dialModel);
                        }

                    }
                    dialMaps2.put(2, models7);


                    List<DialModel> models49 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 2) {
                            models49.add(dialModel);
                        }

                    }
                    dialMaps2.put(3, models49);

                    List<DialModel> models5 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 4) {
                            models5.add(dialModel);
                        }

                    }
                    dialMaps2.put(4, models5);
                    sideDialDrawables.recycle();
                    sideDialBgDrawables.recycle();
                } else if (screenSize == 6) {
                    // One pass over i2SideDial sets type and number by index range, then seven
                    // groups are filtered out by show type.
                    final TypedArray i2SideDial = getResources().obtainTypedArray(R.array.i2SideDial);
                    final TypedArray i2SideDialBg = getResources().obtainTypedArray(R.array.i2SideDialBg);
                    dialModelList = new ArrayList<>();
                    for (int i = 0; i < i2SideDial.length(); i++) {
                        DialModel dialModel = new DialModel();

                        // Ranges: 0 to 5 are type 31, 6 to 8 type 35, 9 to 11 type 36, 12 to 17
                        // type 32, 18 to 23 type 34, 24 to 29 type 33, 30 to 35 type 37 and 36 to
                        // 41 type 30. The number restarts at 0 in each range; for example, index
                        // 20 is type 34 with number 2.
                        if (i < 6) {
                            dialModel.setShowType(31);
                            dialModel.setBandType(31);
                            dialModel.setNumber(i);
                            dialModel.setTimePosition(4);
                        } else if (i < 9) {
                            dialModel.setShowType(35);
                            dialModel.setBandType(35);
                            dialModel.setNumber(i - 6);
                            dialModel.setTimePosition(4);
                        } else if (i < 12) {
                            dialModel.setShowType(36);
                            dialModel.setBandType(36);
                            dialModel.setNumber(i - 9);
                            dialModel.setTimePosition(4);
                        } else if (i < 18) {
                            dialModel.setShowType(32);
                            dialModel.setBandType(32);
                            dialModel.setNumber(i - 12);
                            dialModel.setTimePosition(4);
                        } else if (i < 24) {
                            dialModel.setShowType(34);
                            dialModel.setBandType(34);
                            dialModel.setNumber(i - 18);
                            dialModel.setTimePosition(4);
                        } else if (i < 30) {
                            dialModel.setShowType(33);
                            dialModel.setBandType(33);
                            dialModel.setNumber(i - 24);
                            dialModel.setTimePosition(4);
                        } else if (i < 36) {
                            dialModel.setShowType(37);
                            dialModel.setBandType(37);
                            dialModel.setNumber(i - 30);
                            dialModel.setTimePosition(4);

                            // Only the type 37 range sets a colour here, one value for each index
                            // from 30 to 35.
                            if (i == 30) {
                                dialModel.setColor(0xFFA8A8);
                            } else if (i == 31) {
                                dialModel.setColor(0xFFD83A);
                            } else if (i == 32) {
                                dialModel.setColor(0xFF7C19);
                            } else if (i == 33) {
                                dialModel.setColor(0x46E675);
                            } else if (i == 34) {
                                dialModel.setColor(0xFFF7);
                            } else if (i == 35) {
                                dialModel.setColor(0xFF96FF);
                            }

                        } else if (i < 42) {
                            dialModel.setShowType(30);
                            dialModel.setBandType(30);
                            dialModel.setNumber(i - 36);
                            dialModel.setTimePosition(4);
                        }

                        // The id equals the array index, and the list is appended in index order.
                        dialModel.setId(i);
                        dialModel.setDarwableId(i2SideDial.getResourceId(i, 0));
                        dialModel.setDarwableBandId(i2SideDialBg.getResourceId(i, 0));
                        dialModelList.add(dialModel);
                        dialMaps.put(i, dialModel);

                    }
                    // Seven labels for keys 0 to 6. Labels repeat, so groups are matched to rows
                    // by position only.
                    dialTypeNames = new String[]{
                            getString(R.string.dial_type_name_13),
                            getString(R.string.sport),
                            getString(R.string.dial_type_name_11),
                            getString(R.string.dial_type_name_12),
                            getString(R.string.dial_type_name_13),
                            getString(R.string.sport),
                            getString(R.string.dial_type_name_11)
                    };

                    // Key 0 is type 31, key 1 types 35 and 36 together, key 2 type 32, key 3 type
                    // 34, key 4 type 33, key 5 type 37 and key 6 type 30. This key order differs
                    // from the build order, in which 35 and 36 come before 32.
                    List<DialModel> models48 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 31) {
                            models48.add(dialModel);
                        }

                    }
                    dialMaps2.put(0, models48);


                    List<DialModel> models41 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 35 || dialModel.getShowType() == 36) {
                            models41.add(dialModel);
                        }

                    }
                    dialMaps2.put(1, models41);

                    List<DialModel> models7 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 32) {
                            models7.add(dialModel);
                        }

                    }
                    dialMaps2.put(2, models7);


                    List<DialModel> models49 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 34) {
                            models49.add(dialModel);
                        }

                    }
                    dialMaps2.put(3, models49);

                    List<DialModel> models5 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 33) {
                            models5.add(dialModel);
                        }

                    }
                    dialMaps2.put(4, models5);

                    List<DialModel> models23 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 37) {
                            models23.add(dialModel);
                        }

                    }
                    dialMaps2.put(5, models23);

                    List<DialModel> models51 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {

                        if (dialModel.getShowType() == 30) {
                            models51.add(dialModel);
                        }

                    }
                    dialMaps2.put(6, models51);
                    i2SideDial.recycle();
                    i2SideDialBg.recycle();

                } else {
                    //80*160
                    if (screenSize == 1) {
                        // Flat catalogue only: no type, number or time position is set, the id is
                        // the index, and index 5 alone gets a different colour. dialTypeNames
                        // stays null and dialMaps2 empty, which initMyDail handles through its
                        // DiaListAdapter3 branch.
                        final TypedArray screen80Drawables = getResources().obtainTypedArray(R.array.screen80Drawables);
                        final TypedArray screen80BgDrawables = getResources().obtainTypedArray(R.array.screen80BgDrawables);
                        dialModelList = new ArrayList<>();
                        for (int i = 0; i < screen80Drawables.length(); i++) {
                            DialModel dialModel = new DialModel();
                            dialModel.setId(i);
                            dialModel.setDarwableId(screen80Drawables.getResourceId(i, 0));
                            dialModel.setDarwableBandId(screen80BgDrawables.getResourceId(i, 0));
                            if (i == 5) {
                                dialModel.setColor(0xFF283189);
                            } else {
                                dialModel.setColor(0xFFFFFFFF);
                            }
                            dialModelList.add(dialModel);
                            dialMaps.put(i, dialModel);

                        }

                        screen80Drawables.recycle();
                        screen80BgDrawables.recycle();
                    }
                }
            }

            return null;
        }

        /**
         * Runs on the main thread once doInBackground has returned, so initMyDail sees the
         * finished fields and may touch views.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            initMyDail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered first, so no event arrives while the dialog is being torn down.
        EventBus.getDefault().unregister(this);
        // A dialog still showing is dismissed so it does not outlive the activity. The BleService
        // listener is removed so transfer callbacks stop reaching this activity.
        if (pictureDialog != null && pictureDialog.isShowing()) {
            pictureDialog.dismiss();
            if (bleService != null) {
                bleService.removeDrawableTransmitListener();
            }
        }
        // Drops every pending message, including countdown ticks that reschedule themselves each
        // second and would otherwise run after the activity is gone. A pending TIME_PIECE2 is
        // dropped too, so sendEndDrawableCommand is not sent after this point.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            if (timer != null) {
                timer = null;
            }
        }
    }

    /**
     * While a transfer runs, back is consumed by returning true, just as the top bar's arrow
     * refuses to leave. Other keys, and back when idle, get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && CommandManager.isDrawableSending) {
            ToastUtils.showSingleToast(this, getString(R.string.send_picture));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * BleService callback with the transfer percentage. Whatever thread calls it, the value is
     * packed into arg1 of an UPDATE_DRAWABLE_PROGRESS message and handled on handler's thread;
     * Message.obtain reuses a pooled message. Nothing is posted once the dialog is no longer
     * showing.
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

    /**
     * Failure callback from BleService. It posts the same UPDATE_DRAWABLE_FAILED message as the
     * TRANSMIT_DRAWABLE_FAILED and DEVICE_DISCONNECTED events, so all three failure sources share
     * one countdown path.
     */
    @Override
    public void sendDrawableFailed() {
        if (pictureDialog != null && pictureDialog.isShowing()) {

            handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
        }

    }
}
