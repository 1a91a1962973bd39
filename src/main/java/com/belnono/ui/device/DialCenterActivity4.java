/*
 * Lists watch faces (dials) for the connected band and tracks the sending of a face picture to it.
 * onCreate reads the saved device address prefix and the screenSize and screenType extras, which
 * then choose the layouts and layout managers in initView, initAdapter and initMyDail. Progress
 * and failure reports arrive as Handler messages. At 100% the chosen dial is written into the
 * application-wide bandDialModels list at replaceDialPosition and the "my dial" grid is rebuilt. A
 * countdown driven by delayed messages then restores the send button and radio group and sends the
 * end command; the flags CommandManager.isDrawableSending, isFail, isClick and the counter
 * completionTime coordinate these steps.
 */
package com.belnono.ui.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DiaListAdapter2;
import com.belnono.adapter.DiaListAdapter3;
import com.belnono.ble.BleService;
import com.belnono.manager.CommandManager;
import com.belnono.model.DialModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;
import com.belnono.widget.layout.CommonTopBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class DialCenterActivity4 extends BaseActivity implements BleService.DrawableTransmitListener {

    /**
     * Message codes for handler: 1 carries progress as a percent in arg1 and 2 reports failure,
     * while 3 to 6 drive the countdown. The value 3 of COMPLETION_TIME also seeds completionTime,
     * so a countdown shows (3), (2), (1) a second apart and then the plain result text.
     */
    private static final int COMPLETION_TIME = 3;
    private static final int DEFEATED_TIME = 4;
    private static final int TIME_PIECE = 5;
    private static final int TIME_PIECE2 = 6;
    private static final int UPDATE_DRAWABLE_FAILED = 2;
    private static final int UPDATE_DRAWABLE_PROGRESS = 1;

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.ll_my_dial)
    LinearLayout ll_my_dial;

    @BindView(R.id.custom_photo)
    LinearLayout custom_photo;
    /**
     * Grid of the dials currently on the band, filled from AppApplication bandDialModels through
     * diaListAdapter2 in initMyDail.
     */
    private RecyclerView recyclerView1;

    /**
     * First eight characters of the saved MAC address, the first three colon-separated octets,
     * compared against fixed prefixes to choose layouts; stays null when the saved string is
     * missing or eight characters or shorter.
     */
    private String address;
    /**
     * Catalog of dials; selectedDialPosition indexes into it and the entry at that index is what
     * gets stored on the band list when a send reaches 100%.
     */
    private List<DialModel> dialModelList;
    private BleService bleService;
    private CommandManager mManager;
    private CommDialog pictureDialog;
    private DiaListAdapter2 diaListAdapter2;
    private byte[] datas;
    private Map<Integer, Object> dialMaps;
    private Map<Integer, Object> dialMaps2;
    /**
     * Read from the intent in onCreate with default 0; value 1 selects the round picture and is
     * handed to DiaListAdapter2.
     */
    private int screenType;
    /**
     * Read from the intent with default 2; sizes 2, 3, 5, 6, 7 and 9 each take a fixed branch,
     * others fall back to address-prefix checks.
     */
    private int screenSize;
    private TypeChildAdapter adapter;
    private String[] dialTypeNames;
    /**
     * Index into dialModelList recorded when a catalog item is tapped, before showPictureDialog
     * runs.
     */
    private int selectedDialPosition;
    /**
     * Slot in bandDialModels that a completed send overwrites.
     */
    private int replaceDialPosition;
    private TextView tv_send;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Below 100 only the button text changes, and only while the send flag is still
                // set; exactly 100 also updates the band list and starts the completion countdown.
                case UPDATE_DRAWABLE_PROGRESS:
                    if (tv_send != null) {
                        int progress = msg.arg1;
                        if (progress != 100) {
                            if (CommandManager.isDrawableSending) {
                                tv_send.setText(getString(R.string.sending) + progress + "%");
                            }
                        } else {
                            if (CommandManager.isDrawableSending) {
                                tv_send.setText(getString(R.string.sending) + progress + "%");
                            }
                            // The slot is overwritten when the ids differ; with equal ids it is
                            // overwritten when the old entry has number 0 and band type 4, when
                            // band types differ, or when numbers differ. Example: slot holds id 7
                            // number 2 and the sent dial is id 7 number 3, so it is replaced and
                            // the grid rebuilt; an identical id, type and number leaves the list
                            // and grid untouched.
                            DialModel dialModel = dialModelList.get(selectedDialPosition);
                            List<DialModel> bandDialModels = AppApplication.getInstance().bandDialModels;
                            // When the list is null or has no entry at replaceDialPosition, for
                            // example size 2 with slot 2, a new list holding only the sent dial
                            // takes its place.
                            if (bandDialModels != null && bandDialModels.size() > replaceDialPosition) {
                                DialModel model = bandDialModels.get(replaceDialPosition);
                                if (model != null) {
                                    if (dialModel.getId() != model.getId()) {
                                        bandDialModels.remove(replaceDialPosition);
                                        bandDialModels.add(replaceDialPosition, dialModel);
                                        AppApplication.getInstance().bandDialModels = bandDialModels;
                                        initMyDail();
                                    } else {
                                        if (model.getNumber() == 0 && model.getBandType() == 4) {
                                            bandDialModels.remove(replaceDialPosition);
                                            bandDialModels.add(replaceDialPosition, dialModel);
                                            AppApplication.getInstance().bandDialModels = bandDialModels;
                                            initMyDail();
                                        } else {
                                            if (dialModel.getBandType() != model.getBandType()) {
                                                bandDialModels.remove(replaceDialPosition);
                                                bandDialModels.add(replaceDialPosition, dialModel);
                                                AppApplication.getInstance().bandDialModels = bandDialModels;
                                                initMyDail();
                                            } else {
                                                if (dialModel.getNumber() != model.getNumber()) {
                                                    bandDialModels.remove(replaceDialPosition);
                                                    bandDialModels.add(replaceDialPosition, dialModel);
                                                    AppApplication.getInstance().bandDialModels = bandDialModels;
                                                    initMyDail();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                bandDialModels = new ArrayList<>();
                                bandDialModels.add(dialModel);
                                AppApplication.getInstance().bandDialModels = bandDialModels;
                                initMyDail();
                            }
                            // Runs on every 100% path, including the one where the list was left
                            // unchanged, so the completion countdown always starts.
                            handler.sendEmptyMessageDelayed(COMPLETION_TIME, 0);
                        }
                    }
                    break;
                // Resetting isFail here lets exactly one DEFEATED_TIME message start the
                // countdown: if two failure reports arrive back to back, both queue DEFEATED_TIME,
                // the first runs countDown(1) and sets isFail, and the second sees it set and does
                // nothing.
                case UPDATE_DRAWABLE_FAILED:
                    CommandManager.isDrawableSending = false;
                    isFail = false;
                    handler.sendEmptyMessageDelayed(DEFEATED_TIME, 0);
                    break;
                case COMPLETION_TIME:
                    countDown(0);
                    break;
                case DEFEATED_TIME:
                    if (!isFail) {
                        countDown(1);
                        isFail = true;
                    }
                    break;
                // Later failure ticks come through here rather than DEFEATED_TIME, so the isFail
                // guard does not stop them.
                case TIME_PIECE:
                    countDown(1);
                    break;
                // Queued once the countdown ends; restoring completionTime to 3 is what makes the
                // next send count down from 3 again.
                case TIME_PIECE2:
                    mManager.sendEndDrawableCommand();
                    completionTime = COMPLETION_TIME;
                    break;
            }
        }
    };


    private Timer timer = null;
    /**
     * Cleared when a countdown finishes.
     */
    private boolean isClick = false;
    private boolean isFail = false;
    List<String> dialTypeNamesList = new ArrayList<>();
    /**
     * Its direct children are re-enabled when a countdown finishes.
     */
    private RadioGroup rg_dial_position;
    /**
     * Seconds left, shared by the success and failure countdowns and reset only by TIME_PIECE2.
     */
    private int completionTime = COMPLETION_TIME;


    // Shows a seconds countdown after a send, then re-enables the controls
    private void countDown(int type) {
        // Type 0 is success and any other value failure; the type picks both the text and which
        // message is rescheduled, and COMPLETION_TIME and TIME_PIECE both call back here with the
        // same type.
        if (type == 0) {
            if (tv_send != null) {
                tv_send.setText(getString(R.string.send_completed) + "(" + String.valueOf(completionTime) + ")");
            }
        } else {
            if (tv_send != null) {
                tv_send.setText(getString(R.string.send_failed) + "(" + String.valueOf(completionTime) + ")");
            }
        }

        // Trace from 3: calls show (3), (2), (1) and schedule the next tick a second later; the
        // call showing (0) drops the counter to -1, so its text is replaced at once by the plain
        // result.
        completionTime--;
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
            // Sent with no delay, so the end command follows right after the controls are
            // restored.
            handler.sendEmptyMessageDelayed(TIME_PIECE2, 0);
        } else {
            if (type == 0) {
                handler.sendEmptyMessageDelayed(COMPLETION_TIME, 1000);
            } else {
                handler.sendEmptyMessageDelayed(TIME_PIECE, 1000);
            }


        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_center3);
        // The address is cut only when the saved string is longer than eight characters, since
        // substring(0, 8) needs at least eight.
        if (SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS) != null && SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS).length() > 8) {
            address = SPUtils.getString(getApplicationContext(), SPUtils.MAC_ADDRESS).substring(0, 8);
        }
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to size 2 and type 0.
            screenSize = intent.getIntExtra("screenSize", 2);
            screenType = intent.getIntExtra("screenType", 0);
        }

        mManager = CommandManager.getInstance(this);
        bleService = AppApplication.getInstance().getBleService();
        // initView and initAdapter both read address and screenSize, so they must run after those
        // are set above; the data task starts last.
        initView();
        initAdapter();
        new ReadDataTask().execute();
    }
    private void initView() {
        // Two prefixes hide the "my dial" section entirely.
        if (address.equals("14:8A:4E") || address.equals("E3:E2:E2")){
            ll_my_dial.setVisibility(View.GONE);
        }

        ImageView iv_custom_picture = findViewById(R.id.iv_custom_picture);
        // Only type 1 gets the round placeholder; every other type gets the side variant.
        if (screenType == 1){
            iv_custom_picture.setImageResource(R.drawable.icon_circle_dial_4_);
        }else {
            iv_custom_picture.setImageResource(R.drawable.icon_side_dial_4_);
        }
        // Size 6 always hides the custom photo entry; other sizes hide it only for five prefixes.
        if (screenSize == 6) {
            custom_photo.setVisibility(View.GONE);
        } else {
            if (address.equals("13:8F:83") || address.equals("E1:CB:03") || address.equals("13:8F:89") || address.equals("14:9F:B6") || address.equals("B3:9A:48")) {
                custom_photo.setVisibility(View.GONE);
            } else {
                custom_photo.setVisibility(View.VISIBLE);
            }
        }


    }



    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.dial_center));
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving is refused while a picture is being sent; a toast is shown instead.
                if (CommandManager.isDrawableSending) {
                    ToastUtils.showSingleToast(DialCenterActivity4.this, getString(R.string.send_picture));
                } else {
                    finish();
                }
            }
        });
    }

    private void initAdapter() {
        recyclerView1 = findViewById(R.id.recycler_my_dial);
        // Three columns for the dials on the band, independent of screen size.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setHasFixedSize(true);
        recyclerView.setHasFixedSize(true);

        // Every listed size gets a vertical list, so the 3-column catalog grid appears only for
        // unlisted sizes outside three prefixes.
        if (screenSize == 2) {
            if (screenType == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        } else if (screenSize == 5) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else if (screenSize == 3) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else if (screenSize == 6) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else if (screenSize == 7) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else if (screenSize == 9) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            if (address.equals("13:8F:83") || address.equals("13:8F:89") || address.equals("B3:9A:48") ) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            }
        }
        recyclerView.setNestedScrollingEnabled(false);

    }
    /**
     * Rebuilt from scratch each time the band list changes, since a new DiaListAdapter2 is created
     * around the current AppApplication bandDialModels. Size 6 and four prefixes select header
     * variants; the second half then installs the catalog adapter on recyclerView.
     */
    private void initMyDail() {
        List<DialModel> bandDialModels = AppApplication.getInstance().bandDialModels;
        if (screenSize == 6) {
            diaListAdapter2 = new DiaListAdapter2(R.layout.recy_item_dial_header22, bandDialModels, screenType);
        } else {
            if (address.equals("13:8F:83") || address.equals("E1:CB:03") || address.equals("13:8F:89") || address.equals("B3:9A:48")) {
                diaListAdapter2 = new DiaListAdapter2(R.layout.recy_item_dial_header222, bandDialModels, screenType);
            } else {
                diaListAdapter2 = new DiaListAdapter2(R.layout.recy_item_dial_header2, bandDialModels, screenType);
            }

        }
        diaListAdapter2.setDialModel(dialModelList);
        diaListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView1.setNestedScrollingEnabled(false);
        // Installing a fresh adapter already redraws the grid; the following notify adds no new
        // data.
        recyclerView1.setAdapter(diaListAdapter2);
        diaListAdapter2.notifyDataSetChanged();

        // Every listed size and the three fallback prefixes show dialTypeNames through
        // TypeChildAdapter, using layout header5 with logged child clicks or header4 with an empty
        // item handler. When dialTypeNames is null, nothing is installed and recyclerView keeps
        // its previous adapter.
        if (screenSize == 2) {
            if (screenType == 1) {
                if (address.equals("C3:A3:0D") || address.equals("C3:A3:0E")) {
                    if (dialTypeNames != null) {
                        // Clearing before refilling keeps the shared list from growing with
                        // duplicates on each rebuild, because the same list object is reused by
                        // every new adapter.
                        dialTypeNamesList.clear();
                        dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                        adapter = new TypeChildAdapter(R.layout.recy_item_dial_header5, dialTypeNamesList);
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Log.d("dianjiitem", "onItemChildClick: "+position);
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
                                Log.d("dianjiitem", "onItemChildClick: "+position);
                            }
                        });

                        recyclerView.setAdapter(adapter);
                    }
                }
            } else {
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
        } else if (screenSize == 5) {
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
            if (dialTypeNames != null) {
                dialTypeNamesList.clear();
                dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                adapter = new TypeChildAdapter(R.layout.recy_item_dial_header5, dialTypeNamesList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.d("dianjiitem", "onItemChildClick: "+position);
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        } else if (screenSize == 7) {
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
        } else if (screenSize == 9) {
            if (dialTypeNames != null) {
                dialTypeNamesList.clear();
                dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                adapter = new TypeChildAdapter(R.layout.recy_item_dial_header5, dialTypeNamesList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.d("dianjiitem", "onItemChildClick: "+position);
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        } else if (screenSize == 3) {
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
        } else {
            if (address.equals("13:8F:83") || address.equals("13:8F:89") ||  address.equals("B3:9A:48")) {
                if (dialTypeNames != null) {
                    dialTypeNamesList.clear();
                    dialTypeNamesList.addAll(Arrays.asList(dialTypeNames));
                    adapter = new TypeChildAdapter(R.layout.recy_item_dial_header5, dialTypeNamesList);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Log.d("dianjiitem", "onItemChildClick: "+position);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // The only branch that lists dialModelList directly; tapping records the index
                // before showing the dialog, and the 100% handler later reads that index.
                DiaListAdapter3 diaListAdapter3 = new DiaListAdapter3(R.layout.recy_item_dial_header3, dialModelList);
                diaListAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        selectedDialPosition = position;
                        showPictureDialog(selectedDialPosition);
                    }
                });
                recyclerView.setAdapter(diaListAdapter3);
            }
        }


    }



    /**
     * Walks only direct children, so views nested inside a child keep their own state; counterpart
     * of enableRadioGroup.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Called by countDown when the counter drops below zero, giving the dial position choices back
     * to the user.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }



}
