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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.belnono.util.JitterUtil;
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
import java.util.Objects;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that also receives BleService drawable-transmit callbacks. The four fields below are
 * shared with the inner ReadDataTask: it reads address and overwrites dialTypeNames and
 * dialModelList, and it writes into dialMaps2.
 */
/**
 * Activity that implements BleService.DrawableTransmitListener; in the code shown, its own state
 * is the four fields below, all written by ReadDataTask. Because ReadDataTask is a non-static
 * inner class, getString, getResources and the field names inside it all refer to this enclosing
 * activity instance.
 */
/**
 * Holds the dial catalogue in three fields that the nested task fills. The flat list and the
 * grouped map hold the very same DialModel objects, so a change made to an entry through one of
 * them shows through the other.
 */
/**
 * Activity that keeps the dial catalogue in three fields: a flat list, a map of groups and an
 * array of type names. The nested ReadDataTask fills all three. The class also implements
 * BleService.DrawableTransmitListener, so it can be handed to BleService as that listener type.
 */
/**
 * Activity that owns the catalog fields below. The inner task writes to them directly, because a
 * non-static inner class can reach the activity's fields, getString and getResources without
 * having them passed in.
 */
/**
 * Registers as a BleService.DrawableTransmitListener. The three fields below are the shared state
 * that ReadDataTask fills and the rest of the activity reads.
 */
/**
 * Because the class is not abstract and implements BleService.DrawableTransmitListener, it has to
 * provide every method of that interface. The three fields below together hold the dial catalogue.
 * initFangPing295 replaces the list and the title array whenever it runs.
 */
/**
 * Suppresses unchecked warnings for the whole class. The shown code stores List<DialModel> values
 * in a map declared with Object values, so a reader gets Object back and must cast it to use it as
 * a list.
 */
