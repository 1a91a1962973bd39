/*
 * Shows the personal "mine" page: the avatar and name of the stored user, step statistics for the
 * bound device, a grade badge and the current theme label. onViewCreated binds views, registers
 * with EventBus, gets the DAOs, loads user row 1, then runs initUserInfo and initData, and
 * initData runs again each time the fragment is shown. When a device MAC is stored, initData
 * starts ReadStepDataTask, which sums step records per day in the background, fills the statistics
 * views on the main thread and ends with setGradeClass. EventBus events refresh the user header
 * and theme label, clicks open other screens, and onDestroy undoes the registration.
 */
package com.belnono.ui.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.DaoSession;
import com.belnono.db.StepAndSleepModelDao;
import com.belnono.db.UserInfoDao;
import com.belnono.model.BaseEvent;
import com.belnono.model.StepAndSleepModel;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseFragment;
import com.belnono.ui.mine.AboutActivity;
import com.belnono.ui.mine.MyDataActivity;
import com.belnono.ui.mine.MyDedalActivity2;
import com.belnono.ui.mine.MyReportActivity;
import com.belnono.ui.mine.UseHelpActivity;
import com.belnono.ui.mine.UseHelpOneActivity;
import com.belnono.ui.mine.UserInfoActivity;
import com.belnono.ui.mine.grade.GradeActivity;
import com.belnono.ui.setting.SettingActivity;
import com.belnono.ui.setting.StepSettingActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.DataUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import skin.support.SkinCompatManager;

