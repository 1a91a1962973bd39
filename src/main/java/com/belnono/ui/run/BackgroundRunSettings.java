/*
 * Shows a phone-brand-specific series of guide images for keeping the app running in the
 * background, and lets the user pick a different brand. onCreate first looks up the views and
 * builds the brand name list. It then runs initPhoneName, which maps Build.BRAND to a brand index,
 * lets a stored choice override it, and calls initArray to load that brand's images. Tapping the
 * brand row opens a bottom picker. A selection stores the new index in SPUtils and calls initArray
 * again. nameNumber and title carry the current brand between the initial detection and the
 * picker.
 */
package com.belnono.ui.run;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.util.ConvertUtils;
import com.belnono.util.SPUtils;
import com.belnono.util.SettingUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 保持后台运行设置
 */
public class BackgroundRunSettings extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private RecyclerView recycler;
    private TextView tv_phone_name;
    /**
     * The nine image slots. Slots 1–4 are never hidden by this class, while slots 5–9 are shown or
     * hidden in initArray to match the number of images a brand has.
     */
    private RelativeLayout iv_icon_1, iv_icon_2, iv_icon_3, iv_icon_4, iv_icon_5, iv_icon_6, iv_icon_7, iv_icon_8, iv_icon_9;
    private RelativeLayout phone_name;
    /**
     * Slots in display order: initArray gives the i-th drawable of the brand's typed array to
     * views[i].
     */
    private RelativeLayout[] views;
    private List<String> listName;
    //选择手机类型
    private int nameNumber;//选中框的类型
    /**
     * Obtained anew on each initArray call and recycled at the end of that call, so it is only
     * valid inside initArray.
     */
    private TypedArray getIconBackground;
    private List<Drawable> listIcon;
    /**
     * Name of the current brand, used as the picker title; updated on detection and on every
     * picker selection.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_run_settings);
        initView();

        initListener();
        initPhoneName();
    }


    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_phone_name = findViewById(R.id.tv_phone_name);
        recycler = findViewById(R.id.recycler);
        phone_name = findViewById(R.id.phone_name);
        iv_icon_1 = findViewById(R.id.iv_icon_1);
        iv_icon_2 = findViewById(R.id.iv_icon_2);
        iv_icon_3 = findViewById(R.id.iv_icon_3);
        iv_icon_4 = findViewById(R.id.iv_icon_4);
        iv_icon_5 = findViewById(R.id.iv_icon_5);
        iv_icon_6 = findViewById(R.id.iv_icon_6);
        iv_icon_7 = findViewById(R.id.iv_icon_7);
        iv_icon_8 = findViewById(R.id.iv_icon_8);
        iv_icon_9 = findViewById(R.id.iv_icon_9);

        // Order here decides which drawable lands in which slot, e.g. the fifth resource of a
        // typed array goes to iv_icon_5.
        views = new RelativeLayout[]{iv_icon_1, iv_icon_2, iv_icon_3, iv_icon_4, iv_icon_5, iv_icon_6, iv_icon_7, iv_icon_8, iv_icon_9};

        //选中名称的集合
        listName = new ArrayList<>();
        // The order of these adds defines the brand indexes, e.g. index 3 is the xiaomi string. It
        // must match the index mapping in initPhoneName and the cases in initArray.
        listName.add(getString(R.string.huawei));
        listName.add(getString(R.string.vivo));
        listName.add(getString(R.string.oppo));
        listName.add(getString(R.string.xiaomi));
        listName.add(getString(R.string.meizu));
        listName.add(getString(R.string.sanxing));
        listName.add(getString(R.string.leshi));
        listName.add(getString(R.string.chuizi));
        listName.add(getString(R.string.lianxiang));
        listName.add(getString(R.string.yijia));

        //图片集合
        listIcon = new ArrayList<>();


    }

    /**
     * 初始化icon
     *
     * @param number 选择的手机型号
     */
    private void initArray(int number) {
        // The app-level language setting wins. The system language is used only when the stored
        // value is null or empty.
        String language = SPUtils.getString(AppApplication.getInstance(), "LANGUAGE2");
        if (language == null || language.equals("")) {
            language = SettingUtils.systemLanguage(getApplicationContext());
        }
        // Only the exact code "zh" selects the Chinese image arrays; any other language gets the
        // En arrays.
        if (language.equals("zh")) {
            switch (number) {
                case 0:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunHuawei);
                    break;
                case 1:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunVivo);
                    break;
                case 2:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunOppo);
                    break;
                case 3:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunXiaomi);
                    break;
                case 4:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunMeizu);
                    break;
                case 5:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunSanxing);
                    break;
                case 6:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunLeshi);
                    break;
                case 7:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunChuizi);
                    break;
                case 8:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunLianxiang);
                    break;
                case 9:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunYijia);
                    break;
                default:
                    break;
            }
        } else {
            switch (number) {
                case 0:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunHuaweiEn);
                    break;
                case 1:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunVivoEn);
                    break;
                case 2:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunOppoEn);
                    break;
                case 3:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunXiaomiEn);
                    break;
                case 4:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunMeizuEn);
                    break;
                case 5:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunSanxingEn);
                    break;
                case 6:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunLeshiEn);
                    break;
                case 7:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunChuiziEn);
                    break;
                case 8:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunLianxiangEn);
                    break;
                case 9:
                    getIconBackground = getResources().obtainTypedArray(R.array.backgroundRunYijiaEn);
                    break;
                default:
                    break;
            }
        }

        // Each case sets all five optional slots, so switching from a 9-image brand to a 4-image
        // brand hides the leftovers. For example, length 6 shows slots 1–6 and hides 7–9. Lengths
        // outside 4–9 leave visibility unchanged.
        switch (getIconBackground.length()) {
            case 4:
                iv_icon_5.setVisibility(View.GONE);
                iv_icon_6.setVisibility(View.GONE);
                iv_icon_7.setVisibility(View.GONE);
                iv_icon_8.setVisibility(View.GONE);
                iv_icon_9.setVisibility(View.GONE);
                break;
            case 5:
                iv_icon_5.setVisibility(View.VISIBLE);
                iv_icon_6.setVisibility(View.GONE);
                iv_icon_7.setVisibility(View.GONE);
                iv_icon_8.setVisibility(View.GONE);
                iv_icon_9.setVisibility(View.GONE);
                break;
            case 6:
                iv_icon_5.setVisibility(View.VISIBLE);
                iv_icon_6.setVisibility(View.VISIBLE);
                iv_icon_7.setVisibility(View.GONE);
                iv_icon_8.setVisibility(View.GONE);
                iv_icon_9.setVisibility(View.GONE);
                break;
            case 7:
                iv_icon_5.setVisibility(View.VISIBLE);
                iv_icon_6.setVisibility(View.VISIBLE);
                iv_icon_7.setVisibility(View.VISIBLE);
                iv_icon_8.setVisibility(View.GONE);
                iv_icon_9.setVisibility(View.GONE);
                break;
            case 8:
                iv_icon_5.setVisibility(View.VISIBLE);
                iv_icon_6.setVisibility(View.VISIBLE);
                iv_icon_7.setVisibility(View.VISIBLE);
                iv_icon_8.setVisibility(View.VISIBLE);
                iv_icon_9.setVisibility(View.GONE);
                break;
            case 9:
                iv_icon_5.setVisibility(View.VISIBLE);
                iv_icon_6.setVisibility(View.VISIBLE);
                iv_icon_7.setVisibility(View.VISIBLE);
                iv_icon_8.setVisibility(View.VISIBLE);
                iv_icon_9.setVisibility(View.VISIBLE);
                break;

        }

        // The typed array may have at most nine entries, since views has nine slots. Each entry's
        // resource id is turned into the background drawable of the matching slot.
        for (int i = 0; i < getIconBackground.length(); i++) {
            views[i].setBackground(getResources().getDrawable(getIconBackground.getResourceId(i, 0)));
        }
        // Must come after the loop, because a recycled TypedArray can no longer be read.
        getIconBackground.recycle();
    }


    /**
     * Both clicks go to onClick: back closes the screen, and the brand row opens the picker.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        phone_name.setOnClickListener(this);
    }

    /**
     * 适配手机的
     */
    private void initPhoneName() {
        // Lowercasing makes the comparison case-insensitive. Several reported brands share an
        // index, e.g. "honor" maps to 0 like "huawei", "samsung" to 5, and "le" to 6. Any unknown
        // brand falls back to index 0.
        String lowerCase = Build.BRAND.toLowerCase();

        //huawie-0   vivo-1   oppo-2  xiaomi-3  meizu-4  三星-5   乐视-6  锤子-7  联想-8  一加-9
        if ("huawei".equals(lowerCase) || "honor".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.huawei));
            nameNumber = 0;
        } else if ("vivo".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.vivo));
            nameNumber = 1;
        } else if ("oppo".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.oppo));
            nameNumber = 2;
        } else if ("xiaomi".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.xiaomi));
            nameNumber = 3;
        } else if ("meizu".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.meizu));
            nameNumber = 4;
        } else if ("sanxing".equals(lowerCase) || "samsung".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.sanxing));
            nameNumber = 5;
        } else if ("leshi".equals(lowerCase) || "le".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.leshi));
            nameNumber = 6;
        } else if ("smartisan".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.chuizi));
            nameNumber = 7;
        } else if ("lenovo".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.lianxiang));
            nameNumber = 8;
        } else if ("oneplus".equals(lowerCase)) {
            tv_phone_name.setText(getString(R.string.yijia));
            nameNumber = 9;
        } else {
            tv_phone_name.setText(getString(R.string.huawei));
            nameNumber = 0;
        }
        // A brand picked before wins over the one the phone reports.
        nameNumber = SPUtils.getInt(this, SPUtils.PHONE_NAME, nameNumber);
        // Re-set from listName because the stored index may differ from the detected one. A stored
        // value is assumed to lie in 0–9, since it indexes listName directly.
        tv_phone_name.setText(listName.get(nameNumber));
        title = tv_phone_name.getText().toString();
        initArray(nameNumber);


    }

    @Override
    public void onClick(View v) {
        // Only the back button and the brand row register this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.phone_name:
                initOptionsPicker(this);
                break;
        }
    }

    /**
     * 选择手机品牌
     */
    private void initOptionsPicker(Context context) {
        // 16dp converted to pixels, used below as the picker's left, right and bottom margins.
        int dimension = ConvertUtils.dp2px(context, 16);

        // A new picker is built on every tap. Its colors follow themeType: 0 picks the normal
        // resources, 1 the night ones, and any other value the red ones.
        // setSelectOptions(nameNumber) opens it on the current brand.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, 5)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setOptionsSelectListener(new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View view) {
                        // options1 is a position in listName, because setPicker(listName) supplies
                        // the items, so it is also the brand index.
                        tv_phone_name.setText(listName.get(options1));
                        nameNumber = options1;
                        // Persisting the index lets initPhoneName prefer this choice over
                        // Build.BRAND on the next launch.
                        SPUtils.putInt(BackgroundRunSettings.this, SPUtils.PHONE_NAME, options1);
                        // Reloads the image slots for the newly chosen brand and language.
                        initArray(nameNumber);
                        // Keeps the picker title in step with the selection the next time it
                        // opens.
                        title = listName.get(options1);

                    }
                })
                .setTitleText(title)
                .setItemsVisible(7)

                .setMagin(dimension, 0, dimension, dimension)
                .setTitleColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor3 : AppApplication.getInstance().themeType == 1 ? R.color.textColor3_night : R.color.textColor3_red))
                .setCancelColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.textColor_70 : AppApplication.getInstance().themeType == 1 ? R.color.textColor_70_night : R.color.textColor_70_red))
                .setSubmitColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setTextColorCenter(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.theme_color : AppApplication.getInstance().themeType == 1 ? R.color.theme_color_night : R.color.theme_color_red))
                .setBgColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.white : AppApplication.getInstance().themeType == 1 ? R.color.bg_f8_night : R.color.bg_f8_red))
                .setDividerColor(getResources().getColor(AppApplication.getInstance().themeType == 0 ? R.color.dividerColor : AppApplication.getInstance().themeType == 1 ? R.color.dividerColor_night : R.color.dividerColor_red))

                .setLineSpacingMultiplier(2.4f)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .setSelectOptions(nameNumber)
                .build();
        // The items are supplied after build. Their order makes picker position equal brand index.
        pvOptions.setPicker(listName);

        pvOptions.show();
    }
}
