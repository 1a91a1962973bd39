/*
 * Lets the user view and edit one stored profile (name, sex, birth year and month, height, weight
 * and head portrait) and writes it back when the top bar's save action is tapped. initDatas reads
 * the unit preferences, builds the picker value lists and loads row 1 when the UserInfo table
 * holds exactly one row. initView then fills the rows and builds the pickers, so it must run
 * second. Row clicks open pickers or dialogs whose callbacks change only this activity's fields
 * and labels. Saving copies the fields into a UserInfo, updates or inserts it, hands it to
 * CommandManager, posts an UPDATE_USER_INFO event and closes the screen. Heights and weights are
 * stored in centimetres and kilograms, but the pickers may work in inches and pounds, so values
 * are converted when picked, shown and saved.
 */
package com.belnono.ui.mine;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.UserInfoDao;
import com.belnono.manager.CommandManager;
import com.belnono.model.BaseEvent;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.LogUtils;
import com.belnono.util.PermissionUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.CommDialog;
import com.belnono.widget.dialog.InputNameDialog;
import com.belnono.widget.dialog.ModifyHeadPortraitDialog;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;
import com.bigkoo.pickerview.builder.NumberPickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnNumberSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound views are written directly by initView and the picker callbacks, so they must be bound
 * before initView runs in onCreate.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.ir_nickname)
    ItemRelativeLayout ir_nickname;
    @BindView(R.id.ir_sex)
    ItemRelativeLayout ir_sex;
    @BindView(R.id.ir_age)
    ItemRelativeLayout ir_age;
    @BindView(R.id.ir_height)
    ItemRelativeLayout ir_height;
    @BindView(R.id.ir_weight)
    ItemRelativeLayout ir_weight;

    /**
     * Built once in initOptionsPicker; onClick only resets its selection and shows it again.
     */
    private OptionsPickerView<String> pvOptions;
    /**
     * Built once in initTimePicker, with a range whose end is fixed to the current date at the
     * time the activity was created.
     */
    private TimePickerView pvTime;
    /**
     * Kept unbuilt so that each height or weight click can set its own label, title, list and
     * selection before calling build.
     */
    private NumberPickerBuilder numberPickerBuilder;
    /**
     * 0 while the height picker is open and 1 for weight; the shared select listener reads it to
     * know which list checkedIndex refers to.
     */
    private int numberType;
    /**
     * Picker margin in pixels, converted from 16dp for the screen density.
     */
    private int magin;

    /**
     * Index 0 is male and index 1 is female; the sex picker turns index 0 into the stored code "1"
     * and index 1 into "0".
     */
    private List<String> sexs = new ArrayList<>();
    //身高\cm
    private List<Integer> heights = new ArrayList<>();
    //体重\kg
    private List<Integer> weights = new ArrayList<>();

    /**
     * True means metric (centimetres, kilograms); both default to true when the preference has not
     * been set.
     */
    private boolean lengthUnit, weightUnit;

    private UserInfoDao userInfoDao;
    /**
     * Null when the table did not hold exactly one row at start, which makes the save action
     * insert a new record instead of updating one.
     */
    private UserInfo userInfo;

    /**
     * Multiplying a display value by these gives the stored metric value: 2.54 cm per inch and
     * 0.45359236 kg per pound in imperial mode, and 1 in metric mode.
     */
    private float lengthScale = 1, weightScale = 1;

    private String mName;
    private String mSex;
    private int mAge;
    /**
     * mHeight and mWeight hold the loaded metric values until a picker changes them, after which
     * they hold the picker's unit; mHeight2 and mWeight2 receive the converted values at save
     * time.
     */
    private float mHeight, mWeight, mHeight2, mWeight2, mMetricWeight, mMetricHeight;

    /**
     * Opaque ARGB colour saved with the profile; the default equals skinColors[0].
     */
    private int skinColor = 0xffffffff;
    private int[] skinColors = {
            0xffffffff,
            0xfff3e2c9,
            0xffdeb597,
            0xffb68b67,
            0xff855e33,
            0xff4a2f11
    };
    /**
     * Index into skinColors; it stays 0 when the stored colour matches none of the entries.
     */
    private int selectedSkinIndex = 0;

    /**
     * heightPicked and weightPicked become true once a height or weight is picked. They tell the
     * save handler that mHeight or mWeight now holds a value in the display unit.
     */
    private boolean heightPicked, weightPicked;

    /**
     * Birth date parts. Month is 1-based (Calendar.MONTH plus one) and 0 means unset; the birthday
     * picker updates only year and month.
     */
    private int year, month, day;

    /**
     * Request codes that onActivityResult compares against to tell a camera result from a gallery
     * result.
     */
    private static final int TAKE_PHOTO_CODE = 1;
    private static final int LOCAL_PICTURE_CODE = 2;
    private static final int UCROP_CODE = 3;
    /**
     * Portrait location read from the stored profile, used only to draw the initial image.
     */
    private String profile_image_url;
    /**
     * Folder where camera photos are written as JPEG files before being copied into MediaStore.
     */
    private String albumPath;
    /**
     * Portrait picked during this visit: a MediaStore URI string from the camera path or the
     * gallery's content URI. It replaces the stored portrait at save only when not empty.
     */
    private String imagePath;

    /**
     * Receives the saved profile before the update event is posted.
     */
    private CommandManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mManager = CommandManager.getInstance(this);
        // Resolved before initDatas so it is ready for any camera result; a fixed path is used
        // when the public pictures folder path comes back empty.
        albumPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        if (TextUtils.isEmpty(albumPath)) {
            albumPath = "/storage/self/primary";
        }
        // initDatas fills the fields that initView then displays and uses to preselect the
        // pickers, so this order is required.
        initDatas();
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.user_info));
        commonTopBar.setUpNavigateMode();
        // This save action is the only place the edited fields reach the database; leaving the
        // screen any other way discards the edits.
        commonTopBar.setTvRight(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    userInfo.setName(mName);
                    userInfo.setSex(mSex);
                    // A picked height is in the picker's unit and is converted, so 70 in times
                    // 2.54 stores 177.8. A height that was never picked is still the loaded
                    // centimetre value and is saved unchanged.
                    if (heightPicked) {
                        if (lengthUnit) {
                            userInfo.setHeight(mHeight);
                        } else {
                            mHeight2 = mHeight * lengthScale;
                            userInfo.setHeight(mHeight2);
                        }
                    } else {
                        userInfo.setHeight(mHeight);
                    }
                    // Weight follows the same rule, e.g. a picked 150 lbs times 0.45359236 stores
                    // about 68.04 kg.
                    if (weightPicked) {
                        if (weightUnit) {
                            userInfo.setWeight(mWeight);
                        } else {
                            mWeight2 = mWeight * weightScale;
                            userInfo.setWeight(mWeight2);
                        }
                    } else {
                        userInfo.setWeight(mWeight);
                    }

                    userInfo.setSkinColor(skinColor);
                    userInfo.setAge(mAge);
                    userInfo.setYear(year);
                    userInfo.setMonth(month);
                    userInfo.setDay(day);
                    // An empty imagePath leaves the stored portrait location untouched.
                    if (!TextUtils.isEmpty(imagePath)) {
                        userInfo.setImg_url(imagePath);
                    }
                    userInfoDao.update(userInfo);
                } else {
                    // Reached when no single stored profile was loaded. This branch copies the
                    // fields the same way and inserts instead of updating.
                    userInfo = new UserInfo();
                    userInfo.setName(mName);
                    userInfo.setSex(mSex);
                    if (heightPicked) {
                        if (lengthUnit) {
                            userInfo.setHeight(mHeight);
                        } else {
                            mHeight2 = mHeight * lengthScale;
                            userInfo.setHeight(mHeight2);
                        }
                    } else {
                        userInfo.setHeight(mHeight);
                    }
                    if (weightPicked) {
                        if (weightUnit) {
                            userInfo.setWeight(mWeight);
                        } else {
                            mWeight2 = mWeight * weightScale;
                            userInfo.setWeight(mWeight2);
                        }
                    } else {
                        userInfo.setWeight(mWeight);
                    }

                    userInfo.setSkinColor(skinColor);
                    userInfo.setAge(mAge);
                    userInfo.setYear(year);
                    userInfo.setMonth(month);
                    userInfo.setDay(day);
                    if (!TextUtils.isEmpty(imagePath)) {
                        userInfo.setImg_url(imagePath);
                    }
                    userInfoDao.insert(userInfo);

                }
                // The manager gets the saved object before the event carrying that same object is
                // posted and the activity finishes.
                mManager.setUserInfo(userInfo);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_USER_INFO);
                baseEvent.setmObject(userInfo);
                EventBus.getDefault().post(baseEvent);
                ToastUtils.showSingleToast(UserInfoActivity.this, getString(R.string.save_succeed));
                finish();

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        magin = ConvertUtils.dp2px(this, 16);
        lengthUnit = SPUtils.getBoolean(this, SPUtils.LENGTH_UNIT, true);
        weightUnit = SPUtils.getBoolean(this, SPUtils.WEIGHT_UNIT, true);

        sexs.add(getString(R.string.male));
        sexs.add(getString(R.string.female));

        // Metric heights run from 50 to 250 cm.
        if (lengthUnit) {
            lengthScale = 1;
            for (int i = 50; i < 251; i++) {
                heights.add(i);
            }
        } else {
            // Imperial heights run from 19 up to (int)(251 / 2.54) = 98 exclusive, so the list
            // holds 19 to 97 in.
            lengthScale = 2.54f;
            for (int i = 19; i < (int) (251 / lengthScale); i++) {
                heights.add(i);
            }
        }

        // Metric weights run from 10 to 250 kg.
        if (weightUnit) {
            weightScale = 1;
            for (int i = 10; i < 251; i++) {
                weights.add(i);
            }
        } else {
            // Imperial weights start at (int)(10 / 0.45359236) = 22 and stop before (int)(251 /
            // 0.45359236) = 553, giving 22 to 552 lbs.
            weightScale = 0.45359236f;
            for (int i = (int) (10f / weightScale); i < (int) (251 / weightScale); i++) {
                weights.add(i);
            }
        }


        userInfoDao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
        // A profile is loaded only when the table has exactly one row, and that row is read by row
        // id 1. With zero or several rows the fields keep their defaults and userInfo stays null.
        if (userInfoDao.count() == 1) {
            userInfo = userInfoDao.loadByRowId(1);
            mName = userInfo.getName();
            profile_image_url = userInfo.getImg_url();
            mSex = userInfo.getSex();
            mAge = userInfo.getAge();
            year = userInfo.getYear();
            month = userInfo.getMonth();
            day = userInfo.getDay();
            mHeight = userInfo.getHeight();
            // mMetricHeight and mMetricWeight keep the metric value for preselecting the pickers.
            // mHeight and mWeight may later hold the picker's own unit.
            mMetricHeight = userInfo.getHeight();
            mWeight = userInfo.getWeight();
            mMetricWeight = userInfo.getWeight();
            skinColor = userInfo.getSkinColor();
            // Recovers the skin picker index for the saved colour by exact ARGB match.
            for (int i = 0; i < skinColors.length; i++) {
                if (skinColor == skinColors[i]) {
                    selectedSkinIndex = i;
                    break;
                }
            }
        }

    }

    /**
     * 初始化view
     */
    private void initView() {
        // With no stored portrait the default icon is shown; otherwise Glide loads the stored
        // location cropped to a circle.
        if (TextUtils.isEmpty(profile_image_url)) {
            iv_head_portrait.setImageResource(R.drawable.icon_head_portrait);
        } else {
            Glide.with(this).load(profile_image_url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_head_portrait);
        }

        ir_nickname.setRightText(mName);

        if (TextUtils.isEmpty(mSex)) {
            ir_sex.setRightText("");
        } else {
            // The stored code "0" means female, and any other non-empty code means male.
            ir_sex.setRightText(getString("0".equals(mSex) ? R.string.female : R.string.male));
        }
        // The row shows a year/month pair: the current year minus mAge, with month 1 when month is
        // unset. For example, mAge 30 and month 0 give the current year minus 30 followed by "/1".
        Calendar calendar = Calendar.getInstance();
        int birthYear = calendar.get(Calendar.YEAR);
        ir_age.setRightText(mAge == 0 ? (birthYear + "/" + (month == 0 ? 1 : month)) : (birthYear - mAge + "/" + (month == 0 ? 1 : month)));

        // Zero means no stored height and leaves the row blank.
        if (mHeight == 0) {
            ir_height.setRightText("");
        } else {
            if (lengthUnit) {
                ir_height.setRightText(String.format("%d CM", (int) mHeight));
            } else {
                // Stored centimetres are shown as whole inches, truncated: 180 / 2.54 is about
                // 70.87, shown as 70 in.
                ir_height.setRightText(String.format("%d in", (int) (mHeight / lengthScale)));
            }
        }

        // Sets weightScale again to the same value initDatas chose for the current unit.
        if (weightUnit) {
            weightScale = 1;
        } else {
            weightScale = 0.45359236f;
        }
        if (mWeight == 0) {
            ir_weight.setRightText("");
        } else {
            if (weightUnit) {
                // Whole kilograms are shown truncated, e.g. 69.85 is shown as 69.
                ir_weight.setRightText(String.format("%d ", (int) mWeight) + getString(R.string.kg));
            } else {
                // Stored kilograms become whole pounds, truncated: 70 / 0.45359236 is about
                // 154.32, shown as 154 lbs.
                ir_weight.setRightText(String.format("%d lbs", (int) (mWeight / weightScale)));
            }
        }

        //初始化性别选择器
        initOptionsPicker();
        //初始化身高、体重选择器
        initNumberPicker();
        //初始化年龄选择器
        initTimePicker();

    }

    /**
     * 编辑
     */
    @OnClick({R.id.iv_head_portrait, R.id.tv_edit_head_portrait,
            R.id.ir_nickname, R.id.ir_sex, R.id.ir_age, R.id.ir_height, R.id.ir_weight})
    public void onClick(View view) {
        // Each edit changes only fields and labels; nothing is persisted until the save action
        // runs.
        switch (view.getId()) {
            case R.id.iv_head_portrait:
            case R.id.tv_edit_head_portrait:
                //修改头像
                showEditHeadPortraitDialog();
                break;
            case R.id.ir_nickname:
                //修改名字
                showEditNameDialog();
                break;
            // Preselects female (row 1) for code "0" and male (row 0) for anything else, including
            // an unset sex.
            case R.id.ir_sex:
                //性别
                pvOptions.setSelectOptions("0".equals(mSex) ? 1 : 0);
                pvOptions.show();
                break;
            case R.id.ir_age:
                //生日
                Calendar selectedDate = Calendar.getInstance();
                // Falls back to 1992 and day 15 when year or day is unset. Month is 1-based in the
                // fields, so it is reduced by one for Calendar's 0-based months.
                selectedDate.set(year == 0 ? 1992 : year, month - 1, day == 0 ? 15 : day);
                pvTime.setDate(selectedDate);
                pvTime.show();
                break;
            case R.id.ir_height:
                // numberType must be set before the picker is shown, because the shared listener
                // uses it to decide whether checkedIndex refers to heights or weights.
                numberType = 0;
                // Preselection uses mMetricHeight, which stays in centimetres even after a pick.
                // In imperial mode the default 170 cm becomes (int)(170 / 2.54) = 66 in, and a
                // stored 180 cm becomes 70 in.
                float initHeight;
                if (lengthUnit) {
                    initHeight = mHeight == 0 ? 170 : mMetricHeight;
                } else {
                    initHeight = mHeight == 0 ? 170 / lengthScale : (mMetricHeight / lengthScale);
                }
                // Building on every click applies the label, title, list and selection chosen for
                // this field. The truncated value is looked up by equality in the list to find the
                // row.
                numberPickerBuilder
                        .setLabel(lengthUnit ? "CM" : "in")
                        .setTitleText(getString(R.string.height))
                        .setDatas(heights)
                        .setSelectedItem(heights.indexOf((int) (initHeight)))
                        .build()
                        .show();
                break;
            case R.id.ir_weight:
                numberType = 1;
                // When no weight is known the default is 65, used as 65 kg or 65 lbs depending on
                // the unit. A stored 70 kg preselects (int)(70 / 0.45359236) = 154 lbs.
                float initWeight;
                if (weightUnit) {
                    initWeight = mMetricWeight == 0 ? 65 : mMetricWeight;
                } else {
                    initWeight = mMetricWeight == 0 ? 65 : (mMetricWeight / weightScale);
                }
                numberPickerBuilder
                        .setLabel(weightUnit ? getString(R.string.kg) : "lbs")
                        .setTitleText(getString(R.string.weight))
                        .setDatas(weights)
                        .setSelectedItem(weights.indexOf((int) (initWeight)))
                        .build()
                        .show();
                break;

        }
    }

    /**
     * 编辑姓名
     */
    private void showEditNameDialog() {
        // The dialog opens prefilled with the row's current text; confirming updates only mName
        // and the row, and the name is persisted at save.
        new InputNameDialog(this)
                .setText(ir_nickname.getRightText())
                .setOnSureListener(new InputNameDialog.OnSureListener() {
                    @Override
                    public void onSure(String name) {
                        mName = name;
                        ir_nickname.setRightText(name);
                    }
                })
                .creat()
                .show();
    }

    /**
     * 初始化性别选择器
     */
    private void initOptionsPicker() {
        // Built once, with colours chosen for themeType 0, 1 or any other value. Only the first
        // selection level is used, and it indexes sexs.
        pvOptions = new OptionsPickerBuilder(this, 5)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setOptionsSelectListener(new OnOptionsSelectListener() {
                    // Maps row 0 (male) to code "1" and row 1 (female) to "0", the codes that
                    // initView and onClick read back.
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mSex = options1 == 0 ? "1" : "0";
                        ir_sex.setRightText(sexs.get(options1));
                    }
                })
                .setTitleText(getString(R.string.sex))
                .setItemsVisible(7)
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 :
                        AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 :
                        AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                        AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                        AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white :
                        AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor :
                        AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();

        //设置数据源
        pvOptions.setPicker(sexs);
    }

    /**
     * Prepares the shared height and weight picker as an unbuilt builder; onClick finishes the
     * setup for each field and then builds it.
     */
    private void initNumberPicker() {
        NumberPickerBuilder builder = new NumberPickerBuilder(this, 6)
                .setSubmitText(getString(R.string.sure)) //确定按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setNumberSelectListener(new OnNumberSelectListener() {
                    @Override
                    public void onNumberSelect(int checkedIndex, View v) {
                        // numberType, set just before the picker opened, selects which list
                        // checkedIndex indexes.
                        if (numberType == 0) {
                            // The list value is in the display unit, so mHeight and mWeight hold
                            // inches or pounds until saving. mMetricHeight and mMetricWeight are scaled
                            // back to metric for the next preselection.
                            mHeight = heights.get(checkedIndex);
                            mMetricHeight = heights.get(checkedIndex);
                            // Marks the value as replaced so the save action converts it from the
                            // display unit instead of saving it as loaded metric.
                            heightPicked = true;
                            if (lengthUnit) {
                                ir_height.setRightText(String.format("%d CM", (int) mHeight));
                            } else {
                                ir_height.setRightText(String.format("%d in", (int) mHeight));
                                // Keeps mMetricHeight in centimetres, e.g. 68 in becomes 172.72.
                                mMetricHeight = heights.get(checkedIndex) * lengthScale;

                            }
                        } else {
                            // Mirrors the height branch: mWeight takes the list value in the
                            // display unit, and mMetricWeight starts equal to it before any
                            // conversion.
                            mWeight = weights.get(checkedIndex);
                            mMetricWeight = weights.get(checkedIndex);
                            weightPicked = true;
                            if (weightUnit) {
                                ir_weight.setRightText(String.format("%d ", (int) mWeight) + getString(R.string.kg));
                            } else {
                                ir_weight.setRightText(String.format("%d lbs", (int) mWeight));
                                // Keeps mMetricWeight in kilograms, e.g. 154 lbs becomes about 69.85.
                                mMetricWeight = weights.get(checkedIndex) * weightScale;
                            }
                        }
                    }
                })
                .setItemsVisible(7)
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 :
                        AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 :
                        AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                        AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                        AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white :
                        AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor :
                        AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM);
        numberPickerBuilder = builder;
    }

    /**
     * Builds the birthday picker once, with only the year and month columns shown and a selectable
     * range from startDate to the current date.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(TimeUtils.getCurrentYear(),
                TimeUtils.getCurrentMonth(), TimeUtils.getCurrentDay());

        //时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(this, 4)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Future dates are rejected with a toast and leave the fields unchanged.
                        if (date.getTime() > System.currentTimeMillis()) {
                            ToastUtils.showSingleToast(UserInfoActivity.this, getString(R.string.birthday_limit));
                        } else {
                            //设置生日
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Only year and month are taken, with month converted to 1-based; day
                            // keeps its previous value.
                            year = calendar.get(Calendar.YEAR);
                            month = calendar.get(Calendar.MONTH) + 1;
                            // Age counts calendar years only, so a birth year 25 below the current
                            // year gives 25 whatever the month.
                            mAge = TimeUtils.getCurrentYear() - year;
                            ir_age.setRightText(TimeUtils.getYYYYMM(getString(R.string.time_format_yyyymm), calendar.getTimeInMillis()));
                        }
                    }
                })
                .setTitleText(getString(R.string.birthday))
                .setItemsVisible(7)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setMagin(magin, 0, magin, magin)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 :
                        AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 :
                        AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                        AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color :
                        AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white :
                        AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.white_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor :
                        AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))
                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .setRangDate(startDate, endDate);
        // Built once; onClick only sets the preselected date before showing it.
        pvTime = builder.build();

    }

    /**
     * 编辑头像 : 相机获取，或从相册选取
     */
    private void showEditHeadPortraitDialog() {
        // Position 1 in the dialog starts the camera, and any other position opens the gallery.
        ModifyHeadPortraitDialog dialog = new ModifyHeadPortraitDialog(this);
        dialog.show();
        dialog.setOnSelectedListener(new ModifyHeadPortraitDialog.OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                if (position == 1) {
                    //相机获取
                    if (PermissionUtils.checkPermission(UserInfoActivity.this, Manifest.permission.CAMERA)) {
                        //相机获取
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Nothing happens when no app can handle the capture intent; launch errors
                        // are only printed.
                        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            try {
                                //通过intent传递出去
                                startActivityForResult(intent, TAKE_PHOTO_CODE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without the permission, the request goes through PermissionUtils with
                        // request code 1. The grant callback repeats the same capture launch, and
                        // a denial does nothing.
                        PermissionUtils.requestPermissions(UserInfoActivity.this, 1, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //相机获取
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                    try {
                                        //通过intent传递出去
                                        startActivityForResult(intent, TAKE_PHOTO_CODE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions) {

                            }
                        });
                    }
                } else {
                    //从相册选取
                    //选中图库图片
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    // Limits the picker to images in external MediaStore; the chosen URI comes
                    // back under LOCAL_PICTURE_CODE.
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        try {
                            startActivityForResult(intent, LOCAL_PICTURE_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
    }

    /**
     * 选择肤色颜色
     */
    private void showSkinColorDialog(Context context) {
        // Shows one radio button per skin colour; child index i of rg_skip must correspond to
        // skinColors[i] for the index mapping below to hold.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_skin_color, null);
        CommDialog commDialog = new CommDialog.Builder(context)
                .setContentView(view)
                .setDialogGravity(Gravity.CENTER)
                .create();

        RadioGroup rg_skip = view.findViewById(R.id.rg_skip);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        //初始化默认选中的肤色
        rg_skip.check(rg_skip.getChildAt(selectedSkinIndex).getId());
        // Checking a button updates selectedSkinIndex at once, but skinColor changes only on
        // confirm. Cancelling keeps the index of the last checked button, so the next opening
        // starts from it.
        rg_skip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                View rb = radioGroup.findViewById(checkedId);
                selectedSkinIndex = radioGroup.indexOfChild(rb);
            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        //取消
                        commDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        //确定
                        skinColor = skinColors[selectedSkinIndex];
                        commDialog.dismiss();
                        break;

                }
            }
        };

        tv_cancel.setOnClickListener(onClickListener);
        tv_sure.setOnClickListener(onClickListener);

        commDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture intent is launched without an output location, so the result carries a
        // bitmap under the "data" extra.
        if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            //拍照
            LogUtils.i("lq", "data:" + data);
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = (Bitmap) extras.get("data");
                    if (photo != null) {

                        // Both branches end with imagePath set to saveImageToGallery's result: a
                        // MediaStore URI string, or empty or null when the copy did not succeed.
                        // On Android P and later, a MediaStore row holding only a title and
                        // description is inserted first.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.ImageColumns.TITLE, "");
                            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "From Camera");

                            getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                            imagePath = saveImageToGallery(UserInfoActivity.this, photo);
                        } else {
                            imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), photo, "", null);

                            imagePath = saveImageToGallery(UserInfoActivity.this, photo);

                        }
                        LogUtils.i("lq", "imagePath:" + imagePath);

                        // Shows the new portrait as a circle; the choice is persisted only by the
                        // save action.
                        Glide.with(this).load(imagePath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head_portrait);
                    }
                }
            }
        } else if (requestCode == LOCAL_PICTURE_CODE && resultCode == RESULT_OK) {
            //相册
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Keeps the gallery's content URI itself as the portrait location.
                    imagePath = uri.toString();
                    Glide.with(this).load(imagePath).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_head_portrait);
                }
            }
        } else if (requestCode == UCROP_CODE && resultCode == RESULT_OK) {
            LogUtils.i("lq", "UCROP_CODE");
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG into albumPath, named with the current time in
     * milliseconds. It then copies that file into MediaStore and requests a media scan of the path
     * MediaStore reports. The returned URI string is what imagePath stores.
     */
    public String saveImageToGallery(Context context, Bitmap image) {
        String url = "";
        String fileName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(albumPath, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            //把bitmap的格式转换成jPeg的格式存储
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("手环拍照", "saveImageToGallery: " + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // insertImage copies the file into MediaStore and returns its content URI string, or
            // null, in which case no scan is requested.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    appDir.getAbsolutePath(), fileName, null);
            if (url != null) {
                // The scan target is the file path taken from MediaStore's DATA column, not
                // appDir.
                File realPath = new File(getRealPathFromURI(Uri.parse(url), context));
                //通知图库更新
                updatePhotoMedia(realPath,context);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The toast is shown only when the image reached MediaStore.
        if (!TextUtils.isEmpty(url)) {
            ToastUtils.showSingleToast(UserInfoActivity.this,getString(R.string.saved_to_gallery));
        }

        // Returns "" when insertImage threw, null when it returned null, and otherwise the content
        // URI string.
        return url;

    }

    /**
     * Asks the media scanner to index the file by broadcasting its file URI.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    //here getRealPathFromURI is a method and the returned path
    //is return by this method which shows the exact location of image
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        // Reads the DATA column of the first row for contentUri. The URI must match a row, because
        // the value is read right after moveToFirst.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        String s = cursor.getString(column_index);
        cursor.close();

        return (s);
    }

    /**
     * Passes results on to PermissionUtils, through which the camera permission was requested
     * together with a grant listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