@SuppressWarnings("unchecked")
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
     * Compared with equals against fixed strings to pick device-specific dial sets, so it must be
     * non-null whenever the task runs; a value that matches none of them falls to the default
     * branch of its screen size.
     */
    /**
     * Compared with String.equals against fixed address strings to choose which dial groups are
     * built. It must be non-null before initYuanPing runs, because equals is called on it
     * directly. Only an exact match, letter case included, selects the special branches; any other
     * value, including an empty string, takes the default paths.
     */
    /**
     * Compared by exact string equality with the literals "E4:39:41" and "A3:19:E4" to choose the
     * catalogue layout. Any other value, including a longer string that only starts with one of
     * them, gets the default layout. It must be non-null before initYuanPing2 runs, because that
     * method calls address.equals on it directly.
     */
    /**
     * First eight characters of the saved MAC address, the first three colon-separated octets,
     * compared against fixed prefixes to choose layouts; stays empty when the saved string is
     * missing or eight characters or shorter.
     */
    private String address = "";
    /**
     * Flat list of every dial model built by the last run. Each branch replaces it with a new
     * list, but when screenSize matches no branch the previous list, or null, is kept.
     */
    /**
     * Flat list of every DialModel in build order across all groups. It is rebuilt from an empty
     * list on each initYuanPing call, and each model's id equals its index here, because both come
     * from the same running counter.
     */
    /**
     * Flat list of every dial in build order. Each model's id equals its position here, because
     * both come from the same idCount counter. initYuanPing2 replaces this list with a new one at
     * its start, so dials never pile up across runs.
     */
    /**
     * Flat list of every dial in build order. Position n holds the entry whose id is n, because
     * each entry is inserted at the running counter that also sets its id.
     */
    /**
     * Flat list of every dial built by initFangPing2402, in build order. Each DialModel's id
     * equals its position here, because ids come from the same counter that chooses the insert
     * position. The list is replaced with a new ArrayList on each build.
     */
    /**
     * Flat list of every model from all groups in build order. A model's id equals its position in
     * this list, because one counter hands out ids across all groups. The same DialModel instances
     * also sit in the group lists in dialMaps2, so a change made through either path shows in
     * both.
     */
    /**
     * Flat list of every model across all groups. Each model is inserted at the index equal to its
     * id, so dialModelList.get(id) returns the model with that id.
     */
    /**
     * Holds every dial from every group in creation order. Each model is inserted at index id, and
     * id starts at 0 and grows by one per insert. So a model's position in this list always equals
     * the id it was given during the build.
     */
    /**
     * Every dial from every group, in build order. A dial's id equals its index here, because each
     * dial is added at position id while id equals the current size, so add(id, ...) always
     * appends.
     */
    /**
     * Catalog of dials; selectedDialPosition indexes into it and the entry at that index is what
     * gets stored on the band list when a send reaches 100%.
     */
    private List<DialModel> dialModelList;//dial Model list
    private BleService bleService;
    private CommandManager mManager;
    private CommDialog pictureDialog;
    private DiaListAdapter2 diaListAdapter2;
    /**
     * Encoded image filled by the send button and read later by the START_TRANSMIT_DRAWABLE event,
     * so the two must happen in that order.
     */
    private byte[] datas;
    /**
     * Values are typed Object, so readers must cast. dialMaps maps a resource-array position to
     * its DialModel and is filled only by the inline branches; dialMaps2 maps a category index to
     * a List of DialModel, with key k matching dialTypeNames[k].
     */
    private Map<Integer, Object> dialMaps;
    /**
     * Group index to a List of DialModel; TypeChildAdapter reads keys 0, 1, 2 in bind order.
     */
    /**
     * Maps a group key to the List<DialModel> for that group, typed as Object, so readers must
     * cast the value back to a list. Keys are put as 0, 1, 2 and so on without gaps, in build
     * order. initYuanPing puts into this map but never clears or creates it, so it must already
     * exist, and keys from an earlier call beyond the new key count keep their old lists.
     */
    /**
     * Maps a category key to that category's dial list. Values are typed as Object, but every put
     * in initYuanPing2 stores a List<DialModel>, so readers cast back. Keys are written 0, 1, 2, …
     * in the order categories are built. The map must already exist when initYuanPing2 runs; that
     * method only puts and never clears, so entries from an earlier run stay unless overwritten.
     */
    /**
     * Maps a group key to that group's list of DialModel. Values are declared as Object, so a
     * reader must cast them back to List<DialModel>. After a full build the keys run 0 to 34. A
     * rebuild overwrites those same keys and never clears the map.
     */
    /**
     * Group map filled with keys 0 to 33. Each value is the List<DialModel> of one resource-array
     * pair, stored as Object, so a reader must cast it back to List<DialModel>. The build method
     * only calls put on it, so the map must be created before that method runs.
     */
    /**
     * Maps a group key (0 to 24) to that group's List<DialModel>. Values are typed as Object, so
     * whoever reads one has to cast it back to a list. initFangPing240 only calls put and never
     * creates the map, so the map must already be non-null when that method runs. A put on an
     * existing key replaces the old list.
     */
    /**
     * Maps a group index from 0 to 10 to that group's List<DialModel>. The value type is Object,
     * so readers must cast back to a list. The builder calls put on this map and does not create
     * it, so it must already be non-null when the builder runs.
     */
    /**
     * Maps a group key to that group's List<DialModel>. The value type is Object, so a reader has
     * to cast back to List<DialModel>. Keys go in from 0 to 34 in order. Map.put replaces any list
     * already under a key, so a second build overwrites the groups instead of adding to them.
     * initFangPing295 only puts into this map and never creates it, so the field must already
     * refer to a map before that method runs.
     */
    /**
     * Groups of dials keyed by group index, in the order the init method fills them, with each
     * value a List<DialModel>. Neither init method clears it, and put replaces per key. So running
     * initFangPing120 after initFangPing128 replaces keys 0 to 5 but leaves key 6 from the earlier
     * run.
     */
    private Map<Integer, Object> dialMaps2;//dial分类map
    /**
     * Only read when screenSize is 2, where 1 selects the round-screen sets and any other value
     * the square sets.
     */
    /**
     * Read from the intent in onCreate with default 0; value 1 selects the round picture and is
     * handed to DiaListAdapter2.
     */
    private int screenType;
    /**
     * Chooses both the target bitmap size and whether the replace-position radio group is offered;
     * values 2, 5, 6, 7 and 9 show it.
     */
    /**
     * Selects the top-level branch in doInBackground; the handled values are 1, 2, 3, 5, 6, 7 and
     * 9, and any other value builds nothing.
     */
    /**
     * Read from the intent with default 2; sizes 2, 3, 5, 6, 7 and 9 each take a fixed branch,
     * others fall back to address-prefix checks.
     */
    private int screenSize;
    private TypeChildAdapter adapter;
    /**
     * Category titles, parallel to the keys of dialMaps2; branches that build no categories leave
     * the previous array in place.
     */
    /**
     * 表盘的type
     */
    /**
     * Category labels indexed the same way as the dialMaps2 keys. They are built from string
     * resources at the start of initYuanPing2 and replaced as a whole for the two special
     * addresses. Several positions reuse the same resource, so labels are not unique.
     */
    /**
     * Group labels, filled with 35 strings, the same count as the group keys put into dialMaps2.
     * Several label resources are reused at more than one position.
     */
    /**
     * Localised type names built next to the groups. It holds 34 strings, the same count as the
     * group keys 0 to 33, and several resource names appear more than once.
     */
    /**
     * Labels filled by initFangPing240: 25 entries, the same count as the group keys 0 to 24, with
     * several string resources reused at more than one index.
     */
    /**
     * One display name per group, where index k names the group stored under key k in dialMaps2.
     */
    /**
     * Holds localized titles and is reassigned to a new array of 35 entries on each build. The
     * titles repeat; dial_type_name_8 alone appears seven times. Only an entry's position tells
     * the entries apart, not its text. The length equals the number of group keys, 0 to 34, that
     * are put into dialMaps2.
     */
    /**
     * Display names for the groups, indexed like the keys of dialMaps2. Each init method replaces
     * the whole array: six names in initFangPing120 and seven in initFangPing128, one per group it
     * builds.
     */
    private String[] dialTypeNames;//dial分类名数组
    /**
     * Holds a DialModel id that is used directly as an index into dialModelList, so ids must match
     * list positions.
     */
    /**
     * Index into dialModelList recorded when a catalog item is tapped, before showPictureDialog
     * runs.
     */
    private int selectedDialPosition;
    /**
     * Zero-based index of the checked radio button; it keeps its previous value when the radio
     * group is not shown.
     */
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
                            // example size 2 with slot 2, the sent dial is appended, to a new list
                            // when there is none.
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
                                bandDialModels = bandDialModels != null ? bandDialModels : new ArrayList<DialModel>();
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
     * Set once the user starts a send and used to keep the close button from dismissing the
     * dialog.
     */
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
                startActivity(new Intent(DialCenterActivity4.this, ReplaceDialActivity.class));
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

    /*
     * Lets the user pick a watch dial from grouped grids and transmit its image to the connected
     * device. TypeChildAdapter binds each group row to a nested three-column grid drawn from
     * dialMaps2, and tapping a dial opens showPictureDialog. The send button decodes and scales the
     * dial image into datas and sends a start command. The START_TRANSMIT_DRAWABLE event then sends
     * datas, while BleService progress and failure callbacks post handler messages only while
     * pictureDialog is showing. The static CommandManager.isDrawableSending flag gates closing,
     * navigation and new dial taps across all these paths.
     */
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
                        // Not connected: restores the button, isClick and the radio group so the
                        // user can retry or close.
                        if (AppApplication.getInstance().isConnected == false) {
                            ToastUtils.showSingleToast(this, getString(R.string.unconnect_device));
                            tv_send.setEnabled(true);
                            isClick = false;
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
                    // The same failure message that sendDrawableFailed posts.
                    handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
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
                    handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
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
        if (pictureDialog != null && pictureDialog.isShowing()) {
            pictureDialog.dismiss();
            if (bleService != null) {
                bleService.removeDrawableTransmitListener();
            }
        }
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
        // While a transfer is running the back key is consumed with a toast; every other key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && CommandManager.isDrawableSending) {
            ToastUtils.showSingleToast(this, getString(R.string.send_picture));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void sendDrawableProgress(int progress) {
        LogUtils.e("lq", "sendDrawableProgress:" + progress + "," + pictureDialog.isShowing());
        // Progress travels as UPDATE_DRAWABLE_PROGRESS with the value in arg1.
        if (pictureDialog != null && pictureDialog.isShowing()) {
            Message message = Message.obtain();
            message.what = UPDATE_DRAWABLE_PROGRESS;
            message.arg1 = progress;
            handler.sendMessage(message);
        }
    }

    @Override
    public void sendDrawableFailed() {
        if (pictureDialog != null && pictureDialog.isShowing()) {
            handler.sendEmptyMessage(UPDATE_DRAWABLE_FAILED);
        }
    }


    /**
     * Binds each group row to its own nested grid adapter, choosing the dial item layout by screen
     * size and address.
     */
    public class TypeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * The position of the row being bound, which is also its dialMaps2 key, so a row scrolled
         * away and back binds its own group again.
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
            count = helper.getAdapterPosition();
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

    /**
     * AsyncTask with Void params, progress and result. initYuanPing works entirely through the
     * outer activity's fields and resources and returns nothing; its results are the replaced
     * dialModelList and dialTypeNames and the filled dialMaps2.
     */
    /**
     * 读取表盘数据的任务
     */
    /**
     * Nested task whose method reaches the outer activity's resources and fields directly. Its
     * result is the outer class state it writes, not a value it returns, as all three generic
     * types are Void.
     */
    /**
     * AsyncTask subclass with no parameter, progress or result types (Void, Void, Void). Its build
     * method writes straight into the outer activity's fields instead of returning a result.
     */
    /**
     * Task wrapper whose helper builds the catalog; as an inner class it reads and writes the
     * activity's fields directly.
     */
    /**
     * A non-static inner task, so its builder can call getString and getResources and write the
     * activity's fields directly instead of returning a result.
     */
    /**
     * An AsyncTask with Void for its parameter, progress and result types. As an inner class it
     * writes the outer activity's fields and calls its getString and getResources directly, so its
     * results land on the activity instance that created it.
     */
    /**
     * 异步读取表盘数据
     */
    /** Builds the dial models and their groups for the connected device in the background. */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        /*
         * Builds the selectable watch-face models for the connected band. It picks a resource set from the
         * screen size, the screen type and the device address, then groups the models under category
         * titles. All the work happens in the inner AsyncTask's doInBackground: it resets the two maps,
         * then either calls an init helper or fills the shared fields inline from paired drawable and
         * background TypedArrays. The fields address, screenSize and screenType are inputs that must be
         * set before the task runs, and dialModelList, dialMaps, dialMaps2 and dialTypeNames are its
         * outputs, written on the worker thread.
         */
        /**
         * Runs off the main thread and always returns null; its only results are the activity
         * fields it assigns. Dispatch goes by screenSize first, then by screenType or address. For
         * screenSize 6 and for the default case of screenSize 1, the models are built inline
         * rather than in a helper.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Fresh maps on every run, so models from an earlier execution never mix with this
            // one's; if no branch fills them they stay empty.
            dialMaps = new HashMap<>();
            dialMaps2 = new HashMap<>();
            if (screenSize == 2) {
                if (screenType == 1) {//圆屏
                    // Exact, case-sensitive string matches: an address in this list gets
                    // initYuanPing2, and every other round-screen device gets initYuanPing.
                    if (address.equals("81:CE:A3") || address.equals("C5:AA:CE") || address.equals("C4:A2:2D") || address.equals("43:1A:04") || address.equals("43:1A:05") || address.equals("43:1A:03") || address.equals("E1:39:41") || address.equals("E1:39:43") || address.equals("43:1A:23") || address.equals("14:3A:68") || address.equals("43:3C:E1") || address.equals("43:3C:E9") || address.equals("43:9C:E2") || address.equals("43:9C:E1") || address.equals("43:3C:1E") || address.equals("13:1A:A9") || address.equals("E4:39:41") || address.equals("A3:19:E4")) {
                        initYuanPing2();
                    } else {
                        initYuanPing();
                    }
                } else {
                    // The same exact-match scheme for the non-round case: four addresses use
                    // initFangPing2402, one uses initFangPingMTB043, and every other device uses
                    // initFangPing240.
                    if (address.equals("19:0A:EA") || address.equals("13:0D:CA") || address.equals("13:0D:C3") || address.equals("14:0A:EA")) {//方屏
                        initFangPing2402();
                    } else if (address.equals("13:3C:C9")) {
                        initFangPingMTB043();
                    } else {
                        initFangPing240();
                    }
                }
            } else if (screenSize == 5) {//方屏 295
                initFangPing295();
            } else if (screenSize == 6) {
                // One address gets its own five-category set; every other screenSize 6 device uses
                // the seven-category set in the else branch.
                if (address.equals("C3:1A:39")) {
                    // Entry i of the dial array and entry i of the background array describe the
                    // same dial, so both are read with the same index; getResourceId returns 0 for
                    // an entry that is not a resource reference.
                    TypedArray dialArray = getResources().obtainTypedArray(R.array.i2FSideDial);
                    TypedArray dialBgArray = getResources().obtainTypedArray(R.array.i2FSideDialBg);
                    dialModelList = new ArrayList<>();
                    // Indices fall into fixed ranges: 0-2, 3-5, then blocks of six up to 29, and
                    // number is the position inside the range. For example, i = 14 lies in 12..17,
                    // giving showType 34 and number 2. An index of 30 or more gets no showType,
                    // number or time position, only an id and drawables.
                    for (int i = 0; i < dialArray.length(); i++) {
                        DialModel model = new DialModel();
                        if (i < 3) {
                            model.setShowType(35);
                            model.setBandType(35);
                            model.setNumber(i);
                            model.setTimePosition(4);
                        } else if (i < 6) {
                            model.setShowType(36);
                            model.setBandType(36);
                            model.setNumber(i - 3);
                            model.setTimePosition(4);

                        } else if (i < 12) {
                            model.setShowType(32);
                            model.setBandType(32);
                            model.setNumber(i - 6);
                            model.setTimePosition(4);

                        } else if (i < 18) {
                            model.setShowType(34);
                            model.setBandType(34);
                            model.setNumber(i - 12);
                            model.setTimePosition(4);

                        } else if (i < 24) {
                            model.setShowType(33);
                            model.setBandType(33);
                            model.setNumber(i - 18);
                            model.setTimePosition(4);

                        } else if (i < 30) {
                            model.setShowType(37);
                            model.setBandType(37);
                            model.setNumber(i - 24);
                            model.setTimePosition(4);
                            // Each of the six dials in this block gets its own fixed color, chosen
                            // by absolute index.
                            if (i == 24) {
                                model.setColor(0x00ffa8a8);
                            } else if (i == 25) {
                                model.setColor(0x00ffd83a);
                            } else if (i == 26) {
                                model.setColor(0x00ff7c19);
                            } else if (i == 27) {
                                model.setColor(0x0046e675);
                            } else if (i == 28) {
                                model.setColor(0x0000fff7);
                            } else if (i == 29) {
                                model.setColor(0x00ff96ff);
                            }
                        }
                        // The id equals the array index, and the same index keys dialMaps, so a
                        // model can be found in the map from its id.
                        model.setId(i);
                        model.setDarwableId(dialArray.getResourceId(i, 0));
                        model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                        dialModelList.add(model);
                        dialMaps.put(i, model);
                    }
                    // Five titles for the five groups built below. Group 0 collects both showType
                    // 35 and 36, so the first two index ranges appear together under one title.
                    dialTypeNames = new String[]{getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12), getString(R.string.dial_type_name_13), getString(R.string.sport)};
                    List<DialModel> list = new ArrayList<>();
                    // Each group is a filtered pass over the full list in index order, so models
                    // keep their resource order within a group. A model whose showType matches no
                    // filter, such as an index past 29, ends up in no group.
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 35 || dialModel.getShowType() == 36) {
                            list.add(dialModel);
                        }
                    }
                    dialMaps2.put(0, list);

                    List<DialModel> list2 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 32) {
                            list2.add(dialModel);
                        }
                    }
                    dialMaps2.put(1, list2);

                    List<DialModel> list3 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 34) {
                            list3.add(dialModel);
                        }
                    }
                    dialMaps2.put(2, list3);

                    List<DialModel> list4 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 33) {
                            list4.add(dialModel);
                        }
                    }
                    dialMaps2.put(3, list4);

                    List<DialModel> list5 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 37) {
                            list5.add(dialModel);
                        }
                    }
                    dialMaps2.put(4, list5);
                    // Recycled only after the last getResourceId call, because a TypedArray must
                    // not be read after recycle.
                    dialArray.recycle();
                    dialBgArray.recycle();
                } else {
                    // Eight ranges here: 0-5, 6-8, 9-11, then blocks of six up to 41. For example,
                    // i = 38 lies in 36..41, giving showType 30 and number 2. Any index of 42 or
                    // more gets only an id and drawables.
                    TypedArray dialArray = getResources().obtainTypedArray(R.array.i2SideDial);
                    TypedArray dialBgArray = getResources().obtainTypedArray(R.array.i2SideDialBg);
                    dialModelList = new ArrayList<>();
                    for (int i = 0; i < dialArray.length(); i++) {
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
                            // The same six color values as in the other branch, but keyed to
                            // indices 30-35 because this block starts later in the array.
                            if (i == 30) {
                                model.setColor(0x00ffa8a8);
                            } else if (i == 31) {
                                model.setColor(0x00ffd83a);
                            } else if (i == 32) {
                                model.setColor(0x00ff7c19);
                            } else if (i == 33) {
                                model.setColor(0x0046e675);
                            } else if (i == 34) {
                                model.setColor(0x0000fff7);
                            } else if (i == 35) {
                                model.setColor(0x00ff96ff);
                            }
                        } else if (i < 42) {
                            model.setShowType(30);
                            model.setBandType(30);
                            model.setNumber(i - 36);
                            model.setTimePosition(4);
                        }
                        model.setId(i);
                        model.setDarwableId(dialArray.getResourceId(i, 0));
                        model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                        dialModelList.add(model);
                        dialMaps.put(i, model);
                    }

                    // Seven titles for the seven groups below; several titles repeat, so the same
                    // text can head different groups.
                    dialTypeNames = new String[]{getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11), getString(R.string.dial_type_name_12), getString(R.string.dial_type_name_13), getString(R.string.sport), getString(R.string.dial_type_name_11)};

                    // Groups follow the order in which the ranges appear in the array (31, 35 with
                    // 36, 32, 34, 33, 37, 30), with 35 and 36 merged into key 1, so keys 0-6 line
                    // up with the seven titles.
                    List<DialModel> list = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 31) {
                            list.add(dialModel);
                        }
                    }
                    dialMaps2.put(0, list);

                    List<DialModel> list2 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 35 || dialModel.getShowType() == 36) {
                            list2.add(dialModel);
                        }
                    }
                    dialMaps2.put(1, list2);

                    List<DialModel> list3 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 32) {
                            list3.add(dialModel);
                        }
                    }
                    dialMaps2.put(2, list3);

                    List<DialModel> list4 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 34) {
                            list4.add(dialModel);
                        }
                    }
                    dialMaps2.put(3, list4);

                    List<DialModel> list5 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 33) {
                            list5.add(dialModel);
                        }
                    }
                    dialMaps2.put(4, list5);

                    List<DialModel> list6 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 37) {
                            list6.add(dialModel);
                        }
                    }
                    dialMaps2.put(5, list6);

                    List<DialModel> list7 = new ArrayList<>();
                    for (DialModel dialModel : dialModelList) {
                        if (dialModel.getShowType() == 30) {
                            list7.add(dialModel);
                        }
                    }
                    dialMaps2.put(6, list7);
                    dialArray.recycle();
                    dialBgArray.recycle();
                }
            } else if (screenSize == 7) {//方屏 280
                initFangPing280();
            } else if (screenSize == 9) {//方屏 120
                initFangPing120();
            } else if (screenSize == 3) {//方屏 128
                initFangPing128();
            } else if (screenSize == 1) {
                // Three addresses use initMtb036 and one uses initM1; every other screenSize 1
                // device gets the set built inline below.
                if (address.equals("13:8F:83") || address.equals("13:8F:89") || address.equals("B3:9A:48")) {
                    initMtb036();
                } else if (address.equals("14:9F:B6")) {
                    initM1();
                } else {
                    // Only id, drawables and color are set here. showType is never set, and
                    // neither dialMaps2 nor dialTypeNames is written, so this path yields no
                    // categories.
                    TypedArray dialArray = getResources().obtainTypedArray(R.array.screen80Drawables);
                    TypedArray dialBgArray = getResources().obtainTypedArray(R.array.screen80BgDrawables);
                    dialModelList = new ArrayList<>();
                    for (int i = 0; i < dialArray.length(); i++) {
                        DialModel model = new DialModel();
                        model.setId(i);
                        model.setDarwableId(dialArray.getResourceId(i, 0));
                        model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                        // Index 5 gets its own fixed color; every other dial is white.
                        if (i == 5) {
                            model.setColor(-14143095);
                        } else {
                            model.setColor(Color.WHITE);
                        }
                        dialModelList.add(model);
                        dialMaps.put(i, model);
                    }
                    dialArray.recycle();
                    dialBgArray.recycle();
                }
            }
            return null;
        }

        /**
         * AsyncTask calls this on the main thread after doInBackground returns, so initMyDail
         * always runs there rather than on the worker thread.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            initMyDail();
        }

        /**
         * Builds six categories from six pairs of resource arrays and fills dialMaps2 keys 0-5 in
         * step with the six titles; dialMaps is not written. A running counter j gives consecutive
         * ids across all categories, starting with the dials from the last array pair. Every model
         * is added to dialModelList twice, once inserted at j and once appended. After n models
         * the list therefore holds them in order followed by the same n again: j = 0 gives [m0,
         * m0], and j = 1 gives [m0, m1, m0, m1].
         */
        private void initMtb036() {
            dialModelList = new ArrayList<>();
            // Six titles for dialMaps2 keys 0-5; the last two use the same string resource.
            dialTypeNames = new String[]{getString(R.string.dial_type_name_0)
                    , getString(R.string.dial_type_name_1)
                    , getString(R.string.dial_type_name_2)
                    , getString(R.string.dial_type_name_3)
                    , getString(R.string.dial_type_name_4)
                    , getString(R.string.dial_type_name_4)};
            TypedArray dialArray40Time = getResources().obtainTypedArray(R.array.mtb036SideDial1);
            TypedArray dialBgArray40Time = getResources().obtainTypedArray(R.array.mtb036SideDialBg1);

            TypedArray dialArrayCartoon = getResources().obtainTypedArray(R.array.mtb036SideDial2);
            TypedArray dialBgArrayCartoon = getResources().obtainTypedArray(R.array.mtb036SideDialBg2);

            TypedArray dialArrayLack = getResources().obtainTypedArray(R.array.mtb036SideDial3);
            TypedArray dialBgArrayLack = getResources().obtainTypedArray(R.array.mtb036SideDialBg3);

            TypedArray dialArrayAdv = getResources().obtainTypedArray(R.array.mtb036SideDial4);
            TypedArray dialBgArrayAdv = getResources().obtainTypedArray(R.array.mtb036SideDialBg4);

            TypedArray dialArrayScience = getResources().obtainTypedArray(R.array.mtb036SideDial5);
            TypedArray dialBgArrayScience = getResources().obtainTypedArray(R.array.mtb036SideDialBg5);

            TypedArray dialArrayBizhi = getResources().obtainTypedArray(R.array.mtb036SideDial6);
            TypedArray dialBgArrayBizhi = getResources().obtainTypedArray(R.array.mtb036SideDialBg6);
            // Incremented only when a model is actually added, so skipped entries leave no gap in
            // the ids and the insert position always equals the number of models added so far.
            int j = 0;

            List<DialModel> list = new ArrayList<>();
            // Starts at index 3, so the first three entries of this array are never offered. With
            // a 10-entry array, indices 3-6 become showType 40 models and indices 7-9 form the
            // last three.
            for (int i = 3; i < dialArrayBizhi.length(); i++) {
                if (i >= dialArrayBizhi.length() - 3) {
                    // the last three dials are only offered to this device
                    if (!address.equals("B3:9A:48")) {
                        continue;
                    }
                    DialModel model = new DialModel();
                    model.setShowType(52);
                    model.setBandType(52);
                    // Numbers the last three 0, 1 and 2 by their offset within that tail; unlike
                    // the rest of this loop, they use time position 0 and pointer type 0.
                    model.setNumber(i - (dialArrayBizhi.length() - 3));
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setId(j);
                    model.setPointerType(0);
                    model.setDarwableId(dialArrayBizhi.getResourceId(i, 0));
                    model.setDarwableBandId(dialBgArrayBizhi.getResourceId(i, 0));
                    dialModelList.add(j, model);
                    dialModelList.add(model);
                    list.add(model);
                } else {
                    DialModel model = new DialModel();
                    model.setShowType(40);
                    model.setBandType(40);
                    // The number is the array index plus 9, so i = 3 gives 12. These models share
                    // showType 40 with the category built next, which numbers its models from 0.
                    model.setNumber(i + 9);
                    model.setTimePosition(4);
                    model.setColor(Color.WHITE);
                    model.setId(j);
                    model.setDarwableId(dialArrayBizhi.getResourceId(i, 0));
                    model.setDarwableBandId(dialBgArrayBizhi.getResourceId(i, 0));
                    dialModelList.add(j, model);
                    dialModelList.add(model);
                    list.add(model);
                }

                j++;
            }
            // Key 0 holds this set; it includes the last three dials only for the matching
            // address.
            dialMaps2.put(0, list);

            List<DialModel> list1 = new ArrayList<>();
            // The remaining five categories follow one pattern: a fixed showType and bandType per
            // category, a number equal to the index within that category's own array, time
            // position 4, white, and ids continuing from j.
            for (int i = 0; i < dialArray40Time.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(40);
                model.setBandType(40);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArray40Time.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArray40Time.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list1.add(model);
                j++;
            }
            dialMaps2.put(1, list1);

            List<DialModel> list2 = new ArrayList<>();
            for (int i = 0; i < dialArrayCartoon.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(44);
                model.setBandType(44);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayCartoon.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayCartoon.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list2.add(model);
                j++;
            }
            dialMaps2.put(2, list2);

            List<DialModel> list3 = new ArrayList<>();
            for (int i = 0; i < dialArrayLack.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(43);
                model.setBandType(43);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayLack.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayLack.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list3.add(model);
                j++;
            }
            dialMaps2.put(3, list3);

            List<DialModel> list4 = new ArrayList<>();
            for (int i = 0; i < dialArrayAdv.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(42);
                model.setBandType(42);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayAdv.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayAdv.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list4.add(model);
                j++;
            }
            dialMaps2.put(4, list4);

            List<DialModel> list5 = new ArrayList<>();
            for (int i = 0; i < dialArrayScience.length(); i++) {
                DialModel model = new DialModel();
                model.setShowType(41);
                model.setBandType(41);
                model.setNumber(i);
                model.setTimePosition(4);
                model.setColor(Color.WHITE);
                model.setId(j);
                model.setDarwableId(dialArrayScience.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArrayScience.getResourceId(i, 0));
                dialModelList.add(j, model);
                dialModelList.add(model);
                list5.add(model);
                j++;
            }
            dialMaps2.put(5, list5);

            // All twelve arrays are released together, after the last getResourceId call on any of
            // them.
            dialArray40Time.recycle();
            dialBgArray40Time.recycle();
            dialArrayCartoon.recycle();
            dialBgArrayCartoon.recycle();
            dialArrayLack.recycle();
            dialBgArrayLack.recycle();
            dialArrayAdv.recycle();
            dialBgArrayAdv.recycle();
            dialArrayScience.recycle();
            dialBgArrayScience.recycle();
            dialArrayBizhi.recycle();
            dialBgArrayBizhi.recycle();
        }

        /**
         * Builds one flat list from paired arrays, setting showType by index range. It sets no id
         * and writes none of dialMaps, dialMaps2 or dialTypeNames, so after this path dialMaps2
         * stays empty and dialTypeNames keeps its previous value.
         */
        private void initM1() {
            TypedArray dialArray = getResources().obtainTypedArray(R.array.m1DialDrawables);
            TypedArray dialBgArray = getResources().obtainTypedArray(R.array.m1DialBgDrawables);
            dialModelList = new ArrayList<>();
            for (int i = 0; i < dialArray.length(); i++) {
                DialModel model = new DialModel();
                // The ranges are 0-5, 6-11, 12-29, 30-35, 36-41 and 42 onward, and number is the
                // index minus the start of its range. For example, i = 20 gives showType 48 and
                // number 8, and i = 45 gives showType 51 and number 3. Every model gets time
                // position 0, pointer type 0 and white.
                if (i < 6) {
                    model.setShowType(46);
                    model.setBandType(46);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i);
                    model.setPointerType(0);
                } else if (i < 12) {
                    model.setShowType(47);
                    model.setBandType(47);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 6);
                    model.setPointerType(0);
                } else if (i < 30) {
                    model.setShowType(48);
                    model.setBandType(48);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 12);
                    model.setPointerType(0);
                } else if (i < 36) {
                    model.setShowType(49);
                    model.setBandType(49);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 30);
                    model.setPointerType(0);
                } else if (i < 42) {
                    model.setShowType(50);
                    model.setBandType(50);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 36);
                    model.setPointerType(0);
                } else {
                    model.setShowType(51);
                    model.setBandType(51);
                    model.setTimePosition(0);
                    model.setColor(Color.WHITE);
                    model.setNumber(i - 42);
                    model.setPointerType(0);
                }
                model.setDarwableId(dialArray.getResourceId(i, 0));
                model.setDarwableBandId(dialBgArray.getResourceId(i, 0));
                dialModelList.add(model);
            }
            dialArray.recycle();
            dialBgArray.recycle();
        }

        /*
         * Builds the catalogue of watch dial choices for the connected device address. initYuanPing,
         * inside ReadDataTask, loads paired TypedArrays of preview and background drawables and turns each
         * entry into a DialModel. Every model is added to the flat dialModelList, where its id equals its
         * index, and to a per-group list stored in dialMaps2 under consecutive integer keys. The address
         * string decides which groups are built and in what order, and dialTypeNames is replaced with an
         * array whose length equals the number of group keys created for that address. All TypedArrays are
         * recycled at the end, so the models keep only the integer resource ids read from them.
         */
        /**
         * Rebuilds every dial group for the current address. Preconditions: address and dialMaps2
         * are non-null. Steps: choose the label array, obtain all TypedArrays, build each group in
         * a fixed order while advancing position (global id) and mapIndex (group key), then
         * recycle every TypedArray. Reordering the group blocks changes both the ids and the map
         * keys of everything that follows.
         */
        private void initYuanPing() {
            // A fresh list drops models from any earlier call, so ids start again at 0. dialMaps2
            // gets no such reset, which is why its keys are overwritten rather than cleared.
            dialModelList = new ArrayList<>();
            // Default label array with 25 entries: labels 0 to 9, then 0 to 7, then 4 to 9, then 9
            // once more, so labels repeat. 25 is also the number of group keys the non-C4 path
            // puts into dialMaps2: 17 shared groups plus 8 in the final else branch, keys 0 to 24.
            dialTypeNames = new String[]{getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_8), getString(R.string.dial_type_name_9), getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_8), getString(R.string.dial_type_name_9), getString(R.string.dial_type_name_9),};
            // Uses the same exact-match comparison as the group-building branches further down, so
            // the label count and the group count change together.
            if (address.equals("C4:A2:2E")) {
                // The C4 label array has 21 entries: labels 0 to 9, 0 to 7, then 4 to 6. That
                // equals the C4 group key count: 1 extra first group, 17 shared groups and 3
                // C4-only groups, keys 0 to 20. Adding or removing a group on either path needs a
                // matching change to its label array.
                dialTypeNames = new String[]{getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_8), getString(R.string.dial_type_name_9), getString(R.string.dial_type_name_0), getString(R.string.dial_type_name_1), getString(R.string.dial_type_name_2), getString(R.string.dial_type_name_3), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6), getString(R.string.dial_type_name_7), getString(R.string.dial_type_name_4), getString(R.string.dial_type_name_5), getString(R.string.dial_type_name_6)};
            }

            // Despite the Spaceman variable names, this pair reads the circleDialPublicModel...25
            // arrays. They are obtained on every call but read only on the C4 path, where they
            // build the group at key 0.
            TypedArray circleDialSpacemanModelDrawables25 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables25);
            TypedArray circleDialSpacemanModelBackDrawables25 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables25);

            // Preview and background arrays for the second group, and for the group that follows
            // it, where either the H30 pair or the Other pair is read depending on the address.
            // All three pairs are obtained up front and recycled at the end, whichever branch
            // runs.
            TypedArray circleDialSpacemanModelDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelDrawables);
            TypedArray circleDialSpacemanModelBackDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelBgDrawables);
            TypedArray circleDialH30ModelDrawables = getResources().obtainTypedArray(R.array.circleDialH30ModelDrawables);
            TypedArray circleDialH30ModelBackDrawables = getResources().obtainTypedArray(R.array.circleDialH30ModelBgDrawables);
            TypedArray circleDialOtherModelDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelDrawables);
            TypedArray circleDialOtherModelBackDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelBgDrawables);

            // Each circleDialP0DrawablesModelN variable reads the public array with suffix N+1.
            // For example, Model0 reads circleDialPublicModelDrawables1 and Model9 reads ...10.
            // Every preview array is paired with its Bg array of the same suffix, and the two are
            // indexed together in each loop.
            TypedArray circleDialP0DrawablesModel0 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables1);
            TypedArray circleDialP0BackDrawablesModel0 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables1);
            TypedArray circleDialP0DrawablesModel1 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables2);
            TypedArray circleDialP0BackDrawablesModel1 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables2);
            TypedArray circleDialP0DrawablesModel2 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables3);
            TypedArray circleDialP0BackDrawablesModel2 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables3);
            TypedArray circleDialP0DrawablesModel3 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables4);
            TypedArray circleDialP0BackDrawablesModel3 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables4);
            TypedArray circleDialP0DrawablesModel4 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables5);
            TypedArray circleDialP0BackDrawablesModel4 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables5);
            TypedArray circleDialP0DrawablesModel5 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables6);
            TypedArray circleDialP0BackDrawablesModel5 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables6);
            TypedArray circleDialP0DrawablesModel6 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables7);
            TypedArray circleDialP0BackDrawablesModel6 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables7);
            TypedArray circleDialP0DrawablesModel7 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables8);
            TypedArray circleDialP0BackDrawablesModel7 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables8);
            TypedArray circleDialP0DrawablesModel8 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables9);
            TypedArray circleDialP0BackDrawablesModel8 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables9);
            TypedArray circleDialP0DrawablesModel9 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables10);
            TypedArray circleDialP0BackDrawablesModel9 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables10);

            TypedArray circleDialP0DrawablesModel10 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables11);
            TypedArray circleDialP0BackDrawablesModel10 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables11);
            TypedArray circleDialP0DrawablesModel11 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables12);
            TypedArray circleDialP0BackDrawablesModel11 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables12);
            TypedArray circleDialP0DrawablesModel12 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables13);
            TypedArray circleDialP0BackDrawablesModel12 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables13);
            TypedArray circleDialP0DrawablesModel13 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables14);
            TypedArray circleDialP0BackDrawablesModel13 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables14);
            TypedArray circleDialP0DrawablesModel14 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables15);
            TypedArray circleDialP0BackDrawablesModel14 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables15);
            TypedArray circleDialP0DrawablesModel15 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables16);
            TypedArray circleDialP0BackDrawablesModel15 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables16);

            TypedArray circleDialP0DrawablesModel16 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables17);
            TypedArray circleDialP0BackDrawablesModel16 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables17);
            TypedArray circleDialP0DrawablesModel17 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables18);
            TypedArray circleDialP0BackDrawablesModel17 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables18);
            TypedArray circleDialP0DrawablesModel18 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables19);
            TypedArray circleDialP0BackDrawablesModel18 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables19);

            TypedArray circleDialP0DrawablesModel19 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables20);
            TypedArray circleDialP0BackDrawablesModel19 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables20);

            TypedArray circleDialP0DrawablesModel20 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables21);
            TypedArray circleDialP0BackDrawablesModel20 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables21);

            TypedArray circleDialP0DrawablesModel21 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables22);
            TypedArray circleDialP0BackDrawablesModel21 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables22);

            TypedArray circleDialP0DrawablesModel22 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables23);
            TypedArray circleDialP0BackDrawablesModel22 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables23);

            TypedArray circleDialP0DrawablesModel23 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables24);
            TypedArray circleDialP0BackDrawablesModel23 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables24);

            // From here the offset changes: Model24, Model25 and Model26 read suffixes 26, 27 and
            // 28. Suffix 25 is the pair obtained at the top for the C4 first group.
            TypedArray circleDialP0DrawablesModel24 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables26);
            TypedArray circleDialP0BackDrawablesModel24 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables26);

            TypedArray circleDialP0DrawablesModel25 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables27);
            TypedArray circleDialP0BackDrawablesModel25 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables27);

            TypedArray circleDialP0DrawablesModel26 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables28);
            TypedArray circleDialP0BackDrawablesModel26 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables28);


            // Global counter shared by every group. It is both the insertion index into
            // dialModelList and the id of the model. It rises by one per model and is never reset,
            // so ids are unique and contiguous. For example, if the C4 first group holds 6
            // entries, the first Spaceman model gets id 6; without the C4 group it gets id 0.
            int position = 0;
            // map keys start at 1 when the C4 group takes key 0
            int mapIndex = 0;
            // Per-group list that is stored in dialMaps2. A new ArrayList is assigned before every
            // group because the map keeps the list reference itself; if one list were reused,
            // every key would point at the same growing list.
            List<DialModel> dialModelList1;

            dialModelList1 = new ArrayList<>();
            //C4设备
            if (address.equals("C4:A2:2E")) {

                // C4-only first group, built from the Public...25 arrays. Indices 0 to 5 get show
                // and band type 2, time position 4, and number 47 + index, so index 0 gives 47 and
                // index 5 gives 52. An entry at index 6 or above would match no branch and would
                // keep the DialModel's own defaults for those four values.
                for (int index = 0; index < circleDialSpacemanModelDrawables25.length(); index++) {
                    DialModel dialModel = new DialModel();
                    if (index == 0) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(47);
                        dialModel.setTimePosition(4);
                    } else if (index == 1) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(48);
                        dialModel.setTimePosition(4);
                    } else if (index == 2) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(49);
                        dialModel.setTimePosition(4);
                    } else if (index == 3) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(50);
                        dialModel.setTimePosition(4);
                    } else if (index == 4) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(51);
                        dialModel.setTimePosition(4);
                    } else if (index == 5) {
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(52);
                        dialModel.setTimePosition(4);
                    }
                    // Colour, id and both drawables are set after the branch chain, so every entry
                    // gets them, including indices that matched no branch.
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    // TypedArray.getResourceId returns the default 0 when an entry is not a
                    // resource reference. The loop bound comes from the preview array only, so the
                    // background array must have at least as many entries and in the same order,
                    // or previews and backgrounds are paired wrongly.
                    dialModel.setDarwableId(circleDialSpacemanModelDrawables25.getResourceId(index, 0));
                    dialModel.setDarwableBandId(circleDialSpacemanModelBackDrawables25.getResourceId(index, 0));
                    // Because position always equals the current size of dialModelList, inserting
                    // at position is an append. If position ever ran ahead of the size,
                    // List.add(index, element) would throw IndexOutOfBoundsException.
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                // The C4 group is put under key 0. Setting mapIndex to 1 on the next line shifts
                // every later group up by one key compared with the non-C4 path.
                dialMaps2.put(0, dialModelList1);
                mapIndex = 1;
            }


            dialModelList1 = new ArrayList<>();
            // Group built from the Spaceman arrays. All entries get show and band type 4 and
            // number 30 + i, so i = 0 gives 30 and i = 14 gives 44. The branch chain below sets
            // only the time position and the colour.
            for (int i = 0; i < circleDialSpacemanModelDrawables.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(30 + i);
                // Time positions by index: 0 gets 1, 1 and 2 get 2, 3 gets 0, 4 and 5 get 1, 6 and
                // 7 get 3, 8 gets 1, 9 gets 3, 10 gets 0, 11 gets 3, 12 gets 1, and 13 and 14 get
                // 2. Indices 12 to 14 are drawn in black and the rest in white. For example, i = 4
                // fails i < 3 and i == 3, then matches i < 6, giving time position 1 and white.
                if (i == 0) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 3) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 3) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 6) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 8) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 8) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 9) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 10) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 11) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 12) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialSpacemanModelDrawables.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialSpacemanModelBackDrawables.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            // Post-increment: the key is 0 on the non-C4 path and 1 on the C4 path, then mapIndex
            // moves on for the next group.
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Either of the two listed addresses selects the H30 pair; every other address,
            // including C4, uses the Other pair. Both branches fill the same dialModelList1, and
            // that list is put under a single key afterwards.
            if (address.equals("C3:A3:0D") || address.equals("C3:A3:0E")) {
                for (int i = 0; i < circleDialH30ModelDrawables.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // H30 entries carry individual type pairs: index 0 gets type 3, 1 gets 8, 2
                    // gets 9, 3 gets 6, 4 and 5 both get 7 with numbers 1 and 0, 6 gets 0, and 7
                    // gets type 4 with number 1 and time position 2. All the others use number 0
                    // and time position 0.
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialH30ModelDrawables.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialH30ModelBackDrawables.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }

            } else {
                // Other group: every entry has show and band type 10, number equal to its index
                // and time position 0. Only the colour varies by index.
                for (int i = 0; i < circleDialOtherModelDrawables.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(10);
                    dialModel.setBandType(10);
                    dialModel.setNumber(i);
                    dialModel.setTimePosition(0);
                    // Colours are opaque ARGB ints (alpha 0xFF) for indices 0 to 5. Index 6 and
                    // above fall to the else branch and get white, so adding entries to the Other
                    // arrays needs no code change.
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
                        dialModel.setColor(Color.WHITE);
                    }
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialOtherModelDrawables.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialOtherModelBackDrawables.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
            }
            // Puts the H30 list or the Other list, whichever branch filled it. On the non-C4 path
            // this is key 1.
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Numbers in this group start at 37 and step by one: i = 0 gives 37 and i = 3 gives
            // 40. All entries are type 2 with time position 0 and white.
            int number1 = 37;
            for (int i = 0; i < circleDialP0DrawablesModel0.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                dialModel.setNumber(number1 + i);
                dialModel.setTimePosition(0);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel0.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel0.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            // Model9 group: numbers run from 0, so each entry's number equals its index within the
            // group.
            int number2 = 0;
            dialModelList1 = new ArrayList<>();
            for (int i = 0; i < circleDialP0DrawablesModel9.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                dialModel.setNumber(number2 + i);
                dialModel.setTimePosition(0);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel9.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel9.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;

            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model10 numbers are pieced together: i = 0 and 1 give 6 and 7, i = 2 is fixed at 45,
            // and i = 3 to 5 use 5 + i, giving 8, 9 and 10. So the numbers continue 6, 7, 8, with
            // 45 placed between them. An index of 6 or more would keep DialModel defaults for
            // type, number and time position.
            for (int i = 0; i < circleDialP0DrawablesModel10.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(6 + i);
                    dialModel.setTimePosition(0);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(45);
                    dialModel.setTimePosition(0);
                } else if (i < 6) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(5 + i);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel10.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel10.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model1 numbers follow no formula: indices 0 to 5 map to 21, 16, 34, 46, 15 and 33.
            // Any index beyond 5 would keep the DialModel defaults for those fields.
            for (int i = 0; i < circleDialP0DrawablesModel1.length(); i++) {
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
                // The same tail runs in every group: white, the global id, the paired drawables,
                // then the addition to both the flat list and the group list.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel1.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel1.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model19 group: the three type-2 entries carry numbers 23, 28 and 27, in that order.
            for (int i = 0; i < circleDialP0DrawablesModel19.length(); i++) {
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
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel19.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel19.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model11 group: indices 0 to 2 carry numbers 35, 43 and 44. Only the first three
            // indices are handled.
            for (int i = 0; i < circleDialP0DrawablesModel11.length(); i++) {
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
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel11.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel11.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model12 group: numbers 11, 14 and 13 for indices 0 to 2. The order of the drawable
            // array decides which number each preview gets.
            for (int i = 0; i < circleDialP0DrawablesModel12.length(); i++) {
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
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel12.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel12.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model8 group: six explicit numbers, 31, 41, 42, 17, 18 and 19, for indices 0 to 5,
            // all type 2 with time position 0.
            for (int i = 0; i < circleDialP0DrawablesModel8.length(); i++) {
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
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel8.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel8.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model7 group: numbers 25, 24 and 26 for indices 0 to 2.
            for (int i = 0; i < circleDialP0DrawablesModel7.length(); i++) {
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
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel7.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel7.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model13 group switches to type 4 with per-entry time positions: number 23 at
            // position 3, 22 at 2, and 26 at 3. Numbers 22, 23 and 26 also occur in type-2 groups
            // above, so a number value repeats across types.
            for (int i = 0; i < circleDialP0DrawablesModel13.length(); i++) {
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
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel13.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel13.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model14 group, type 4: number 24 at time position 3, 25 at 1, and 27 at 2.
            for (int i = 0; i < circleDialP0DrawablesModel14.length(); i++) {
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
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel14.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel14.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Model16 group, type 4, with number 8 + i for indices 0 to 8, giving 8 to 16. The
            // first three take time position 1 and indices 3 to 8 take 3. For example, i = 5 gives
            // number 13 at time position 3. Index 9 or more would match no branch.
            for (int i = 0; i < circleDialP0DrawablesModel16.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(8 + i);
                    dialModel.setTimePosition(1);
                } else if (i < 9) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(8 + i);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel16.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel16.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // The branches test index 2 first, but they exclude each other, so the order has no
            // effect. Index 0 gives number 20 and index 1 gives 21, both at time position 1; index
            // 2 gives 29 at time position 2.
            for (int i = 0; i < circleDialP0DrawablesModel17.length(); i++) {
                DialModel dialModel = new DialModel();
                if (2 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(29);
                    dialModel.setTimePosition(2);
                } else if (0 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(20);
                    dialModel.setTimePosition(1);
                } else if (1 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(21);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel17.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel17.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model20 group, type 4 at time position 1: numbers 19, 17 and 18 for indices 0 to 2.
            for (int i = 0; i < circleDialP0DrawablesModel20.length(); i++) {
                DialModel dialModel = new DialModel();
                if (0 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(19);
                    dialModel.setTimePosition(1);
                } else if (1 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(17);
                    dialModel.setTimePosition(1);
                } else if (2 == i) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(18);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel20.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel20.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            dialMaps2.put(mapIndex++, dialModelList1);

            dialModelList1 = new ArrayList<>();
            // Model15 group, type 4. Indices 0 to 2 use 5 + i, giving 5, 6 and 7 at time position
            // 3; indices 3 to 5 use -1 + i, giving 2, 3 and 4 at time position 2. So the numbers
            // in array order are 5, 6, 7, 2, 3, 4.
            for (int i = 0; i < circleDialP0DrawablesModel15.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(5 + i);
                    dialModel.setTimePosition(3);
                } else if (i < 6) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(-1 + i);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(position);
                dialModel.setDarwableId(circleDialP0DrawablesModel15.getResourceId(i, 0));
                dialModel.setDarwableBandId(circleDialP0BackDrawablesModel15.getResourceId(i, 0));
                dialModelList.add(position, dialModel);
                dialModelList1.add(dialModel);
                position++;
            }
            // This is the last group shared by both paths. Counting from key 0, the non-C4 path
            // has now used keys 0 to 16 and the C4 path keys 0 to 17.
            dialMaps2.put(mapIndex++, dialModelList1);


            dialModelList1 = new ArrayList<>();
            // Same exact-match test as the start of the method. C4 gets three more groups, types
            // 18, 19 and 20; every other address gets eight groups of types 1, 5 and 6. These
            // blocks decide the final key count that must match the dialTypeNames length.
            if (address.equals("C4:A2:2E")) {
                for (int i = 0; i < circleDialP0DrawablesModel24.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // Type 18 group from the suffix-26 arrays: number equals index for indices 0
                    // to 2, all at time position 0.
                    if (i == 0) {
                        dialModel.setShowType(18);
                        dialModel.setBandType(18);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(18);
                        dialModel.setBandType(18);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(18);
                        dialModel.setBandType(18);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel24.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel24.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                // A new list is assigned right after the put, so the next group does not append
                // into the list just stored.
                dialModelList1 = new ArrayList<>();

                // Type 19 group from the suffix-27 arrays: numbers 0 to 2, again equal to the
                // index.
                for (int i = 0; i < circleDialP0DrawablesModel25.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(19);
                        dialModel.setBandType(19);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(19);
                        dialModel.setBandType(19);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(19);
                        dialModel.setBandType(19);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel25.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel25.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();

                // Type 20 group from the suffix-28 arrays: indices 0 to 8 each get number equal to
                // the index, so nine entries numbered 0 to 8 at time position 0.
                for (int i = 0; i < circleDialP0DrawablesModel26.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    } else if (i == 2) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    } else if (i == 3) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(3);
                        dialModel.setTimePosition(0);
                    } else if (i == 4) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(4);
                        dialModel.setTimePosition(0);
                    } else if (i == 5) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(5);
                        dialModel.setTimePosition(0);
                    } else if (i == 6) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(6);
                        dialModel.setTimePosition(0);
                    } else if (i == 7) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(7);
                        dialModel.setTimePosition(0);
                    } else if (i == 8) {
                        dialModel.setShowType(20);
                        dialModel.setBandType(20);
                        dialModel.setNumber(8);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel26.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel26.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                // On the C4 path this is key 20, the last of 21 keys, matching the 21-entry label
                // array.
                dialMaps2.put(mapIndex++, dialModelList1);
            } else {
                // Non-C4 tail, first group: type 1 with numbers 0, 5 and 6 for indices 0 to 2. On
                // this path it is key 17.
                for (int i = 0; i < circleDialP0DrawablesModel21.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel21.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel21.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();

                // Model22 group, the first of six type-5 groups: numbers 19, 18 and 20.
                for (int i = 0; i < circleDialP0DrawablesModel22.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel22.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel22.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();
                // Model4 group, type 5: numbers 15, 17 and 16.
                for (int i = 0; i < circleDialP0DrawablesModel4.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel4.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel4.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);

                dialModelList1 = new ArrayList<>();
                // Model5 group, type 5: numbers 21, 22 and 24.
                for (int i = 0; i < circleDialP0DrawablesModel5.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel5.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel5.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();
                // Model3 group, type 5: numbers 7, 13 and 14.
                for (int i = 0; i < circleDialP0DrawablesModel3.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel3.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel3.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);
                dialModelList1 = new ArrayList<>();
                // Model6 group, type 5: numbers 9, 11 and 8.
                for (int i = 0; i < circleDialP0DrawablesModel6.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel6.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel6.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);

                dialModelList1 = new ArrayList<>();
                // Model23 group, type 5: numbers 5, 6 and 12.
                for (int i = 0; i < circleDialP0DrawablesModel23.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel23.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel23.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                dialMaps2.put(mapIndex++, dialModelList1);

                dialModelList1 = new ArrayList<>();
                // Model2 group, type 6: numbers 1, 2 and 4. On the non-C4 path it is key 24, the
                // last of 25 keys, matching the 25-entry default label array.
                for (int i = 0; i < circleDialP0DrawablesModel2.length(); i++) {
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
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(position);
                    dialModel.setDarwableId(circleDialP0DrawablesModel2.getResourceId(i, 0));
                    dialModel.setDarwableBandId(circleDialP0BackDrawablesModel2.getResourceId(i, 0));
                    dialModelList.add(position, dialModel);
                    dialModelList1.add(dialModel);
                    position++;
                }
                // After this put, mapIndex is 25 on this path. The counter is not used again, so
                // its final value matters only as the key count.
                dialMaps2.put(mapIndex++, dialModelList1);

            }


            // Recycling runs only after every loop, because a TypedArray must not be read once
            // recycled. The models keep plain int resource ids, so they remain valid afterwards.
            // Every array obtained at the top is released here on both paths, including those the
            // chosen branch never read.
            circleDialSpacemanModelDrawables.recycle();
            circleDialSpacemanModelBackDrawables.recycle();
            circleDialH30ModelDrawables.recycle();
            circleDialH30ModelBackDrawables.recycle();
            circleDialOtherModelDrawables.recycle();
            circleDialOtherModelBackDrawables.recycle();
            circleDialP0DrawablesModel0.recycle();
            circleDialP0BackDrawablesModel0.recycle();
            circleDialP0DrawablesModel1.recycle();
            circleDialP0BackDrawablesModel1.recycle();
            circleDialP0DrawablesModel2.recycle();
            circleDialP0BackDrawablesModel2.recycle();
            circleDialP0DrawablesModel3.recycle();
            circleDialP0BackDrawablesModel3.recycle();
            circleDialP0DrawablesModel4.recycle();
            circleDialP0BackDrawablesModel4.recycle();
            circleDialP0DrawablesModel5.recycle();
            circleDialP0BackDrawablesModel5.recycle();
            circleDialP0DrawablesModel6.recycle();
            circleDialP0BackDrawablesModel6.recycle();
            circleDialP0DrawablesModel7.recycle();
            circleDialP0BackDrawablesModel7.recycle();
            circleDialP0DrawablesModel8.recycle();
            circleDialP0BackDrawablesModel8.recycle();
            circleDialP0DrawablesModel9.recycle();
            circleDialP0BackDrawablesModel9.recycle();
            circleDialP0DrawablesModel10.recycle();
            circleDialP0BackDrawablesModel10.recycle();
            circleDialP0DrawablesModel11.recycle();
            circleDialP0BackDrawablesModel11.recycle();
            circleDialP0DrawablesModel12.recycle();
            circleDialP0BackDrawablesModel12.recycle();
            circleDialP0DrawablesModel13.recycle();
            circleDialP0BackDrawablesModel13.recycle();
            circleDialP0DrawablesModel14.recycle();
            circleDialP0BackDrawablesModel14.recycle();
            circleDialP0DrawablesModel15.recycle();
            circleDialP0BackDrawablesModel15.recycle();
            circleDialP0DrawablesModel16.recycle();
            circleDialP0BackDrawablesModel16.recycle();
            circleDialP0DrawablesModel17.recycle();
            circleDialP0BackDrawablesModel17.recycle();
            circleDialP0DrawablesModel18.recycle();
            circleDialP0BackDrawablesModel18.recycle();
            circleDialP0DrawablesModel19.recycle();
            circleDialP0BackDrawablesModel19.recycle();
            circleDialP0DrawablesModel20.recycle();
            circleDialP0BackDrawablesModel20.recycle();
            circleDialP0DrawablesModel21.recycle();
            circleDialP0BackDrawablesModel21.recycle();
            circleDialP0DrawablesModel22.recycle();
            circleDialP0BackDrawablesModel22.recycle();
            circleDialP0DrawablesModel23.recycle();
            circleDialP0BackDrawablesModel23.recycle();
            // The suffix-25 pair is obtained unconditionally at the top, so it is recycled here
            // even when the C4 branch that reads it did not run.
            circleDialSpacemanModelDrawables25.recycle();
            circleDialSpacemanModelBackDrawables25.recycle();
            circleDialP0DrawablesModel24.recycle();
            circleDialP0BackDrawablesModel24.recycle();
            circleDialP0DrawablesModel25.recycle();
            circleDialP0BackDrawablesModel25.recycle();
            circleDialP0DrawablesModel26.recycle();
            circleDialP0BackDrawablesModel26.recycle();

        }

        /*
         * Builds an in-memory catalogue of watch dials for the enclosing activity, grouped into numbered
         * categories. The single method of the nested task opens pairs of resource arrays, one for the
         * face drawable and one for the band drawable of each entry. For each entry it creates one
         * DialModel with display parameters chosen by array index, then adds it both to a flat list and to
         * the current category list. Each finished category list goes into dialMaps2 under a running key,
         * and dialTypeNames supplies one label per key. The exact address string selects one of three
         * category layouts, and every array opened is recycled at the end.
         */
        /**
         * Builds the whole dial catalogue in one pass. It chooses labels, opens every resource
         * array, builds categories in a fixed sequence while two counters advance, then recycles
         * every array. The order of the category loops decides both the map keys and the model
         * ids. Inserting, removing or reordering a loop therefore shifts the key of every later
         * category and the id of every later dial, and the label arrays must be edited to match.
         */
        private void initYuanPing2() {

            // Starts an empty flat list so that ids begin at 0. The add(idCount, …) calls below
            // depend on this: inserting at an index needs that index to be no larger than the
            // list's current size.
            dialModelList = new ArrayList<>();

            // Default labels, used when address is neither special value. Positions 10 to 17 reuse
            // resources 0 to 7, and later positions cycle through 4 to 7 and then 8 and 9, so the
            // same text names several categories.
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
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_8)
            };
            // The "E4:39:41" layout adds three leading categories (keys 0 to 2) before the shared
            // ones. Its label array is therefore longer: 37 entries, one for each of the keys 0 to
            // 36 that this layout produces.
            if(address.equals("E4:39:41")){
                dialTypeNames=new String[]{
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
                        getString(R.string.dial_type_name_8),
                        getString(R.string.dial_type_name_9),
                        getString(R.string.dial_type_name_8),
                        getString(R.string.dial_type_name_8),
                        getString(R.string.dial_type_name_8),
                        getString(R.string.dial_type_name_8),
                        getString(R.string.dial_type_name_8)
                };

            }
            // The "A3:19:E4" layout skips both optional blocks further down. That leaves 17
            // categories (keys 0 to 16), matching the 17 labels given here. The two ifs are
            // independent, but address cannot equal both literals, so at most one replacement
            // happens.
            if(address.equals("A3:19:E4")){
                dialTypeNames=new String[]{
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
                        getString(R.string.dial_type_name_5)
                };
            }
            // Every resource array is opened up front whatever the layout. Each face array is
            // paired with a background array that is read at the same index. The loops take their
            // bound from the face array's length only, so each background array needs at least as
            // many entries as its partner. The numeric suffixes in the resource names do not
            // follow build order; look at the loop, not the variable name, to find a category's
            // position.
            TypedArray spacemanModelDrawables = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables25);
            TypedArray spacemanModelBgDrawables = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables25);

            TypedArray spacemanModelDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables29);
            TypedArray spacemanModelBgDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables29);

            TypedArray spacemanModelDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables30);
            TypedArray spacemanModelBgDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables30);

            TypedArray spacemanModelDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables31);
            TypedArray spacemanModelBgDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables31);

            // The spaceman pair is the first category built by the shared code: key 0 normally,
            // key 3 for "E4:39:41" after its three extra categories.
            TypedArray spacemanDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelDrawables);
            TypedArray spacemanBgDrawables = getResources().obtainTypedArray(R.array.circleDialSpacemanModelBgDrawables);

            // The woman arrays are consumed in the order 1, 2, 3, 4, 8, 9, 5, then 6 (replaced for
            // "A3:19:E4") and 7. The variable suffix therefore does not give a category's key.
            TypedArray womanDrawables = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables1);
            TypedArray womanBgDrawables = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables1);

            TypedArray womanDrawables2 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables2);
            TypedArray womanBgDrawables2 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables2);

            TypedArray womanDrawables3 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables3);
            TypedArray womanBgDrawables3 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables3);

            TypedArray womanDrawables4 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables4);
            TypedArray womanBgDrawables4 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables4);

            TypedArray womanDrawables5 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables5);
            TypedArray womanBgDrawables5 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables5);

            TypedArray womanDrawables6 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables6);
            TypedArray womanBgDrawables6 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables6);

            TypedArray womanDrawables7 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables7);
            TypedArray womanBgDrawables7 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables7);

            TypedArray womanDrawables8 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables8);
            TypedArray womanBgDrawables8 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables8);

            TypedArray womanDrawables9 = getResources().obtainTypedArray(R.array.circleDialWomanModelDrawables9);
            TypedArray womanBgDrawables9 = getResources().obtainTypedArray(R.array.circleDialWomanModelBgDrawables9);

            // This pair forms the only category whose first entries get individual colour
            // constants instead of the common -1.
            TypedArray otherDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelDrawables);
            TypedArray otherBgDrawables = getResources().obtainTypedArray(R.array.circleDialOtherModelBgDrawables);

            // Most spare arrays feed the later categories. Some are read only outside the
            // "A3:19:E4" layout.
            TypedArray spareDrawables1 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables1);
            TypedArray spareBgDrawables1 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables1);

            TypedArray spareDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables2);
            TypedArray spareBgDrawables2 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables2);

            TypedArray spareDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables3);
            TypedArray spareBgDrawables3 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables3);

            TypedArray spareDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables4);
            TypedArray spareBgDrawables4 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables4);

            TypedArray spareDrawables5 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables5);
            TypedArray spareBgDrawables5 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables5);

            TypedArray spareDrawables6 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables6);
            TypedArray spareBgDrawables6 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables6);

            TypedArray spareDrawables7 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables7);
            TypedArray spareBgDrawables7 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables7);

            TypedArray spareDrawables8 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables8);
            TypedArray spareBgDrawables8 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables8);

            TypedArray spareDrawables9 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables9);
            TypedArray spareBgDrawables9 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables9);

            TypedArray spareDrawables10 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables10);
            TypedArray spareBgDrawables10 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables10);

            TypedArray spareDrawables11 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables11);
            TypedArray spareBgDrawables11 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables11);

            TypedArray spareDrawables12 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables12);
            TypedArray spareBgDrawables12 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables12);

            TypedArray spareDrawables13 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables13);
            TypedArray spareBgDrawables13 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables13);

            TypedArray spareDrawables14 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables14);
            TypedArray spareBgDrawables14 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables14);

            TypedArray spareDrawables15 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables15);
            TypedArray spareBgDrawables15 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables15);

            TypedArray spareDrawables16 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables16);
            TypedArray spareBgDrawables16 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables16);

            TypedArray spareDrawables17 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables17);
            TypedArray spareBgDrawables17 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables17);

            TypedArray spareDrawables18 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables18);
            TypedArray spareBgDrawables18 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables18);

            TypedArray spareDrawables19 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables19);
            TypedArray spareBgDrawables19 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables19);

            TypedArray spareDrawables20 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables20);
            TypedArray spareBgDrawables20 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables20);

            TypedArray spareDrawables21 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables21);
            TypedArray spareBgDrawables21 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables21);

            TypedArray spareDrawables22 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables22);
            TypedArray spareBgDrawables22 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables22);

            TypedArray spareDrawables23 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables23);
            TypedArray spareBgDrawables23 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables23);

            TypedArray spareDrawables24 = getResources().obtainTypedArray(R.array.circleDialPublicModelDrawables24);
            TypedArray spareBgDrawables24 = getResources().obtainTypedArray(R.array.circleDialPublicModelBgDrawables24);

            // typeCount is the key for the next dialMaps2 entry and advances only after a put.
            // idCount is both the next id and the next flat-list index, and advances once per
            // model. Trace for the default layout: if the spaceman array has n entries, they take
            // key 0 and ids 0 to n-1, and the first woman entry then gets key 1 and id n.
            int typeCount = 0;//dialTypeNames索引
            int idCount = 0;//drawablesId索引

            // Working list for the category being built. After each put it is replaced by a new
            // list, because the map keeps a reference to the stored one; further adds to it would
            // silently grow the category already saved.
            List<DialModel> dialModelList2 = new ArrayList<>();

            // Runs only for this address: it builds three extra categories from model arrays 25,
            // 29 and 30, each taking a key and a run of ids ahead of the shared categories.
            if(address.equals("E4:39:41")){

                // In this method showType and bandType are always set to the same value, here 2.
                // Indices 0 to 5 get timePosition 4. Entries at index 6 or beyond get none of
                // these setters and keep whatever DialModel starts with.
                for (int i = 0; i < spacemanModelDrawables.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // Each case sets number to 47 + i, written out index by index: i=0 gives 47
                    // and i=5 gives 52.
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(47);
                        dialModel.setTimePosition(4);

                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(48);
                        dialModel.setTimePosition(4);

                    } else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(49);
                        dialModel.setTimePosition(4);

                    } else if (i==3){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(50);
                        dialModel.setTimePosition(4);

                    } else if (i==4){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(51);
                        dialModel.setTimePosition(4);

                    }else if (i==5){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(52);
                        dialModel.setTimePosition(4);

                    }

                    // From here to the end of the loop body is the common tail repeated in nearly
                    // every loop. It sets colour, takes the id from idCount, reads the face and
                    // band resource ids from the paired arrays at the same index, then inserts the
                    // model into both lists.
                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    // getResourceId returns the given default 0 when the entry at i is not a
                    // resource reference. A malformed array entry therefore yields a model whose
                    // drawable id is 0 rather than an exception.
                    dialModel.setDarwableId(spacemanModelDrawables.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables.getResourceId(i,0));
                    // Inserting at idCount is the same as appending, because idCount always equals
                    // dialModelList's size at this point. If a loop ever added without
                    // incrementing, or incremented without adding, later calls would either shift
                    // existing entries or throw IndexOutOfBoundsException.
                    dialModelList.add(idCount, dialModel);
                    // The same object goes into the category list, so a change made to a model
                    // through either list shows in both.
                    dialModelList2.add(dialModel);
                    idCount++;
                }

                // Keys 0 to 2 are written as literals here rather than taken from typeCount, which
                // stays 0 until it is set to 3 further down.
                dialMaps2.put(0, dialModelList2);



                // A new list, so the category already stored under key 0 stops growing.
                dialModelList2= new ArrayList<>();
                // Second extra category: show type 13 with numbers 18 to 20 and timePosition 0.
                // This continues the show-type-13 numbering used elsewhere: the first woman
                // category takes 0 to 8, woman7 takes 9 to 11 and the "A3:19:E4" model category
                // takes 12 to 17.
                for (int i = 0; i < spacemanModelDrawables2.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // Only indices 0 to 2 have cases; a fourth entry would receive just the common
                    // tail.
                    if (i==0){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(18);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(19);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(20);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spacemanModelDrawables2.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables2.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }

                dialMaps2.put(1, dialModelList2);


                dialModelList2= new ArrayList<>();
                // Third extra category. It is the only use of show type 21 in this method, with
                // numbers 0 to 2 and timePosition 0.
                for (int i = 0; i < spacemanModelDrawables3.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // Only indices 0 to 2 have cases; number equals the index here.
                    if (i==0){
                        dialModel.setShowType(21);
                        dialModel.setBandType(21);
                        dialModel.setNumber(0);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(21);
                        dialModel.setBandType(21);
                        dialModel.setNumber(1);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(21);
                        dialModel.setBandType(21);
                        dialModel.setNumber(2);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spacemanModelDrawables3.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables3.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }

                // Key 2 holds the last extra category.
                dialMaps2.put(2, dialModelList2);

                // This reset is needed because the shared spaceman loop appends to dialModelList2
                // without first creating its own list. Without it, the spaceman dials would join
                // the list already stored under key 2.
                dialModelList2= new ArrayList<>();
                // Moves the key past the three literal keys so the shared categories start at 3.
                // For other addresses typeCount is still 0 here, so the spaceman category takes
                // key 0.
                typeCount=3;

            }

            // Shared spaceman category with show type 4. Number is the index plus 30, so index 0
            // becomes number 30 and index 14 becomes number 44.
            for (int i = 0; i < spacemanDrawables.length(); i++) {

                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i+30);
                // The nested else chain maps index to timePosition: 0 gives 1, 1 and 2 give 2, 3
                // gives 0, 4 and 5 give 1, 6 and 7 give 3, 8 gives 1, 9 gives 3, 10 gives 0, 11
                // gives 3, 12 gives 1, 13 and 14 give 2. Because earlier tests catch smaller
                // indices, each "i<" test acts as a range check. Example: i=13 fails every test
                // until i<15, so it gets number 43 and timePosition 2.
                if (i ==0){
                    dialModel.setTimePosition(1);
                    dialModel.setColor(-1);
                }else {
                    if (i<3){
                        dialModel.setTimePosition(2);
                        dialModel.setColor(-1);
                    }else {
                        if (i==3){
                            dialModel.setTimePosition(0);
                            dialModel.setColor(-1);
                        }else {
                            if (i<6){
                                dialModel.setTimePosition(1);
                                dialModel.setColor(-1);
                            }else {
                                if (i<8){
                                    dialModel.setTimePosition(3);
                                    dialModel.setColor(-1);
                                }else {
                                    if (i==8){
                                        dialModel.setTimePosition(1);
                                        dialModel.setColor(-1);
                                    }else {
                                        if (i==9){
                                            dialModel.setTimePosition(3);
                                            dialModel.setColor(-1);
                                        }else {
                                            if (i==10){
                                                dialModel.setTimePosition(0);
                                                dialModel.setColor(-1);
                                            }else {
                                                if (i==11){
                                                    dialModel.setTimePosition(3);
                                                    dialModel.setColor(-1);
                                                }else{
                                                    // Indices 12 to 14 are the only dials in the whole
                                                    // method coloured Color.BLACK; every earlier index
                                                    // in this loop gets -1.
                                                    if (i==12){
                                                        dialModel.setTimePosition(1);
                                                        dialModel.setColor(Color.BLACK);
                                                    }else{
                                                        // An index of 15 or more matches no branch, so
                                                        // neither timePosition nor colour is set for it.
                                                        // Unlike the other loops, this one has no
                                                        // unconditional setColor after the chain.
                                                        if (i<15){
                                                            dialModel.setTimePosition(2);
                                                            dialModel.setColor(Color.BLACK);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                // No colour call follows here, so colour comes only from the chain above.
                dialModel.setId(idCount);
                dialModel.setDarwableId(spacemanDrawables.getResourceId(i,0));
                dialModel.setDarwableBandId(spacemanBgDrawables.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }


            // For the default and "A3:19:E4" layouts this stores key 0; for "E4:39:41" it stores
            // key 3.
            dialMaps2.put(typeCount, dialModelList2);

            // The increment followed by a new list after each put keeps keys and category lists in
            // step; every later category repeats this pair.
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // First woman category: show type 13 and number equal to the index. Indices 0 to 5 get
            // timePosition 3, indices 6 to 8 get 2, and index 9 or more gets only the common tail.
            for (int i = 0; i < womanDrawables.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i<6){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(i);
                    dialModel.setTimePosition(3);
                }else {
                    if (i<9){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(2);
                    }
                }
                // Colour is -1 for every entry in this category, including indices that the chain
                // above skipped.
                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Second woman category: every entry gets show type 14, number equal to its index and
            // timePosition 0, with no per-index cases.
            for (int i = 0; i < womanDrawables2.length(); i++) {

                DialModel dialModel = new DialModel();
                dialModel.setShowType(14);
                dialModel.setBandType(14);
                dialModel.setNumber(i);
                dialModel.setTimePosition(0);

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables2.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables2.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // The show-type-14 numbering continues here at 3 to 5. woman4 then takes 6 to 8,
            // woman8 takes 9 to 11 and woman9 takes 12 to 14. timePosition is chosen per index;
            // for example, index 1 gets number 4 and timePosition 1.
            for (int i = 0; i < womanDrawables3.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(3);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(4);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(5);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables3.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables3.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 6 to 8; only index 1 gets timePosition 1, the others 0.
            for (int i = 0; i < womanDrawables4.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(6);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(7);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(8);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables4.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables4.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Although this array is numbered 8, its category is built directly after woman4, so
            // its key is one more than woman4's.
            for (int i = 0; i < womanDrawables8.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(9);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(10);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(11);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables8.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables8.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 12 to 14, with timePosition 1, 0 and 1 for indices 0 to 2.
            for (int i = 0; i < womanDrawables9.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(12);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(13);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(14);
                    dialModel.setTimePosition(1);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables9.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables9.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Show type 15 for every entry, with number equal to the index and timePosition 3.
            // This is the last category shared by all layouts before the address split.
            for (int i = 0; i < womanDrawables5.length(); i++) {

                DialModel dialModel = new DialModel();

                dialModel.setShowType(15);
                dialModel.setBandType(15);
                dialModel.setNumber(i);
                dialModel.setTimePosition(3);

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables5.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables5.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);

            typeCount++;
            dialModelList2 = new ArrayList<>();



            // This if/else decides which category takes the next key. "A3:19:E4" gets model array
            // 31 with show type 13; every other address gets woman array 6 with show type 16.
            // Either way exactly one category is filled, and the single put after the else stores
            // it.
            if(address.equals("A3:19:E4")){
                for (int i = 0; i < spacemanModelDrawables4.length(); i++) {
                    DialModel dialModel = new DialModel();
                    // Indices 0 to 5 get numbers 12 to 17 and timePosition 4; later indices get
                    // only the common tail.
                    if (i==0){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(12);
                        dialModel.setTimePosition(4);

                    }else if (i==1){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(13);
                        dialModel.setTimePosition(4);

                    } else if (i==2){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(14);
                        dialModel.setTimePosition(4);

                    } else if (i==3){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(15);
                        dialModel.setTimePosition(4);

                    } else if (i==4){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(16);
                        dialModel.setTimePosition(4);

                    }else if (i==5){
                        dialModel.setShowType(13);
                        dialModel.setBandType(13);
                        dialModel.setNumber(17);
                        dialModel.setTimePosition(4);

                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spacemanModelDrawables4.getResourceId(i,0));
                    dialModel.setDarwableBandId(spacemanModelBgDrawables4.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }

            }
            else {

                // Show type 16 is the only place in the method that sets pointerType. Number
                // equals the index, and timePosition is 4 for indices 0 to 5.
                for (int i = 0; i < womanDrawables6.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // pointerType follows the pattern 0, 1, 2, 1, 0, 2 across indices 0 to 5; for
                    // example, index 4 gets number 4 and pointerType 0.
                    if (i==0){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(0);
                    }else if (i==1){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(1);
                    }else if (i==2){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(2);
                    }else if (i==3){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(1);
                    }else if (i==4){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(0);
                    }else if (i==5){
                        dialModel.setShowType(16);
                        dialModel.setBandType(16);
                        dialModel.setNumber(i);
                        dialModel.setTimePosition(4);
                        dialModel.setPointerType(2);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(womanDrawables6.getResourceId(i,0));
                    dialModel.setDarwableBandId(womanBgDrawables6.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
            }
            // One put serves both branches, because each branch filled dialModelList2 and neither
            // stored it.
            dialMaps2.put(typeCount, dialModelList2);


            typeCount++;
            dialModelList2 = new ArrayList<>();
            // woman7: show type 13 with numbers 9 to 11 and timePosition 4 for indices 0 to 2.
            for (int i = 0; i < womanDrawables7.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(9);
                    dialModel.setTimePosition(4);
                }else if (i==1){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(10);
                    dialModel.setTimePosition(4);
                }else if (i==2){
                    dialModel.setShowType(13);
                    dialModel.setBandType(13);
                    dialModel.setNumber(11);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(womanDrawables7.getResourceId(i,0));
                dialModel.setDarwableBandId(womanBgDrawables7.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);


            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Other category: show type 10, number equal to the index and timePosition 0 for every
            // entry; only the colour varies by index.
            for (int i = 0; i < otherDrawables.length(); i++) {

                DialModel dialModel = new DialModel();

                dialModel.setShowType(10);
                dialModel.setBandType(10);
                dialModel.setNumber(i);
                dialModel.setTimePosition(0);
                // Indices 0 to 5 each get their own colour constant, and index 6 or more falls to
                // the final else.
                if (i==0){
                    dialModel.setColor(-37120);
                }else {
                    if (i==1){
                        dialModel.setColor(-14445057);
                    }else {
                        if (i==2){
                            dialModel.setColor(-51690);
                        }else {
                            if (i==3){
                                dialModel.setColor(-5100289);
                            }else {
                                if (i==4){
                                    dialModel.setColor(-13966686);
                                }else {
                                    if (i==5){
                                        dialModel.setColor(-279252);
                                    }else{
                                        // The fallback -1 matches the colour used by the rest of
                                        // the catalogue.
                                        dialModel.setColor(-1);
                                    }
                                }
                            }
                        }
                    }
                }

                dialModel.setId(idCount);
                dialModel.setDarwableId(otherDrawables.getResourceId(i,0));
                dialModel.setDarwableBandId(otherBgDrawables.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);


            typeCount++;
            dialModelList2 = new ArrayList<>();

            // Nine show-type-2 categories, built from spare arrays 1, 10, 11, 2, 20, 12, 13, 9 and
            // 8 in that order, exist only when address is not "A3:19:E4". The literal is on the
            // left, so this test itself accepts null; the earlier address.equals calls already
            // require a non-null address.
            if(!("A3:19:E4".equals(address))){
                for (int i = 0; i < spareDrawables1.length(); i++) {

                    DialModel dialModel = new DialModel();

                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    // Numbers start at 37: index 0 gives 37 and index 2 gives 39.
                    dialModel.setNumber(i+37);
                    dialModel.setTimePosition(0);

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables1.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables1.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Number equals the index, and timePosition is 0 for every entry.
                for (int i = 0; i < spareDrawables10.length(); i++) {

                    DialModel dialModel = new DialModel();

                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i);
                    dialModel.setTimePosition(0);

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables10.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables10.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // The number depends on the index through three ranges rather than one formula.
                for (int i = 0; i < spareDrawables11.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // Indices 0 and 1 give numbers 6 and 7 (i+6), index 2 gives 45, and indices 3
                    // to 5 give 8 to 10 (i+5). Index 6 or more gets no show type or number.
                    // Example: i=4 gives 4+5=9.
                    if (i<2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(i+6);
                        dialModel.setTimePosition(0);
                    }else {
                        if (i==2){
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(45);
                            dialModel.setTimePosition(0);
                        }else {
                            if (i<6){
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(i+5);
                                dialModel.setTimePosition(0);
                            }
                        }
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables11.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables11.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers by index: 0 gives 21, 1 gives 16, 2 gives 34, 3 gives 46, 4 gives 15, 5
                // gives 33.
                for (int i = 0; i < spareDrawables2.length(); i++) {

                    DialModel dialModel = new DialModel();
                    // The i<1, i<5 and i<6 tests act as equality checks for 0, 4 and 5, because
                    // smaller indices are caught earlier in the chain.
                    if (i<1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(21);
                        dialModel.setTimePosition(0);
                    }else {
                        if (i==1){
                            dialModel.setShowType(2);
                            dialModel.setBandType(2);
                            dialModel.setNumber(16);
                            dialModel.setTimePosition(0);
                        }else {
                            if (i==2){
                                dialModel.setShowType(2);
                                dialModel.setBandType(2);
                                dialModel.setNumber(34);
                                dialModel.setTimePosition(0);
                            }else {
                                if (i==3){
                                    dialModel.setShowType(2);
                                    dialModel.setBandType(2);
                                    dialModel.setNumber(46);
                                    dialModel.setTimePosition(0);
                                }else {
                                    if (i<5){
                                        dialModel.setShowType(2);
                                        dialModel.setBandType(2);
                                        dialModel.setNumber(15);
                                        dialModel.setTimePosition(0);
                                    }else {
                                        if (i<6){
                                            dialModel.setShowType(2);
                                            dialModel.setBandType(2);
                                            dialModel.setNumber(33);
                                            dialModel.setTimePosition(0);
                                        }
                                    }

                                }
                            }
                        }
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables2.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables2.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Show type 2 with numbers 23, 28 and 27.
                for (int i = 0; i < spareDrawables20.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(23);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(28);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(27);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables20.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables20.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers 35, 43 and 44 for indices 0 to 2.
                for (int i = 0; i < spareDrawables12.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(35);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(43);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(44);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables12.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables12.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers 11, 14 and 13 for indices 0 to 2.
                for (int i = 0; i < spareDrawables13.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(11);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(14);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(13);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables13.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables13.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Six indexed entries get numbers 31, 41, 42, 17, 18 and 19.
                for (int i = 0; i < spareDrawables9.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(31);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(41);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(42);
                        dialModel.setTimePosition(0);
                    }else if (i==3){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(17);
                        dialModel.setTimePosition(0);
                    }else if (i==4){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(18);
                        dialModel.setTimePosition(0);
                    }else if (i==5){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(19);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables9.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables9.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);

                typeCount++;
                dialModelList2 = new ArrayList<>();
                // Numbers 25, 24 and 26 for indices 0 to 2.
                for (int i = 0; i < spareDrawables8.length(); i++) {

                    DialModel dialModel = new DialModel();
                    if (i==0){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(25);
                        dialModel.setTimePosition(0);
                    }else if (i==1){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(24);
                        dialModel.setTimePosition(0);
                    }else if (i==2){
                        dialModel.setShowType(2);
                        dialModel.setBandType(2);
                        dialModel.setNumber(26);
                        dialModel.setTimePosition(0);
                    }

                    dialModel.setColor(-1);
                    dialModel.setId(idCount);
                    dialModel.setDarwableId(spareDrawables8.getResourceId(i,0));
                    dialModel.setDarwableBandId(spareBgDrawables8.getResourceId(i,0));
                    dialModelList.add(idCount, dialModel);
                    dialModelList2.add(dialModel);
                    idCount++;
                }
                dialMaps2.put(typeCount, dialModelList2);
                // After this increment typeCount is past the nine optional categories. For
                // "A3:19:E4" the block is skipped, so the next category takes the key right after
                // the other category.
                typeCount++;
                dialModelList2 = new ArrayList<>();

            }

            // Categories are shared again from here: five show-type-4 categories (spare 14, 15,
            // 17, 18 and 21) plus spare 16 run for every address. Example: index 1 gets number 22
            // and timePosition 2.
            for (int i = 0; i < spareDrawables14.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(23);
                    dialModel.setTimePosition(3);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(22);
                    dialModel.setTimePosition(2);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(26);
                    dialModel.setTimePosition(3);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables14.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables14.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 24, 25 and 27, with timePosition 3, 1 and 2.
            for (int i = 0; i < spareDrawables15.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(24);
                    dialModel.setTimePosition(3);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(25);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(27);
                    dialModel.setTimePosition(2);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables15.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables15.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Number is i+8 across both ranges. timePosition is 1 for indices 0 to 2 and 3 for
            // indices 3 to 8. Example: i=5 gives number 13 and timePosition 3. Index 9 or beyond
            // gets neither value.
            for (int i = 0; i < spareDrawables17.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i<3){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i+8);
                    dialModel.setTimePosition(1);
                }else {
                    if (i<9){
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i+8);
                        dialModel.setTimePosition(3);
                    }
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables17.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables17.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 20, 21 and 29, with timePosition 1, 1 and 2.
            for (int i = 0; i < spareDrawables18.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(20);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(21);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(29);
                    dialModel.setTimePosition(2);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables18.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables18.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 19, 17 and 18, all with timePosition 1.
            for (int i = 0; i < spareDrawables21.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(19);
                    dialModel.setTimePosition(1);
                }else if (i==1){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(17);
                    dialModel.setTimePosition(1);
                }else if (i==2){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(18);
                    dialModel.setTimePosition(1);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables21.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables21.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Indices 0 to 2 give numbers 5 to 7 (i+5) with timePosition 3. Indices 3 to 5 give
            // numbers 2 to 4 (i-1) with timePosition 2. Example: i=3 gives number 2.
            for (int i = 0; i < spareDrawables16.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i<3){
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i+5);
                    dialModel.setTimePosition(3);
                }else {
                    if (i<6){
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i-1);
                        dialModel.setTimePosition(2);
                    }
                }
                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables16.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables16.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            // For "A3:19:E4" this is the final put, at key 16, and typeCount is not advanced after
            // it.
            dialMaps2.put(typeCount, dialModelList2);
            // The last eight categories are skipped for "A3:19:E4". Unlike the other blocks, the
            // increment for the next key sits inside this block, so that layout leaves typeCount
            // on the key just used.
            if (!"A3:19:E4".equals(address)) {

            typeCount++;
            dialModelList2 = new ArrayList<>();
            // spareDrawables22 as show type 1 with numbers 0, 5 and 6.
            for (int i = 0; i < spareDrawables22.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(0);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(5);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(6);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables22.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables22.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 19, 18 and 20. This and the next five categories all use show type 5 with
            // timePosition 0.
            for (int i = 0; i < spareDrawables23.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(19);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(18);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(20);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables23.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables23.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 15, 17 and 16.
            for (int i = 0; i < spareDrawables5.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(15);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(17);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(16);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables5.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables5.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 21, 22 and 24.
            for (int i = 0; i < spareDrawables6.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(21);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(22);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(24);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables6.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables6.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 7, 13 and 14.
            for (int i = 0; i < spareDrawables4.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(7);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(13);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(14);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables4.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables4.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 9, 11 and 8.
            for (int i = 0; i < spareDrawables7.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(9);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(11);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(8);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables7.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables7.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Numbers 5, 6 and 12.
            for (int i = 0; i < spareDrawables24.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(5);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(6);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(12);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables24.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables24.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            dialMaps2.put(typeCount, dialModelList2);
            typeCount++;
            dialModelList2 = new ArrayList<>();
            // Final category: show type 6 with numbers 1, 2 and 4.
            for (int i = 0; i < spareDrawables3.length(); i++) {

                DialModel dialModel = new DialModel();
                if (i==0){
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(1);
                    dialModel.setTimePosition(0);
                }else if (i==1){
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(2);
                    dialModel.setTimePosition(0);
                }else if (i==2){
                    dialModel.setShowType(6);
                    dialModel.setBandType(6);
                    dialModel.setNumber(4);
                    dialModel.setTimePosition(0);
                }

                dialModel.setColor(-1);
                dialModel.setId(idCount);
                dialModel.setDarwableId(spareDrawables3.getResourceId(i,0));
                dialModel.setDarwableBandId(spareBgDrawables3.getResourceId(i,0));
                dialModelList.add(idCount, dialModel);
                dialModelList2.add(dialModel);
                idCount++;
            }
            // Last key written for the default layout (33) and for "E4:39:41" (36). No increment
            // follows because nothing else is built.
            dialMaps2.put(typeCount, dialModelList2);
            }

            // Every array opened above is recycled here, including those whose branch did not run
            // for the current address. The models built above keep working because they hold plain
            // int resource ids read out by getResourceId, not the arrays. No array may be read
            // after its recycle call, so any new loop must come before this point.
            spacemanDrawables.recycle();
            spacemanBgDrawables.recycle();
            womanDrawables.recycle();
            womanBgDrawables.recycle();
            womanDrawables2.recycle();
            womanBgDrawables2.recycle();
            womanDrawables3.recycle();
            womanBgDrawables3.recycle();
            womanDrawables4.recycle();
            womanBgDrawables4.recycle();
            womanDrawables5.recycle();
            womanBgDrawables5.recycle();
            womanDrawables6.recycle();
            womanBgDrawables6.recycle();
            womanDrawables7.recycle();
            womanBgDrawables7.recycle();
            womanDrawables8.recycle();
            womanBgDrawables8.recycle();
            womanDrawables9.recycle();
            womanBgDrawables9.recycle();
            otherDrawables.recycle();
            otherBgDrawables.recycle();
            spareDrawables1.recycle();
            spareBgDrawables1.recycle();
            spareDrawables2.recycle();
            spareBgDrawables2.recycle();
            spareDrawables3.recycle();
            spareBgDrawables3.recycle();
            spareDrawables4.recycle();
            spareBgDrawables4.recycle();
            spareDrawables5.recycle();
            spareBgDrawables5.recycle();
            spareDrawables6.recycle();
            spareBgDrawables6.recycle();
            spareDrawables7.recycle();
            spareBgDrawables7.recycle();
            spareDrawables8.recycle();
            spareBgDrawables8.recycle();
            spareDrawables9.recycle();
            spareBgDrawables9.recycle();
            spareDrawables10.recycle();
            spareBgDrawables10.recycle();
            spareDrawables11.recycle();
            spareBgDrawables11.recycle();
            spareDrawables12.recycle();
            spareBgDrawables12.recycle();
            spareDrawables13.recycle();
            spareBgDrawables13.recycle();
            spareDrawables14.recycle();
            spareBgDrawables14.recycle();
            spareDrawables15.recycle();
            spareBgDrawables15.recycle();
            spareDrawables16.recycle();
            spareBgDrawables16.recycle();
            spareDrawables17.recycle();
            spareBgDrawables17.recycle();
            spareDrawables18.recycle();
            spareBgDrawables18.recycle();
            spareDrawables19.recycle();
            spareBgDrawables19.recycle();
            spareDrawables20.recycle();
            spareBgDrawables20.recycle();
            spareDrawables21.recycle();
            spareBgDrawables21.recycle();
            spareDrawables22.recycle();
            spareBgDrawables22.recycle();
            spareDrawables23.recycle();
            spareBgDrawables23.recycle();
            spareDrawables24.recycle();
            spareBgDrawables24.recycle();
            // The model arrays are recycled last, for all addresses, even though only "E4:39:41"
            // reads arrays 25, 29 and 30 and only "A3:19:E4" reads array 31.
            spacemanModelDrawables2.recycle();
            spacemanModelBgDrawables2.recycle();
            spacemanModelDrawables3.recycle();
            spacemanModelBgDrawables3.recycle();
            spacemanModelDrawables.recycle();
            spacemanModelBgDrawables.recycle();
            spacemanModelDrawables4.recycle();
            spacemanModelBgDrawables4.recycle();
        }

        /*
         * Builds the catalogue of watch dials that the activity offers. It reads pairs of resource arrays:
         * one array gives each dial's preview drawable and its twin gives the matching background
         * drawable. Each pair becomes one group of DialModel entries, tagged by index with show and band
         * type, dial number, time position, pointer type and text color. Every entry goes onto one flat
         * list, whose index equals the entry's id, and onto its group's list, stored in dialMaps2 under
         * group keys 0 to 34. All resource arrays are recycled once the last group is built.
         */
        /**
         * Builds the whole catalogue in one pass: obtain every resource array, run one loop per
         * group in a fixed order that decides the ids, store each group in dialMaps2, then recycle
         * every array. dialMaps2 must already hold a map before this runs, since the method only
         * puts into it and never creates it.
         */
        private void initFangPing280() {
            // A fresh list replaces any earlier one, so a second call drops the old entries
            // instead of appending copies. The counter below restarts at 0 to match the empty
            // list.
            dialModelList = new ArrayList<>();
            // Label position k lines up by count with group key k. For example, positions 18 to 21
            // reuse the labels of positions 4 to 7, and the last three positions all use the same
            // label.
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
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_8)};
            // running index of each dial across all groups
            int dialTypePosition = 0;
            // The first pair feeds group 0. Each pair is a preview array plus a background array,
            // and the loops read both at the same index i. So each background array needs at least
            // as many entries as its preview partner, whose length alone bounds the loop.
            TypedArray dialDrawables280Model = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            TypedArray dialDrawablesBg280Model = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables280);

            // This pair feeds group 1, built with show type 12 and pointer types chosen by index.
            TypedArray sideDialDrawables280 = getResources().obtainTypedArray(R.array.sideDialDrawables280Model);
            TypedArray sideDialDrawablesBg280 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model);

            // The pairs suffixed _0 to _5 feed groups 2 to 7 in that order, each preview array
            // paired with the background array of the same suffix.
            TypedArray sideDialDrawables240 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model1);
            TypedArray sideDialDrawablesBg280_0 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model1);

            TypedArray sideDialDrawables240_1 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model2);
            TypedArray sideDialDrawablesBg280_1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model2);

            TypedArray sideDialDrawables240_2 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model3);
            TypedArray sideDialDrawablesBg280_2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model3);

            TypedArray sideDialDrawables240_3 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);
            TypedArray sideDialDrawablesBg280_3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model4);

            TypedArray sideDialDrawables240_4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);
            TypedArray sideDialDrawablesBg280_4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model5);

            TypedArray sideDialDrawables240_5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);
            TypedArray sideDialDrawablesBg280_5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model6);

            // The pairs suffixed _8, _9 and _10 feed groups 8, 9 and 10. No _6 or _7 pair is
            // obtained, so the group keys run on without a gap.
            TypedArray sideDialDrawables240_8 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);
            TypedArray sideDialDrawablesBg280_8 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model9);
            TypedArray sideDialDrawables240_9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model10);
            TypedArray sideDialDrawablesBg280_9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model10);
            TypedArray sideDialDrawables240_10 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model11);
            TypedArray sideDialDrawablesBg280_10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg280Model11);

            // The Model1 to Model18 pairs, from the unsuffixed variables through suffix 17, feed
            // groups 11 to 28, one pair per group in suffix order.
            TypedArray sideDialDrawables = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);
            TypedArray sideDialDrawablesBg = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel1);
            TypedArray sideDialDrawables1 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);
            TypedArray sideDialDrawablesBg1 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel2);
            TypedArray sideDialDrawables2 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);
            TypedArray sideDialDrawablesBg2 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel3);
            TypedArray sideDialDrawables3 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);
            TypedArray sideDialDrawablesBg3 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel4);
            TypedArray sideDialDrawables4 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray sideDialDrawablesBg4 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel5);
            TypedArray sideDialDrawables5 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray sideDialDrawablesBg5 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel6);
            TypedArray sideDialDrawables6 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray sideDialDrawablesBg6 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel7);
            TypedArray sideDialDrawables7 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray sideDialDrawablesBg7 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel8);
            TypedArray sideDialDrawables8 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray sideDialDrawablesBg8 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel9);
            TypedArray sideDialDrawables9 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray sideDialDrawablesBg9 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel10);
            TypedArray sideDialDrawables10 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray sideDialDrawablesBg10 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel11);
            TypedArray sideDialDrawables11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray sideDialDrawablesBg11 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel12);
            TypedArray sideDialDrawables12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray sideDialDrawablesBg12 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel13);
            TypedArray sideDialDrawables13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray sideDialDrawablesBg13 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel14);
            TypedArray sideDialDrawables14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray sideDialDrawablesBg14 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel15);
            TypedArray sideDialDrawables15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray sideDialDrawablesBg15 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel16);
            TypedArray sideDialDrawables16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray sideDialDrawablesBg16 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel17);
            TypedArray sideDialDrawables17 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray sideDialDrawablesBg17 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel18);

            // Suffixes 18 and 19 feed groups 29 and 30. Suffix 25 holds the Model21 pair and feeds
            // group 31, then suffixes 20, 21 and 22 feed groups 32, 33 and 34. Group order, and so
            // id order, follows the loops below, not the variable suffixes.
            TypedArray sideDialDrawables18 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray sideDialDrawablesBg18 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel19);
            TypedArray sideDialDrawables19 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray sideDialDrawablesBg19 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel20);
            TypedArray sideDialDrawables25 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray sideDialDrawablesBg25 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel21);
            TypedArray sideDialDrawables20 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray sideDialDrawablesBg20 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel22);
            TypedArray sideDialDrawables21 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray sideDialDrawablesBg21 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel23);
            TypedArray sideDialDrawables22 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray sideDialDrawablesBg22 = getResources().obtainTypedArray(R.array.sideDialDrawables280BgModel24);

            // Per-group list for key 0; it holds the same DialModel objects that are added to
            // dialModelList.
            List<DialModel> fangping280DialList = new ArrayList<>();
            // The loop bound comes from the preview array's length, so adding a drawable to that
            // resource array adds a dial without a code change. Indexes from 15 up match none of
            // the branches below, though, and get no time position or color here.
            for (int i = 0; i < dialDrawables280Model.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type are always set to the same value; every group in this
                // method keeps that pairing.
                dialModel.setShowType(4); //0
                dialModel.setBandType(4); //0

                // Numbers for this group start at 130: index 0 gives 130, and index 14 would give
                // 144.
                dialModel.setNumber(i + 130);
                // The index ranges are tested in order, and each else-if checks only its upper
                // bound because earlier branches have already taken the lower indexes. For
                // example, i = 7 fails ==0, <3, ==3 and <6, then lands on <8, giving time position
                // 3 and white. Only indexes 12 to 14 use black.
                if (i == 0) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 3) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 3) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 6) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 8) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 8) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 9) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 10) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 11) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 12) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                // The running counter, not i, becomes the id, so ids keep rising across groups. If
                // group 0 had 15 entries, the first entry of group 1 gets id 15.
                dialModel.setId(dialTypePosition);
                // getResourceId returns the given default 0 when a slot holds no resource, so such
                // a slot yields drawable id 0.
                dialModel.setDarwableId(dialDrawables280Model.getResourceId(i, 0));
                dialModel.setDarwableBandId(dialDrawablesBg280Model.getResourceId(i, 0));
                // Inserting at the counter is the same as appending, because the list started
                // empty and grows by exactly one per step. This is what keeps each id equal to its
                // list position.
                dialModelList.add(dialTypePosition, dialModel);
                fangping280DialList.add(dialModel);
                // The increment must stay last in the loop body. Moving it above setId or the add
                // would make the id and the insert index differ from the list size, and the
                // indexed add would then throw IndexOutOfBoundsException.
                dialTypePosition++;
            }
            // The finished group list goes under key 0. Every later group follows the same
            // pattern, with its key one higher than the one before.
            dialMaps2.put(0, fangping280DialList);

            List<DialModel> sideDialList = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables280.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(12); //1
                dialModel.setBandType(12); //1

                // Numbers restart at 100 here, so the same dial number repeats across groups; only
                // the id stays distinct across the whole catalogue.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                // Pointer type is chosen by index: indexes 0 and 1 get 2, indexes 2 to 4 get 1,
                // and index 5 and later get 0. For example, i = 3 gives pointer type 1.
                if (i < 2) {
                    dialModel.setPointerType(2);
                } else if (i < 5) {
                    dialModel.setPointerType(1);
                } else {
                    dialModel.setPointerType(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables280.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(1, sideDialList);
            List<DialModel> sideDialList1 = new ArrayList<>();
            // Groups 2, 3, 4 and 10 share show type 13. They differ in number base (100, 103, 106,
            // 109) and in time position (3, 3, 2, 4).
            for (int i = 0; i < sideDialDrawables240.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13); //2
                dialModel.setBandType(13);

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(3);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240.getResourceId(i, 0));
                // The background comes from the _0 array while the preview comes from the
                // 240Model1 array, both read at the same index i.
                dialModel.setDarwableBandId(sideDialDrawablesBg280_0.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList1.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(2, sideDialList1);

            List<DialModel> sideDialList2 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_1.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13);
                dialModel.setBandType(13); //3

                // Index 0 gives number 103 and index 2 gives 105.
                dialModel.setNumber(i + 103);
                dialModel.setTimePosition(3);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_1.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_1.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList2.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(3, sideDialList2);

            List<DialModel> sideDialList3 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_2.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13); //4
                dialModel.setBandType(13); //4

                // Base 106 with time position 2 for every index, e.g. index 1 gives 107.
                dialModel.setNumber(i + 106);
                dialModel.setTimePosition(2);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_2.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_2.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList3.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(4, sideDialList3);

            List<DialModel> sideDialList4 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_3.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(14); //5
                dialModel.setBandType(14); //5

                // Group 5 is the first with show type 14, which groups 6 and 7 also use. Every
                // entry here gets time position 0.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(0);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_3.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_3.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList4.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(5, sideDialList4);

            List<DialModel> sideDialList5 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_4.length(); i++) {
                DialModel dialModel = new DialModel();
                // The branches differ only in time position: index 1 gets 1, and indexes 0 and 2
                // get 0. Numbers run 103 to 105. Only indexes 0 to 2 get show type, band type,
                // number and time position; any later index gets just the color, id and drawables
                // below.
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //6
                    dialModel.setNumber(i + 103);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //6
                    dialModel.setNumber(i + 103);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //6
                    dialModel.setNumber(i + 103);
                    dialModel.setTimePosition(0);
                }

                // Color, id and drawables are set outside the chain, so they apply to every index,
                // including any the chain skips.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_4.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_4.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList5.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(6, sideDialList5);

            List<DialModel> sideDialList6 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_5.length(); i++) {
                DialModel dialModel = new DialModel();

                // Same layout as group 6 but with base 106: index 1 gives number 107 and time
                // position 1, while indexes 0 and 2 give 106 and 108 with position 0.
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //7
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //7
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);  //7
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_5.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_5.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList6.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(7, sideDialList6);

            List<DialModel> sideDialList9 = new ArrayList<>();
            // Group 8 alone uses show type 15, with time position 4 and base 100 for all indexes.
            for (int i = 0; i < sideDialDrawables240_8.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(15);
                dialModel.setBandType(15); //8

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_8.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_8.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList9.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(8, sideDialList9);

            List<DialModel> sideDialList10 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_9.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(16);
                dialModel.setBandType(16); //9
                // The chain sets pointer types 0, 1, 2, 1, 0 and 2 for indexes 0 to 5. Index 6 or
                // later gets no pointer type here.
                if (i == 0) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(0);
                } else if (i == 1) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(1);
                } else if (i == 2) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(2);
                } else if (i == 3) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(1);
                } else if (i == 4) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(0);
                } else if (i == 5) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(2);
                }
                dialModel.setNumber(i + 100);
                // This runs after the chain for every index, so time position ends as 4 whichever
                // branch ran, or none.
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_9.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_9.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList10.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(9, sideDialList10);

            List<DialModel> sideDialList11 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240_10.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(13);
                dialModel.setBandType(13); //10

                // Base 109 with time position 4, so index 0 gives 109.
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables240_10.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg280_10.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList11.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(10, sideDialList11);

            List<DialModel> sideDialList12 = new ArrayList<>();
            // Groups 11 and 12 take previews from the Model series and backgrounds from the
            // 280BgModel series, with show types 11 and 10.
            for (int i = 0; i < sideDialDrawables.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(11);
                dialModel.setBandType(11); //11

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList12.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(11, sideDialList12);

            List<DialModel> sideDialList13 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables1.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(10);
                dialModel.setBandType(10); //12

                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                // Each of the first six indexes gets its own fixed color int, passed to setColor
                // in the same form as Color.WHITE; index 6 and later fall back to white.
                if (i == 0) {
                    dialModel.setColor(-37120);
                } else if (i == 1) {
                    dialModel.setColor(-14445057);
                } else if (i == 2) {
                    dialModel.setColor(-51690);
                } else if (i == 3) {
                    dialModel.setColor(-5100289);
                } else if (i == 4) {
                    dialModel.setColor(-13966686);
                } else if (i == 5) {
                    dialModel.setColor(-279252);
                } else {
                    dialModel.setColor(Color.WHITE);
                }
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables1.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg1.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList13.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(12, sideDialList13);

            List<DialModel> sideDialList14 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables2.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //13

                // Groups 13 to 20 all use show type 2 and time position 4. They are told apart by
                // number base: 118, 121, explicit numbers, 109, 127, 130, then two ranges.
                dialModel.setNumber(i + 118);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables2.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg2.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList14.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(13, sideDialList14);

            List<DialModel> sideDialList15 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables3.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //14

                dialModel.setNumber(i + 121);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables3.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg3.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList15.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(14, sideDialList15);

            List<DialModel> sideDialList16 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables4.length(); i++) {
                DialModel dialModel = new DialModel();

                // Numbers here are listed per index, not derived: 103, 101, 100, 137, 104 and 105
                // for indexes 0 to 5. Index 6 or later sets none of show type, band type, number
                // or time position.
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(103);
                    dialModel.setTimePosition(4);

                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(4);

                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(4);

                } else if (i == 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(137);
                    dialModel.setTimePosition(4);

                } else if (i == 4) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(104);
                    dialModel.setTimePosition(4);

                } else if (i == 5) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(105);
                    dialModel.setTimePosition(4);
                }

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables4.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg4.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList16.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(15, sideDialList16);

            List<DialModel> sideDialList17 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables5.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //16

                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables5.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg5.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList17.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(16, sideDialList17);

            List<DialModel> sideDialList18 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables6.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //17

                dialModel.setNumber(i + 127);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables6.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg6.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList18.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(17, sideDialList18);

            List<DialModel> sideDialList19 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables7.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(2);
                dialModel.setBandType(2); //18

                dialModel.setNumber(i + 130);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables7.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg7.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList19.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(18, sideDialList19);

            List<DialModel> sideDialList20 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables8.length(); i++) {
                DialModel dialModel = new DialModel();

                // The two ranges use different bases. Indexes 0 to 2 give 115 to 117, and indexes
                // 3 to 5 give 3 + 109 = 112 up to 114, so the numbers drop after index 2. Index 6
                // and later match neither branch.
                if (i < 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(4);

                } else if (i < 6) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables8.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg8.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList20.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(19, sideDialList20);

            List<DialModel> sideDialList21 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables9.length(); i++) {
                DialModel dialModel = new DialModel();

                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    // Explicit numbers for indexes 0 to 2: 106, 136 and 108.
                    dialModel.setNumber(106);
                    dialModel.setTimePosition(4);

                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(136);
                    dialModel.setTimePosition(4);

                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(108);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables9.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg9.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList21.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(20, sideDialList21);

            List<DialModel> sideDialList22 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables10.length(); i++) {
                DialModel dialModel = new DialModel();

                // Groups 21 to 26 return to show type 4, as in group 0. Here numbers run 100 to
                // 102 with time positions 3, 2 and 3.
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(3);

                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(2);

                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(3);

                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables10.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg10.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList22.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(21, sideDialList22);

            List<DialModel> sideDialList23 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables11.length(); i++) {
                DialModel dialModel = new DialModel();

                // Numbers 103 to 105 with time positions 3, 1 and 2 for indexes 0 to 2.
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(103);
                    dialModel.setTimePosition(3);

                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(104);
                    dialModel.setTimePosition(1);

                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(105);
                    dialModel.setTimePosition(2);

                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables11.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg11.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList23.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(22, sideDialList23);

            List<DialModel> sideDialList24 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables12.length(); i++) {
                DialModel dialModel = new DialModel();

                // Both ranges use base 115, so the number is always i + 115, and only the time
                // position changes: indexes 0 to 2 get 2 and indexes 3 to 8 get 3. For example, i
                // = 4 gives number 119 with position 3. Index 9 onward matches neither branch.
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(2);

                } else if (i < 9) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables12.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg12.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList24.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(23, sideDialList24);

            List<DialModel> sideDialList25 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables13.length(); i++) {
                DialModel dialModel = new DialModel();

                // Indexes 0 and 1 give numbers 106 and 107 with time position 1; index 2 gives 108
                // with position 2.
                if (i < 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(1);

                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(108);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables13.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg13.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList25.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(24, sideDialList25);

            List<DialModel> sideDialList26 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables14.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(4);
                dialModel.setBandType(4);
                // Base 124 and time position 1 for every index.
                dialModel.setNumber(i + 124);
                dialModel.setTimePosition(1);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables14.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg14.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList26.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(25, sideDialList26);

            List<DialModel> sideDialList27 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables15.length(); i++) {
                DialModel dialModel = new DialModel();

                // Both ranges use base 109; indexes 0 to 2 take time position 3 and indexes 3 to 5
                // take 1, e.g. i = 4 gives 113 with position 1.
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(3);

                } else if (i < 6) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables15.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg15.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList27.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(26, sideDialList27);

            List<DialModel> sideDialList28 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables16.length(); i++) {
                DialModel dialModel = new DialModel();

                // Group 27 is the only one with show type 1; its numbers are 101, 102 and 100 for
                // indexes 0 to 2.
                if (i == 0) {
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(4);

                } else if (i == 1) {
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(4);

                } else if (i == 2) {
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(4);

                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables16.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg16.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList28.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(27, sideDialList28);

            List<DialModel> sideDialList29 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables17.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Groups 28 to 33 use show type 5 with time position 4. Groups 28 to 30 count up
                // from bases 109, 112 and 115.
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables17.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg17.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList29.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(28, sideDialList29);

            List<DialModel> sideDialList30 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables18.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                dialModel.setNumber(i + 112);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables18.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg18.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList30.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(29, sideDialList30);

            List<DialModel> sideDialList31 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables19.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                dialModel.setNumber(i + 115);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables19.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg19.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList31.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(30, sideDialList31);

            List<DialModel> sideDialList32 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables25.length(); i++) {
                DialModel dialModel = new DialModel();

                // Index 0 gives 107. Indexes 1 and 2 use base 118, giving 119 and 120. Index 3
                // onward matches neither branch.
                if (i == 0) {
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(107);
                    dialModel.setTimePosition(4);

                } else if (i < 3) {
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(i + 118);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables25.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg25.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList32.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(31, sideDialList32);

            List<DialModel> sideDialList33 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables20.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Numbers count down in this group: index 0 gives 105, index 5 gives 100, and
                // index 6 would give 99.
                dialModel.setNumber(105 - i);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables20.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg20.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList33.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(32, sideDialList33);

            List<DialModel> sideDialList34 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables21.length(); i++) {
                DialModel dialModel = new DialModel();

                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Base 100 with time position 4, so numbers run upward from 100.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);

                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables21.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg21.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList34.add(dialModel);
                dialTypePosition++;
            }
            dialMaps2.put(33, sideDialList34);

            List<DialModel> sideDialList35 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables22.length(); i++) {
                DialModel dialModel = new DialModel();

                // Group 34 is the only one with show type 6; its numbers are 101, 100 and 102 for
                // indexes 0 to 2.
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
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(4);

                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(dialTypePosition);
                dialModel.setDarwableId(sideDialDrawables22.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg22.getResourceId(i, 0));
                dialModelList.add(dialTypePosition, dialModel);
                sideDialList35.add(dialModel);
                dialTypePosition++;
            }
            // Key 34 is the last group, which brings the key count to 35, matching the number of
            // labels in dialTypeNames.
            dialMaps2.put(34, sideDialList35);

            // Every array obtained above is recycled here, once, after the last loop. Recycle
            // hands the TypedArray back for reuse, so none of these may be read after this point.
            // Any new pair added above needs its own two recycle calls here.
            dialDrawables280Model.recycle();
            dialDrawablesBg280Model.recycle();
            sideDialDrawables280.recycle();
            sideDialDrawablesBg280.recycle();
            sideDialDrawables240.recycle();
            sideDialDrawablesBg280_0.recycle();
            sideDialDrawables240_1.recycle();
            sideDialDrawablesBg280_1.recycle();
            sideDialDrawables240_2.recycle();
            sideDialDrawablesBg280_2.recycle();
            sideDialDrawables240_3.recycle();
            sideDialDrawablesBg280_3.recycle();
            sideDialDrawables240_4.recycle();
            sideDialDrawablesBg280_4.recycle();
            sideDialDrawables240_5.recycle();
            sideDialDrawablesBg280_5.recycle();
            sideDialDrawables240_8.recycle();
            sideDialDrawablesBg280_8.recycle();
            sideDialDrawables240_9.recycle();
            sideDialDrawablesBg280_9.recycle();
            sideDialDrawables240_10.recycle();
            sideDialDrawablesBg280_10.recycle();
            sideDialDrawables.recycle();
            sideDialDrawablesBg.recycle();
            sideDialDrawables1.recycle();
            sideDialDrawablesBg1.recycle();
            sideDialDrawables2.recycle();
            sideDialDrawablesBg2.recycle();
            sideDialDrawables3.recycle();
            sideDialDrawablesBg3.recycle();
            sideDialDrawables4.recycle();
            sideDialDrawablesBg4.recycle();
            sideDialDrawables5.recycle();
            sideDialDrawablesBg5.recycle();
            sideDialDrawables6.recycle();
            sideDialDrawablesBg6.recycle();
            sideDialDrawables7.recycle();
            sideDialDrawablesBg7.recycle();
            sideDialDrawables8.recycle();
            sideDialDrawablesBg8.recycle();
            sideDialDrawables9.recycle();
            sideDialDrawablesBg9.recycle();
            sideDialDrawables10.recycle();
            sideDialDrawablesBg10.recycle();
            sideDialDrawables11.recycle();
            sideDialDrawablesBg11.recycle();
            sideDialDrawables12.recycle();
            sideDialDrawablesBg12.recycle();
            sideDialDrawables13.recycle();
            sideDialDrawablesBg13.recycle();
            sideDialDrawables14.recycle();
            sideDialDrawablesBg14.recycle();
            sideDialDrawables15.recycle();
            sideDialDrawablesBg15.recycle();
            sideDialDrawables16.recycle();
            sideDialDrawablesBg16.recycle();
            sideDialDrawables17.recycle();
            sideDialDrawablesBg17.recycle();
            sideDialDrawables18.recycle();
            sideDialDrawablesBg18.recycle();
            sideDialDrawables19.recycle();
            sideDialDrawablesBg19.recycle();
            sideDialDrawables25.recycle();
            sideDialDrawablesBg25.recycle();
            sideDialDrawables20.recycle();
            sideDialDrawablesBg20.recycle();
            sideDialDrawables21.recycle();
            sideDialDrawablesBg21.recycle();
            sideDialDrawables22.recycle();
            sideDialDrawablesBg22.recycle();
        }

        /*
         * Builds the dial catalogue that this activity shows, and does all of it inside the nested
         * ReadDataTask. Its one method reads paired drawable resource arrays: each pair has a foreground
         * array and a background array matched by position. For each pair it creates one DialModel per
         * foreground entry and sets its show and band type, number, time position and colour, and for one
         * group its pointer type. Each model goes into one flat list under a running id and also into a
         * numbered group list, and each group is stored in a map under keys 0 to 33. The outer fields are
         * shared state written by the task. The map must already exist when the method runs, and every
         * resource array is recycled only after the last loop has read it.
         */
        /**
         * Builds the dial type names and the dial model groups from the side dial drawable arrays.
         */
        private void initFangPing2402() {
            // The flat list is always recreated here, so a second run starts from empty instead of
            // appending. The map is not cleared, but a second run calls put on the same keys 0 to
            // 33 and so replaces each earlier group.
            dialModelList = new ArrayList<>();
            // Entries are read by position. The literal lists name_0 to name_9, then name_0 to
            // name_7, then 4 to 7 twice, then 8 and 9 three times, then 8 twice. That gives
            // 10+8+4+4+2+2+2+1+1 = 34 strings. The trailing comma before the closing brace is
            // legal in a Java array initializer.
            dialTypeNames = new String[]{getString(R.string.dial_type_name_0),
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

                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_8),

                    getString(R.string.dial_type_name_8),

            };
            // First pair, for group key 0. The foreground array sets how many dials the group
            // gets. The background array is read at the same index, so position i in one array
            // belongs with position i in the other.
            TypedArray sideDialSpacemanModelDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);// model选自这里
            TypedArray sideDialSpacemanModelBgDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables);// model选自这里

            // Pairs numbered 240Model1 to 240Model6 feed group keys 1 to 6 in that order. Each has
            // a foreground and a background array, and all of them are recycled at the end of the
            // method.
            TypedArray sideDialDrawables240Model1 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model1);// model选自这里
            TypedArray sideDialDrawablesBg240Model1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model1);// model选自这里
            TypedArray sideDialDrawables240Model2 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model2);// model选自这里
            TypedArray sideDialDrawablesBg240Model2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model2);// model选自这里
            TypedArray sideDialDrawables240Model3 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model3);// model选自这里
            TypedArray sideDialDrawablesBg240Model3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model3);// model选自这里

            TypedArray sideDialDrawables240Model4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);// model选自这里
            TypedArray sideDialDrawablesBg240Model4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model4);// model选自这里
            TypedArray sideDialDrawables240Model5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);// model选自这里
            TypedArray sideDialDrawablesBg240Model5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model5);// model选自这里
            TypedArray sideDialDrawables240Model6 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);// model选自这里
            TypedArray sideDialDrawablesBg240Model6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model6);// model选自这里


            // The 240 series jumps from Model6 to Model9 here. Model9, Model10 and Model11 feed
            // group keys 7, 8 and 9, so the keys stay consecutive even though the array numbers do
            // not.
            TypedArray sideDialDrawables240Model9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);// model选自这里
            TypedArray sideDialDrawablesBg240Model9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model9);// model选自这里

            TypedArray sideDialDrawables240Model10 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model10);// model选自这里
            TypedArray sideDialDrawablesBg240Model10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model10);// model选自这里

            TypedArray sideDialDrawables240Model11 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model11);// model选自这里
            TypedArray sideDialDrawablesBg240Model11 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model11);// model选自这里

            //Model1
            TypedArray sideDialDrawablesModel1 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);// model选自这里
            // Pairs Model1 to Model24 feed group keys 10 to 33. Model n lands under key n + 9, so
            // Model1 goes to key 10 and Model24 to key 33.
            TypedArray sideDialDrawablesBgModel1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel1);// modelBg选这里
            //Model2
            TypedArray sideDialDrawablesModel2 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);// model选自这里
            TypedArray sideDialDrawablesBgModel2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel2);// modelBg选这里
            //Model3
            TypedArray sideDialDrawablesModel3 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);// model选自这里
            TypedArray sideDialDrawablesBgModel3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel3);// modelBg选这里
            //Model4
            TypedArray sideDialDrawablesModel4 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);// model选自这里
            TypedArray sideDialDrawablesBgModel4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel4);// modelBg选这里
            //Model5
            TypedArray sideDialDrawablesModel5 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray sideDialDrawablesBgModel5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel5);
            //Model6
            TypedArray sideDialDrawablesModel6 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray sideDialDrawablesBgModel6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel6);
            //Model7
            TypedArray sideDialDrawablesModel7 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray sideDialDrawablesBgModel7 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel7);
            //Model8
            TypedArray sideDialDrawablesModel8 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray sideDialDrawablesBgModel8 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel8);
            //Model9
            TypedArray sideDialDrawablesModel9 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray sideDialDrawablesBgModel9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel9);
            //Model10
            TypedArray sideDialDrawablesModel10 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray sideDialDrawablesBgModel10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel10);
            //Model11
            TypedArray sideDialDrawablesModel11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray sideDialDrawablesBgModel11 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel11);
            //Model12
            TypedArray sideDialDrawablesModel12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray sideDialDrawablesBgModel12 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel12);
            //Model13
            TypedArray sideDialDrawablesModel13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray sideDialDrawablesBgModel13 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel13);
            //Model14
            TypedArray sideDialDrawablesModel14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray sideDialDrawablesBgModel14 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel14);
            //Model15
            TypedArray sideDialDrawablesModel15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray sideDialDrawablesBgModel15 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel15);
            //Model16
            TypedArray sideDialDrawablesModel16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray sideDialDrawablesBgModel16 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel16);
            //Model17
            TypedArray sideDialDrawablesModel17 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray sideDialDrawablesBgModel17 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel17);
            //Model18
            TypedArray sideDialDrawablesModel18 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray sideDialDrawablesBgModel18 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel18);
            //Model19
            TypedArray sideDialDrawablesModel19 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray sideDialDrawablesBgModel19 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel19);
            //Model20
            TypedArray sideDialDrawablesModel20 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray sideDialDrawablesBgModel20 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel20);
            //Model21
            TypedArray sideDialDrawablesModel21 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray sideDialDrawablesBgModel21 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel21);
            //Model22
            TypedArray sideDialDrawablesModel22 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray sideDialDrawablesBgModel22 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel22);
            //Model23
            TypedArray sideDialDrawablesModel23 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray sideDialDrawablesBgModel23 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel23);
            //Model24
            TypedArray sideDialDrawablesModel24 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray sideDialDrawablesBgModel24 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel24);

            // Running id shared by all 34 loops and never reset between them. It always equals
            // dialModelList's size before each insert. If key 0 gets 15 dials, its ids are 0 to 14
            // and the first dial of key 1 gets id 15.
            int index = 0;
            // One new list per group holds the same DialModel objects that also go into the flat
            // list. The group's size is set only by its foreground array's length.
            List<DialModel> dialModelList0 = new ArrayList<>();
            // The loop bound comes from the foreground array alone. An empty array adds nothing to
            // the flat list and stores an empty group under key 0, and the counter does not move.
            for (int i = 0; i < sideDialSpacemanModelDrawables.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type are given the same value in every group built here. Key
                // 0 and keys 20 to 25 both use 4.
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                // Number is the loop index offset by 130, so i = 0 gives 130 and i = 14 gives 144.
                dialModel.setNumber(i + 130);// 数量
                // Time position and colour depend on the index. Indices 0, 4, 5 and 8 get position
                // 1, indices 1 and 2 get 2, indices 3 and 10 get 0, and indices 6, 7, 9 and 11 get
                // 3, all with colour -1. Index 12 gets position 1 and indices 13 and 14 get 2,
                // both with black. An index of 15 or more matches no branch and keeps whatever a
                // new DialModel starts with for these two values.
                if (i == 0) {
                    dialModel.setTimePosition(1);
                    // A colour of -1 is the int 0xFFFFFFFF, the same value as Color.WHITE in
                    // Android's ARGB encoding.
                    dialModel.setColor(-1);
                } else if (i < 3) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(-1);
                } else if (i == 3) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(-1);
                } else if (i < 6) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(-1);
                } else if (i < 8) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(-1);
                } else if (i == 8) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(-1);
                } else if (i == 9) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(-1);
                } else if (i == 10) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(-1);
                } else if (i == 11) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(-1);
                } else if (i == 12) {
                    dialModel.setTimePosition(1);
                    // Color.BLACK is 0xFF000000. Only indices 12 to 14 of this group get it, the
                    // last three branches of the chain.
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                // The id is the running counter, not the loop index i. So only the first group's
                // ids match their positions inside their own group list.
                dialModel.setId(index);
                // TypedArray.getResourceId returns the given default of 0 when the entry at i is
                // not a resource reference. A dial built from such an entry carries 0 as its
                // drawable id.
                dialModel.setDarwableId(sideDialSpacemanModelDrawables.getResourceId(i, 0));
                // The background id is read at the same index i from the background array, which
                // is how the foreground/background pairing by position is applied.
                dialModel.setDarwableBandId(sideDialSpacemanModelBgDrawables.getResourceId(i, 0));
                // Because index always equals the list's current size, add(index, …) appends at
                // the end. Placing the model at its own id position depends on the counter never
                // being reset or skipped.
                dialModelList.add(index, dialModel);
                // The same object is added to both lists, so a later change to a dial through
                // either list shows up in the other.
                dialModelList0.add(dialModel);
                // The counter moves only after both adds, so the id set before the add and the
                // insert position always agree.
                index++;
            }
            // Key 0 gets the first group. The map's value type is Object, so the list is stored
            // without any wrapping.
            dialMaps2.put(0, dialModelList0);

            List<DialModel> dialModelList1 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model1.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group key 1 uses show and band type 13 for every entry. Its time position is
                // always 3 and its colour always -1, so no branch on the index is needed.
                dialModel.setShowType(13);// 13---13----13
                dialModel.setBandType(13);
                // Numbers start at 100. If keys 1, 2 and 3 each hold three dials, their numbers
                // are 100–102, 103–105 and 106–108, and key 9 continues from 109.
                dialModel.setNumber(100 + i);// 数量
                dialModel.setTimePosition(3);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model1.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model1.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList1.add(dialModel);
                index++;
            }
            dialMaps2.put(1, dialModelList1);
            List<DialModel> dialModelList2 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model2.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(13);// 13---13----13
                dialModel.setBandType(13);
                // Key 2 repeats key 1's settings, with numbers starting at 103 instead of 100.
                dialModel.setNumber(103 + i);// 数量
                dialModel.setTimePosition(3);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model2.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model2.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList2.add(dialModel);
                index++;
            }
            dialMaps2.put(2, dialModelList2);

            List<DialModel> dialModelList3 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model3.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(13);// 13---13----13
                dialModel.setBandType(13);
                dialModel.setNumber(106 + i);// 数量
                // Key 3 differs from keys 1 and 2 only in time position 2 and numbers starting at
                // 106.
                dialModel.setTimePosition(2);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model3.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model3.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList3.add(dialModel);
                index++;
            }
            dialMaps2.put(3, dialModelList3);
            List<DialModel> dialModelList4 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model4.length(); i++) {
                DialModel dialModel = new DialModel();
                // Keys 4 to 6 use show and band type 14. Key 4 gives every dial time position 0
                // and numbers from 100 upward.
                dialModel.setShowType(14);
                dialModel.setBandType(14);
                dialModel.setNumber(100 + i);// 数量
                dialModel.setTimePosition(0);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model4.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model4.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList4.add(dialModel);
                index++;
            }
            dialMaps2.put(4, dialModelList4);
            List<DialModel> dialModelList5 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model5.length(); i++) {
                DialModel dialModel = new DialModel();
                // Key 5 sets type, number and time position only for indices 0 to 2. The number is
                // 103 + i, so the three dials are 103, 104 and 105, with time positions 0, 1 and
                // 0. A fourth entry in the array would keep a new DialModel's starting values for
                // these four fields.
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(103 + i);// 数量
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(103 + i);// 数量
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(103 + i);// 数量
                    dialModel.setTimePosition(0);
                }
                // Colour, id and both drawable ids are set outside the branch chain, so every
                // entry gets them whatever its index.
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model5.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model5.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList5.add(dialModel);
                index++;
            }
            dialMaps2.put(5, dialModelList5);
            List<DialModel> dialModelList6 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model6.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    // Key 6 mirrors key 5 with numbers starting at 106. Indices 0 to 2 become 106,
                    // 107 and 108, with time positions 0, 1 and 0.
                    dialModel.setNumber(106 + i);// 数量
                    dialModel.setTimePosition(0);
                } else if (i == 1) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(106 + i);// 数量
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    dialModel.setNumber(106 + i);// 数量
                    dialModel.setTimePosition(0);
                }
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model6.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model6.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList6.add(dialModel);
                index++;
            }
            dialMaps2.put(6, dialModelList6);
            List<DialModel> dialModelList7 = new ArrayList<>();
            // Key 7 reads the Model9 pair and uses show and band type 15. Every dial gets time
            // position 4 and numbers from 100.
            for (int i = 0; i < sideDialDrawables240Model9.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(15);// 15---15
                dialModel.setBandType(15);
                dialModel.setNumber(100 + i);// 数量
                dialModel.setTimePosition(4);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model9.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model9.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList7.add(dialModel);
                index++;
            }
            dialMaps2.put(7, dialModelList7);

            List<DialModel> dialModelList8 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model10.length(); i++) {
                DialModel dialModel = new DialModel();
                // Key 8 uses show and band type 16. It is the only group that also sets a pointer
                // type.
                dialModel.setShowType(16);// 16----16-------
                dialModel.setBandType(16);

                // The time position is 4 in every branch. Only the pointer type changes, running
                // 0, 1, 2, 1, 0, 2 for indices 0 to 5. An index of 6 or more gets no pointer type
                // or time position from this chain.
                if (i == 0) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(0);
                } else if (i == 1) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(1);
                } else if (i == 2) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(2);
                } else if (i == 3) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(1);
                } else if (i == 4) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(0);
                } else if (i == 5) {
                    dialModel.setTimePosition(4);
                    dialModel.setPointerType(2);
                }
                // The number is set after the chain, so every entry in key 8 gets one. Index 3,
                // for example, becomes 103.
                dialModel.setNumber(100 + i);// 数量
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model10.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model10.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList8.add(dialModel);
                index++;
            }
            dialMaps2.put(8, dialModelList8);

            List<DialModel> dialModelList9 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawables240Model11.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(13);// 13---13-------
                dialModel.setBandType(13);
                // Key 9 reads the Model11 pair with type 13 and numbers from 109. This continues
                // after the 106-based numbering of key 3, which also uses type 13.
                dialModel.setNumber(109 + i);// 数量
                dialModel.setTimePosition(4);
                dialModel.setColor(-1);
                dialModel.setId(index);
                dialModel.setDarwableId(sideDialDrawables240Model11.getResourceId(i, 0));
                dialModel.setDarwableBandId(sideDialDrawablesBg240Model11.getResourceId(i, 0));
                dialModelList.add(index, dialModel);
                dialModelList9.add(dialModel);
                index++;
            }
            dialMaps2.put(9, dialModelList9);
            List<DialModel> dialModelListModel1 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel1.length(); i++) {
                DialModel dialModelModel1 = new DialModel();
                // Key 10, the first of the Model series, uses show and band type 11, time position
                // 4 and numbers from 100.
                dialModelModel1.setShowType(11);
                dialModelModel1.setBandType(11);
                dialModelModel1.setNumber(100 + i);// 数量
                dialModelModel1.setTimePosition(4);
                dialModelModel1.setColor(-1);
                dialModelModel1.setId(index);
                dialModelModel1.setDarwableId(sideDialDrawablesModel1.getResourceId(i, 0));
                dialModelModel1.setDarwableBandId(sideDialDrawablesBgModel1.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel1);
                dialModelListModel1.add(dialModelModel1);
                index++;
            }
            dialMaps2.put(10, dialModelListModel1);
            List<DialModel> dialModelListModel2 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel2.length(); i++) {
                DialModel dialModelModel2 = new DialModel();
                // Key 11 uses show and band type 10, time position 4 and numbers from 100. It is
                // the only group that gives each index its own colour.
                dialModelModel2.setShowType(10);// 10---10-------
                dialModelModel2.setBandType(10);
                dialModelModel2.setNumber(100 + i);// 数量
                dialModelModel2.setTimePosition(4);

                if (i == 0) {
                    // Indices 0 to 5 each get a fixed opaque ARGB value; the 0xFF alpha byte makes
                    // each one fully opaque.
                    dialModelModel2.setColor(0xFFFF6F00);
                } else if (i == 1) {
                    dialModelModel2.setColor(0xFF2395FF);
                } else if (i == 2) {
                    dialModelModel2.setColor(0xFFFF3616);
                } else if (i == 3) {
                    dialModelModel2.setColor(0xFFB22CFF);
                } else if (i == 4) {
                    dialModelModel2.setColor(0xFF2AE2A2);
                } else if (i == 5) {
                    dialModelModel2.setColor(0xFFFBBD2C);
                } else {
                    // Any index from 6 upward falls back to -1, the same colour the other groups
                    // use.
                    dialModelModel2.setColor(-1);
                }
                dialModelModel2.setId(index);
                dialModelModel2.setDarwableId(sideDialDrawablesModel2.getResourceId(i, 0));
                dialModelModel2.setDarwableBandId(sideDialDrawablesBgModel2.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel2);
                dialModelListModel2.add(dialModelModel2);
                index++;
            }
            dialMaps2.put(11, dialModelListModel2);
            List<DialModel> dialModelListModel3 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel3.length(); i++) {
                DialModel dialModelModel3 = new DialModel();
                // Keys 12 to 19 use show and band type 2 with time position 4. Key 12's numbers
                // start at 118, so a third dial gets 120.
                dialModelModel3.setShowType(2);// 2---------
                dialModelModel3.setBandType(2);
                dialModelModel3.setNumber(118 + i);// 数量
                dialModelModel3.setTimePosition(4);
                dialModelModel3.setColor(-1);
                dialModelModel3.setId(index);
                dialModelModel3.setDarwableId(sideDialDrawablesModel3.getResourceId(i, 0));
                dialModelModel3.setDarwableBandId(sideDialDrawablesBgModel3.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel3);
                dialModelListModel3.add(dialModelModel3);
                index++;
            }
            dialMaps2.put(12, dialModelListModel3);

            List<DialModel> dialModelListModel4 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel4.length(); i++) {
                DialModel dialModelModel4 = new DialModel();
                dialModelModel4.setShowType(2);// 2--------
                dialModelModel4.setBandType(2);
                // Key 13 numbers from 121, so its first three dials are 121, 122 and 123.
                dialModelModel4.setNumber(121 + i);// 数量
                dialModelModel4.setTimePosition(4);
                dialModelModel4.setColor(-1);
                dialModelModel4.setId(index);
                dialModelModel4.setDarwableId(sideDialDrawablesModel4.getResourceId(i, 0));
                dialModelModel4.setDarwableBandId(sideDialDrawablesBgModel4.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel4);
                dialModelListModel4.add(dialModelModel4);
                index++;
            }
            dialMaps2.put(13, dialModelListModel4);
            List<DialModel> dialModelListModel5 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel5.length(); i++) {
                DialModel dialModelModel5 = new DialModel();
                // Key 14 takes its numbers from a fixed table by index: 103, 101, 100, 137, 104,
                // 105 for indices 0 to 5. So the array's order does not follow the number order,
                // and index 3 is given 137. Indices past 5 get none of the four branch-set fields.
                if (i == 0) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(103);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(101);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(100);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 3) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(137);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 4) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(104);
                    dialModelModel5.setTimePosition(4);
                } else if (i == 5) {
                    dialModelModel5.setShowType(2);
                    dialModelModel5.setBandType(2);
                    dialModelModel5.setNumber(105);
                    dialModelModel5.setTimePosition(4);
                }
                dialModelModel5.setColor(-1);
                dialModelModel5.setId(index);
                dialModelModel5.setDarwableId(sideDialDrawablesModel5.getResourceId(i, 0));
                dialModelModel5.setDarwableBandId(sideDialDrawablesBgModel5.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel5);
                dialModelListModel5.add(dialModelModel5);
                index++;
            }
            dialMaps2.put(14, dialModelListModel5);

            List<DialModel> dialModelListModel6 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel6.length(); i++) {
                DialModel dialModelModel6 = new DialModel();
                dialModelModel6.setShowType(2);// 2--------
                dialModelModel6.setBandType(2);
                // Key 15 numbers from 109, so index 2 gets 111.
                dialModelModel6.setNumber(109 + i);// 数量
                dialModelModel6.setTimePosition(4);
                dialModelModel6.setColor(-1);
                dialModelModel6.setId(index);
                dialModelModel6.setDarwableId(sideDialDrawablesModel6.getResourceId(i, 0));
                dialModelModel6.setDarwableBandId(sideDialDrawablesBgModel6.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel6);
                dialModelListModel6.add(dialModelModel6);
                index++;
            }
            dialMaps2.put(15, dialModelListModel6);
            List<DialModel> dialModelListModel7 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel7.length(); i++) {
                DialModel dialModelModel7 = new DialModel();
                dialModelModel7.setShowType(2);// 2-------------
                dialModelModel7.setBandType(2);
                // Key 16 numbers from 127, so index 2 gets 129.
                dialModelModel7.setNumber(127 + i);// 数量
                dialModelModel7.setTimePosition(4);
                dialModelModel7.setColor(-1);
                dialModelModel7.setId(index);
                dialModelModel7.setDarwableId(sideDialDrawablesModel7.getResourceId(i, 0));
                dialModelModel7.setDarwableBandId(sideDialDrawablesBgModel7.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel7);
                dialModelListModel7.add(dialModelModel7);
                index++;
            }
            dialMaps2.put(16, dialModelListModel7);
            List<DialModel> dialModelListModel8 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel8.length(); i++) {
                DialModel dialModelModel8 = new DialModel();
                dialModelModel8.setShowType(2);// 2---------
                dialModelModel8.setBandType(2);
                // Key 17 numbers from 130. The flat list can hold more than one dial with the same
                // number as long as they are in different groups, because ids, not numbers, are
                // unique.
                dialModelModel8.setNumber(130 + i);// 数量
                dialModelModel8.setTimePosition(4);
                dialModelModel8.setColor(-1);
                dialModelModel8.setId(index);
                dialModelModel8.setDarwableId(sideDialDrawablesModel8.getResourceId(i, 0));
                dialModelModel8.setDarwableBandId(sideDialDrawablesBgModel8.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel8);
                dialModelListModel8.add(dialModelModel8);
                index++;
            }
            dialMaps2.put(17, dialModelListModel8);
            List<DialModel> dialModelListModel9 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel9.length(); i++) {
                DialModel dialModelModel9 = new DialModel();
                // Key 18 uses two offsets. Indices 0 to 2 get 115 + i, giving 115, 116 and 117.
                // Indices 3 to 5 get 109 + i, giving 112, 113 and 114. The array order therefore
                // has the higher numbers first. Index 6 or more matches neither branch.
                if (i < 3) {
                    dialModelModel9.setShowType(2);// 2-------------
                    dialModelModel9.setBandType(2);
                    dialModelModel9.setNumber(115 + i);// 数量
                    dialModelModel9.setTimePosition(4);
                } else if (i < 6) {
                    dialModelModel9.setShowType(2);// 2-------------
                    dialModelModel9.setBandType(2);
                    dialModelModel9.setNumber(109 + i);// 数量
                    dialModelModel9.setTimePosition(4);
                }
                dialModelModel9.setColor(-1);
                dialModelModel9.setId(index);
                dialModelModel9.setDarwableId(sideDialDrawablesModel9.getResourceId(i, 0));
                dialModelModel9.setDarwableBandId(sideDialDrawablesBgModel9.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel9);
                dialModelListModel9.add(dialModelModel9);
                index++;
            }
            dialMaps2.put(18, dialModelListModel9);
            List<DialModel> dialModelListModel10 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel10.length(); i++) {
                DialModel dialModelModel10 = new DialModel();
                // Key 19 maps indices 0, 1 and 2 to the fixed numbers 106, 136 and 108, with type
                // 2 and time position 4.
                if (i == 0) {
                    dialModelModel10.setShowType(2);// 2-------------
                    dialModelModel10.setBandType(2);
                    dialModelModel10.setNumber(106);// 数量
                    dialModelModel10.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel10.setShowType(2);// 2-------------
                    dialModelModel10.setBandType(2);
                    dialModelModel10.setNumber(136);// 数量
                    dialModelModel10.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel10.setShowType(2);// 2-------------
                    dialModelModel10.setBandType(2);
                    dialModelModel10.setNumber(108);// 数量
                    dialModelModel10.setTimePosition(4);
                }
                dialModelModel10.setColor(-1);
                dialModelModel10.setId(index);
                dialModelModel10.setDarwableId(sideDialDrawablesModel10.getResourceId(i, 0));
                dialModelModel10.setDarwableBandId(sideDialDrawablesBgModel10.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel10);
                dialModelListModel10.add(dialModelModel10);
                index++;
            }
            dialMaps2.put(19, dialModelListModel10);

            List<DialModel> dialModelListModel11 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel11.length(); i++) {
                DialModel dialModelModel11 = new DialModel();
                // Keys 20 to 25 go back to show and band type 4. Key 20 gives indices 0 to 2 the
                // numbers 100, 101 and 102, with time positions 3, 2 and 3.
                if (i == 0) {
                    dialModelModel11.setShowType(4);
                    dialModelModel11.setBandType(4);
                    dialModelModel11.setNumber(100);// 数量
                    dialModelModel11.setTimePosition(3);
                } else if (i == 1) {
                    dialModelModel11.setShowType(4);
                    dialModelModel11.setBandType(4);
                    dialModelModel11.setNumber(101);// 数量
                    dialModelModel11.setTimePosition(2);
                } else if (i == 2) {
                    dialModelModel11.setShowType(4);
                    dialModelModel11.setBandType(4);
                    dialModelModel11.setNumber(102);// 数量
                    dialModelModel11.setTimePosition(3);
                }
                dialModelModel11.setColor(-1);
                dialModelModel11.setId(index);
                dialModelModel11.setDarwableId(sideDialDrawablesModel11.getResourceId(i, 0));
                dialModelModel11.setDarwableBandId(sideDialDrawablesBgModel11.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel11);
                dialModelListModel11.add(dialModelModel11);
                index++;
            }
            dialMaps2.put(20, dialModelListModel11);

            List<DialModel> dialModelListModel12 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel12.length(); i++) {
                DialModel dialModelModel12 = new DialModel();
                // Key 21 gives indices 0 to 2 the numbers 103, 104 and 105, with time positions 3,
                // 1 and 2.
                if (i == 0) {
                    dialModelModel12.setShowType(4);
                    dialModelModel12.setBandType(4);
                    dialModelModel12.setNumber(103);// 数量
                    dialModelModel12.setTimePosition(3);
                } else if (i == 1) {
                    dialModelModel12.setShowType(4);
                    dialModelModel12.setBandType(4);
                    dialModelModel12.setNumber(104);// 数量
                    dialModelModel12.setTimePosition(1);
                } else if (i == 2) {
                    dialModelModel12.setShowType(4);
                    dialModelModel12.setBandType(4);
                    dialModelModel12.setNumber(105);// 数量
                    dialModelModel12.setTimePosition(2);
                }
                dialModelModel12.setColor(-1);
                dialModelModel12.setId(index);
                dialModelModel12.setDarwableId(sideDialDrawablesModel12.getResourceId(i, 0));
                dialModelModel12.setDarwableBandId(sideDialDrawablesBgModel12.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel12);
                dialModelListModel12.add(dialModelModel12);
                index++;
            }
            dialMaps2.put(21, dialModelListModel12);

            List<DialModel> dialModelListModel13 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel13.length(); i++) {
                DialModel dialModelModel13 = new DialModel();
                // Key 22 numbers every index as 115 + i in both branches. Only the time position
                // changes: 2 for indices 0 to 2 and 3 for indices 3 to 8. With nine dials the
                // numbers run 115 to 123, and an index from 9 upward is left unset.
                if (i < 3) {
                    dialModelModel13.setShowType(4);
                    dialModelModel13.setBandType(4);
                    dialModelModel13.setNumber(115 + i);// 数量
                    dialModelModel13.setTimePosition(2);
                } else if (i < 9) {
                    dialModelModel13.setShowType(4);
                    dialModelModel13.setBandType(4);
                    dialModelModel13.setNumber(115 + i);// 数量
                    dialModelModel13.setTimePosition(3);
                }
                dialModelModel13.setColor(-1);
                dialModelModel13.setId(index);
                dialModelModel13.setDarwableId(sideDialDrawablesModel13.getResourceId(i, 0));
                dialModelModel13.setDarwableBandId(sideDialDrawablesBgModel13.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel13);
                dialModelListModel13.add(dialModelModel13);
                index++;
            }
            dialMaps2.put(22, dialModelListModel13);
            List<DialModel> dialModelListModel14 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel14.length(); i++) {
                DialModel dialModelModel14 = new DialModel();
                // Key 23 gives indices 0 and 1 the numbers 106 and 107 with time position 1. Index
                // 2 gets 108 with time position 2, so the numbers still read 106 + i.
                if (i < 2) {
                    dialModelModel14.setShowType(4);
                    dialModelModel14.setBandType(4);
                    dialModelModel14.setNumber(106 + i);// 数量
                    dialModelModel14.setTimePosition(1);
                } else if (i == 2) {
                    dialModelModel14.setShowType(4);
                    dialModelModel14.setBandType(4);
                    dialModelModel14.setNumber(108);// 数量
                    dialModelModel14.setTimePosition(2);
                }
                dialModelModel14.setColor(-1);
                dialModelModel14.setId(index);
                dialModelModel14.setDarwableId(sideDialDrawablesModel14.getResourceId(i, 0));
                dialModelModel14.setDarwableBandId(sideDialDrawablesBgModel14.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel14);
                dialModelListModel14.add(dialModelModel14);
                index++;
            }
            dialMaps2.put(23, dialModelListModel14);
            List<DialModel> dialModelListModel15 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel15.length(); i++) {
                DialModel dialModelModel15 = new DialModel();
                dialModelModel15.setShowType(4);
                dialModelModel15.setBandType(4);
                // Key 24 numbers from 124 with time position 1 for every dial, and needs no
                // branching.
                dialModelModel15.setNumber(124 + i);// 数量
                dialModelModel15.setTimePosition(1);
                dialModelModel15.setColor(-1);
                dialModelModel15.setId(index);
                dialModelModel15.setDarwableId(sideDialDrawablesModel15.getResourceId(i, 0));
                dialModelModel15.setDarwableBandId(sideDialDrawablesBgModel15.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel15);
                dialModelListModel15.add(dialModelModel15);
                index++;
            }
            dialMaps2.put(24, dialModelListModel15);
            List<DialModel> dialModelListModel16 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel16.length(); i++) {
                DialModel dialModelModel16 = new DialModel();
                // Key 25 numbers every index as 109 + i. Indices 0 to 2 get time position 3 and
                // indices 3 to 5 get 1, so six dials are numbered 109 to 114.
                if (i < 3) {
                    dialModelModel16.setShowType(4);
                    dialModelModel16.setBandType(4);
                    dialModelModel16.setNumber(109 + i);// 数量
                    dialModelModel16.setTimePosition(3);
                } else if (i < 6) {
                    dialModelModel16.setShowType(4);
                    dialModelModel16.setBandType(4);
                    dialModelModel16.setNumber(109 + i);// 数量
                    dialModelModel16.setTimePosition(1);
                }
                dialModelModel16.setColor(-1);
                dialModelModel16.setId(index);
                dialModelModel16.setDarwableId(sideDialDrawablesModel16.getResourceId(i, 0));
                dialModelModel16.setDarwableBandId(sideDialDrawablesBgModel16.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel16);
                dialModelListModel16.add(dialModelModel16);
                index++;
            }
            dialMaps2.put(25, dialModelListModel16);
            List<DialModel> dialModelListModel17 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel17.length(); i++) {
                DialModel dialModelModel17 = new DialModel();
                // Key 26 is the only group with show and band type 1. Indices 0, 1 and 2 get the
                // numbers 101, 102 and 100, in that order.
                if (i == 0) {
                    dialModelModel17.setShowType(1);
                    dialModelModel17.setBandType(1);
                    dialModelModel17.setNumber(101);// 数量
                    dialModelModel17.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel17.setShowType(1);
                    dialModelModel17.setBandType(1);
                    dialModelModel17.setNumber(102);// 数量
                    dialModelModel17.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel17.setShowType(1);
                    dialModelModel17.setBandType(1);
                    dialModelModel17.setNumber(100);// 数量
                    dialModelModel17.setTimePosition(4);
                }
                dialModelModel17.setColor(-1);
                dialModelModel17.setId(index);
                dialModelModel17.setDarwableId(sideDialDrawablesModel17.getResourceId(i, 0));
                dialModelModel17.setDarwableBandId(sideDialDrawablesBgModel17.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel17);
                dialModelListModel17.add(dialModelModel17);
                index++;
            }
            dialMaps2.put(26, dialModelListModel17);
            List<DialModel> dialModelListModel18 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel18.length(); i++) {
                DialModel dialModelModel18 = new DialModel();
                // Keys 27 to 32 use show and band type 5 with time position 4. Key 27 numbers from
                // 109.
                dialModelModel18.setShowType(5);// 5--------------
                dialModelModel18.setBandType(5);
                dialModelModel18.setNumber(109 + i);// 数量
                dialModelModel18.setTimePosition(4);
                dialModelModel18.setColor(-1);
                dialModelModel18.setId(index);
                dialModelModel18.setDarwableId(sideDialDrawablesModel18.getResourceId(i, 0));
                dialModelModel18.setDarwableBandId(sideDialDrawablesBgModel18.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel18);
                dialModelListModel18.add(dialModelModel18);
                index++;
            }
            dialMaps2.put(27, dialModelListModel18);
            List<DialModel> dialModelListModel19 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel19.length(); i++) {
                DialModel dialModelModel19 = new DialModel();
                dialModelModel19.setShowType(5);// 5--------------
                dialModelModel19.setBandType(5);
                // Key 28 numbers from 112, so three dials get 112, 113 and 114.
                dialModelModel19.setNumber(112 + i);// 数量
                dialModelModel19.setTimePosition(4);
                dialModelModel19.setColor(-1);
                dialModelModel19.setId(index);
                dialModelModel19.setDarwableId(sideDialDrawablesModel19.getResourceId(i, 0));
                dialModelModel19.setDarwableBandId(sideDialDrawablesBgModel19.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel19);
                dialModelListModel19.add(dialModelModel19);
                index++;
            }
            dialMaps2.put(28, dialModelListModel19);
            List<DialModel> dialModelListModel20 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel20.length(); i++) {
                DialModel dialModelModel20 = new DialModel();
                dialModelModel20.setShowType(5);// 5--------------
                dialModelModel20.setBandType(5);
                // Key 29 numbers from 115. If keys 27, 28 and 29 each hold three dials, their
                // numbers are contiguous from 109 to 117.
                dialModelModel20.setNumber(115 + i);// 数量
                dialModelModel20.setTimePosition(4);
                dialModelModel20.setColor(-1);
                dialModelModel20.setId(index);
                dialModelModel20.setDarwableId(sideDialDrawablesModel20.getResourceId(i, 0));
                dialModelModel20.setDarwableBandId(sideDialDrawablesBgModel20.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel20);
                dialModelListModel20.add(dialModelModel20);
                index++;
            }
            dialMaps2.put(29, dialModelListModel20);
            List<DialModel> dialModelListModel21 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel21.length(); i++) {
                DialModel dialModelModel21 = new DialModel();
                // Key 30 gives index 0 the fixed number 107. Indices 1 and 2 get 118 + i, so the
                // group reads 107, 119, 120. An index of 3 or more is left unset.
                if (i == 0) {
                    dialModelModel21.setShowType(5);// 5--------------
                    dialModelModel21.setBandType(5);
                    dialModelModel21.setNumber(107);
                    dialModelModel21.setTimePosition(4);
                } else if (i < 3) {
                    dialModelModel21.setShowType(5);// 5--------------
                    dialModelModel21.setBandType(5);
                    dialModelModel21.setNumber(118 + i);// 数量
                    dialModelModel21.setTimePosition(4);
                }
                dialModelModel21.setColor(-1);
                dialModelModel21.setId(index);
                dialModelModel21.setDarwableId(sideDialDrawablesModel21.getResourceId(i, 0));
                dialModelModel21.setDarwableBandId(sideDialDrawablesBgModel21.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel21);
                dialModelListModel21.add(dialModelModel21);
                index++;
            }
            dialMaps2.put(30, dialModelListModel21);
            List<DialModel> dialModelListModel22 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel22.length(); i++) {
                DialModel dialModelModel22 = new DialModel();
                dialModelModel22.setShowType(5);// 5--------------
                dialModelModel22.setBandType(5);
                // Key 31 counts down from 105, so index 0 is 105 and index 5 is 100. The array is
                // thus in descending number order.
                dialModelModel22.setNumber(105 - i);// 数量
                dialModelModel22.setTimePosition(4);
                dialModelModel22.setColor(-1);
                dialModelModel22.setId(index);
                dialModelModel22.setDarwableId(sideDialDrawablesModel22.getResourceId(i, 0));
                dialModelModel22.setDarwableBandId(sideDialDrawablesBgModel22.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel22);
                dialModelListModel22.add(dialModelModel22);
                index++;
            }
            dialMaps2.put(31, dialModelListModel22);
            List<DialModel> dialModelListModel23 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel23.length(); i++) {
                DialModel dialModelModel23 = new DialModel();
                dialModelModel23.setShowType(5);// 5--------------
                dialModelModel23.setBandType(5);
                // Key 32 numbers from 100, so its numbers overlap those of many other groups; only
                // the id tells two dials apart.
                dialModelModel23.setNumber(100 + i);// 数量
                dialModelModel23.setTimePosition(4);
                dialModelModel23.setColor(-1);
                dialModelModel23.setId(index);
                dialModelModel23.setDarwableId(sideDialDrawablesModel23.getResourceId(i, 0));
                dialModelModel23.setDarwableBandId(sideDialDrawablesBgModel23.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel23);
                dialModelListModel23.add(dialModelModel23);
                index++;
            }
            dialMaps2.put(32, dialModelListModel23);
            List<DialModel> dialModelListModel24 = new ArrayList<>();
            for (int i = 0; i < sideDialDrawablesModel24.length(); i++) {
                DialModel dialModelModel24 = new DialModel();
                // Key 33 is the only group with show and band type 6. Indices 0, 1 and 2 get the
                // numbers 101, 100 and 102.
                if (i == 0) {
                    dialModelModel24.setShowType(6);
                    dialModelModel24.setBandType(6);
                    dialModelModel24.setNumber(101);// 数量
                    dialModelModel24.setTimePosition(4);
                } else if (i == 1) {
                    dialModelModel24.setShowType(6);
                    dialModelModel24.setBandType(6);
                    dialModelModel24.setNumber(100);// 数量
                    dialModelModel24.setTimePosition(4);
                } else if (i == 2) {
                    dialModelModel24.setShowType(6);
                    dialModelModel24.setBandType(6);
                    dialModelModel24.setNumber(102);// 数量
                    dialModelModel24.setTimePosition(4);
                }
                dialModelModel24.setColor(-1);
                dialModelModel24.setId(index);
                dialModelModel24.setDarwableId(sideDialDrawablesModel24.getResourceId(i, 0));
                dialModelModel24.setDarwableBandId(sideDialDrawablesBgModel24.getResourceId(i, 0));
                dialModelList.add(index, dialModelModel24);
                dialModelListModel24.add(dialModelModel24);
                index++;
            }
            // Key 33 is the last group stored. After this put the map holds keys 0 to 33, one for
            // each name in dialTypeNames.
            dialMaps2.put(33, dialModelListModel24);
            // Recycling starts only after the last loop, because every loop above reads the arrays
            // through getResourceId, and a recycled TypedArray must not be read again. Each array
            // obtained at the top is recycled exactly once here.
            sideDialSpacemanModelDrawables.recycle();
            sideDialSpacemanModelBgDrawables.recycle();

            // The 240-series arrays are released in pairs, foreground then background, matching
            // the Model1–6 and Model9–11 pairs loaded above.
            sideDialDrawables240Model1.recycle();
            sideDialDrawablesBg240Model1.recycle();
            sideDialDrawables240Model2.recycle();
            sideDialDrawablesBg240Model2.recycle();
            sideDialDrawables240Model3.recycle();
            sideDialDrawablesBg240Model3.recycle();
            sideDialDrawables240Model4.recycle();
            sideDialDrawablesBg240Model4.recycle();
            sideDialDrawables240Model5.recycle();
            sideDialDrawablesBg240Model5.recycle();
            sideDialDrawables240Model6.recycle();
            sideDialDrawablesBg240Model6.recycle();
            sideDialDrawables240Model9.recycle();
            sideDialDrawablesBg240Model9.recycle();
            sideDialDrawables240Model10.recycle();
            sideDialDrawablesBg240Model10.recycle();
            sideDialDrawables240Model11.recycle();
            sideDialDrawablesBg240Model11.recycle();

            // The Model1 to Model24 arrays follow the same foreground-then-background pattern. Any
            // new pair added at the top needs its own two recycle calls here, after the loop that
            // reads it.
            sideDialDrawablesModel1.recycle();
            sideDialDrawablesBgModel1.recycle();

            sideDialDrawablesModel2.recycle();
            sideDialDrawablesBgModel2.recycle();

            sideDialDrawablesModel3.recycle();
            sideDialDrawablesBgModel3.recycle();
            sideDialDrawablesModel4.recycle();
            sideDialDrawablesBgModel4.recycle();

            sideDialDrawablesModel5.recycle();
            sideDialDrawablesBgModel5.recycle();

            sideDialDrawablesModel6.recycle();
            sideDialDrawablesBgModel6.recycle();

            sideDialDrawablesModel7.recycle();
            sideDialDrawablesBgModel7.recycle();

            sideDialDrawablesModel8.recycle();
            sideDialDrawablesBgModel8.recycle();

            sideDialDrawablesModel9.recycle();
            sideDialDrawablesBgModel9.recycle();

            sideDialDrawablesModel10.recycle();
            sideDialDrawablesBgModel10.recycle();

            sideDialDrawablesModel11.recycle();
            sideDialDrawablesBgModel11.recycle();

            sideDialDrawablesModel12.recycle();
            sideDialDrawablesBgModel12.recycle();
            sideDialDrawablesModel13.recycle();
            sideDialDrawablesBgModel13.recycle();

            sideDialDrawablesModel14.recycle();
            sideDialDrawablesBgModel14.recycle();

            sideDialDrawablesModel15.recycle();
            sideDialDrawablesBgModel15.recycle();
            sideDialDrawablesModel16.recycle();
            sideDialDrawablesBgModel16.recycle();

            sideDialDrawablesModel17.recycle();
            sideDialDrawablesBgModel17.recycle();

            sideDialDrawablesModel18.recycle();
            sideDialDrawablesBgModel18.recycle();

            sideDialDrawablesModel19.recycle();
            sideDialDrawablesBgModel19.recycle();
            sideDialDrawablesModel20.recycle();
            sideDialDrawablesBgModel20.recycle();

            sideDialDrawablesModel21.recycle();
            sideDialDrawablesBgModel21.recycle();
            sideDialDrawablesModel22.recycle();
            sideDialDrawablesBgModel22.recycle();

            sideDialDrawablesModel23.recycle();
            sideDialDrawablesBgModel23.recycle();
            sideDialDrawablesModel24.recycle();
            sideDialDrawablesBgModel24.recycle();
        }

        /*
         * Builds a catalog of dial entries from resources. A helper in an inner AsyncTask reads 25 pairs
         * of drawable arrays and turns every position into a DialModel. Each model is recorded twice: once
         * in a flat list indexed by a single running id, and once in a per-group list stored in dialMaps2
         * under keys 0 to 24. The same helper fills dialTypeNames with 25 labels, matching the number of
         * group keys. The map must exist before the helper runs, and every TypedArray is recycled only
         * after its last read.
         */
        /**
         * Builds the whole catalog in one pass. For each of the 25 groups it walks the group's
         * drawable array and creates one DialModel per position with show and band type, number,
         * time position, color, id and both drawable ids. Each model is appended to the flat list
         * and to the group list, and the group list is then stored in dialMaps2. Groups run in key
         * order 0 to 24, which fixes the id ranges: with 15 entries in group 0 and 3 in group 1,
         * group 0 gets ids 0 to 14 and group 1 gets 15 to 17.
         */
        private void initFangPing240() {
            // A fresh list on every call, so a rerun numbers ids from 0 again instead of
            // continuing after an older catalog. The add(id, ...) calls below rely on this list
            // starting empty.
            dialModelList = new ArrayList<>();
            // Indices 10 to 24 reuse resources from lower indices. For example, index 10 uses name
            // 0, and indices 18 and 22 both use name 4. The labels are therefore not unique and
            // cannot tell groups apart by themselves.
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),//0
                    getString(R.string.dial_type_name_1),//1
                    getString(R.string.dial_type_name_2),//2
                    getString(R.string.dial_type_name_3),//3
                    getString(R.string.dial_type_name_4),//4
                    getString(R.string.dial_type_name_5),//5
                    getString(R.string.dial_type_name_6),//6
                    getString(R.string.dial_type_name_7),//7
                    getString(R.string.dial_type_name_8),//8
                    getString(R.string.dial_type_name_9),//9
                    getString(R.string.dial_type_name_0),//10
                    getString(R.string.dial_type_name_1),//11
                    getString(R.string.dial_type_name_2),//12
                    getString(R.string.dial_type_name_3),//13
                    getString(R.string.dial_type_name_4),//14
                    getString(R.string.dial_type_name_5),//15
                    getString(R.string.dial_type_name_6),//16
                    getString(R.string.dial_type_name_7),//17
                    getString(R.string.dial_type_name_4),//18
                    getString(R.string.dial_type_name_5),//19
                    getString(R.string.dial_type_name_6),//20
                    getString(R.string.dial_type_name_7),//21
                    getString(R.string.dial_type_name_4),//22
                    getString(R.string.dial_type_name_5),//23
                    getString(R.string.dial_type_name_5),//24
            };
            //加载指定品框架的表盘资源
            TypedArray mSpacemanModelDrawableArray = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            // Each group has a drawable array and a Bg array read in step. The drawable array sets
            // the loop length and the Bg array is read at the same index, so position i of one
            // pairs with position i of the other.
            TypedArray mSpacemanModelBgDrawableArray = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables);
            // Groups 1 to 24 follow the same Model and BgModel pairing. Each array is read only by
            // its own group's loop and is recycled once at the end.
            TypedArray mModel1DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);
            TypedArray mModel1BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel1);
            TypedArray mModel2DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);
            TypedArray mModel2BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel2);
            TypedArray mModel3DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);
            TypedArray mModel3BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel3);
            TypedArray mModel4DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);
            TypedArray mModel4BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel4);
            TypedArray mModel5DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray mModel5BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel5);
            TypedArray mModel6DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray mModel6BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel6);
            TypedArray mModel7DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray mModel7BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel7);
            TypedArray mModel8DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray mModel8BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel8);
            TypedArray mModel9DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray mModel9BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel9);
            TypedArray mModel10DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray mModel10BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel10);
            TypedArray mModel11DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray mModel11BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel11);
            TypedArray mModel12DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray mModel12BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel12);
            TypedArray mModel13DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray mModel13BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel13);
            TypedArray mModel14DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray mModel14BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel14);
            TypedArray mModel15DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray mModel15BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel15);
            TypedArray mModel16DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray mModel16BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel16);
            TypedArray mModel17DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray mModel17BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel17);
            TypedArray mModel18DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray mModel18BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel18);
            TypedArray mModel19DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray mModel19BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel19);
            TypedArray mModel20DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray mModel20BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel20);
            TypedArray mModel21DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray mModel21BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel21);
            TypedArray mModel22DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray mModel22BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel22);
            TypedArray mModel23DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray mModel23BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel23);
            TypedArray mModel24DrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray mModel24BgDrawableArray = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel24);
            // Running id shared by all 25 loops and never reset between groups. Before each add it
            // equals dialModelList.size(), which keeps add(id, dialModel) a plain append;
            // inserting at an index greater than the size would throw IndexOutOfBoundsException.
            int id = 0;
            // Group 0 collection, filled by the loop below and then stored under key 0.
            List<DialModel> mDialSpacemanModelList = new ArrayList<>();
            for (int i = 0; i < mSpacemanModelDrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type are set to the same value in every group; group 0 uses
                // 4.
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                // Numbers are offset from 130, so i = 0 gives 130 and i = 14 gives 144.
                dialModel.setNumber(i + 130);
                // This chain picks time position and color by index, and it only covers i = 0 to
                // 14. A 16th entry would keep whatever defaults DialModel has for those two
                // fields. Example: i = 4 fails i == 0, i < 3 and i == 3, then matches i < 6 and
                // gets position 1 in white.
                if (i == 0) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 3) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 3) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 6) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 8) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 8) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 9) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 10) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 11) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 12) {
                    // Indices 12 to 14 are the only ones in this group drawn in black rather than
                    // white.
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                // Id and drawables are set after the chain, so every position gets them no matter
                // which branch ran.
                dialModel.setId(id);
                // Both drawable ids come from the same index i of the paired arrays; getResourceId
                // returns 0 where that index holds no resource.
                dialModel.setDarwableId(mSpacemanModelDrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mSpacemanModelBgDrawableArray.getResourceId(i, 0));
                // The index equals the current size, so this appends. The flat list is ordered by
                // group first, then by position within the group.
                dialModelList.add(id, dialModel);
                // The same object goes into the group list as well, not a copy.
                mDialSpacemanModelList.add(dialModel);
                id++;
            }
            // The key is the group number, autoboxed to Integer; the value is the raw List, stored
            // as Object.
            dialMaps2.put(0, mDialSpacemanModelList);

            List<DialModel> mDialModel1List = new ArrayList<>();
            for (int i = 0; i < mModel1DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 1 uses show and band type 11, time position 4 and white for every entry,
                // numbered upward from 100.
                dialModel.setShowType(11);
                dialModel.setBandType(11);
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel1DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel1BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel1List.add(dialModel);
                id++;
            }
            dialMaps2.put(1, mDialModel1List);

            List<DialModel> mDialModel2List = new ArrayList<>();
            for (int i = 0; i < mModel2DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 2 uses show and band type 10 and also numbers upward from 100, the same
                // base as group 1.
                dialModel.setShowType(10);
                dialModel.setBandType(10);
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                // Only the first six positions get their own color. From i = 6 on, entries fall to
                // the else branch and get white, so every position in this loop gets a color
                // whatever the array length.
                if (i == 0) {
                    dialModel.setColor(0XFFFF6F00);
                } else if (i == 1) {
                    dialModel.setColor(0XFF2395FF);
                } else if (i == 2) {
                    dialModel.setColor(0XFFFF3616);
                } else if (i == 3) {
                    dialModel.setColor(0XFFB22CFF);
                } else if (i == 4) {
                    dialModel.setColor(0XFF2AE2A2);
                } else if (i == 5) {
                    dialModel.setColor(0XFFFBBD2C);
                } else {
                    dialModel.setColor(Color.WHITE);
                }
                dialModel.setId(id);
                dialModel.setDarwableId(mModel2DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel2BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel2List.add(dialModel);
                id++;
            }
            dialMaps2.put(2, mDialModel2List);

            List<DialModel> mDialModel3List = new ArrayList<>();
            for (int i = 0; i < mModel3DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Groups 3 to 10 share show and band type 2, time position 4 and white; they
                // differ only in how the number is derived. Group 3 counts from 118, so i = 2
                // gives 120.
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                dialModel.setNumber(i + 118);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel3DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel3BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel3List.add(dialModel);
                id++;
            }
            dialMaps2.put(3, mDialModel3List);

            List<DialModel> mDialModel4List = new ArrayList<>();
            for (int i = 0; i < mModel4DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 4 counts from 121: i = 0 gives 121 and i = 2 gives 123.
                dialModel.setNumber(i + 121);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel4DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel4BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel4List.add(dialModel);
                id++;
            }
            dialMaps2.put(4, mDialModel4List);

            List<DialModel> mDialModel5List = new ArrayList<>();
            for (int i = 0; i < mModel5DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Numbers here are listed per index rather than computed, and they are not in
                // ascending order: positions 0 to 5 get 103, 101, 100, 137, 104 and 105. Any
                // position from 6 up gets no show type, band type, number or time position, only
                // what is set after the chain.
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(103);
                    dialModel.setTimePosition(4);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(4);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(4);
                } else if (i == 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(137);
                    dialModel.setTimePosition(4);
                } else if (i == 4) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(104);
                    dialModel.setTimePosition(4);
                } else if (i == 5) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(105);
                    dialModel.setTimePosition(4);
                }
                // Color, id and drawables are set outside the chain, so every position receives
                // them regardless of index.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel5DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel5BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel5List.add(dialModel);
                id++;
            }
            dialMaps2.put(5, mDialModel5List);

            List<DialModel> mDialModel6List = new ArrayList<>();
            for (int i = 0; i < mModel6DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 6 counts from 109. Numbers can coincide with those in other groups, so a
                // number alone does not pick out one model; only id is unique in the flat list.
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel6DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel6BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel6List.add(dialModel);
                id++;
            }
            dialMaps2.put(6, mDialModel6List);

            List<DialModel> mDialModel7List = new ArrayList<>();
            for (int i = 0; i < mModel7DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 7 counts from 127.
                dialModel.setNumber(i + 127);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel7DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel7BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel7List.add(dialModel);
                id++;
            }
            dialMaps2.put(7, mDialModel7List);

            List<DialModel> mDialModel8List = new ArrayList<>();
            for (int i = 0; i < mModel8DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(2);
                dialModel.setBandType(2);
                // Group 8 counts from 130, the same base as group 0, but with show type 2 instead
                // of 4.
                dialModel.setNumber(i + 130);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel8DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel8BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel8List.add(dialModel);
                id++;
            }
            dialMaps2.put(8, mDialModel8List);

            List<DialModel> mDialModel9List = new ArrayList<>();
            for (int i = 0; i < mModel9DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // The two ranges use different offsets: i = 0 to 2 give 115 to 117, while i = 3 to
                // 5 give 112 to 114 because 3 + 109 = 112. The second block therefore numbers
                // lower than the first. Indices from 6 up match neither branch and get no type,
                // number or time position.
                if (i < 3) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(4);
                } else if (i < 6) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel9DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel9BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel9List.add(dialModel);
                id++;
            }
            dialMaps2.put(9, mDialModel9List);

            List<DialModel> mDialModel10List = new ArrayList<>();
            for (int i = 0; i < mModel10DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Fixed numbers 106, 136 and 108 for positions 0 to 2; any later position leaves
                // type, number and time position unset.
                if (i == 0) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(106);
                    dialModel.setTimePosition(4);
                } else if (i == 1) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(136);
                    dialModel.setTimePosition(4);
                } else if (i == 2) {
                    dialModel.setShowType(2);
                    dialModel.setBandType(2);
                    dialModel.setNumber(108);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel10DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel10BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel10List.add(dialModel);
                id++;
            }
            dialMaps2.put(10, mDialModel10List);

            List<DialModel> mDialModel11List = new ArrayList<>();
            for (int i = 0; i < mModel11DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    // Groups 11 to 16 use show and band type 4, like group 0. Here the time
                    // position also varies per entry: 3, 2 and 3 for numbers 100, 101 and 102.
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(2);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel11DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel11BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel11List.add(dialModel);
                id++;
            }
            dialMaps2.put(11, mDialModel11List);

            List<DialModel> mDialModel12List = new ArrayList<>();
            for (int i = 0; i < mModel12DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Numbers run 103 to 105 while time positions go 3, 1, 2, so the position has to
                // come from the branch and cannot be derived from the index.
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(103);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(104);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(105);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel12DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel12BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel12List.add(dialModel);
                id++;
            }
            dialMaps2.put(12, mDialModel12List);

            List<DialModel> mDialModel13List = new ArrayList<>();
            for (int i = 0; i < mModel13DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // All three branches compute the number as i + 115, giving 115 to 123 for i = 0 to
                // 8; only the time position differs. It is 2 for i = 0 to 2, 3 for i = 3 to 7 and
                // 1 for i = 8. Example: i = 5 misses i < 3, matches i < 8, and gets number 120
                // with position 3.
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(2);
                } else if (i < 8) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(3);
                } else if (i == 8) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel13DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel13BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel13List.add(dialModel);
                id++;
            }
            dialMaps2.put(13, mDialModel13List);

            List<DialModel> mDialModel14List = new ArrayList<>();
            for (int i = 0; i < mModel14DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // i = 0 and 1 give 106 and 107 at time position 1. i = 2 continues the same
                // sequence with 108 but at position 2.
                if (i < 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(108);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel14DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel14BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel14List.add(dialModel);
                id++;
            }
            dialMaps2.put(14, mDialModel14List);

            List<DialModel> mDialModel15List = new ArrayList<>();
            for (int i = 0; i < mModel15DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 15 gives every entry time position 1 and counts from 124.
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i + 124);
                dialModel.setTimePosition(1);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel15DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel15BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel15List.add(dialModel);
                id++;
            }
            dialMaps2.put(15, mDialModel15List);

            List<DialModel> mDialModel16List = new ArrayList<>();
            for (int i = 0; i < mModel16DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // The number is i + 109 in both branches, giving 109 to 114 for i = 0 to 5. The
                // first three entries get time position 3 and the next three get position 1.
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(3);
                } else if (i < 6) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel16DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel16BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel16List.add(dialModel);
                id++;
            }
            dialMaps2.put(16, mDialModel16List);

            List<DialModel> mDialModel17List = new ArrayList<>();
            for (int i = 0; i < mModel17DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    // Group 17 is the only group with show and band type 1; positions 0 to 2 get
                    // 101, 102 and 100.
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(4);
                } else if (i == 1) {
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(4);
                } else if (i == 2) {
                    dialModel.setShowType(1);
                    dialModel.setBandType(1);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel17DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel17BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel17List.add(dialModel);
                id++;
            }
            dialMaps2.put(17, mDialModel17List);

            List<DialModel> mDialModel18List = new ArrayList<>();
            for (int i = 0; i < mModel18DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Groups 18 to 23 use show and band type 5, time position 4 and white. Group 18
                // counts from 109.
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                dialModel.setNumber(i + 109);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel18DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel18BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel18List.add(dialModel);
                id++;
            }
            dialMaps2.put(18, mDialModel18List);

            List<DialModel> mDialModel19List = new ArrayList<>();
            for (int i = 0; i < mModel19DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Group 19 counts from 112.
                dialModel.setNumber(i + 112);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel19DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel19BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel19List.add(dialModel);
                id++;
            }
            dialMaps2.put(19, mDialModel19List);

            List<DialModel> mDialModel20List = new ArrayList<>();
            for (int i = 0; i < mModel20DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Group 20 counts from 115.
                dialModel.setNumber(i + 115);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel20DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel20BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel20List.add(dialModel);
                id++;
            }
            dialMaps2.put(20, mDialModel20List);

            List<DialModel> mDialModel21List = new ArrayList<>();
            for (int i = 0; i < mModel21DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Position 0 is numbered 107, while positions 1 and 2 use i + 118 and get 119 and
                // 120; 118 itself is never produced here.
                if (i == 0) {
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(107);
                    dialModel.setTimePosition(4);
                } else if (i < 3) {
                    dialModel.setShowType(5);
                    dialModel.setBandType(5);
                    dialModel.setNumber(i + 118);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel21DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel21BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel21List.add(dialModel);
                id++;
            }
            dialMaps2.put(21, mDialModel21List);

            List<DialModel> mDialModel22List = new ArrayList<>();
            for (int i = 0; i < mModel22DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Numbers count down in this group: i = 0 gives 105 and i = 2 gives 103.
                dialModel.setNumber(105 - i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel22DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel22BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel22List.add(dialModel);
                id++;
            }
            dialMaps2.put(22, mDialModel22List);

            List<DialModel> mDialModel23List = new ArrayList<>();
            for (int i = 0; i < mModel23DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(5);
                dialModel.setBandType(5);
                // Group 23 counts up from 100.
                dialModel.setNumber(i + 100);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel23DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel23BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel23List.add(dialModel);
                id++;
            }
            dialMaps2.put(23, mDialModel23List);

            List<DialModel> mDialModel24List = new ArrayList<>();
            for (int i = 0; i < mModel24DrawableArray.length(); i++) {
                DialModel dialModel = new DialModel();
                // Group 24 is the only group with show and band type 6; positions 0 to 2 get 101,
                // 100 and 102.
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
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(4);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(mModel24DrawableArray.getResourceId(i, 0));
                dialModel.setDarwableBandId(mModel24BgDrawableArray.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                mDialModel24List.add(dialModel);
                id++;
            }
            // Last group stored. After this, dialMaps2 holds keys 0 to 24 and dialModelList holds
            // every model from every group.
            dialMaps2.put(24, mDialModel24List);
            //避免资源未释放造成泄漏
            mSpacemanModelDrawableArray.recycle();
            // Recycling comes after all the loops because a TypedArray must not be read once
            // recycled; moving any of these calls above its loop would break that loop's reads.
            // Each array is recycled exactly once, since recycling an array twice throws.
            mSpacemanModelBgDrawableArray.recycle();
            mModel1DrawableArray.recycle();
            mModel1BgDrawableArray.recycle();
            mModel2DrawableArray.recycle();
            mModel2BgDrawableArray.recycle();
            mModel3DrawableArray.recycle();
            mModel3BgDrawableArray.recycle();
            mModel4DrawableArray.recycle();
            mModel4BgDrawableArray.recycle();
            mModel5DrawableArray.recycle();
            mModel5BgDrawableArray.recycle();
            mModel6DrawableArray.recycle();
            mModel6BgDrawableArray.recycle();
            mModel7DrawableArray.recycle();
            mModel7BgDrawableArray.recycle();
            mModel8DrawableArray.recycle();
            mModel8BgDrawableArray.recycle();
            mModel9DrawableArray.recycle();
            mModel9BgDrawableArray.recycle();
            mModel10DrawableArray.recycle();
            mModel10BgDrawableArray.recycle();
            mModel11DrawableArray.recycle();
            mModel11BgDrawableArray.recycle();
            mModel12DrawableArray.recycle();
            mModel12BgDrawableArray.recycle();
            mModel13DrawableArray.recycle();
            mModel13BgDrawableArray.recycle();
            mModel14DrawableArray.recycle();
            mModel14BgDrawableArray.recycle();
            mModel15DrawableArray.recycle();
            mModel15BgDrawableArray.recycle();
            mModel16DrawableArray.recycle();
            mModel16BgDrawableArray.recycle();
            mModel17DrawableArray.recycle();
            mModel17BgDrawableArray.recycle();
            mModel18DrawableArray.recycle();
            mModel18BgDrawableArray.recycle();
            mModel19DrawableArray.recycle();
            mModel19BgDrawableArray.recycle();
            mModel20DrawableArray.recycle();
            mModel20BgDrawableArray.recycle();
            mModel21DrawableArray.recycle();
            mModel21BgDrawableArray.recycle();
            mModel22DrawableArray.recycle();
            mModel22BgDrawableArray.recycle();
            mModel23DrawableArray.recycle();
            mModel23BgDrawableArray.recycle();
            mModel24DrawableArray.recycle();
            mModel24BgDrawableArray.recycle();
        }

        // Builds the dial type names and the dial models of every group; each group's
        // models are stored under their group index in dialMaps2.
        /*
         * Builds the catalogue of watch dial models that the activity works with. An inner task reads
         * pairs of resource arrays: one array holds dial drawables and the other holds their background
         * drawables. Each entry becomes a DialModel, and every model is filed twice. It goes once into a
         * flat list where its position equals its id, and once into a per-group list stored in a map under
         * the group's index. Group indexes 0 to 10 line up with the eleven dial type names, so a name, a
         * group list and a model's id can be used together by the rest of the activity.
         */
        private void initFangPingMTB043() {
            // A fresh flat list is made on every call, so a rebuild starts from an empty list. The
            // map is not cleared, but puts under the same keys 0 to 10 replace the earlier group
            // lists.
            dialModelList = new ArrayList<>();

            // Eleven names for group keys 0 to 10. Entries 2 through 10 all reuse
            // dial_type_name_2, so only groups 0 and 1 get labels of their own.
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),//2
                    getString(R.string.dial_type_name_2),//3
                    getString(R.string.dial_type_name_2),//4
                    getString(R.string.dial_type_name_2),//5
                    getString(R.string.dial_type_name_2),//6
                    getString(R.string.dial_type_name_2),//7
                    getString(R.string.dial_type_name_2),//8
                    getString(R.string.dial_type_name_2),//9
                    getString(R.string.dial_type_name_2),//10
            };
            // Arrays come in pairs, a drawable array and its background array. Each loop reads
            // both at the same index i, so the two arrays of a pair must list their entries in the
            // same order.
            TypedArray array = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            TypedArray arrayBand = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables);

            // Pair for group 1; the pairs that follow feed groups 2 and 3.
            TypedArray array4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);
            TypedArray arrayBand4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model4);
            TypedArray array5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);
            TypedArray arrayBand5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model5);
            TypedArray array6 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);
            TypedArray arrayBand6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model6);
            // Pair for group 4.
            TypedArray array9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);
            TypedArray arrayBand9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg240Model9);
            // Pairs for groups 5 through 10, in order model11 to model16.
            TypedArray model11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray bgModel11 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel11);
            TypedArray model12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray bgModel12 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel12);
            TypedArray model13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray bgModel13 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel13);
            TypedArray model14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray bgModel14 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel14);
            TypedArray model15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray bgModel15 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel15);
            TypedArray model16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray bgModel16 = getResources().obtainTypedArray(R.array.sideDialDrawablesBgModel16);
            {
                // Running counter across all eleven groups and never reset between them. It
                // becomes each model's id and its insertion index in dialModelList, so ids run 0
                // to N-1 over the whole catalogue.
                int number = 0;
                List<DialModel> dialModelList2 = new ArrayList<>();
                // Group 0: one model per entry of the first drawable array, with a number of 130 +
                // i.
                for (int i = 0; i < array.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(130 + i);
                    // Time position and color are picked by index. For example, i = 0 gives
                    // position 1, i = 4 falls in the "i < 6" branch for position 1, i = 7 gives
                    // position 3, and i = 13 gives position 2 in black.
                    if (i == 0) {
                        dialModel.setTimePosition(1);
                        dialModel.setColor(Color.WHITE);
                    } else if (i < 3) {
                        dialModel.setTimePosition(2);
                        dialModel.setColor(Color.WHITE);
                    } else if (i == 3) {
                        dialModel.setTimePosition(0);
                        dialModel.setColor(Color.WHITE);
                    } else if (i < 6) {
                        dialModel.setTimePosition(1);
                        dialModel.setColor(Color.WHITE);
                    } else if (i < 8) {
                        dialModel.setTimePosition(3);
                        dialModel.setColor(Color.WHITE);
                    } else if (i == 8) {
                        dialModel.setTimePosition(1);
                        dialModel.setColor(Color.WHITE);
                    } else if (i == 9) {
                        dialModel.setTimePosition(3);
                        dialModel.setColor(Color.WHITE);
                    } else if (i == 10) {
                        dialModel.setTimePosition(0);
                        dialModel.setColor(Color.WHITE);
                    } else if (i == 11) {
                        dialModel.setTimePosition(3);
                        dialModel.setColor(Color.WHITE);
                    } else if (i == 12) {
                        dialModel.setTimePosition(1);
                        dialModel.setColor(Color.BLACK);
                    } else if (i < 15) {
                        dialModel.setTimePosition(2);
                        dialModel.setColor(Color.BLACK);
                    }
                    dialModel.setId(number);
                    // getResourceId returns the fallback 0 when the entry at i is not a resource
                    // reference, so a model can hold 0 as its drawable id.
                    dialModel.setDarwableId(array.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand.getResourceId(i, 0));
                    // Because number always equals the list's current size, this indexed add
                    // appends. If the two ever differed, add would throw IndexOutOfBoundsException
                    // or shift later models off their id positions.
                    dialModelList.add(number, dialModel);
                    // The same DialModel instance goes into both lists, so a change made through a
                    // group list is seen through the flat list too.
                    dialModelList2.add(dialModel);
                    number++;
                }
                dialMaps2.put(0, dialModelList2);

                List<DialModel> dialModelList3 = new ArrayList<>();
                // Group 1: every entry shares show and band type 14, time position 0 and white,
                // with numbers 100 + i.
                for (int i = 0; i < array4.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(14);
                    dialModel.setBandType(14);
                    // Numbers are not unique across groups. Groups 1, 4 and 5 all begin at 100, so
                    // only the id tells models apart.
                    dialModel.setNumber(i + 100);
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array4.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand4.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList3.add(dialModel);
                    number++;
                }
                dialMaps2.put(1, dialModelList3);

                List<DialModel> dialModelList4 = new ArrayList<>();
                // Group 2: the first three entries get numbers 103 to 105. For example, i = 1
                // gives number 104 with time position 1, while i = 0 and i = 2 use position 0.
                for (int i = 0; i < array5.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 103);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 103);
                        dialModel.setTimePosition(1);
                    } else if (i == 2) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 103);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array5.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand5.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList4.add(dialModel);
                    number++;
                }
                dialMaps2.put(2, dialModelList4);

                List<DialModel> dialModelList5 = new ArrayList<>();
                // Group 3 repeats group 2's pattern with numbers 106 + i, giving 106, 107 and 108.
                // Entries past index 2 again get only color, id and drawables.
                for (int i = 0; i < array6.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 106);
                        dialModel.setTimePosition(0);
                    } else if (i == 1) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 106);
                        dialModel.setTimePosition(1);
                    } else if (i == 2) {
                        dialModel.setShowType(14);
                        dialModel.setBandType(14);
                        dialModel.setNumber(i + 106);
                        dialModel.setTimePosition(0);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array6.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand6.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList5.add(dialModel);
                    number++;
                }

                // Key 3 holds group 3; the keys follow the group order exactly.
                dialMaps2.put(3, dialModelList5);

                List<DialModel> dialModelList6 = new ArrayList<>();
                // Group 4: the only group using show type 15 and time position 4, with numbers 100
                // + i.
                for (int i = 0; i < array9.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(15);
                    dialModel.setBandType(15);
                    dialModel.setNumber(i + 100);
                    dialModel.setTimePosition(4);
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(array9.getResourceId(i, 0));
                    dialModel.setDarwableBandId(arrayBand9.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList6.add(dialModel);
                    number++;
                }
                dialMaps2.put(4, dialModelList6);

                List<DialModel> dialModelList7 = new ArrayList<>();
                // Group 5: numbers are written explicitly as 100, 101 and 102, with time positions
                // 3, 2 and 3. Only the first three entries get a type and number.
                for (int i = 0; i < model11.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(100);
                        dialModel.setTimePosition(3);
                    } else if (i == 1) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(101);
                        dialModel.setTimePosition(2);
                    } else if (i == 2) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(102);
                        dialModel.setTimePosition(3);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model11.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel11.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList7.add(dialModel);
                    number++;
                }
                dialMaps2.put(5, dialModelList7);

                List<DialModel> dialModelList8 = new ArrayList<>();
                // Group 6: numbers 103, 104 and 105 with time positions 3, 1 and 2. Entries beyond
                // index 2 get no type or number.
                for (int i = 0; i < model12.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i == 0) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(103);
                        dialModel.setTimePosition(3);
                    } else if (i == 1) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(104);
                        dialModel.setTimePosition(1);
                    } else if (i == 2) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(105);
                        dialModel.setTimePosition(2);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model12.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel12.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList8.add(dialModel);
                    number++;
                }
                dialMaps2.put(6, dialModelList8);

                List<DialModel> dialModelList9 = new ArrayList<>();
                // Group 7: numbers 115 + i. Indexes 0 to 2 use time position 2 and 3 to 8 use
                // position 3, so i = 5 gives number 120 at position 3. Index 9 or more matches
                // neither branch.
                for (int i = 0; i < model13.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i < 3) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i + 115);
                        dialModel.setTimePosition(2);
                    } else if (i < 9) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i + 115);
                        dialModel.setTimePosition(3);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model13.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel13.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList9.add(dialModel);
                    number++;
                }
                dialMaps2.put(7, dialModelList9);

                List<DialModel> dialModelList10 = new ArrayList<>();
                // Group 8: i = 0 and 1 give numbers 106 and 107 at position 1, and i = 2 gives 108
                // at position 2. These are the same numbers group 3 uses.
                for (int i = 0; i < model14.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i < 2) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i + 106);
                        dialModel.setTimePosition(1);
                    } else if (i == 2) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(108);
                        dialModel.setTimePosition(2);
                    }
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model14.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel14.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList10.add(dialModel);
                    number++;
                }
                dialMaps2.put(8, dialModelList10);

                List<DialModel> dialModelList11 = new ArrayList<>();
                // Group 9: every entry is treated alike, with number 124 + i and time position 1,
                // so there is no cap on its length.
                for (int i = 0; i < model15.length(); i++) {
                    DialModel dialModel = new DialModel();
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 124);
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model15.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel15.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList11.add(dialModel);
                    number++;
                }
                dialMaps2.put(9, dialModelList11);

                List<DialModel> dialModelList12 = new ArrayList<>();
                // Group 10: numbers 109 + i. Indexes 0 to 2 use position 3 and 3 to 5 use position
                // 1, so i = 4 gives number 113 at position 1. Index 6 or more is left without a
                // type or number.
                for (int i = 0; i < model16.length(); i++) {
                    DialModel dialModel = new DialModel();
                    if (i < 3) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i + 109);
                        dialModel.setTimePosition(3);
                    } else if (i < 6) {
                        dialModel.setShowType(4);
                        dialModel.setBandType(4);
                        dialModel.setNumber(i + 109);
                        dialModel.setTimePosition(1);
                    }

                    dialModel.setColor(Color.WHITE);
                    dialModel.setId(number);
                    dialModel.setDarwableId(model16.getResourceId(i, 0));
                    dialModel.setDarwableBandId(bgModel16.getResourceId(i, 0));
                    dialModelList.add(number, dialModel);
                    dialModelList12.add(dialModel);
                    number++;
                }
                dialMaps2.put(10, dialModelList12);


                // TypedArrays must be recycled once read, and a recycled array cannot be read
                // again. All recycle calls therefore come after the last loop, and moving any of
                // them earlier would break the loops that still read that array.
                array.recycle();
                arrayBand.recycle();
                array4.recycle();
                arrayBand4.recycle();
                array5.recycle();
                arrayBand5.recycle();
                array6.recycle();
                arrayBand6.recycle();
                array9.recycle();
                arrayBand9.recycle();
                model11.recycle();
                bgModel11.recycle();
                model12.recycle();
                bgModel12.recycle();
                model13.recycle();
                bgModel13.recycle();
                model14.recycle();
                bgModel14.recycle();
                model15.recycle();
                bgModel15.recycle();
                model16.recycle();
                bgModel16.recycle();
            }
        }

        /*
         * Builds a catalogue of dial entries from thirty-five pairs of drawable resource arrays, inside
         * the activity's AsyncTask subclass. Each pair becomes a list of DialModel objects, and every
         * model carries a show type, band type, number, time position, optional pointer type, text color
         * and the ids of its dial and band drawables. Every model is appended to the flat dialModelList
         * under a running id and also added to its group's list. That list is then stored in dialMaps2
         * under the group key, from 0 to 34. dialTypeNames receives one localized title per group, and all
         * typed arrays are released only after every loop has read them.
         */
        /**
         * Rebuilds the whole catalogue in one pass. For each group k, the arrays dialDrawablesK
         * and dialBandDrawablesK are walked in step, one DialModel per index, and the group's list
         * is then put under key k. Each loop runs for the length of the dial array, so the band
         * array must have at least as many entries for the images to pair up. The groups run in a
         * fixed order and share one id counter, so moving or inserting a block changes the id of
         * every dial after it.
         */
        private void initFangPing295() {
            // A new list on each run, so ids begin at 0 again and no model from an earlier build
            // stays reachable through this field.
            dialModelList = new ArrayList<>();
            // getString resolves each title in the locale that is current while this line runs.
            // The array has exactly as many entries as there are group keys below. Adding a group
            // without adding a title here would leave the two counts unequal.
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
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_9),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_8),
                    getString(R.string.dial_type_name_8)
            };

            // Each dial group pairs a dial drawable array with its band background array
            TypedArray dialDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            // obtainTypedArray hands out arrays that must be recycled once they are no longer
            // read. All seventy arrays stay open until the last loop has read them, and they are
            // released together at the end of the method.
            TypedArray dialBandDrawables = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables295);
            // The number at the end of each variable name, not the resource name, decides which
            // loop reads the array and so which key its group gets. dialDrawables1 and
            // dialBandDrawables1 feed key 1, and so on up to 34.
            TypedArray dialDrawables1 = getResources().obtainTypedArray(R.array.sideDialDrawables280Model);
            TypedArray dialBandDrawables1 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model);
            TypedArray dialDrawables2 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model1);
            TypedArray dialBandDrawables2 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model1);
            TypedArray dialDrawables3 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model2);
            TypedArray dialBandDrawables3 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model2);
            TypedArray dialDrawables4 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model3);
            TypedArray dialBandDrawables4 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model3);
            TypedArray dialDrawables5 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model4);
            TypedArray dialBandDrawables5 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model4);
            TypedArray dialDrawables6 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model5);
            TypedArray dialBandDrawables6 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model5);
            TypedArray dialDrawables7 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model6);
            TypedArray dialBandDrawables7 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model6);
            // From here the resource names skip from Model6 to Model9, while the variable numbers
            // go on from 8. The map key still follows the variable, so key 8 reads Model9 and key
            // 10 reads Model11.
            TypedArray dialDrawables8 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model9);
            TypedArray dialBandDrawables8 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model9);
            TypedArray dialDrawables9 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model10);
            TypedArray dialBandDrawables9 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model10);
            TypedArray dialDrawables10 = getResources().obtainTypedArray(R.array.sideDialDrawables240Model11);
            TypedArray dialBandDrawables10 = getResources().obtainTypedArray(R.array.sideDialDrawablesBg295Model11);
            // For keys 11 to 34, group k reads sideDialDrawablesModel(k minus 10) together with
            // sideDialDrawables295BgModel(k minus 10). For example, key 20 uses Model10 and
            // BgModel10, and key 34 uses Model24 and BgModel24.
            TypedArray dialDrawables11 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel1);
            TypedArray dialBandDrawables11 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel1);
            TypedArray dialDrawables12 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel2);
            TypedArray dialBandDrawables12 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel2);
            TypedArray dialDrawables13 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel3);
            TypedArray dialBandDrawables13 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel3);
            TypedArray dialDrawables14 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel4);
            TypedArray dialBandDrawables14 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel4);
            TypedArray dialDrawables15 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel5);
            TypedArray dialBandDrawables15 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel5);
            TypedArray dialDrawables16 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel6);
            TypedArray dialBandDrawables16 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel6);
            TypedArray dialDrawables17 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel7);
            TypedArray dialBandDrawables17 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel7);
            TypedArray dialDrawables18 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel8);
            TypedArray dialBandDrawables18 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel8);
            TypedArray dialDrawables19 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel9);
            TypedArray dialBandDrawables19 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel9);
            TypedArray dialDrawables20 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel10);
            TypedArray dialBandDrawables20 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel10);
            TypedArray dialDrawables21 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray dialBandDrawables21 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel11);
            TypedArray dialDrawables22 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray dialBandDrawables22 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel12);
            TypedArray dialDrawables23 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray dialBandDrawables23 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel13);
            TypedArray dialDrawables24 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray dialBandDrawables24 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel14);
            TypedArray dialDrawables25 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray dialBandDrawables25 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel15);
            TypedArray dialDrawables26 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray dialBandDrawables26 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel16);
            TypedArray dialDrawables27 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel17);
            TypedArray dialBandDrawables27 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel17);
            TypedArray dialDrawables28 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel18);
            TypedArray dialBandDrawables28 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel18);
            TypedArray dialDrawables29 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel19);
            TypedArray dialBandDrawables29 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel19);
            TypedArray dialDrawables30 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel20);
            TypedArray dialBandDrawables30 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel20);
            TypedArray dialDrawables31 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel21);
            TypedArray dialBandDrawables31 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel21);
            TypedArray dialDrawables32 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel22);
            TypedArray dialBandDrawables32 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel22);
            TypedArray dialDrawables33 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel23);
            TypedArray dialBandDrawables33 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel23);
            TypedArray dialDrawables34 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel24);
            TypedArray dialBandDrawables34 = getResources().obtainTypedArray(R.array.sideDialDrawables295BgModel24);

            // Running index over all dials across every group
            int id = 0;

            // Group 0 uses show and band type 4, with numbers counting up from 130. Its time
            // position and text color depend on which index range the dial falls in.
            List<DialModel> dialModels4 = new ArrayList<>();
            // Both arrays are read with the same i, but the bound comes only from dialDrawables.
            // So dialBandDrawables must have at least as many entries for every dial to get its
            // matching band image.
            for (int i = 0; i < dialDrawables.length(); i++) {
                DialModel dial = new DialModel();
                // Show type and band type get the same value in every model this method builds, in
                // this group and in all the others.
                dial.setShowType(4);
                dial.setBandType(4);
                // The number is 130 plus the index within the group, so i = 4 gives 134. Numbers
                // are not unique across the whole list, because key 18 also counts up from 130.
                // Only the id tells dials apart globally.
                dial.setNumber(130 + i);
                // The ranges are tested top to bottom, so each test only sees indices that earlier
                // tests rejected. i = 0 gives position 1; 1 and 2 give 2; 3 gives 0; 4 and 5 give
                // 1; 6 and 7 give 3; 8 gives 1; 9 gives 3; 10 gives 0; 11 gives 3.
                if (i == 0) {
                    dial.setTimePosition(1);
                    dial.setColor(Color.WHITE);
                } else if (i < 3) {
                    dial.setTimePosition(2);
                    dial.setColor(Color.WHITE);
                } else if (i == 3) {
                    dial.setTimePosition(0);
                    dial.setColor(Color.WHITE);
                } else if (i < 6) {
                    dial.setTimePosition(1);
                    dial.setColor(Color.WHITE);
                } else if (i < 8) {
                    dial.setTimePosition(3);
                    dial.setColor(Color.WHITE);
                } else if (i == 8) {
                    dial.setTimePosition(1);
                    dial.setColor(Color.WHITE);
                } else if (i == 9) {
                    dial.setTimePosition(3);
                    dial.setColor(Color.WHITE);
                } else if (i == 10) {
                    dial.setTimePosition(0);
                    dial.setColor(Color.WHITE);
                } else if (i == 11) {
                    dial.setTimePosition(3);
                    dial.setColor(Color.WHITE);
                } else if (i == 12) {
                    dial.setTimePosition(1);
                    // Index 12 is the first dial with Color.BLACK instead of white. The branch
                    // after it keeps black text for indices 13 and 14, with time position 2.
                    dial.setColor(Color.BLACK);
                } else if (i < 15) {
                    dial.setTimePosition(2);
                    dial.setColor(Color.BLACK);
                }
                // When i is 15 or more, none of the branches above matches, so that model keeps
                // DialModel's default time position and color. The id, number and both drawables
                // are still set below.
                dial.setId(id);
                // getResourceId(i, 0) returns 0 when the entry at i is not a resource reference. A
                // drawable id of 0 therefore means that entry of the array held something other
                // than a resource.
                dial.setDarwableId(dialDrawables.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables.getResourceId(i, 0));
                // Adding at index id is really an append, because id always equals the list's
                // current size at this point. An id larger than the size would make ArrayList.add
                // throw IndexOutOfBoundsException, so id must only ever change together with an
                // insert.
                dialModelList.add(id, dial);
                dialModels4.add(dial);
                // id rises once per model and is never reset between groups, so each group starts
                // right after the previous one ends. For example, if group 0 held 15 dials, group
                // 1's first dial would get id 15.
                id++;
            }
            // The same DialModel objects sit in both dialModelList and this group list. A change
            // made through either one is therefore seen through the other.
            dialMaps2.put(0, dialModels4);

            // Group 1 uses show type 12 and numbers 100 + i, and every dial gets time position 4.
            // The pointer type is the only setting that depends on the index.
            List<DialModel> dialModels13 = new ArrayList<>();
            for (int i = 0; i < dialDrawables1.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(12);
                dial.setBandType(12);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                // Indices 0 and 1 get pointer type 2, indices 2 to 4 get 1, and every later index
                // falls to the else branch and gets 0. So unlike most chains here, this one gives
                // a value for any array length.
                if (i < 2) {
                    dial.setPointerType(2);
                } else if (i < 5) {
                    dial.setPointerType(1);
                } else {
                    dial.setPointerType(0);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables1.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables1.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels13.add(dial);
                id++;
            }
            // Key 1 is put only after its loop has finished, so the map never holds a group that
            // is partly filled.
            dialMaps2.put(1, dialModels13);

            // Groups 2, 3 and 4 all use show type 13, with number offsets 100, 103 and 106. If
            // each array held three dials, their numbers would run from 100 to 108 without a gap,
            // and key 10 picks up at 109.
            List<DialModel> dialModels20 = new ArrayList<>();
            for (int i = 0; i < dialDrawables2.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                dial.setNumber(100 + i);
                // Groups 2 and 3 give every dial time position 3. Group 4 uses 2 for the same kind
                // of dial.
                dial.setTimePosition(3);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables2.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables2.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels20.add(dial);
                id++;
            }
            dialMaps2.put(2, dialModels20);

            List<DialModel> dialModels21 = new ArrayList<>();
            for (int i = 0; i < dialDrawables3.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                // The offset 103 continues group 2's numbering only if group 2 has exactly three
                // dials. Extra entries in group 2 would produce the same numbers as this group.
                dial.setNumber(103 + i);
                dial.setTimePosition(3);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables3.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables3.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels21.add(dial);
                id++;
            }
            dialMaps2.put(3, dialModels21);

            List<DialModel> dialModels22 = new ArrayList<>();
            for (int i = 0; i < dialDrawables4.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                dial.setNumber(106 + i);
                // Group 4 differs from groups 2 and 3 only in this time position of 2; the numbers
                // count up from 106.
                dial.setTimePosition(2);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables4.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables4.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels22.add(dial);
                id++;
            }
            dialMaps2.put(4, dialModels22);

            // Group 5 uses show type 14 with numbers 100 + i. Every dial gets time position 0 and
            // white text, so the index affects only the number and the drawables.
            List<DialModel> dialModels28 = new ArrayList<>();
            for (int i = 0; i < dialDrawables5.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(14);
                dial.setBandType(14);
                dial.setNumber(100 + i);
                dial.setTimePosition(0);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables5.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables5.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels28.add(dial);
                id++;
            }
            dialMaps2.put(5, dialModels28);

            // Groups 6 and 7 also use show type 14, continuing group 5's numbers at 103 and 106.
            // Only indices 0 to 2 are handled. A fourth entry would get only color, id and
            // drawables, and keep DialModel's defaults for the rest.
            List<DialModel> dialModels48 = new ArrayList<>();
            for (int i = 0; i < dialDrawables6.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    // i is fixed by each branch, so 103 + i gives 103, 104 and 105 across the
                    // three branches. The time positions are 0, 1 and 0.
                    dial.setNumber(103 + i);
                    dial.setTimePosition(0);
                } else if (i == 1) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(103 + i);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(103 + i);
                    dial.setTimePosition(0);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables6.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables6.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels48.add(dial);
                id++;
            }
            dialMaps2.put(6, dialModels48);

            // This repeats group 6 with offset 106, giving numbers 106, 107 and 108 and time
            // positions 0, 1 and 0. Indices 3 and above are handled the same way as in group 6.
            List<DialModel> dialModels49 = new ArrayList<>();
            for (int i = 0; i < dialDrawables7.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(106 + i);
                    dial.setTimePosition(0);
                } else if (i == 1) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(106 + i);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(14);
                    dial.setBandType(14);
                    dial.setNumber(106 + i);
                    dial.setTimePosition(0);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables7.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables7.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels49.add(dial);
                id++;
            }
            dialMaps2.put(7, dialModels49);

            // Group 8 uses show type 15, with numbers 100 + i and time position 4 for every dial.
            // It is the only group here with that show type.
            List<DialModel> dialModels11 = new ArrayList<>();
            for (int i = 0; i < dialDrawables8.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(15);
                dial.setBandType(15);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables8.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables8.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels11.add(dial);
                id++;
            }
            dialMaps2.put(8, dialModels11);

            // Group 9 uses show type 16. Indices 0 to 5 all get time position 4, and their pointer
            // types are 0, 1, 2, 1, 0 and 2. Index 6 and beyond get no time position or pointer
            // type.
            List<DialModel> dialModels27 = new ArrayList<>();
            for (int i = 0; i < dialDrawables9.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(16);
                dial.setBandType(16);
                if (i == 0) {
                    dial.setTimePosition(4);
                    dial.setPointerType(0);
                } else if (i == 1) {
                    dial.setTimePosition(4);
                    dial.setPointerType(1);
                } else if (i == 2) {
                    dial.setTimePosition(4);
                    dial.setPointerType(2);
                } else if (i == 3) {
                    dial.setTimePosition(4);
                    dial.setPointerType(1);
                } else if (i == 4) {
                    dial.setTimePosition(4);
                    dial.setPointerType(0);
                } else if (i == 5) {
                    dial.setTimePosition(4);
                    dial.setPointerType(2);
                }
                // The number is set after the chain rather than inside it, so every index gets 100
                // + i, even one that no branch matched.
                dial.setNumber(100 + i);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables9.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables9.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels27.add(dial);
                id++;
            }
            dialMaps2.put(9, dialModels27);

            // Group 10 goes back to show type 13 but uses time position 4, unlike groups 2 to 4.
            // Its numbers start at 109, right after group 4's range if that group held three
            // dials.
            List<DialModel> dialModels29 = new ArrayList<>();
            for (int i = 0; i < dialDrawables10.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(13);
                dial.setBandType(13);
                dial.setNumber(109 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables10.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables10.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels29.add(dial);
                id++;
            }
            dialMaps2.put(10, dialModels29);


            // Group 11 is the only group with show type 11. Every dial gets numbers 100 + i, time
            // position 4 and white text.
            List<DialModel> dialModels3 = new ArrayList<>();
            for (int i = 0; i < dialDrawables11.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(11);
                dial.setBandType(11);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables11.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables11.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels3.add(dial);
                id++;
            }
            dialMaps2.put(11, dialModels3);

            // Group 12 uses show type 10 and time position 4. It is the only group whose text
            // color changes with the index.
            List<DialModel> dialModels12 = new ArrayList<>();
            for (int i = 0; i < dialDrawables12.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(10);
                dial.setBandType(10);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                // Indices 0 to 5 each get their own ARGB color, all with the alpha byte 0xFF.
                // Index 6 and beyond go to the else branch and get white.
                if (i == 0) {
                    dial.setColor(0xFFFF6F00);
                } else if (i == 1) {
                    dial.setColor(0xFF2395FF);
                } else if (i == 2) {
                    dial.setColor(0xFFFF3616);
                } else if (i == 3) {
                    dial.setColor(0xFFB22CFF);
                } else if (i == 4) {
                    dial.setColor(0xFF2AE2A2);
                } else if (i == 5) {
                    dial.setColor(0xFFFBBD2C);
                } else {
                    dial.setColor(Color.WHITE);
                }
                dial.setId(id);
                dial.setDarwableId(dialDrawables12.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables12.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels12.add(dial);
                id++;
            }
            dialMaps2.put(12, dialModels12);

            // Groups 13 to 20 all use show type 2 with time position 4. Group 13's numbers start
            // at 118, group 14's at 121, group 16's at 109, group 17's at 127 and group 18's at
            // 130.
            List<DialModel> dialModels19 = new ArrayList<>();
            for (int i = 0; i < dialDrawables13.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(118 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables13.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables13.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels19.add(dial);
                id++;
            }
            dialMaps2.put(13, dialModels19);

            List<DialModel> dialModels26 = new ArrayList<>();
            for (int i = 0; i < dialDrawables14.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(121 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables14.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables14.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels26.add(dial);
                id++;
            }
            dialMaps2.put(14, dialModels26);

            // Each branch chooses its number directly instead of adding the index. For indices 0
            // to 5 the numbers are 103, 101, 100, 137, 104 and 105, out of index order. Index 6
            // and beyond get no show type, number or time position.
            List<DialModel> dialModels44 = new ArrayList<>();
            for (int i = 0; i < dialDrawables15.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 3);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(4);
                } else if (i == 3) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    // 100 + 37 gives 137, well away from the 100 to 105 range that the other
                    // branches of this group use.
                    dial.setNumber(100 + 37);
                    dial.setTimePosition(4);
                } else if (i == 4) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 4);
                    dial.setTimePosition(4);
                } else if (i == 5) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 5);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables15.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables15.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels44.add(dial);
                id++;
            }
            dialMaps2.put(15, dialModels44);

            // Group 16 counts up from 109 with show type 2. That is the same number range key 10
            // uses under show type 13.
            List<DialModel> dialModels18 = new ArrayList<>();
            for (int i = 0; i < dialDrawables16.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(109 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables16.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables16.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels18.add(dial);
                id++;
            }
            dialMaps2.put(16, dialModels18);

            // The name has a trailing underscore because dialModels20 was already declared for
            // group 2 in this same method. Java does not allow a second local variable with that
            // name in the same scope.
            List<DialModel> dialModels20_ = new ArrayList<>();
            for (int i = 0; i < dialDrawables17.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                // 127 + i gives 127, 128 and 129 for the first three dials. Key 18 then starts at
                // 130.
                dial.setNumber(127 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables17.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables17.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels20_.add(dial);
                id++;
            }
            dialMaps2.put(17, dialModels20_);

            // Group 18 uses numbers 130 + i with show type 2. Group 0 uses the same numbers with
            // show type 4.
            List<DialModel> dialModels23 = new ArrayList<>();
            for (int i = 0; i < dialDrawables18.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(2);
                dial.setBandType(2);
                dial.setNumber(130 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables18.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables18.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels23.add(dial);
                id++;
            }
            dialMaps2.put(18, dialModels23);

            // Group 19 splits at index 3. Both halves use show type 2 and time position 4, and
            // they differ only in how the number is worked out.
            List<DialModel> dialModels15 = new ArrayList<>();
            for (int i = 0; i < dialDrawables19.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 3) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(115 + i);
                    dial.setTimePosition(4);
                } else if (i < 6) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    // With i from 3 to 5, 100 + 9 + i gives 112, 113 and 114. So this group's
                    // numbers go 115, 116, 117 and then drop back to 112, 113, 114.
                    dial.setNumber(100 + 9 + i);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables19.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables19.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels15.add(dial);
                id++;
            }
            dialMaps2.put(19, dialModels15);

            // Group 20 handles three indices, with numbers 106, 136 and 108 in that order.
            // Anything past index 2 gets none of these settings.
            List<DialModel> dialModels7 = new ArrayList<>();
            for (int i = 0; i < dialDrawables20.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 6);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 36);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(2);
                    dial.setBandType(2);
                    dial.setNumber(100 + 8);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables20.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables20.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels7.add(dial);
                id++;
            }
            dialMaps2.put(20, dialModels7);

            // Groups 21 to 26 return to show type 4. Group 21 gives numbers 100, 101 and 102 with
            // time positions 3, 2 and 3.
            List<DialModel> dialModels50 = new ArrayList<>();
            for (int i = 0; i < dialDrawables21.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(3);
                } else if (i == 1) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(2);
                } else if (i == 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 2);
                    dial.setTimePosition(3);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables21.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables21.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels50.add(dial);
                id++;
            }
            dialMaps2.put(21, dialModels50);

            // Group 22 continues at 103, 104 and 105, and its time positions are 3, 1 and 2, one
            // per branch.
            List<DialModel> dialModels51 = new ArrayList<>();
            for (int i = 0; i < dialDrawables22.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 3);
                    dial.setTimePosition(3);
                } else if (i == 1) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 4);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 5);
                    dial.setTimePosition(2);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables22.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables22.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels51.add(dial);
                id++;
            }
            dialMaps2.put(22, dialModels51);

            // Group 23 uses 100 + 15 + i in both branches. Indices 0 to 2 get time position 2 and
            // indices 3 to 8 get 3. Index 9 and beyond get no show type, number or time position.
            List<DialModel> dialModels32 = new ArrayList<>();
            for (int i = 0; i < dialDrawables23.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 3) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    // This works out to 115 for i = 0 and 123 for i = 8. Those numbers overlap the
                    // 124 + i range of group 25 only if this group had more than nine entries.
                    dial.setNumber(100 + 15 + i);
                    dial.setTimePosition(2);
                } else if (i < 9) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 15 + i);
                    dial.setTimePosition(3);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables23.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables23.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels32.add(dial);
                id++;
            }
            dialMaps2.put(23, dialModels32);

            // Indices 0 and 1 get numbers 106 and 107 with time position 1. Index 2 gets 108 with
            // time position 2.
            List<DialModel> dialModels41 = new ArrayList<>();
            for (int i = 0; i < dialDrawables24.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 6 + i);
                    dial.setTimePosition(1);
                } else if (i == 2) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 8);
                    dial.setTimePosition(2);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables24.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables24.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels41.add(dial);
                id++;
            }
            dialMaps2.put(24, dialModels41);

            // Group 25 gives every dial show type 4, time position 1 and numbers 124 + i. No
            // branch depends on the index.
            List<DialModel> dialModels1 = new ArrayList<>();
            for (int i = 0; i < dialDrawables25.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(4);
                dial.setBandType(4);
                dial.setNumber(124 + i);
                dial.setTimePosition(1);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables25.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables25.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels1.add(dial);
                id++;
            }
            dialMaps2.put(25, dialModels1);

            // Both branches use 100 + 9 + i, so the numbers run 109 to 114 without a break.
            // Indices 0 to 2 get time position 3 and indices 3 to 5 get 1.
            List<DialModel> dialModels17 = new ArrayList<>();
            for (int i = 0; i < dialDrawables26.length(); i++) {
                DialModel dial = new DialModel();
                if (i < 3) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 9 + i);
                    dial.setTimePosition(3);
                } else if (i < 6) {
                    dial.setShowType(4);
                    dial.setBandType(4);
                    dial.setNumber(100 + 9 + i);
                    dial.setTimePosition(1);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables26.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables26.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels17.add(dial);
                id++;
            }
            dialMaps2.put(26, dialModels17);

            // Group 27 is the only group with show type 1. Its three dials get numbers 101, 102
            // and 100, in that order.
            List<DialModel> dialModels2 = new ArrayList<>();
            for (int i = 0; i < dialDrawables27.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(1);
                    dial.setBandType(1);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(1);
                    dial.setBandType(1);
                    dial.setNumber(100 + 2);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(1);
                    dial.setBandType(1);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables27.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables27.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels2.add(dial);
                id++;
            }
            dialMaps2.put(27, dialModels2);

            // Groups 28 to 33 use show type 5 with time position 4. Groups 28, 29 and 30 start
            // their numbers at 109, 112 and 115, each three higher than the last.
            List<DialModel> dialModels6 = new ArrayList<>();
            for (int i = 0; i < dialDrawables28.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(109 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables28.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables28.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels6.add(dial);
                id++;
            }
            dialMaps2.put(28, dialModels6);

            List<DialModel> dialModels31 = new ArrayList<>();
            for (int i = 0; i < dialDrawables29.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(112 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables29.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables29.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels31.add(dial);
                id++;
            }
            dialMaps2.put(29, dialModels31);

            List<DialModel> dialModels36 = new ArrayList<>();
            for (int i = 0; i < dialDrawables30.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(115 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables30.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables30.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels36.add(dial);
                id++;
            }
            dialMaps2.put(30, dialModels36);

            // Index 0 gets number 107. Index 0 never reaches the else-if, so only indices 1 and 2
            // use its formula. Index 3 and beyond get no show type or number.
            List<DialModel> dialModels9 = new ArrayList<>();
            for (int i = 0; i < dialDrawables31.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(5);
                    dial.setBandType(5);
                    dial.setNumber(100 + 7);
                    dial.setTimePosition(4);
                } else if(i < 3) {
                    dial.setShowType(5);
                    dial.setBandType(5);
                    // 100 + 18 + i with i equal to 1 or 2 gives 119 and 120. The number after 107
                    // in this group is therefore 119.
                    dial.setNumber(100 + 18 + i);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables31.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables31.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels9.add(dial);
                id++;
            }
            dialMaps2.put(31, dialModels9);

            // Group 32 is the only group whose numbers count down as the index rises.
            List<DialModel> dialModels30 = new ArrayList<>();
            for (int i = 0; i < dialDrawables32.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                // 100 + 5 - i gives 105 for i = 0 and 100 for i = 5. A seventh entry would get 99.
                dial.setNumber(100 + 5 - i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables32.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables32.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels30.add(dial);
                id++;
            }
            dialMaps2.put(32, dialModels30);

            // Group 33 uses plain 100 + i with show type 5. Its numbers can overlap group 32's 100
            // to 105.
            List<DialModel> dialModels58 = new ArrayList<>();
            for (int i = 0; i < dialDrawables33.length(); i++) {
                DialModel dial = new DialModel();
                dial.setShowType(5);
                dial.setBandType(5);
                dial.setNumber(100 + i);
                dial.setTimePosition(4);
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables33.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables33.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels58.add(dial);
                id++;
            }
            dialMaps2.put(33, dialModels58);

            // Group 34 is the only group with show type 6. Its three dials get numbers 101, 100
            // and 102, all with time position 4.
            List<DialModel> dialModels25 = new ArrayList<>();
            for (int i = 0; i < dialDrawables34.length(); i++) {
                DialModel dial = new DialModel();
                if (i == 0) {
                    dial.setShowType(6);
                    dial.setBandType(6);
                    dial.setNumber(100 + 1);
                    dial.setTimePosition(4);
                } else if (i == 1) {
                    dial.setShowType(6);
                    dial.setBandType(6);
                    dial.setNumber(100 + 0);
                    dial.setTimePosition(4);
                } else if (i == 2) {
                    dial.setShowType(6);
                    dial.setBandType(6);
                    dial.setNumber(100 + 2);
                    dial.setTimePosition(4);
                }
                dial.setColor(Color.WHITE);
                dial.setId(id);
                dial.setDarwableId(dialDrawables34.getResourceId(i, 0));
                dial.setDarwableBandId(dialBandDrawables34.getResourceId(i, 0));
                dialModelList.add(id, dial);
                dialModels25.add(dial);
                id++;
            }
            // Key 34 is the last group put into the map, which gives 35 keys, the same as the
            // number of entries in dialTypeNames.
            dialMaps2.put(34, dialModels25);

            // Recycling hands each TypedArray back to the resources for reuse. It has to come
            // after every loop because a recycled array must not be read again. Calling recycle
            // twice on the same array throws a RuntimeException, so each array appears only once
            // in this list.
            dialDrawables.recycle();
            dialBandDrawables.recycle();
            dialDrawables1.recycle();
            dialBandDrawables1.recycle();
            dialDrawables2.recycle();
            dialBandDrawables2.recycle();
            dialDrawables3.recycle();
            dialBandDrawables3.recycle();
            dialDrawables4.recycle();
            dialBandDrawables4.recycle();
            dialDrawables5.recycle();
            dialBandDrawables5.recycle();
            dialDrawables6.recycle();
            dialBandDrawables6.recycle();
            dialDrawables7.recycle();
            dialBandDrawables7.recycle();
            dialDrawables8.recycle();
            dialBandDrawables8.recycle();
            dialDrawables9.recycle();
            dialBandDrawables9.recycle();
            dialDrawables10.recycle();
            dialBandDrawables10.recycle();
            dialDrawables11.recycle();
            dialBandDrawables11.recycle();
            dialDrawables12.recycle();
            dialBandDrawables12.recycle();
            dialDrawables13.recycle();
            dialBandDrawables13.recycle();
            dialDrawables14.recycle();
            dialBandDrawables14.recycle();
            dialDrawables15.recycle();
            dialBandDrawables15.recycle();
            dialDrawables16.recycle();
            dialBandDrawables16.recycle();
            // Arrays are released in the same order they were obtained, dial array first and then
            // band array. That order makes it easy to check that every pair is listed exactly
            // once.
            dialDrawables17.recycle();
            dialBandDrawables17.recycle();
            dialDrawables18.recycle();
            dialBandDrawables18.recycle();
            dialDrawables19.recycle();
            dialBandDrawables19.recycle();
            dialDrawables20.recycle();
            dialBandDrawables20.recycle();
            dialDrawables21.recycle();
            dialBandDrawables21.recycle();
            dialDrawables22.recycle();
            dialBandDrawables22.recycle();
            dialDrawables23.recycle();
            dialBandDrawables23.recycle();
            dialDrawables24.recycle();
            dialBandDrawables24.recycle();
            dialDrawables25.recycle();
            dialBandDrawables25.recycle();
            dialDrawables26.recycle();
            dialBandDrawables26.recycle();
            dialDrawables27.recycle();
            dialBandDrawables27.recycle();
            dialDrawables28.recycle();
            dialBandDrawables28.recycle();
            dialDrawables29.recycle();
            dialBandDrawables29.recycle();
            dialDrawables30.recycle();
            dialBandDrawables30.recycle();
            dialDrawables31.recycle();
            dialBandDrawables31.recycle();
            dialDrawables32.recycle();
            dialBandDrawables32.recycle();
            dialDrawables33.recycle();
            dialBandDrawables33.recycle();
            dialDrawables34.recycle();
            // This is the last release. A new group has to add both of its arrays here as well as
            // to the obtain calls above, or they are never returned.
            dialBandDrawables34.recycle();
        }

        /*
         * Builds the in-memory catalog of watch dials from drawable arrays declared in resources. Each
         * init method reads paired preview and background TypedArrays and turns every entry into a
         * DialModel with a type code, a number, a time position, a color and a running id. It stores each
         * dial twice: in the flat dialModelList at the index equal to its id, and in a per-group list put
         * into dialMaps2 under a key that lines up with a position in dialTypeNames. ReadDataTask only
         * hands control to initMyDail on the main thread. dialMaps2 must already refer to a map before
         * either init method runs, because neither creates it.
         */
        /**
         * Rebuilds dialModelList, dialTypeNames and keys 0 to 5 of dialMaps2 from twelve resource
         * arrays: six preview arrays, each paired with a background array. Ids run on across
         * groups, so the loop order sets every dial's id. For example, if the group 0 source array
         * has length N, group 1 starts at id N - 3.
         */
        private void initFangPing120() {
            dialModelList = new ArrayList<>();
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),
                    getString(R.string.dial_type_name_3),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_4),
            };
            // One running id shared by all six loops and never reset between groups, so ids are
            // unique across the whole list.
            int id = 0;

            // Each preview array is paired by index with the Bg array obtained beside it. The
            // loops read both with the same i but bound i only by the preview array's length.
            TypedArray typedArray1 = getResources().obtainTypedArray(R.array.mtb036SideDial1);
            TypedArray typedArray1Bg = getResources().obtainTypedArray(R.array.mtb048SideDialBg1);
            TypedArray typedArray2 = getResources().obtainTypedArray(R.array.mtb036SideDial2);
            TypedArray typedArray2Bg = getResources().obtainTypedArray(R.array.mtb048SideDialBg2);
            TypedArray typedArrayNum = getResources().obtainTypedArray(R.array.mtb036SideDial4);
            TypedArray typedArrayNumBg = getResources().obtainTypedArray(R.array.mtb048SideDialBg4);
            TypedArray typedArraySteps = getResources().obtainTypedArray(R.array.mtb036SideDial5);
            TypedArray typedArrayStepsBg = getResources().obtainTypedArray(R.array.mtb048SideDialBg5);
            TypedArray typedArraySteps2 = getResources().obtainTypedArray(R.array.mtb036SideDial6);
            TypedArray typedArrayStepsBg2 = getResources().obtainTypedArray(R.array.mtb048SideDialBg6);
            TypedArray typedArrayHeart = getResources().obtainTypedArray(R.array.mtb048SideDial7);
            TypedArray typedArrayHeartBg = getResources().obtainTypedArray(R.array.mtb048SideDialBg7);
            // A fresh list is assigned before every loop, so each map entry gets its own list
            // rather than a shared one.
            List<DialModel> dialModels;
            // 从第4张开始取
            dialModels = new ArrayList<>();
            // Entries 0 to 2 of typedArraySteps2 and typedArrayStepsBg2 are skipped. Number is i +
            // 9, so the first dial taken has number 12, the next 13. If the array has 3 or fewer
            // entries the loop never runs and group 0 is an empty list.
            for (int i = 3; i < typedArraySteps2.length(); i++) {
                DialModel dialModel = new DialModel();
                // Show type and band type always get the same code within a loop; only the code
                // differs from group to group (40 here and in group 1, then 44, 45, 42, 41).
                dialModel.setShowType(40);
                dialModel.setBandType(40);
                dialModel.setNumber(i + 9);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                // getResourceId returns the default 0 when the entry is not a resource reference,
                // so a dial can carry 0 as its drawable id.
                dialModel.setDarwableId(typedArraySteps2.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayStepsBg2.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(0, dialModels);
            dialModels = new ArrayList<>();
            // Number restarts at i in this group, so its numbers start at 0 and can match those in
            // groups 2 to 5, which also use i. Only id is unique across groups.
            for (int i = 0; i < typedArray1.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(40);
                dialModel.setBandType(40);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray1.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray1Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(1, dialModels);
            dialModels = new ArrayList<>();
            for (int i = 0; i < typedArray2.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(44);
                dialModel.setBandType(44);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray2.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray2Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(2, dialModels);
            dialModels = new ArrayList<>();
            // The heart arrays go to key 3 and the num arrays to key 4, although they were
            // obtained in the other order. The put key alone decides each group's position.
            for (int i = 0; i < typedArrayHeart.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(45);
                dialModel.setBandType(45);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArrayHeart.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayHeartBg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(3, dialModels);
            dialModels = new ArrayList<>();
            for (int i = 0; i < typedArrayNum.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(42);
                dialModel.setBandType(42);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArrayNum.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayNumBg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(4, dialModels);
            dialModels = new ArrayList<>();
            // This is the last group built, so its final dial holds the highest id, equal to
            // dialModelList.size() - 1.
            for (int i = 0; i < typedArraySteps.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(41);
                dialModel.setBandType(41);
                dialModel.setNumber(i);
                dialModel.setTimePosition(4);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArraySteps.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArrayStepsBg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(5, dialModels);

            // 回收，防止内存泄露
            typedArray1.recycle();
            // Recycling must come after every loop, because a recycled TypedArray may no longer be
            // read. Each of the twelve obtained arrays is recycled exactly once.
            typedArray1Bg.recycle();
            typedArray2.recycle();
            typedArray2Bg.recycle();
            typedArrayNum.recycle();
            typedArrayNumBg.recycle();
            typedArraySteps.recycle();
            typedArrayStepsBg.recycle();
            typedArraySteps2.recycle();
            typedArrayStepsBg2.recycle();
            typedArrayHeart.recycle();
            typedArrayHeartBg.recycle();

        }

        /**
         * Uses the same scheme as initFangPing120 but with seven groups, keys 0 to 6, and
         * per-index settings chosen by if-chains instead of one setting per group. Every dial here
         * gets show and band type 4. Numbers come from fixed offsets, so each group covers its own
         * range, for example 100 to 102 in group 1 and 103 to 105 in group 2.
         */
        private void initFangPing128() {
            dialModelList = new ArrayList<>();
            dialTypeNames = new String[]{
                    getString(R.string.dial_type_name_0),
                    getString(R.string.dial_type_name_1),
                    getString(R.string.dial_type_name_2),
                    getString(R.string.dial_type_name_3),
                    getString(R.string.dial_type_name_4),
                    getString(R.string.dial_type_name_5),
                    getString(R.string.dial_type_name_6),
            };
            // The running id again starts at 0, because dialModelList was just replaced, so
            // add(id, ...) still appends.
            int id = 0;

            // As before, each preview array is read in step with the Bg array obtained right after
            // it, bounded by the preview length.
            TypedArray typedArray1 = getResources().obtainTypedArray(R.array.sideDialSpacemanModelDrawables);
            TypedArray typedArray1Bg = getResources().obtainTypedArray(R.array.sideDialSpacemanModelBgDrawables128);
            TypedArray typedArray2 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel11);
            TypedArray typedArray2Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel11);
            TypedArray typedArray3 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel12);
            TypedArray typedArray3Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel12);
            TypedArray typedArray4 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel13);
            TypedArray typedArray4Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel13);
            TypedArray typedArray5 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel14);
            TypedArray typedArray5Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel14);
            TypedArray typedArray6 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel15);
            TypedArray typedArray6Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel15);
            TypedArray typedArray7 = getResources().obtainTypedArray(R.array.sideDialDrawablesModel16);
            TypedArray typedArray7Bg = getResources().obtainTypedArray(R.array.sideDialDrawables128BgModel16);
            List<DialModel> dialModels;

            // 宇航员 =======================================
            dialModels = new ArrayList<>();
            // Number is i + 130, so index 0 gives 130. Time position and color depend on the
            // index: i = 0 gets position 1 and white, i = 1 and 2 get position 2, i = 12 gets
            // position 1 and black, and i = 13 and 14 get position 2 and black. From i = 15 no
            // branch matches, so those dials keep DialModel's initial time position and color.
            for (int i = 0; i < typedArray1.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i + 130);
                if (i == 0) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 3) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 3) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 6) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i < 8) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 8) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 9) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 10) {
                    dialModel.setTimePosition(0);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 11) {
                    dialModel.setTimePosition(3);
                    dialModel.setColor(Color.WHITE);
                } else if (i == 12) {
                    dialModel.setTimePosition(1);
                    dialModel.setColor(Color.BLACK);
                } else if (i < 15) {
                    dialModel.setTimePosition(2);
                    dialModel.setColor(Color.BLACK);
                }
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray1.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray1Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(0, dialModels);

            dialModels = new ArrayList<>();
            // Only indices 0 to 2 get show type, band type, number and time position, with fixed
            // numbers 100, 101 and 102. Any later entry gets just color, id and drawables.
            for (int i = 0; i < typedArray2.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(100);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(101);
                    dialModel.setTimePosition(2);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(102);
                    dialModel.setTimePosition(3);
                }
                // Color is set outside the if-chain, so every dial in this group is white whatever
                // its index.
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray2.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray2Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(1, dialModels);

            dialModels = new ArrayList<>();
            // Follows the same pattern as the previous group, with numbers 103 to 105 and time
            // positions 3, 1 and 2.
            for (int i = 0; i < typedArray3.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i == 0) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(103);
                    dialModel.setTimePosition(3);
                } else if (i == 1) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(104);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(105);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray3.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray3Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(2, dialModels);

            dialModels = new ArrayList<>();
            // i + 115 gives numbers 115 to 117 with time position 2 for i below 3, and 118 to 123
            // with position 3 for i from 3 to 8. Past index 8 only color, id and drawables are
            // set.
            for (int i = 0; i < typedArray4.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(2);
                } else if (i < 9) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 115);
                    dialModel.setTimePosition(3);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray4.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray4Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(3, dialModels);

            dialModels = new ArrayList<>();
            // Indices 0 and 1 get numbers 106 and 107 at time position 1, then index 2 gets 108 at
            // position 2. The i == 2 branch writes 108 directly, which equals i + 106 there.
            for (int i = 0; i < typedArray5.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 106);
                    dialModel.setTimePosition(1);
                } else if (i == 2) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(108);
                    dialModel.setTimePosition(2);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray5.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray5Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(4, dialModels);

            dialModels = new ArrayList<>();
            // Every entry is treated alike: number i + 124 and position 1. A five-entry array
            // would yield numbers 124 to 128.
            for (int i = 0; i < typedArray6.length(); i++) {
                DialModel dialModel = new DialModel();
                dialModel.setShowType(4);
                dialModel.setBandType(4);
                dialModel.setNumber(i + 124);
                dialModel.setTimePosition(1);
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray6.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray6Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(5, dialModels);

            dialModels = new ArrayList<>();
            // Numbers are i + 109 throughout: 109 to 111 at position 3, then 112 to 114 at
            // position 1. Indices from 6 up get no number or position.
            for (int i = 0; i < typedArray7.length(); i++) {
                DialModel dialModel = new DialModel();
                if (i < 3) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(3);
                } else if (i < 6) {
                    dialModel.setShowType(4);
                    dialModel.setBandType(4);
                    dialModel.setNumber(i + 109);
                    dialModel.setTimePosition(1);
                }
                dialModel.setColor(Color.WHITE);
                dialModel.setId(id);
                dialModel.setDarwableId(typedArray7.getResourceId(i, 0));
                dialModel.setDarwableBandId(typedArray7Bg.getResourceId(i, 0));
                dialModelList.add(id, dialModel);
                dialModels.add(dialModel);
                id++;
            }
            dialMaps2.put(6, dialModels);

            // All fourteen arrays are recycled only after the last loop, since a TypedArray may
            // not be read once recycled.
            typedArray1.recycle();
            typedArray1Bg.recycle();
            typedArray2.recycle();
            typedArray2Bg.recycle();
            typedArray3.recycle();
            typedArray3Bg.recycle();
            typedArray4.recycle();
            typedArray4Bg.recycle();
            typedArray5.recycle();
            typedArray5Bg.recycle();
            typedArray6.recycle();
            typedArray6Bg.recycle();
            typedArray7.recycle();
            typedArray7Bg.recycle();

        }
    }
}
