/*
 * Lets the user change the daily step target on a wheel from 4000 to 30000 in steps of 1000. The
 * current value comes from preferences (default 8000) and lives in step_target while the screen is
 * open. Save writes it to the UserInfo row, inserting one if the table was empty, passes the row
 * to CommandManager, and stores it back in preferences. It then posts an UPDATE_TARGET_STEP event
 * carrying the target and closes.
 */
package com.belnono.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.UserInfoDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StepSettingActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    private UserInfoDao userInfoDao;
    private UserInfo userInfo;
    private int step_target;
    /**
     * Row count taken once on create; Save uses it to choose between insert and update.
     */
    private long count;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_setting);
        Intent intent = getIntent();
        if(intent != null){
            source = intent.getStringExtra("source");
        }
        // initDatas must run first, because initView positions the wheel from step_target.
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.sport_target));
    }

    private void initDatas() {
        //获取运动目标的值
        step_target = SPUtils.getInt(this, SPUtils.TARGET_STEP, 8000);
        userInfoDao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
        count = userInfoDao.count();
        if(count != 0){
            // When any rows exist, only row id 1 is used.
            userInfo = userInfoDao.loadByRowId(1);
        }else {
            userInfo = new UserInfo();
        }
    }

    private void initView() {
        List list = new ArrayList();
        // 27 entries: i = 4 gives 4000 and i = 30 gives 30000.
        for (int i = 4; i <= 30; i++) {
                list.add(i*1000);
        }
        final ArrayWheelAdapter adapter = new ArrayWheelAdapter(list);
        wheelView.setAdapter(adapter);
        wheelView.setCyclic(false);
        // indexOf looks up the boxed target. For example, 8000 sits at index 4, and a value not in
        // the list gives -1.
        wheelView.setCurrentItem(list.indexOf(step_target));
        // themeType 0 uses the day colours; every other theme uses the night colours, here and for
        // the divider.
        wheelView.setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : R.color.theme_color_night));
        wheelView.setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : R.color.dividerColor_night));
        wheelView.setLineSpacingMultiplier(2.4f);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each scroll only picks the target; the preference and the UserInfo row change
                // only on Save.
                step_target = (int) adapter.getItem(index);
            }
        });
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // count == 0 means the object was created in initDatas and has no row yet, so it
                // is inserted rather than updated.
                userInfo.setTarget_step(step_target);
                if(count == 0){
                    userInfoDao.insert(userInfo);
                }else {
                    userInfoDao.update(userInfo);
                }
                //更新目标运动
                 CommandManager.getInstance(this).setUserInfo(userInfo);
                SPUtils.putInt(this, SPUtils.TARGET_STEP, step_target);
                //更新首页数据
                BaseEvent event = new BaseEvent(BaseEvent.EventType.UPDATE_TARGET_STEP);
                event.setmObject(step_target);
                // Posted on the default bus, with the new target as an Integer in mObject, so any
                // registered subscriber receives it.
                EventBus.getDefault().post(event);
                ToastUtils.showSingleToast(this,getString(R.string.save_succeed));
                finish();
                break;
        }
    }
}
