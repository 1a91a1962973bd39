/*
 * Shows the settings screen. Two rows open the unit and language screens, and one row flips the
 * disconnect-alert preference and its switch image. The last row asks for confirmation before
 * deleting band records stored on the phone. The alert flag is read from SPUtils at creation,
 * cached in a field and written back on every toggle, so the field and the stored value stay
 * equal.
 */
package com.belnono.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DaoSession;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.util.CommDialogUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.layout.CommonTopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings hub: unit and language screens, the disconnect-alert switch, and clearing the band data
 * kept on the phone.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Filled by the view binding, not by this class.
     */
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_disconnect_alert)
    ImageView iv_disconnect_alert;

    /**
     * Read by AppApplication, which shows a toast when a connected band drops.
     */
    private boolean isDisconnectAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Defaults to off when the preference was never written. iv_disconnect_alert is used right
        // after setContentView, so the binding must already have run by then.
        isDisconnectAlert = SPUtils.getBoolean(this, SPUtils.DISCONNECT_ALERT, false);
        iv_disconnect_alert.setImageResource(isDisconnectAlert ? R.drawable.switch_on : R.drawable.switch_off);
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.setting));
        commonTopBar.setUpNavigateMode();
    }

    @OnClick({R.id.ir_unit_setting, R.id.ir_language_setting, R.id.rl_disconnect_alert, R.id.ir_clear_phone_data})
    public void onClick(View view) {
        // Dispatches on the id of the tapped row; any other id is ignored because there is no
        // default branch.
        switch (view.getId()) {
            case R.id.ir_unit_setting:
                startAct(UnitSettingActivity.class);
                break;
            case R.id.ir_language_setting:
                startAct(LanguageSettingActivity.class);
                break;
            case R.id.rl_disconnect_alert:
                // Flip, persist, then redraw. For example, a stored false becomes true, is saved
                // as true, and the switch_on image is shown.
                isDisconnectAlert = !isDisconnectAlert;
                SPUtils.putBoolean(this, SPUtils.DISCONNECT_ALERT, isDisconnectAlert);
                iv_disconnect_alert.setImageResource(isDisconnectAlert ? R.drawable.switch_on : R.drawable.switch_off);
                break;
            case R.id.ir_clear_phone_data:
                // Nothing is deleted here; clearPhoneData runs only from the listener handed to
                // the dialog.
                CommDialogUtils.showCommDialog(this, getString(R.string.clear_phone_data), getString(R.string.clear_phone_data_message),
                        getString(R.string.sure), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearPhoneData();
                            }
                        });
                break;
        }
    }

    /**
     * Deletes the step, sleep, measurement and sport records synced from the band; the health tab
     * then empties its cards on CLEAR_PHONE_DATA.
     */
    private void clearPhoneData() {
        DaoSession daoSession = AppApplication.getInstance().getDaoSession();
        daoSession.getStepAndSleepModelDao().deleteAll();
        daoSession.getSleepModelDao().deleteAll();
        daoSession.getSleepOriginalModelDao().deleteAll();
        daoSession.getDBModelDao().deleteAll();
        daoSession.getSportDataModelDao().deleteAll();
        // Posted after all five deleteAll calls, so a subscriber that reloads sees empty tables.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CLEAR_PHONE_DATA));
        ToastUtils.showSingleToast(this, getString(R.string.clear_succeed));
    }
}
