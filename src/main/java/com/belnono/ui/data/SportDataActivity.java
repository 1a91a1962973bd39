/*
 * Shows sports data in week, month and year fragments under a title that names the selected sport
 * type. initDatas picks one of three sets of names, icons and type ids by the prefix of the
 * app-wide device MAC address. It then restores the saved selection and clamps it to that set. The
 * title and its arrow open a full-screen grid popup for picking a type; a pick is saved and shown
 * in the title. Dismissing the popup in any way posts UPDATE_SPORT_DATA so that listeners can
 * reload. The tabs swap the visible fragment by list index.
 */
package com.belnono.ui.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.adapter.GridSportTypeAdapter;
import com.belnono.db.SportDataModelDao;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.AppUtils;
import com.belnono.util.SPUtils;
import com.belnono.widget.dialog.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class SportDataActivity extends BaseActivity {

    /**
     * The last entry, -1, stands for all types. initDatas always replaces this array with the list
     * that matches the device.
     */
    public int[] sportTypeIds = new int[]{2, 4, 6, 12, 10, -1};//运动类型列表。查询所有状态
    public SportDataModelDao sportDataModelDao;
    public String macAddress;//设备的MAC地址
    public boolean isMetricSystem;
    /**
     * An index into sportNames, not a sport type id. The last index means all sports, both in the
     * title and in the popup.
     */
    public int selectedSportTypePosition;
    private String[] sportNames;
    private int[] sportIcons;
    private int[] sportGrayIcons;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_data);
        // Data is loaded first, and the tab layout needs mFragmentList filled by initFragments
        // before it can show index 0.
        initDatas();
        initFragments();
        initTabLayout();
    }

    @Override
    public void initFragments() {
        super.initFragments();
        // The add order must match the tab titles in initTabLayout, because a tab's position is
        // used directly as an index into this list.
        mFragmentList.add(new SportDataWeekFragment());
        mFragmentList.add(new SportDataMonthFragment());
        mFragmentList.add(new SportDataYearFragment());
    }

    private void initTabLayout(){
        String[] pageTitle = new String[]{getString(R.string.week),getString(R.string.month),getString(R.string.year)};
        for (int i=0;i<pageTitle.length;i++){
            tabLayout.addTab(tabLayout.newTab().setText(pageTitle[i]));
        }
        // The week fragment is shown at start, because adding the first tab selects it before this
        // listener is attached, so onTabSelected would not fire for it.
        showAndHide(R.id.fl_container, mFragmentList.get(0).getClass());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                showAndHide(R.id.fl_container, mFragmentList.get(tabPosition).getClass());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initDatas() {
        sportDataModelDao = AppApplication.getInstance().getDaoSession().getSportDataModelDao();
        macAddress = SPUtils.getString(this, SPUtils.MAC_ADDRESS);
        isMetricSystem = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        // The branch is chosen from the MAC address held by AppApplication, not from the
        // macAddress field read from preferences just above. A null address or one of 8 characters
        // or fewer falls through to the default lists.
        if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 &&
                AppApplication.getInstance().macAddress.substring(0,8).equals("C3:A3:0E")) ||
                (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 &&
                        AppApplication.getInstance().macAddress.substring(0,8).equals("43:1A:03"))) {
            sportNames = getResources().getStringArray(R.array.sportNames2);
            TypedArray typedArray = getResources().obtainTypedArray(R.array.sportIcons2);
            TypedArray typedArray3 = getResources().obtainTypedArray(R.array.sportGrayIcons2);
            // Every branch ends its id list with -1. The default selection in each branch is the
            // last index of that list: 4 here, 3 and 5 in the other two branches.
            this.sportTypeIds = new int[]{2, 4, 6, 10, -1};
            selectedSportTypePosition = SPUtils.getInt(this, SPUtils.SPORT_TYPE_SELECTED, 4);
            sportIcons = new int[sportNames.length];
            sportGrayIcons = new int[sportNames.length];
            for (int i = 0; i < sportNames.length; i++) {
                // Items missing from the icon arrays fall back to the walking icons. The typed
                // arrays are recycled once the ids have been copied out.
                sportIcons[i] = typedArray.getResourceId(i, R.drawable.icon_sport_walk);
                sportGrayIcons[i] = typedArray3.getResourceId(i, R.drawable.icon_sport_walk_gray);
            }
            typedArray.recycle();
            typedArray3.recycle();
        }
        else if ((AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 &&
                AppApplication.getInstance().macAddress.substring(0,8).equals("04:8A:4E")) ||
                (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 &&
                        AppApplication.getInstance().macAddress.substring(0,8).equals("14:8A:4E")) ||
                (AppApplication.getInstance().macAddress != null && AppApplication.getInstance().macAddress.length() > 8 &&
                        AppApplication.getInstance().macAddress.substring(0,8).equals("E3:E2:E2"))) {
            sportNames = getResources().getStringArray(R.array.sportNames3);
            TypedArray typedArray = getResources().obtainTypedArray(R.array.sportIcons3);
            TypedArray typedArray3 = getResources().obtainTypedArray(R.array.sportGrayIcons3);
            this.sportTypeIds = new int[]{4, 23, 24, -1};
            selectedSportTypePosition = SPUtils.getInt(this, SPUtils.SPORT_TYPE_SELECTED, 3);
            sportIcons = new int[sportNames.length];
            sportGrayIcons = new int[sportNames.length];
            for (int i = 0; i < sportNames.length; i++) {
                sportIcons[i] = typedArray.getResourceId(i, R.drawable.icon_sport_walk);
                sportGrayIcons[i] = typedArray3.getResourceId(i, R.drawable.icon_sport_walk_gray);
            }
            typedArray.recycle();
            typedArray3.recycle();
        }
        else {
            sportNames = getResources().getStringArray(R.array.sportNames);
            TypedArray typedArray = getResources().obtainTypedArray(R.array.sportIcons);
            TypedArray typedArray3 = getResources().obtainTypedArray(R.array.sportGrayIcons);
            this.sportTypeIds = new int[]{2, 4, 6, 12, 10, -1};
            selectedSportTypePosition = SPUtils.getInt(this, SPUtils.SPORT_TYPE_SELECTED, 5);
            sportIcons = new int[sportNames.length];
            sportGrayIcons = new int[sportNames.length];
            for (int i = 0; i < sportNames.length; i++) {
                sportIcons[i] = typedArray.getResourceId(i, R.drawable.icon_sport_walk);
                sportGrayIcons[i] = typedArray3.getResourceId(i, R.drawable.icon_sport_walk_gray);
            }
            typedArray.recycle();
            typedArray3.recycle();
        }
        // A position saved under a longer list is clamped to the last entry. For example, a saved
        // 5 with four names becomes 3, which is all sports.
        if (selectedSportTypePosition >= sportNames.length) {
            selectedSportTypePosition = sportNames.length - 1;
        }
        // The last position shows the all sports string instead of its entry in sportNames.
        tv_title.setText(selectedSportTypePosition == sportNames.length - 1 ? getString(R.string.all_sports) : sportNames[selectedSportTypePosition]);
    }

    @OnClick({R.id.iv_back, R.id.iv_arrow, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_arrow:
            case R.id.tv_title:
                // The popup header gets the same name the title shows, derived by the same
                // last-position rule.
                showPopMenu(this, selectedSportTypePosition == sportNames.length - 1 ? getString(R.string.all_sports) : sportNames[selectedSportTypePosition]);
                break;
        }
    }

    private void showPopMenu(Context context, String sportTypeName) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sport_data_menu, null);
        FrameLayout fr_top = contentView.findViewById(R.id.fr_topbar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top bar is pushed down by the status bar height, because the popup fills the whole
        // screen.
        params.topMargin = AppUtils.getStatusBarByResId(context);
        fr_top.setLayoutParams(params);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                .setFocusable(false)
                .setOutsideTouchable(false)
                .setBgDarkAlpha(0.8f)
                .setClippingEnable(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Fires on every dismissal, whether by the close button or after a pick,
                        // so data is refreshed even when the selection has not changed.
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_SPORT_DATA));
                    }
                })
                .create();
        TextView tv_sport_type = contentView.findViewById(R.id.tv_sport_type);
        tv_sport_type.setText(sportTypeName);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dissmiss();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // Sport types are laid out three per row, and the highlighted cell is the current
        // selection.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        final GridSportTypeAdapter adapter = new GridSportTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setDatas(sportNames, sportIcons, sportGrayIcons);
        adapter.setSelectedPosition(selectedSportTypePosition);
        adapter.setOnItemClickListener(new GridSportTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is saved immediately, so initDatas restores it the next time the
                // activity opens.
                selectedSportTypePosition = position;
                SPUtils.putInt(SportDataActivity.this, SPUtils.SPORT_TYPE_SELECTED, position);
                tv_title.setText(selectedSportTypePosition == sportNames.length - 1 ? getString(R.string.all_sports) : sportNames[selectedSportTypePosition]);
                adapter.setSelectedPosition(selectedSportTypePosition);
                popWindow.dissmiss();
            }
        });
        // With NO_GRAVITY and zero offsets, the popup is placed at the top-left of the window that
        // holds tv_title.
        popWindow.showAtLocation(tv_title, Gravity.NO_GRAVITY, 0, 0);
    }
}
