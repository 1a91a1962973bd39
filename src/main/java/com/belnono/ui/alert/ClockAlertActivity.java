/*
 * Shows the saved clock alarms in a swipe list, lets the user delete one by swiping, and opens
 * ClockSettingActivity to add or edit one. onCreate fetches the DAO and sets up the list once.
 * onResume reloads from the DAO every time the screen returns, switching off past alarms whose
 * repeat value is 128 before display. Both the delete path and the switch-off path post a
 * CLOCK_ALERT event, so subscribers learn that the saved alarms changed.
 */
package com.belnono.ui.alert;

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
import com.belnono.adapter.ClockAlertAdapter;
import com.belnono.db.ClockModelDao;
import com.belnono.model.BaseEvent;
import com.belnono.model.ClockModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClockAlertActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.lv_clock)
    SwipeMenuListView lv_clock;
    @BindView(R.id.tv_null_clock)
    TextView tv_null_clock;
    private ClockAlertAdapter adapter;
    private ClockModelDao clockModelDao;
    /**
     * The same list instance is handed to the adapter and indexed by the delete handler, so row
     * positions and list indices stay aligned.
     */
    private List<ClockModel> clockModels;
    /**
     * Set when initDatas switches off at least one expired alarm, and reset in the same call after
     * the reload and the event.
     */
    private boolean isUpdateClock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_alert);
        clockModelDao = AppApplication.getInstance().getDaoSession().getClockModelDao();
        // Runs once here. It relies on lv_clock already being bound when setContentView returns,
        // because initAdapter uses it directly.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes saved in ClockSettingActivity appear when the
        // user returns.
        initDatas();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.clock_reminder));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setIvRight(R.drawable.add_clock, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ClockSettingActivity.class);
                // -1 is never a list index, so it marks the add case, whereas the item click below
                // passes the tapped position.
                intent.putExtra("position", -1);
                startActivity(intent);
            }
        });
    }

    private void initDatas() {
        clockModels = clockModelDao.loadAll();
        if (clockModels != null && clockModels.size() != 0) {
            for (ClockModel model : clockModels) {
                long timeInMillis = model.getTimeInMillis();
                //如果日期已过，将这个闹钟设置为false
                if (model.getRepeat() == 128) {
                    // Example: an alarm with repeat 128 set for an hour ago is switched off and
                    // saved, while one set for tomorrow is left as is. Alarms with any other
                    // repeat value are never changed here.
                    if (System.currentTimeMillis() > timeInMillis) {
                        model.setIsOpen(false);
                        clockModelDao.update(model);
                        isUpdateClock = true;
                    }
                }
            }
        }
        // Reloads so the display reflects the saved state, and posts one event for the whole batch
        // rather than one per alarm.
        if (isUpdateClock) {
            clockModels = clockModelDao.loadAll();
            EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CLOCK_ALERT));
            isUpdateClock = false;
        }
        adapter.setDatas(clockModels);
        // A null or empty list hides the list with GONE and shows the empty text. The non-empty
        // case hides the text with INVISIBLE, so the text keeps its layout space.
        if (clockModels == null || clockModels.size() == 0) {
            tv_null_clock.setVisibility(View.VISIBLE);
            lv_clock.setVisibility(View.GONE);
        } else {
            lv_clock.setVisibility(View.VISIBLE);
            tv_null_clock.setVisibility(View.INVISIBLE);
        }
    }

    private void initAdapter() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(ClockAlertActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x3F, 0x35)));
                deleteItem.setWidth(ConvertUtils.dp2px(ClockAlertActivity.this, 50));
                deleteItem.setIcon(ClockAlertActivity.this.getResources().getDrawable(R.drawable.ic_delete));
                menu.addMenuItem(deleteItem);
            }
        };
        lv_clock.setMenuCreator(creator);

        lv_clock.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes clockModels directly, which matches the rows because setDatas
                // was given this same list.
                ClockModel model = clockModels.get(position);
                clockModels.remove(model);
                clockModelDao.delete(model);
                adapter.setDatas(clockModels);
                if (clockModels.isEmpty()) {
                    tv_null_clock.setVisibility(View.VISIBLE);
                    lv_clock.setVisibility(View.GONE);
                }

                // Posted after every delete, including the last one, so subscribers can refresh
                // their copy of the alarms.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CLOCK_ALERT));
                return false;
            }
        });
        adapter = new ClockAlertAdapter(this, clockModelDao);
        lv_clock.setAdapter(adapter);

        lv_clock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(view.getContext(), ClockSettingActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
