/*
 * Shows the user's grade screen: a stored integer score is read once in onCreate, matched against
 * twenty ascending thresholds, and turned into the current grade name and badge, a background
 * picked per group of four grades, the points still needed for the next grade, and a progress
 * value. The same thresholds drive a list of twenty GradeModel rows, each flagged as reached or
 * not, which a GradeAdapter shows in a vertical RecyclerView. onCreate must run initView,
 * initListener and initData in that order, because the later steps use the views that initView
 * finds. The menu icon opens a drop-down whose single entry starts GradeHelpActivity.
 */
package com.belnono.ui.mine.grade;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.R;
import com.belnono.adapter.GradeAdapter;
import com.belnono.model.GradeModel;
import com.belnono.ui.BaseActivity;
import com.belnono.util.SPUtils;
import com.belnono.widget.dialog.CustomPopWindow;
import com.belnono.widget.view.HorizontalProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so the back and menu icons share one handler, onClick, which
 * dispatches on the view id.
 */
public class GradeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initView fills these view references once, and every later method assumes they are non-null.
     */
    private RelativeLayout rl_title_bg;
    private ImageView iv_back;
    private ImageView iv_menu;
    private ImageView iv_bg;
    private ImageView iv_grade;
    private HorizontalProgressView progressView;
    private TextView tv_chengzhang;
    private TextView tv_grade;
    private TextView tv_need;
    private RecyclerView recycler;

    /**
     * Score read in onCreate under the key GRADE_VALUE, or 0 when nothing is stored. It is read
     * only once, so the screen does not change if the stored value changes while it is open.
     */
    private int gradeValue;
    /**
     * Integer passed to progressView. initData computes it as the score times 100, divided by the
     * upper bound of the matched range, and it stays 0 if no range matches.
     */
    private int progressViewValue;
    /**
     * Ascending lower bounds of the twenty grades, where the index is the grade number. Only the
     * list loop in initData reads this array, and the if chain there repeats the same numbers
     * literally, so any change here must be made there too.
     */
    private int gradeValues[] = new int[]{
    0,
    400,
    900,
    1500,
    2500,
    3600,
    4900,
    6400,
    8000,
    10000,
    15000,
    20000,
    25000,
    36000,
    49000,
    66000,
    86000,
    111000,
    139000,
    176000};

    /**
     * Rows for the adapter, one per threshold. onCreate creates the list empty, before initData
     * fills it.
     */
    private List<GradeModel> gradeModels;
    /**
     * Loaded in onCreate before initData runs, because initData applies it to tv_grade as its last
     * text step.
     */
    private Typeface tf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        tf = Typeface.createFromAsset(getAssets(), "fonts/Barlow-BoldItalic.ttf");

        // Let the content draw behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            // The translucent flag is cleared so that the transparent colour is used, and the two
            // layout flags extend the content under the status bar.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setStatusBarColor does not exist before Lollipop, so on KitKat the translucent flag
            // is the only way to put the content under the bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // This must be set, and gradeModels created, before initData runs, because initData reads
        // both.
        gradeValue = SPUtils.getInt(this, "GRADE_VALUE", 0);
        gradeModels = new ArrayList<>();
        initView();
        initListener();
        initData();
    }

    /**
     * Looks up every view once. It must run before initListener and initData, which dereference
     * these fields.
     */
    private void initView() {
        rl_title_bg = findViewById(R.id.rl_title_bg);
        iv_back = findViewById(R.id.iv_back);
        iv_menu = findViewById(R.id.iv_menu);

        iv_bg = findViewById(R.id.iv_bg);
        iv_grade = findViewById(R.id.iv_grade);
        progressView = findViewById(R.id.progressView);
        tv_chengzhang = findViewById(R.id.tv_chengzhang);
        tv_grade = findViewById(R.id.tv_grade);
        tv_need = findViewById(R.id.tv_need);
        recycler = findViewById(R.id.recycler);
        // LinearLayoutManager defaults to vertical orientation, so the grade rows stack top to
        // bottom.
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_menu.setOnClickListener(this);
    }

    /**
     * Finds the half-open range [gradeValues[k], gradeValues[k+1]) that holds the score and fills
     * the header from index k. tv_grade and iv_grade show entry k of grade_text and icon_grade,
     * tv_need names entry k+1 with the points still missing, and tv_chengzhang shows score/upper
     * bound. It then builds the list rows and attaches the adapter. grade_text and icon_grade must
     * each hold at least twenty entries, because indices up to 19 are read.
     */
    private void initData() {
        TypedArray gradeDrawable = getResources().obtainTypedArray(R.array.icon_grade);
        TypedArray gradeText = getResources().obtainTypedArray(R.array.grade_text);
        TypedArray grayDrawable = getResources().obtainTypedArray(R.array.icon_grade_hui);
        TypedArray graySDrawable = getResources().obtainTypedArray(R.array.icon_grade_s);
        // This local variable shadows the field of the same name, which is why the score is read
        // below as this.gradeValue.
        TypedArray gradeValue = getResources().obtainTypedArray(R.array.grade_value);

        // Each branch covers one half-open range. A negative score matches no branch, so progress
        // stays 0 and the texts and images keep their layout defaults.
        if (this.gradeValue >= 0 && this.gradeValue < 400) {
            progressViewValue = this.gradeValue * 100 / 400;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/400"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(400 - this.gradeValue), getString(gradeText.getResourceId(1, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(0, 0)));
            // The background changes every four grades: icon_grade_1 for grades 0 to 3, then
            // icon_grade_2, _3, _4 and _5 for each following group of four.
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_1));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(0,0)));
        } else if (this.gradeValue >= 400 && this.gradeValue < 900) {
            progressViewValue = this.gradeValue * 100 / 900;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/900"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(900 - this.gradeValue), getString(gradeText.getResourceId(2, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(1, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_1));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(1,0)));
        } else if (this.gradeValue >= 900 && this.gradeValue < 1500) {
            progressViewValue = this.gradeValue * 100 / 1500;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/1500"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(1500 - this.gradeValue), getString(gradeText.getResourceId(3, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(2, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_1));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(2,0)));
        } else if (this.gradeValue >= 1500 && this.gradeValue < 2500) {
            progressViewValue = this.gradeValue * 100 / 2500;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/2500"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(2500 - this.gradeValue), getString(gradeText.getResourceId(4, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(3, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_1));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(3,0)));
        } else if (this.gradeValue >= 2500 && this.gradeValue < 3600) {
            progressViewValue = this.gradeValue * 100 / 3600;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/3600"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(3600 - this.gradeValue), getString(gradeText.getResourceId(5, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(4, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_2));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(4,0)));
        } else if (this.gradeValue >= 3600 && this.gradeValue < 4900) {
            progressViewValue = this.gradeValue * 100 / 4900;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/4900"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(4900 - this.gradeValue), getString(gradeText.getResourceId(6, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(5, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_2));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(5,0)));
        } else if (this.gradeValue >= 4900 && this.gradeValue < 6400) {
            progressViewValue = this.gradeValue * 100 / 6400;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/6400"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(6400 - this.gradeValue), getString(gradeText.getResourceId(7, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(6, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_2));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(6,0)));
        } else if (this.gradeValue >= 6400 && this.gradeValue < 8000) {
            progressViewValue = this.gradeValue * 100 / 8000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/8000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(8000 - this.gradeValue), getString(gradeText.getResourceId(8, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(7, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_2));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(7,0)));
        } else if (this.gradeValue >= 8000 && this.gradeValue < 10000) {
            progressViewValue = this.gradeValue * 100 / 10000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/10000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(10000 - this.gradeValue), getString(gradeText.getResourceId(9, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(8, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_3));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(8,0)));
        } else if (this.gradeValue >= 10000 && this.gradeValue < 15000) {
            progressViewValue = this.gradeValue * 100 / 15000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/15000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(15000 - this.gradeValue), getString(gradeText.getResourceId(10, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(9, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_3));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(9,0)));
        } else if (this.gradeValue >= 15000 && this.gradeValue < 20000) {
            progressViewValue = this.gradeValue * 100 / 20000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/20000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(20000 - this.gradeValue), getString(gradeText.getResourceId(11, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(10, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_3));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(10,0)));
        } else if (this.gradeValue >= 20000 && this.gradeValue < 25000) {
            progressViewValue = this.gradeValue * 100 / 25000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/25000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(25000 - this.gradeValue), getString(gradeText.getResourceId(12, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(11, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_3));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(11,0)));
        } else if (this.gradeValue >= 25000 && this.gradeValue < 36000) {
            progressViewValue = this.gradeValue * 100 / 36000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/36000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(36000 - this.gradeValue), getString(gradeText.getResourceId(13, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(12, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_4));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(12,0)));
        } else if (this.gradeValue >= 36000 && this.gradeValue < 49000) {
            progressViewValue = this.gradeValue * 100 / 49000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/49000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(49000 - this.gradeValue), getString(gradeText.getResourceId(14, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(13, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_4));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(13,0)));
        } else if (this.gradeValue >= 49000 && this.gradeValue < 66000) {
            progressViewValue = this.gradeValue * 100 / 66000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/66000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(66000 - this.gradeValue), getString(gradeText.getResourceId(15, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(14, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_4));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(14,0)));
        } else if (this.gradeValue >= 66000 && this.gradeValue < 86000) {
            progressViewValue = this.gradeValue * 100 / 86000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/86000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(86000 - this.gradeValue), getString(gradeText.getResourceId(16, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(15, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_4));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(15,0)));
        } else if (this.gradeValue >= 86000 && this.gradeValue < 111000) {
            progressViewValue = this.gradeValue * 100 / 111000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/111000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(111000 - this.gradeValue), getString(gradeText.getResourceId(17, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(16, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_5));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(16,0)));
        } else if (this.gradeValue >= 111000 && this.gradeValue < 139000) {
            progressViewValue = this.gradeValue * 100 / 139000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/139000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(139000 - this.gradeValue), getString(gradeText.getResourceId(18, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(17, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_5));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(17,0)));
        } else if (this.gradeValue >= 139000 && this.gradeValue < 176000) {
            progressViewValue = this.gradeValue * 100 / 176000;
            tv_chengzhang.setText(String.format(getString(R.string.growth_value_2), this.gradeValue + "/176000"));
            tv_need.setText(String.format(getString(R.string.need_value_class), String.valueOf(176000 - this.gradeValue), getString(gradeText.getResourceId(19, 0))));
            tv_grade.setText(getString(gradeText.getResourceId(18, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_5));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(18,0)));
        } else if (this.gradeValue >= 176000) {
            progressViewValue = this.gradeValue * 100 / 1000000;
            tv_chengzhang.setVisibility(View.GONE);
            tv_need.setVisibility(View.GONE);
            tv_grade.setText(getString(gradeText.getResourceId(19, 0)));
            iv_bg.setImageDrawable(getResources().getDrawable(R.drawable.icon_grade_5));
            iv_grade.setImageDrawable(getResources().getDrawable(gradeDrawable.getResourceId(19,0)));
        }

        // Adds one row per threshold and marks it reached when the score is at least that
        // threshold. A score of 1000 marks grades 0, 1 and 2 and leaves the other seventeen
        // unreached. Every row also carries the full score.
        for(int i = 0; i < gradeValues.length; i++) {
            if(this.gradeValue >= gradeValues[i]){
                GradeModel gradeModel = new GradeModel();
                gradeModel.setGrade(i);
                gradeModel.setGrade_value(this.gradeValue);
                gradeModel.setIs_grade(true);
                gradeModels.add(gradeModel);
            }else {
                GradeModel gradeModel = new GradeModel();
                gradeModel.setGrade(i);
                gradeModel.setGrade_value(this.gradeValue);
                gradeModel.setIs_grade(false);
                gradeModels.add(gradeModel);
            }
        }

        // TypedArrays are pooled and must be recycled once read. All five are released here, after
        // the last getResourceId call in the branches above.
        gradeDrawable.recycle();
        gradeText.recycle();
        grayDrawable.recycle();
        graySDrawable.recycle();
        gradeValue.recycle();

        tv_grade.setTypeface(tf);
        // Set only once. If no branch matched, the value is still 0.
        progressView.setProgress(progressViewValue);
        recycler.setHasFixedSize(true);
        // Turns off nested scrolling, so the list takes no part in nested scroll dispatch with a
        // scrolling parent.
        recycler.setNestedScrollingEnabled(false);
        // The list is already full when the adapter gets it, so no change notification is needed.
        GradeAdapter gradeAdapter = new GradeAdapter(R.layout.item_grade,gradeModels);
        recycler.setAdapter(gradeAdapter);
    }


    /**
     * Dispatches on the ids of the two icons that initListener registers. Any other id matches no
     * case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showPopMenu();
                break;
        }
    }

    /**
     * Builds a new focusable popup on every call and anchors it under the menu icon. Because it is
     * outside-touchable, a tap outside it closes it.
     */
    private void showPopMenu() {
        // Inflated with a null root, so the layout params of the menu's root element are not
        // resolved against a parent.
        View inflate = LayoutInflater.from(this).inflate(R.layout.grade_menu, null);
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        popWindow.showAsDropDown(iv_menu);
        // The item is looked up on the inflated view rather than through the activity, because it
        // lives in the popup's own view hierarchy.
        TextView tv_search_device = inflate.findViewById(R.id.tv_search_device);
        tv_search_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_search_device:
                        // Starts the help screen with the extra position set to -1.
                        Intent intent = new Intent(GradeActivity.this, GradeHelpActivity.class);
                        intent.putExtra("position", -1);
                        startActivity(intent);
                        break;
                }
                // Runs after the switch, so every click on this item closes the popup once the
                // help screen has been started.
                popWindow.dissmiss();
            }
        });
    }
}
