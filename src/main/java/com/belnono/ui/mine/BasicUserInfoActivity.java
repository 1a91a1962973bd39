/*
 * Collects the user's nickname, head portrait, sex, height, weight and birthday, stores them as
 * the single UserInfo row and then moves on to MainActivity. onCreate restores any pending camera
 * URI, picks the album folder and loads the row or starts a fresh one. It then builds three
 * pickers: one for sex, one number picker reused for height and weight, and a date picker for the
 * birthday. Each picker callback updates its field, its label and the matching UserInfo setter, so
 * userInfo gathers the choices as they are made. Tapping start checks that all four values are
 * set, writes the row and finishes, and the back key cannot leave the screen.
 */
package com.belnono.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.db.UserInfoDao;
import com.belnono.model.UserInfo;
import com.belnono.ui.BaseActivity;
import com.belnono.ui.MainActivity;
import com.belnono.util.IntentUtils;
import com.belnono.util.TimeUtils;
import com.belnono.util.ToastUtils;
import com.belnono.widget.dialog.ModifyHeadPortraitDialog;
import com.belnono.widget.layout.CommonTopBar;
import com.bigkoo.pickerview.builder.NumberPickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnNumberSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BasicUserInfoActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_age)
    TextView tv_age;

    private List<String> sexs = new ArrayList<>();
    /**
     * Heights run 50 to 250 cm and weights 10 to 250 kg, filled in initDatas; picker positions
     * index into these lists, so position 0 is 50 cm or 10 kg.
     */
    private List<Integer> heights = new ArrayList<>();
    private List<Integer> weights = new ArrayList<>();
    private OptionsPickerView<String> pvOptions;
    private TimePickerView pvTime;
    private String albumPath;
    /**
     * "1" for the first option (male) and "0" for the second; it stays empty until the sex picker
     * submits, and the start check treats empty as missing.
     */
    private String sex;
    private Uri photoUri;
    private static final int TAKE_PHOTO_CODE = 1;
    private static final int LOCAL_PICTURE_CODE = 2;
    /**
     * height, weight, year and age stay 0 until picked on this screen; they are not read back from
     * a loaded row, and 0 is what the start check tests for.
     */
    private int height;
    private int weight;
    private int year;
    private int month = 1;
    private int day = 15;
    private int age;
    private NumberPickerBuilder numberPickerBuilder;
    /**
     * 0 while the number picker shows heights and 1 for weights; the single select listener reads
     * it to know which list the chosen position belongs to.
     */
    private int numberType;
    private String name;
    private UserInfoDao userInfoDao;
    private UserInfo userInfo;
    /**
     * Row count read at startup: exactly 1 means row id 1 is loaded and later updated, and any
     * other count means a fresh UserInfo is saved as a new row.
     */
    private long count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_user_info);
        // The camera writes to photoUri while another app is in front. If this activity is
        // recreated meanwhile, restoring the URI here lets onActivityResult still load the photo
        // instead of returning on a null URI.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        albumPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        if (TextUtils.isEmpty(albumPath)) {
            albumPath = "/storage/self/primary";
        }
        // initDatas must run first, because initOptionsPicker reads sexs and all picker callbacks
        // write into userInfo.
        initDatas();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle("基本信息");
    }

    private void initDatas() {
        sexs.add("男");
        sexs.add("女");
        for (int i = 50; i < 251; i++) {
            heights.add(i);
        }
        for (int i = 10; i < 251; i++) {
            weights.add(i);
        }
        userInfoDao = AppApplication.getInstance().getDaoSession().getUserInfoDao();
        count = userInfoDao.count();
        if (count == 1) {
            userInfo = userInfoDao.loadByRowId(1L);
        } else {
            userInfo = new UserInfo();
        }
    }

    private void initView() {
        initOptionsPicker();
        initNumberPicker();
        initTimePicker();
    }

    @OnClick({R.id.iv_head_portrait, R.id.tv_sex, R.id.tv_height, R.id.tv_weight, R.id.tv_age, R.id.tv_start})
    public void onClick(View view) {
        Calendar calendar;
        switch (view.getId()) {
            case R.id.iv_head_portrait:
                //修改头像
                showEditHeadPortraitDialog();
                break;
            case R.id.tv_sex:
                //性别
                pvOptions.setSelectOptions("0".equals(sex) ? 1 : 0);
                pvOptions.show();
                break;
            case R.id.tv_height:
                //身高
                numberType = 0;
                // The shared builder is refilled and rebuilt on each tap. With no height yet, the
                // wheel opens at 180 cm, which is index 130 in heights (180 − 50); for weight, 65
                // kg is index 55 (65 − 10).
                numberPickerBuilder
                        .setLabel("cm")
                        .setTitleText("身高")
                        .setDatas(heights)
                        .setSelectedItem(heights.indexOf(height == 0 ? 180 : height))
                        .build()
                        .show();
                break;
            case R.id.tv_weight:
                //体重
                numberType = 1;
                numberPickerBuilder
                        .setLabel("kg")
                        .setTitleText("体重")
                        .setDatas(weights)
                        .setSelectedItem(weights.indexOf(weight == 0 ? 65 : weight))
                        .build()
                        .show();
                break;
            case R.id.tv_age:
                //年龄
                calendar = Calendar.getInstance();
                // An unset birthday opens at 15 January 1992. month counts from 1, Calendar's
                // months from 0.
                calendar.set(year == 0 ? 1992 : year, month - 1, day == 0 ? 15 : day);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_start:
                // Checks run in the order sex, height, weight, age. The first missing value has
                // its label turned red and nothing is saved, and the picker callbacks set the
                // label color back. The nickname is trimmed but may be empty.
                name = et_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(sex)) {
                    tv_sex.setTextColor(getResources().getColor(R.color.red));
                    return;
                } else if (height == 0) {
                    tv_height.setTextColor(getResources().getColor(R.color.red));
                    return;
                } else if (weight == 0) {
                    tv_weight.setTextColor(getResources().getColor(R.color.red));
                    return;
                } else if (age == 0) {
                    tv_age.setTextColor(getResources().getColor(R.color.red));
                    return;
                }

                // Only the name is set here; the other values reached userInfo through the picker
                // and photo callbacks.
                userInfo.setName(name);
                if (count == 1) {
                    userInfoDao.update(userInfo);
                } else {
                    userInfoDao.save(userInfo);
                }
                startAct(MainActivity.class);
                finish();
                break;
        }
    }

    /**
     * 展示修改头像的对话框
     */
    private void showEditHeadPortraitDialog() {
        //修改头像框
        ModifyHeadPortraitDialog modifyHeadPortraitDialog = new ModifyHeadPortraitDialog(this);
        // The listener is attached after show(); type 1 starts the camera and any other value
        // opens the gallery picker.
        modifyHeadPortraitDialog.show();
        modifyHeadPortraitDialog.setOnSelectedListener(new ModifyHeadPortraitDialog.OnSelectedListener() {
            @Override
            public void onSelected(int type) {
                if (type == 1) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A new file named by the current time in milliseconds under albumPath.
                    // photoUri is set before the camera starts because onActivityResult reads the
                    // photo from it rather than from the returned intent.
                    photoUri = IntentUtils.getUriForFile(BasicUserInfoActivity.this, new File(albumPath, System.currentTimeMillis() + ".jpg"));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Launches only when some app handles the intent; a launch failure is printed
                    // and ignored.
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        try {
                            startActivityForResult(intent, TAKE_PHOTO_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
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

    private void initOptionsPicker() {
        pvOptions = new OptionsPickerBuilder(BasicUserInfoActivity.this)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setOptionsSelectListener(new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        sex = options1 == 0 ? "1" : "0";
                        tv_sex.setText(options1 == 0 ? getString(R.string.male) : getString(R.string.female));
                        // Resetting the color undoes the red mark the start check may have set.
                        tv_sex.setTextColor(getResources().getColor(R.color.textColor4));
                        userInfo.setSex(sex);
                    }
                })
                .setTitleText(getString(R.string.sex))
                .isCenterLabel(false)
                .setLineSpacingMultiplier(2.4f)
                .build();
        pvOptions.setPicker(sexs);
    }

    private void initNumberPicker() {
        numberPickerBuilder = new NumberPickerBuilder(BasicUserInfoActivity.this)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setNumberSelectListener(new OnNumberSelectListener() {
                    @Override
                    public void onNumberSelect(int num, View v) {
                        // num is a position in the list shown; with numberType 0 it indexes
                        // heights, so position 130 gives 180 cm.
                        if (numberType == 0) {
                            height = heights.get(num);
                            // A fixed en-US locale keeps the digits ASCII whatever the device
                            // locale is.
                            tv_height.setText(String.format(new Locale("en", "US"), "%d cm", height));
                            tv_height.setTextColor(getResources().getColor(R.color.textColor4));
                            userInfo.setHeight(height);
                        } else {
                            weight = weights.get(num);
                            tv_weight.setText(String.format(new Locale("en", "US"), "%d kg", weight));
                            tv_weight.setTextColor(getResources().getColor(R.color.textColor4));
                            userInfo.setWeight(weight);
                        }
                    }
                })
                .isCenterLabel(true)
                .isCyclic(true)
                .setLineSpacingMultiplier(2.4f);

    }

    private void initTimePicker() {
        //设置最小年份为1900
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 here is January and 11 below is December.
        startDate.set(1900, 0, 1);
        //设置最大年份为2099
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        // The type flags show only the year, month and day wheels, with empty labels.
        pvTime = new TimePickerBuilder(this)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // A birthday later than now is refused with a toast, and none of the
                        // fields change.
                        if (date.getTime() > System.currentTimeMillis()) {
                            ToastUtils.showSingleToast(BasicUserInfoActivity.this, "生日不能晚于今天");
                        } else {
                            // Date.getYear counts from 1900 and getMonth from 0, while month is
                            // kept counting from 1. A pick of 5 March 1992 gives year 1992, month 3,
                            // day 5.
                            year = date.getYear() + 1900;
                            month = date.getMonth() + 1;
                            day = date.getDate();
                            // Age counts calendar years only. It ignores whether the birthday has
                            // passed this year, and a birthday in the current year gives 0, which
                            // the start check treats as not chosen.
                            age = TimeUtils.getCurrentYear() - year;
                            tv_age.setText(String.format(new Locale("en", "US"), "%d 岁", age));
                            tv_age.setTextColor(getResources().getColor(R.color.textColor4));

                            userInfo.setDay(day);
                            userInfo.setYear(year);
                            userInfo.setMonth(month);
                            userInfo.setAge(age);
                        }
                    }
                })
                .setTitleText(getString(R.string.birthday))
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.4f)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setRangDate(startDate, endDate)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches load the image circle-cropped into the head portrait and store the URI
        // string as img_url. The camera branch uses the URI saved before launch; the gallery
        // branch takes it from the returned intent.
        if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            if (photoUri == null) return;
            Glide.with(this)
                    .load(photoUri)
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .into(iv_head_portrait);
            userInfo.setImg_url(photoUri.toString());
        } else if (requestCode == LOCAL_PICTURE_CODE && resultCode == RESULT_OK) {
            // Replaces photoUri with the picked image's URI; a result with no URI leaves the
            // portrait unchanged.
            photoUri = data.getData();
            if (photoUri == null) return;
            Glide.with(this)
                    .load(photoUri)
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .into(iv_head_portrait);
            userInfo.setImg_url(photoUri.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen until start saves the profile.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
