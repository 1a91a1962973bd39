/*
 * Lets the user choose which sport modes are shown and in what order, split across a shown list
 * and a hidden list. onCreate reads the device type from the intent, builds both lists, then
 * starts ReadDataTask, which seeds or loads SportModeModel rows from the database off the main
 * thread and fills the two lists in onPostExecute. Tapping a row's right image moves it between
 * the lists, writes the moved row back, and both saves and sends a bitmask of the shown sport IDs.
 * showlist and hidelist are shared by the listeners, the task and the drag callback, so the
 * listeners rely on the task having assigned them first.
 */
package com.belnono.ui.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.DividerDecoration;
import com.belnono.adapter.SportModeEditAdapter;
import com.belnono.db.SportModeModelDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.SportModeModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportModeSettingActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recy_show)
    RecyclerView recy_show;
    @BindView(R.id.recy_hide)
    RecyclerView recy_hide;

    private SportModeEditAdapter showSportModeAdapter;
    private SportModeEditAdapter hideSportModeAdapter;
    /**
     * Assigned only by ReadDataTask, and only when at least one row was loaded, then changed in
     * place by the click listeners and the drag callback.
     */
    private List<SportModeModel> showlist;
    private List<SportModeModel> hidelist;
    /**
     * Display names indexed by a row's Ordere value, so a row's name is refreshed from this array
     * on every load.
     */
    private String[] sportModeNames;
    private SportModeModelDao sportModeModelDao;
    /**
     * Null when the intent or its extra is missing; the literal-first equals checks in
     * ReadDataTask then fall through to the default split.
     */
    private String deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_mode_setting);
        Intent intent = getIntent();
        if (intent != null) {
            deviceType = intent.getStringExtra("deviceType");
        }
        sportModeModelDao = AppApplication.getInstance().getDaoSession().getSportModeModelDao();
        initAdapter();
        // Runs after initAdapter so both adapters exist when onPostExecute hands them the lists.
        new ReadDataTask().execute();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.sport_mode));
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter() {
        recy_show.setHasFixedSize(true);
        recy_show.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration dividerDecoration = new DividerDecoration(this);
        dividerDecoration.setMagin(ConvertUtils.dp2px(this, 18), ConvertUtils.dp2px(this, 16));
        recy_show.addItemDecoration(dividerDecoration);
        recy_show.setNestedScrollingEnabled(false);
        // true builds the shown-list adapter; the hidden one below is built with false.
        showSportModeAdapter = new SportModeEditAdapter(true);
        recy_show.setAdapter(showSportModeAdapter);
        //添加拖动监听
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelper());

        // Drag reordering is attached only to the shown list.
        itemTouchHelper.attachToRecyclerView(recy_show);


        showSportModeAdapter.setOnRightImgClickListener(new SportModeEditAdapter.OnRightImgClickListener() {
            @Override
            public void onRightImgClick(int position) {
                // Hiding is refused without any message while three or fewer rows are shown, so
                // this path never takes the shown list below three.
                if (showlist.size() > 3) {
                    SportModeModel model = showlist.get(position);
                    model.setIsHide(true);
                    showlist.remove(position);
                    // A hidden row goes to the top of the hidden list.
                    hidelist.add(0, model);
                    showSportModeAdapter.setDatas(showlist);
                    hideSportModeAdapter.setDatas(hidelist);
                    showSportModeAdapter.notifyDataSetChanged();
                    hideSportModeAdapter.notifyDataSetChanged();
                    // 每个显示的运动ID占一位
                    int sportModel = 0;
                    for (SportModeModel sportMode : showlist) {
                        int sportId = sportMode.getSportId();
                        // Example: shown IDs 2, 4 and 6 give 2 + 8 + 32 = 42; ID 22 sets bit 21.
                        sportModel += 1 << (sportId - 1);
                    }
                    // The mask is saved locally and sent to the device; only the moved row's
                    // hidden flag is written back to the database.
                    SPUtils.putInt(SportModeSettingActivity.this, SPUtils.SPORT_MODE_TYPE, sportModel);
                    CommandManager.getInstance(SportModeSettingActivity.this).sendSelectSportModeCommand(sportModel);
                    sportModeModelDao.update(model);
                }
            }
        });
        recy_hide.setHasFixedSize(true);
        recy_hide.setNestedScrollingEnabled(false);
        recy_hide.setLayoutManager(new LinearLayoutManager(this));
        recy_hide.addItemDecoration(dividerDecoration);
        hideSportModeAdapter = new SportModeEditAdapter(false);
        recy_hide.setAdapter(hideSportModeAdapter);

        hideSportModeAdapter.setOnRightImgClickListener(new SportModeEditAdapter.OnRightImgClickListener() {
            @Override
            public void onRightImgClick(int position) {
                // Adding is capped at nine shown rows; at nine the row stays hidden and a toast
                // explains the limit.
                if (showlist.size() < 9) {
                    SportModeModel model = hidelist.get(position);
                    model.setOrdere(hidelist.get(position).getOrdere());
                    model.setIsHide(false);
                    hidelist.remove(position);
                    // A revealed row goes to the end of the shown list.
                    showlist.add(model);
                    showSportModeAdapter.setDatas(showlist);
                    hideSportModeAdapter.setDatas(hidelist);
                    showSportModeAdapter.notifyDataSetChanged();
                    hideSportModeAdapter.notifyDataSetChanged();
                    // 每个显示的运动ID占一位
                    int sportModel = 0;
                    for (SportModeModel sportMode : showlist) {
                        int sportId = sportMode.getSportId();
                        sportModel += 1 << (sportId - 1);
                    }
                    // Same mask and side effects as when hiding, recomputed from the whole shown
                    // list.
                    SPUtils.putInt(SportModeSettingActivity.this, SPUtils.SPORT_MODE_TYPE, sportModel);
                    CommandManager.getInstance(SportModeSettingActivity.this).sendSelectSportModeCommand(sportModel);
                    sportModeModelDao.update(model);
                } else {
                    ToastUtils.showSingleToast(SportModeSettingActivity.this, getString(R.string.add_most_nine));
                }
            }
        });
    }

    /**
     * Reads and sorts rows in doInBackground, then hands both lists to the adapters in
     * onPostExecute on the main thread.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            sportModeNames = getResources().getStringArray(R.array.sportModeNames);
            List<SportModeModel> list = null;
            // An empty table means first run: rows are built from the names array and the ID table
            // below, paired by index, and inserted as they are built.
            if (sportModeModelDao.count() == 0) {
                // sportIds[i] is the ID for sportModeNames[i]; the seed loop indexes both with the
                // same i.
                int[] sportIds = new int[]{2, 4, 6, 22, 3, 17, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21};
                if (sportModeNames != null && sportModeNames.length != 0) {
                    list = new ArrayList<>();

                    for (int i = 0; i < sportModeNames.length; i++) {
                        // The two listed prefixes also leave out ID 12. Others, and an empty
                        // address, leave out only 7 and 11.
                        if (AppApplication.getInstance().macAddress.startsWith("C3:A3:0E") ||
                                AppApplication.getInstance().macAddress.startsWith("43:1A:03")) {
                            if (sportIds[i] == 7 || sportIds[i] == 11 || sportIds[i] == 12)
                                continue;

                            SportModeModel model = new SportModeModel();
                            model.setSportId(sportIds[i]);
                            model.setName(sportModeNames[i]);
                            // Ordere keeps the index i even when neighbours are skipped, so it
                            // later indexes sportModeNames; only indices 0 to 3 (IDs 2, 4, 6, 22)
                            // start shown.
                            model.setOrdere(i);
                            model.setIsHide(i > 3);
                            list.add(model);
                            sportModeModelDao.insert(model);
                        } else {

                            if (sportIds[i] == 7 || sportIds[i] == 11)
                                continue;

                            SportModeModel model = new SportModeModel();
                            model.setSportId(sportIds[i]);
                            model.setName(sportModeNames[i]);
                            model.setOrdere(i);
                            model.setIsHide(i > 3);
                            list.add(model);
                            sportModeModelDao.insert(model);
                        }
                    }
                }
            } else {
                // Existing rows come back sorted by Ordere.
                list = sportModeModelDao.queryBuilder().orderAsc(SportModeModelDao.Properties.Ordere).list();
            }
          
            // When nothing was loaded, showlist and hidelist stay unassigned.
            if (list != null && !list.isEmpty()) {
                showlist = new ArrayList<>();
                hidelist = new ArrayList<>();
                for (SportModeModel model : list) {
                    Log.d("SportModeSetting", "onRightImgClick: " + model.getName());
                    // Names come from the current array via Ordere, so a changed string resource
                    // also renames rows stored earlier.
                    model.setName(sportModeNames[model.getOrdere()]);
                    // Same prefix rule as seeding, applied again to stored rows: IDs 7 and 11 are
                    // dropped, and 12 too for these prefixes.
                    if (AppApplication.getInstance().macAddress.startsWith("C3:A3:0E") ||
                            AppApplication.getInstance().macAddress.startsWith("43:1A:03")) {

                        if (model.getSportId() == 7 || model.getSportId() == 11 || model.getSportId() == 12)
                            continue;

                        // These four device types show only IDs 2, 4 and 6, ignore the stored
                        // hidden flag, and leave the hidden list empty.
                        if ("A5:08:E3".equals(deviceType) || "A5:48:E3".equals(deviceType)
                                || "A5:08:E0".equals(deviceType) || "A5:03:40".equals(deviceType)) {
                            boolean isLimitType = model.getSportId() == 2 || model.getSportId() == 4 || model.getSportId() == 6;
                            if (!isLimitType) continue;
                            showlist.add(model);
                        } else if ("13:8F:89".equals(deviceType) || "B3:9A:48".equals(deviceType)) {
                            if (model.getSportId() == 12) continue;
                            if (model.getIsHide()) {
                                hidelist.add(model);
                            } else {
                                showlist.add(model);
                            }
                        } else {
                            // Any other type, including a null deviceType, splits rows by their
                            // hidden flag.
                            if (model.getIsHide()) {
                                hidelist.add(model);
                            } else {
                                showlist.add(model);
                            }
                        }
                    } else {

                        // Without the prefixes, ID 12 is kept unless one of the two types below
                        // removes it.
                        if (model.getSportId() == 7 || model.getSportId() == 11)
                            continue;

                        if ("A5:08:E3".equals(deviceType) || "A5:48:E3".equals(deviceType)
                                || "A5:08:E0".equals(deviceType) || "A5:03:40".equals(deviceType)) {
                            boolean isLimitType = model.getSportId() == 2 || model.getSportId() == 4 || model.getSportId() == 6;
                            if (!isLimitType) continue;
                            showlist.add(model);
                        } else if ("13:8F:89".equals(deviceType) || "B3:9A:48".equals(deviceType)) {
                            if (model.getSportId() == 12) continue;
                            if (model.getIsHide()) {
                                hidelist.add(model);
                            } else {
                                showlist.add(model);
                            }
                        } else {
                            if (model.getIsHide()) {
                                hidelist.add(model);
                            } else {
                                showlist.add(model);
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            showSportModeAdapter.setDatas(showlist);
            hideSportModeAdapter.setDatas(hidelist);
            hideSportModeAdapter.notifyDataSetChanged();
            showSportModeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets rows in the shown list be reordered by long-press drag; positions 0 to 2 and positions
     * 3 onward form two groups that a row cannot leave.
     */
    class MyItemTouchHelper extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Swipe flags are returned, but since isItemViewSwipeEnabled is false a user swipe
            // does not start one.
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlag = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Example: dragging from 1 to 4 or from 4 to 2 is refused, while 4 to 6 is allowed.
            if ((fromPosition < 3 && toPosition >= 3) || (fromPosition >= 3 && toPosition < 3))
                return false;
            // Adjacent swaps shift the dragged row one step at a time; from 5 to 3 swaps 5 with 4,
            // then 4 with 3, pushing the rows at 3 and 4 down by one.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(showlist, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(showlist, i, i - 1);
                }
            }
            // The list is changed in place and the adapter told of the move; nothing is written to
            // the database or sent to the device from here.
            showSportModeAdapter.notifyItemMoved(fromPosition, toPosition);
            return false;
        }

        //滑动时的回调
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int pos = viewHolder.getAdapterPosition();
            // Removes the row from showlist without setting its hidden flag or adding it to the
            // hidden list.
            showlist.remove(pos);
            showSportModeAdapter.notifyItemRemoved(pos);
        }

        //长按拖动后的回调
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // 对当前拖动的item的处理
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Tints the row while it is dragged; clearView sets it back to white when the
                // gesture ends.
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.bg_f8));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        //拖动结束后的回调
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
