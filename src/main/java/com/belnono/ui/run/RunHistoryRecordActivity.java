/*
 * Lists saved run records newest first and lets the user open or delete them. onCreate calls
 * initAdapter before initDatas, because initDatas hands its list straight to the adapter that
 * initAdapter creates. initDatas keeps records with a distance above zero in runModels2 and
 * deletes the rest from the database. A swipe delete removes a record from both the database and
 * runModels2, and tv_null_record is shown whenever runModels2 is empty.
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
import com.belnono.adapter.RunHistoryRecordAdapter;
import com.belnono.db.DaoSession;
import com.belnono.db.RunModelDao;
import com.belnono.model.RunModel;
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

public class RunHistoryRecordActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.swipeMenuListView)
    SwipeMenuListView swipeMenuListView;
    private RunModelDao runModelDao;
    private RunHistoryRecordAdapter runHistoryRecordAdapter;
    /**
     * Holds every record ordered by RecordTime descending, including those initDatas deletes.
     */
    private List<RunModel> runModels;
    @BindView(R.id.tv_null_record)
    TextView tv_null_record;
    /**
     * The filtered list the adapter shows, so swipe and item positions index into this list.
     */
    private List<RunModel> runModels2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_history_record);
        AppApplication instance = AppApplication.getInstance();
        DaoSession session = instance.getDaoSession();
        runModelDao = session.getRunModelDao();
        initAdapter();
        initDatas();
    }

    /**
     * themeType 0, 1 and 2 each set a status bar colour; any other value leaves the status bar
     * unchanged.
     */
    @Override
    public void setStatusBarColor() {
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
        commonTopBar.setTvTitle(getString(R.string.run_record));
        commonTopBar.setTitleColor(Color.WHITE);
        // Unlike the status bar, the top bar falls back to the red theme for any themeType other
        // than 0 or 1.
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red));
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white, v -> finish());
    }

    private void initAdapter() {
        // Every row gets the same single delete item with a fixed background colour, a width of 50
        // dp and the delete icon, so index is always 0 in the click handler.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu swipeMenu) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(RunHistoryRecordActivity.this);
                swipeMenuItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x3F, 0x35)));
                swipeMenuItem.setWidth(ConvertUtils.dp2px(RunHistoryRecordActivity.this, 50f));
                swipeMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_delete));
                swipeMenu.addMenuItem(swipeMenuItem);
            }
        };
        swipeMenuListView.setMenuCreator(swipeMenuCreator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // positions refer to the list shown by the adapter
                runModelDao.delete(runModels2.get(position));
                // The record is removed from the database first and then from runModels2 at the
                // same position, and the adapter is handed the shortened list to redraw.
                runModels2.remove(position);
                runHistoryRecordAdapter.setDatas(runModels2);
                // Deleting the last record shows the empty-list text; otherwise it is made
                // INVISIBLE, which keeps its layout space.
                if (runModels2 == null || runModels2.size() == 0) {
                    tv_null_record.setVisibility(View.VISIBLE);
                } else {
                    tv_null_record.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
        // The adapter reads the length-unit preference only once, when it is created, and the
        // preference defaults to true.
        boolean lengthUnit = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        runHistoryRecordAdapter = new RunHistoryRecordAdapter(lengthUnit, this);
        swipeMenuListView.setAdapter(runHistoryRecordAdapter);
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // AppApplication.google equal to 1 opens RunRecordDetailActivity and any other
                // value opens RunRecordDetailGoogleActivity; in both cases only the clicked
                // position is passed, not the record.
                if (AppApplication.google==1) {
                    intent = new Intent(RunHistoryRecordActivity.this, RunRecordDetailActivity.class);
                }else {
                    intent = new Intent(RunHistoryRecordActivity.this, RunRecordDetailGoogleActivity.class);
                }
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });
    }

    private void initDatas() {
        // Ordering by RecordTime descending puts the latest run at position 0.
        runModels = runModelDao.queryBuilder()
                .orderDesc(RunModelDao.Properties.RecordTime).list();
        runModels2 = new ArrayList<>();
        if (runModels.size()>0){
            for (int i = 0; i < runModels.size(); i++) {
                // Records with a distance of zero or less are deleted from the database every time
                // this screen is created, and they never reach the list.
                if (runModels.get(i).getTotal_distence()>0){
                    runModels2.add(runModels.get(i));
                }else {
                    runModelDao.delete(runModels.get(i));
                }
            }
        }
        runHistoryRecordAdapter.setDatas(runModels2);
        // runModels2 was just created and cannot be null here, so only the size check decides
        // between the placeholder text and the list.
        if (runModels2 == null || runModels2.size() == 0) {
            tv_null_record.setVisibility(View.VISIBLE);
        } else {
            tv_null_record.setVisibility(View.INVISIBLE);
        }
    }
}
