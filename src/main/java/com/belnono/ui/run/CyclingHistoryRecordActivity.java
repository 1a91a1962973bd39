/*
 * Lists stored cycling records newest first in a swipe list. A swipe menu deletes a record from
 * both the database and the list, and tapping a row opens a detail screen. onCreate gets the DAO,
 * then initAdapter builds the adapter and listeners before initDatas loads rows into it, so the
 * adapter exists when the data arrives. The row index sent to the detail screen only identifies
 * the record because that screen re-runs the same query ordered by RecordTime descending; changing
 * either ordering breaks that link.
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
import com.belnono.adapter.CyclingHistoryRecordAdapter;
import com.belnono.db.CyclingModelDao;
import com.belnono.model.CyclingModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.StatusBarUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class CyclingHistoryRecordActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.swipeMenuListView)
    SwipeMenuListView swipeMenuListView;
    @BindView(R.id.tv_null_record)
    TextView tv_null_record;

    /**
     * Rows as shown, in the order of the RecordTime-descending query; list positions from the
     * widget index straight into it.
     */
    private List<CyclingModel> cyclingModels;
    private List<CyclingModel> cyclingModels2;
    private CyclingHistoryRecordAdapter cyclingHistoryRecordAdapter;
    private CyclingModelDao cyclingModelDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_history_record);

        cyclingModelDao = AppApplication.getInstance().getDaoSession().getCyclingModelDao();

        // Order matters: initDatas calls setDatas on the adapter that initAdapter creates.
        initAdapter();
        initDatas();

    }

    @Override
    public void setStatusBarColor() {
        // themeType 0, 1 and 2 choose the normal, night and red colour; any other value leaves the
        // status bar unchanged.
        if(AppApplication.getInstance().themeType==0)
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        else if(AppApplication.getInstance().themeType==1)
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        else if(AppApplication.getInstance().themeType==2)
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.cycling_record));
        commonTopBar.setTitleColor(Color.WHITE);
        // Unlike setStatusBarColor, this ternary falls back to the red colour for any themeType
        // other than 0 or 1.
        commonTopBar.setBackground(getResources().getColor(AppApplication.getInstance().themeType==0?R.color.theme_color:AppApplication.getInstance().themeType==1?R.color.theme_color_night:R.color.theme_color_red));
        commonTopBar.setLeftImage(R.drawable.ic_arrow_left_white,  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initAdapter() {
        // Each row gets one swipe item, a 50 dp wide red delete button, so the menu index passed
        // to the click listener is always 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(CyclingHistoryRecordActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xfe, 0x3f, 0x35)));
                deleteItem.setWidth(ConvertUtils.dp2px(CyclingHistoryRecordActivity.this, 50));
                deleteItem.setIcon(getResources().getDrawable(R.drawable.ic_delete));
                menu.addMenuItem(deleteItem);
            }
        };
        swipeMenuListView.setMenuCreator(creator);
        // delete the record when its swipe menu item is clicked
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Deletes from the database first, then removes the same position from the
                // in-memory list so both stay aligned; the adapter then gets the shortened list
                // and the empty-state text is updated.
                cyclingModelDao.delete(cyclingModels.get(position));
                cyclingModels.remove(position);
                cyclingHistoryRecordAdapter.setDatas(cyclingModels);
                if(cyclingModels==null||cyclingModels.size()==0)
                    tv_null_record.setVisibility(View.VISIBLE);
                else
                    tv_null_record.setVisibility(View.INVISIBLE);
                // Returning false lets the list close the swiped menu after the delete.
                return false;
            }
        });

        // The unit preference defaults to metric (true) when unset; it is read once here and
        // handed to the adapter at construction.
        boolean isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        cyclingHistoryRecordAdapter = new CyclingHistoryRecordAdapter(isMetricSystem, this);
        swipeMenuListView.setAdapter(cyclingHistoryRecordAdapter);
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent;
                // When AppApplication.google is 1 the CyclingRecordDetailActivity below is opened,
                // otherwise CyclingRecordDetailGoogleActivity.
                if(AppApplication.google==1) {
                    intent = new Intent(CyclingHistoryRecordActivity.this, CyclingRecordDetailActivity.class);
                }else{
                    intent = new Intent(CyclingHistoryRecordActivity.this, CyclingRecordDetailGoogleActivity.class);
                }
                // Only the row index is sent; the detail screen looks the record up again by this
                // index in its own query.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void initDatas() {
        // Newest record first; the check below shows tv_null_record for a null or empty result and
        // hides it otherwise with INVISIBLE, so it still takes space.
        cyclingModels = cyclingModelDao.queryBuilder().orderDesc(CyclingModelDao.Properties.RecordTime).list();
        cyclingHistoryRecordAdapter.setDatas(cyclingModels);
        if(cyclingModels==null||cyclingModels.size()==0)
            tv_null_record.setVisibility(View.VISIBLE);
        else
            tv_null_record.setVisibility(View.INVISIBLE);
    }

}