/**
 * 我的
 *
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Badge image chosen by setGradeClass from the icon_grade_xs array, using the same tier index
     * as tv_grade.
     */
    @BindView(R.id.iv_grade)
    ImageView iv_grade;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_step_value)
    TextView tv_step_value;
    @BindView(R.id.tv_total_distance)
    TextView tv_total_distance;
    /**
     * Shows how many distinct days reached target_step, as counted in
     * ReadStepDataTask.onPostExecute.
     */
    @BindView(R.id.tv_standrad_count)
    TextView tv_standrad_count;
    /**
     * Theme row whose right-hand text is the themeTypes label at the current theme index.
     */
    @BindView(R.id.ir_theme_setting)
    ItemRelativeLayout ir_theme_setting;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;

    private UserInfoDao userInfoDao;
    /**
     * User row with id 1 when the table is not empty, otherwise null; replaced by the object
     * carried by UPDATE_USER_INFO events.
     */
    private UserInfo userInfo;
    private StepAndSleepModelDao stepAndSleepModelDao;
    /**
     * Also used directly as an index into themeTypes and as the picker's preselected option, so it
     * must stay within 0..2.
     */
    private int themeType;//0：浅色主题；1：深色主题；2：红色主题
    /**
     * Labels ordered to match the themeType values 0, 1, 2; rebuilt on every initData call.
     */
    private List<String> themeTypes;
    /**
     * Cached from userInfo; when userInfo is null the previous value is kept, so the header does
     * not go blank.
     */
    private String profile_image_url;
    private String name;
    private int target_step;
    /**
     * MAC of the bound device; step records are filtered by it, and an empty value skips the
     * statistics query.
     */
    private String macAddress;
    /**
     * True selects kilometres (distance divided by 1000), false selects miles (divided by 1609).
     */
    private boolean isMetricSystem;
    /**
     * Score read from the "GRADE_VALUE" preference; setGradeClass reads it again so a value stored
     * after creation is still picked up.
     */
    private int gradeValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root gets no layout params from the
        // container.
        return inflater.inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initUserInfo and initData, which write to the bound views.
        ButterKnife.bind(this, view);
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // could happen if the view is recreated while the fragment instance survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // requireNonNull throws if the fragment has no context, so this needs an attached
        // fragment.
        gradeValue = SPUtils.getInt(Objects.requireNonNull(getContext()), "GRADE_VALUE", 0);
        AppApplication appApplication = AppApplication.getInstance();
        DaoSession daoSession = appApplication.getDaoSession();
        stepAndSleepModelDao = daoSession.getStepAndSleepModelDao();
        userInfoDao = daoSession.getUserInfoDao();
        // Loading only when rows exist leaves userInfo null on an empty table, and initUserInfo
        // then shows the placeholder avatar and default nickname.
        if (userInfoDao.count() != 0) {
            userInfo = userInfoDao.loadByRowId(1L);
        }
        initUserInfo();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            initData();
        }
    }

    private void initData() {
        // Falls back to 8000 steps when no target has been stored.
        target_step = SPUtils.getInt(getContext(), SPUtils.TARGET_STEP, 8000);
        macAddress = SPUtils.getString(getContext(), SPUtils.MAC_ADDRESS);
        isMetricSystem = SPUtils.getBoolean(getContext(), SPUtils.LENGTH_UNIT, true);
        themeTypes = new ArrayList<>();
        themeTypes.add(getString(R.string.light_mode));
        themeTypes.add(getString(R.string.dark_mode));
        themeTypes.add(getString(R.string.red_mode));
        // Defaults to 2 when unset; the stored value is used unchecked as a list index on the next
        // line.
        themeType = SPUtils.getInt(getContext(), SPUtils.THEME_TYPE, 2);
        ir_theme_setting.setRightText(themeTypes.get(themeType));
        // Without a stored MAC no task runs and the statistics and grade views keep whatever they
        // already show.
        if (!TextUtils.isEmpty(macAddress)) {
            // A new task instance is needed on each call because an AsyncTask can be executed only
            // once.
            new ReadStepDataTask().execute();
        }
    }

    private void initUserInfo() {
        if (userInfo != null) {
            profile_image_url = userInfo.getImg_url();
            name = userInfo.getName();
        }
        // An empty URL shows the bundled placeholder; otherwise Glide loads the image cropped to a
        // circle.
        if (TextUtils.isEmpty(profile_image_url)) {
            iv_head_portrait.setImageResource(R.drawable.icon_head_portrait);
        } else {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CropCircleTransformation());
            Glide.with(this).load(profile_image_url).apply(requestOptions).into(iv_head_portrait);
        }
        Log.d("头像", "initHeadPortrait: " + profile_image_url);
        // An empty name falls back to the nick_name string resource.
        if (TextUtils.isEmpty(name)) {
            tv_name.setText(getString(R.string.nick_name));
        } else {
            tv_name.setText(name);
        }
    }

    /**
     * Builds a bottom dialog listing the three theme labels with themeType preselected; each
     * colour uses the nested rule 0 for default, 1 for night and anything else for red, read from
     * the global theme at build time.
     */
    private void initOptionsPicker(Context context) {

        // Sixteen dp converted to pixels, used as the left, right and bottom margin below.
        int margin = ConvertUtils.dp2px(context, 16);
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, 5)
                .setSubmitText(getString(R.string.sure))//确定按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setOptionsSelectListener(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the theme already in use does nothing, which avoids reloading the same
                // skin.
                if (options1 != themeType) {
                    themeType = options1;
                    // The global theme is updated before the skin switch and the event, so
                    // anything reading AppApplication.themeType during the UPDATE_THEME event sees
                    // the new value.
                    AppApplication.getInstance().themeType = themeType;
                    ir_theme_setting.setRightText(themeTypes.get(themeType));
                    // Persisted so initData restores the same theme on its next run.
                    SPUtils.putInt(context, SPUtils.THEME_TYPE, themeType);
                    // Theme 0 restores the default skin, while 1 and 2 load the built-in skins
                    // "night" and "red".
                    if (themeType == 0) {
                        SkinCompatManager.getInstance().restoreDefaultTheme();
                    }else if (themeType == 1){
                        SkinCompatManager.getInstance().loadSkin("night", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                    }else if (themeType == 2){
                        SkinCompatManager.getInstance().loadSkin("red", null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                    }
                    // This fragment also receives the event, and its handler sets the same label
                    // again from the global value.
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.UPDATE_THEME));
                }
            }
        })
                .setTitleText(getString(R.string.theme_setting))//标题
                .setItemsVisible(7)
                .setMagin(margin, 0, margin, margin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : (AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red)))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : (AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red)))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red)))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : (AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red)))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : (AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.bg_f8_red)))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : (AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red)))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .setSelectOptions(themeType)
                .build();
        // The options must be set before show so the preselected index refers to an existing item.
        pickerView.setPicker(themeTypes);
        pickerView.show();
    }

    /**
     * ButterKnife routes clicks on these ids here; the theme row opens the ThemeTypeSetting screen
     * rather than the in-fragment picker.
     */
    @OnClick({R.id.ir_my_data, R.id.ir_theme_setting, R.id.tv_weekly, R.id.tv_medal, R.id.ir_check_update, R.id.ir_setting, R.id.tv_target, R.id.ir_use_guide, R.id.ir_about, R.id.ir_use_help, R.id.tv_grade, R.id.tv_userinfo, R.id.iv_grade, R.id.iv_head_portrait})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ir_theme_setting:
                startAct(ThemeTypeSetting.class);
                break;
            case R.id.ir_my_data:
                startAct(MyDataActivity.class);
                break;
            // The avatar and the user-info text lead to the same screen.
            case R.id.iv_head_portrait:
            case R.id.tv_userinfo:
                startAct(UserInfoActivity.class);
                break;
            case R.id.tv_weekly:
                startAct(MyReportActivity.class);
                break;
            case R.id.tv_medal:
                startAct(MyDedalActivity2.class);
                break;
            // Opens no screen; it only posts CHECK_APP_UPDATE and leaves handling to that event's
            // subscribers.
            case R.id.ir_check_update:
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.CHECK_APP_UPDATE));
                break;
            case R.id.ir_setting:
                startAct(SettingActivity.class);
                break;
            case R.id.tv_target:
                startAct(StepSettingActivity.class);
                break;
            case R.id.iv_grade:
            case R.id.tv_grade:
                startAct(GradeActivity.class);
                break;
            case R.id.ir_use_guide:
                startAct(UseHelpActivity.class);
                break;
            case R.id.ir_use_help:
                startAct(UseHelpOneActivity.class);
                break;
            case R.id.ir_about:
                startAct(AboutActivity.class);
                break;
        }
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, whatever the method name
     * suggests.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case UPDATE_USER_INFO:
                // The event payload is cast to UserInfo, so UPDATE_USER_INFO must carry a UserInfo
                // object.
                userInfo = (UserInfo) event.getmObject();
                initUserInfo();
                break;
            case UPDATE_THEME:
                // Reads the global theme rather than the local field, so a theme changed on
                // another screen updates this label too.
                ir_theme_setting.setRightText(themeTypes.get(AppApplication.getInstance().themeType));
                break;
        }
    }

    /**
     * Reads step records off the main thread, returns per-day step totals, and updates views in
     * onPostExecute on the main thread.
     */
    private class ReadStepDataTask extends AsyncTask<Void, Void, Map<String, Integer>> {
        /**
         * Summed in doInBackground and read in onPostExecute; each task starts at zero because
         * every run uses a new instance.
         */
        private int total_distance = 0;

        @Override
        protected Map<String, Integer> doInBackground(Void... params) {
            // Matches records with this MAC, data_type 0 and more than zero steps.
            List<StepAndSleepModel> list =
                    stepAndSleepModelDao.queryBuilder().where(StepAndSleepModelDao.Properties.MacAddress.eq(macAddress)
                            , StepAndSleepModelDao.Properties.Data_type.eq(0), StepAndSleepModelDao.Properties.Step.gt(0)).list();
            // Stays null when nothing matches; onPostExecute then shows an average of 0 and 0
            // target days.
            Map<String, Integer> newMap = null;
            if (list != null && list.size() != 0) {
                newMap = new HashMap<>();
                for (StepAndSleepModel entity : list) {
                    long timeInMillis = entity.getTimeInMillis();
                    // Records are keyed by date string, so several records on one day are added
                    // together; for example 3000 and 6000 on the same day give a day total of
                    // 9000.
                    String yyyymMdd = TimeUtils.getYYYYMMdd(timeInMillis);
                    // Distance is summed across all matching records, not per day.
                    total_distance += entity.getDistance();
                    if (newMap.containsKey(yyyymMdd)) {
                        newMap.put(yyyymMdd, newMap.get(yyyymMdd) + entity.getStep());
                    } else {
                        newMap.put(yyyymMdd, entity.getStep());
                    }
                }
            }
            return newMap;
        }

        @Override
        protected void onPostExecute(Map<String, Integer> map) {
            // Skips the update when the fragment is detached, since resources and getContext would
            // no longer be available.
            if (!isAdded()) return;
            int standardDays = 0;
            int averageStep = 0;
            if (map != null && map.size() != 0) {
                Set<String> keySet = map.keySet();
                if (keySet != null && keySet.size() != 0) {
                    int sum = 0;
                    for (String key : keySet) {
                        // Example with target 8000 and day totals 9000 and 5000: the sum is 14000,
                        // standardDays is 1 and the average below is 7000.
                        int steps = map.get(key);
                        sum += steps;
                        if (steps >= target_step) {
                            standardDays++;
                        }
                    }
                    averageStep = sum;
                }
                // Integer division, so the average is truncated; for example, a sum of 10001 over
                // 2 days shows 5000.
                averageStep /= map.size();//显示平均步数
            }
            tv_step_value.setText(String.valueOf(averageStep));
            // Example: 12345 in metric gives 12.345 before the helper, which is passed 2 as the
            // number of decimals.
            tv_total_distance.setText(String.valueOf(DataUtils.getFloatRoundFloor(
                    2, total_distance / (isMetricSystem ? 1000f : 1609f))));//显示距离，&&保留两位小数
            tv_standrad_count.setText(String.valueOf(standardDays));
            // The grade is refreshed here, so it updates only after a statistics run.
            setGradeClass();
        }
    }

    /**
     * Maps the score to one of twenty tiers using half-open ranges; the tier index picks both the
     * text and the icon, so the two arrays need the same order. For example, 1000 falls in
     * 900..1500, which is index 2, while a negative score matches no branch and leaves the views
     * unchanged.
     */
    private void setGradeClass() {
        gradeValue = SPUtils.getInt(Objects.requireNonNull(getContext()), "GRADE_VALUE", 0);
        // TypedArrays hold shared resources and are recycled once both lookups are done.
        TypedArray icon_grade_xs = getResources().obtainTypedArray(R.array.icon_grade_xs);
        TypedArray grade_text = getResources().obtainTypedArray(R.array.grade_text);
        if (gradeValue >= 0 && gradeValue < 400) {
            tv_grade.setText(getString(grade_text.getResourceId(0, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(0, 0)));
        } else if (gradeValue >= 400 && gradeValue < 900) {
            tv_grade.setText(getString(grade_text.getResourceId(1, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(1, 0)));
        } else if (gradeValue >= 900 && gradeValue < 1500) {
            tv_grade.setText(getString(grade_text.getResourceId(2, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(2, 0)));
        } else if (gradeValue >= 1500 && gradeValue < 2500) {
            tv_grade.setText(getString(grade_text.getResourceId(3, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(3, 0)));
        } else if (gradeValue >= 2500 && gradeValue < 3600) {
            tv_grade.setText(getString(grade_text.getResourceId(4, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(4, 0)));
        } else if (gradeValue >= 3600 && gradeValue < 4900) {
            tv_grade.setText(getString(grade_text.getResourceId(5, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(5, 0)));
        } else if (gradeValue >= 4900 && gradeValue < 6400) {
            tv_grade.setText(getString(grade_text.getResourceId(6, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(6, 0)));
        } else if (gradeValue >= 6400 && gradeValue < 8000) {
            tv_grade.setText(getString(grade_text.getResourceId(7, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(7, 0)));
        } else if (gradeValue >= 8000 && gradeValue < 10000) {
            tv_grade.setText(getString(grade_text.getResourceId(8, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(8, 0)));
        } else if (gradeValue >= 10000 && gradeValue < 15000) {
            tv_grade.setText(getString(grade_text.getResourceId(9, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(9, 0)));
        } else if (gradeValue >= 15000 && gradeValue < 20000) {
            tv_grade.setText(getString(grade_text.getResourceId(10, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(10, 0)));
        } else if (gradeValue >= 20000 && gradeValue < 25000) {
            tv_grade.setText(getString(grade_text.getResourceId(11, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(11, 0)));
        } else if (gradeValue >= 25000 && gradeValue < 36000) {
            tv_grade.setText(getString(grade_text.getResourceId(12, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(12, 0)));
        } else if (gradeValue >= 36000 && gradeValue < 49000) {
            tv_grade.setText(getString(grade_text.getResourceId(13, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(13, 0)));
        } else if (gradeValue >= 49000 && gradeValue < 66000) {
            tv_grade.setText(getString(grade_text.getResourceId(14, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(14, 0)));
        } else if (gradeValue >= 66000 && gradeValue < 86000) {
            tv_grade.setText(getString(grade_text.getResourceId(15, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(15, 0)));
        } else if (gradeValue >= 86000 && gradeValue < 111000) {
            tv_grade.setText(getString(grade_text.getResourceId(16, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(16, 0)));
        } else if (gradeValue >= 111000 && gradeValue < 139000) {
            tv_grade.setText(getString(grade_text.getResourceId(17, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(17, 0)));
        } else if (gradeValue >= 139000 && gradeValue < 176000) {
            tv_grade.setText(getString(grade_text.getResourceId(18, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(18, 0)));
        } else if (gradeValue >= 176000) {
            tv_grade.setText(getString(grade_text.getResourceId(19, 0)));
            iv_grade.setImageDrawable(getResources().getDrawable(icon_grade_xs.getResourceId(19, 0)));
        }
        icon_grade_xs.recycle();
        grade_text.recycle();  //回收
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView matches the isRegistered guard, which
        // allows the view to be recreated while registration is kept.
        EventBus.getDefault().unregister(this);
    }
}
