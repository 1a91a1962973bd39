/*
 * Shows the saved walk records, newest first, in a swipe-to-delete list with an empty-state label.
 * onCreate gets the walk DAO, builds the list and its listeners in initAdapter, then loads rows in
 * initDatas. Records with zero distance are deleted from the database during loading, so the list
 * and the database stay in the same order. A tapped row's index is passed to a detail screen,
 * which runs the same newest-first query to find the record.
 */
package com.belnono.ui.run;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.WalkHistoryRecordAdapter;
import com.belnono.db.WalkModelDao;
import com.belnono.model.WalkModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class WalkHistoryRecordActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.swipeMenuListView)
    SwipeMenuListView swipeMenuListView;
    @BindView(R.id.tv_null_record)
    TextView tv_null_record;

    /**
     * Every stored walk, newest first, as returned by the last query in initDatas.
     */
    private List<WalkModel> walkModels;
    /**
     * The walks actually shown: only those with a positive distance. List positions from the
     * adapter and swipe menu index into this list.
     */
    private List<WalkModel> walkModels2;
    private WalkHistoryRecordAdapter walkHistoryRecordAdapter;

    private WalkModelDao walkModelDao;

    @Override
    public void setStatusBarColor() {
        // Theme 0, 1 and 2 each pick a status bar colour; any other value leaves the status bar as
        // it is.
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.walk_record));
        commonTopBar.setTitleColor(Color.WHITE);
        // Unlike the status bar, the top bar falls back to the red theme colour for any themeType
        // other than 0 or 1.
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_history_record);
        walkModelDao = AppApplication.getInstance().getDaoSession().getWalkModelDao();
        initAdapter();
        initDatas();
    }

    private void initAdapter() {

        // Every row gets one swipe action: a 50dp-wide red delete button with a trash icon.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        WalkHistoryRecordActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE,
                        0x3F, 0x35)));
                deleteItem.setWidth(ConvertUtils.dp2px(WalkHistoryRecordActivity.this, 50));
                deleteItem.setIcon(getResources().getDrawable(R.drawable.ic_delete));
                menu.addMenuItem(deleteItem);

            }
        };
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {

                        // Deletes the database row first and then the list entry at the same
                        // position, so both keep matching indexes.
                        walkModelDao.delete(walkModels2.get(position));
                        walkModels2.remove(position);
                        walkHistoryRecordAdapter.setDatas(walkModels2);
                        // After the last record is deleted, the empty-record label appears in
                        // place of the list.
                        if (walkModels2 == null || walkModels2.size() == 0) {
                            tv_null_record.setVisibility(View.VISIBLE);
                        } else {
                            tv_null_record.setVisibility(View.INVISIBLE);
                        }

                        return false;
                    }
                });

        // The length-unit preference defaults to metric when nothing is saved, and it decides how
        // the adapter shows distances.
        boolean isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        walkHistoryRecordAdapter = new WalkHistoryRecordAdapter(isMetricSystem, WalkHistoryRecordActivity.this);
        swipeMenuListView.setAdapter(walkHistoryRecordAdapter);

        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // Picks the detail screen from the global flag. Both screens get only the row
                // index, not the record itself.
                if (AppApplication.google == 1) {
                    intent = new Intent(WalkHistoryRecordActivity.this, WalkRecordDetailActivity.class);

                } else {
                    intent = new Intent(WalkHistoryRecordActivity.this, WalkRecordDetailGoogleActivity.class);

                }
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });

    }

    private void initDatas() {

        // Newest first by RecordTime, the same order the detail screen uses when it looks up the
        // passed index.
        walkModels = walkModelDao.queryBuilder().orderDesc(WalkModelDao.Properties.RecordTime).list();

        walkModels2 = new ArrayList<>();

        // Walks with zero or negative distance are removed from the database as well as hidden.
        // Example: stored distances 0, 1200 and 0 leave one shown row, and two rows are deleted.
        for (int i = 0; i < walkModels.size(); i++) {
            if (walkModels.get(i).getTotal_distence() > 0) {
                walkModels2.add(walkModels.get(i));
            } else {
                walkModelDao.delete(walkModels.get(i));
            }
        }

        walkHistoryRecordAdapter.setDatas(walkModels2);
        if (walkModels2 == null || walkModels2.size() == 0) {
            tv_null_record.setVisibility(View.VISIBLE);
        } else {
            tv_null_record.setVisibility(View.INVISIBLE);
        }


    }
}
