/*
 * Card view that shows how far the user's weight has moved from a starting weight and how much is
 * left to reach a goal, with a kg or lb label and a green or red status dot. Start, goal and
 * current weight are read from SPUtils preferences into fields and copied into the "2" fields that
 * updateUI draws from. setDatas, setWeightTarget and setWeightUnit each refresh those fields and
 * then call updateUI. Tapping the add icon opens the add-record screen, and tapping anywhere else
 * on the card opens the weight data screen.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.WeightModel;
import com.belnono.ui.data.AddWeightRecordActivity;
import com.belnono.ui.data.WeightDataActivity;
import com.belnono.util.SPUtils;

import java.util.Locale;

public class BandWeightView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.tv_prefix)
    TextView tv_prefix;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    private float weightTarget;//体重目标
    private float startWeight;//初始体重
    private float currentWeight; //当前体重

    /**
     * Only ever set to 1 in this class, so dividing by it in setDatas leaves the weight as it is.
     */
    private float scaleWeight=1;//单位换算系数
    /**
     * The three "2" fields are the values updateUI compares and prints. setWeightTarget can change
     * the target and start copies while the stored originals stay as loaded.
     */
    private float currentWeight2;
    private float startWeight2;
    private float weightTarget2;
    private Context context;
    /**
     * True means kilograms and false means pounds; it defaults to true when nothing is stored.
     */
    private boolean weightUnit;
    private boolean weightUnit3;

    public BandWeightView(Context context) {
        this(context, null);

    }

    public BandWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.item_band_weight_view, null);
        // Fills the @BindView fields from the inflated layout, so iv_add and tv_unit are null
        // until this runs.
        ButterKnife.bind(this, view);
        addView(view);
        iv_add.setOnClickListener(this);
        setOnClickListener(this);
        weightTarget = SPUtils.getFloat(context, SPUtils.WEIGHT_TARGET, 0f);
        startWeight = SPUtils.getFloat(context, SPUtils.WEIGHT_START_VALUE, 0f);
        currentWeight = SPUtils.getFloat(context, SPUtils.WEIGHT_CURRENT, 0f);
        startWeight2=startWeight;
        weightTarget2=weightTarget;
        weightUnit = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT, true);
        weightUnit3 = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT3, true);
        // Only the label depends on the unit; the stored numbers are shown as they are, with no
        // conversion.
        if (!weightUnit){
            scaleWeight=1f;
            tv_unit.setText(context.getString(R.string.pound));
        }else {

            tv_unit.setText(context.getString(R.string.kg));
        }

        // Draws the initial state from the stored values just read.
        setDatas(null);
    }

    public void setDatas(WeightModel model) {

        weightUnit = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT, true);
        weightUnit3 = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT3, true);
        currentWeight=0.0f;
        // Uses the model only when one is given; the constructor passes null.
        if (model != null) {
            if (weightUnit){
                scaleWeight=1f;
            }
            currentWeight =model.getWeight();
            currentWeight2 =currentWeight/scaleWeight;
        }

        // These stored reads run after the model branch, so currentWeight and currentWeight2
        // always end as the stored current weight, whether or not a model was passed.
        weightTarget = SPUtils.getFloat(context, SPUtils.WEIGHT_TARGET, 0f);
        startWeight = SPUtils.getFloat(context, SPUtils.WEIGHT_START_VALUE, 0f);
        currentWeight = SPUtils.getFloat(context, SPUtils.WEIGHT_CURRENT, 0f);
        currentWeight2 =currentWeight;
        weightTarget2=weightTarget;
        startWeight2=startWeight;

        Log.d("初始当前体重", "setDatas: " + currentWeight);
        updateUI();
    }


    /**
     * Shows the given target and start without storing them. The current weight stays as last
     * loaded, and the zero-weight branch still reads the stored weightTarget field.
     */
    public void setWeightTarget(float target, float start) {
        // Refreshes the unit flag so that updateUI picks the kg or lb message format.
        weightUnit = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT, true);
        weightUnit3 = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT3, true);

        weightTarget2=target;
        startWeight2=start;
        updateUI();
    }
    /**
     * 切换单位，true 为公斤，false 为磅
     * @param unit
     */
    public void setWeightUnit(boolean unit) {
        // Reloads all stored values before the unit check. A target or start given to
        // setWeightTarget is therefore replaced even when the unit is unchanged and the view is
        // not redrawn.
        weightTarget = SPUtils.getFloat(context, SPUtils.WEIGHT_TARGET, 0f);
        startWeight = SPUtils.getFloat(context, SPUtils.WEIGHT_START_VALUE, 0f);
        currentWeight2 =0.0f;
        currentWeight = SPUtils.getFloat(context, SPUtils.WEIGHT_CURRENT, 0f);
        currentWeight2 =currentWeight;
        startWeight2=0.0f;
        startWeight2=startWeight;
        weightTarget2=0.0f;
        weightTarget2=weightTarget;

        // With the same unit, the label and text stay as they are.
        if (unit == weightUnit) {
            return;
        }

        weightUnit3 = SPUtils.getBoolean(context, SPUtils.WEIGHT_UNIT3, true);
        // The new unit is kept only in this field; nothing here writes it back to preferences.
        weightUnit = unit;
        if (weightUnit) {
            tv_unit.setText(context.getString(R.string.kg));
        } else {
            tv_unit.setText(context.getString(R.string.pound));
        }
        updateUI();
    }

    private void updateUI() {

        // Any nonzero current weight takes this branch; exactly 0 means no reading and falls to
        // the else branch.
        if (currentWeight2 != 0.0) { //有实时体重值
            // Signed change from the start. For example, start 70 and current 68.4 give -1.6,
            // which is shown with the subtract prefix as 1.6.
            float target = currentWeight2 - startWeight2;
            Log.d("初始已减:", "updateUI: " + target + " -- " + currentWeight2 + " -- " + startWeight2);
            if (target > 0) {
                tv_prefix.setText(context.getString(R.string.added));
            } else {
                tv_prefix.setText(context.getString(R.string.subed));
            }

            // A fixed US locale keeps the decimal separator a dot whatever the device language.
            tv_value.setText(String.format(new Locale("en", "US"), "%.1f",Math.abs(target)));
            // A goal above the start means gaining. A goal equal to or below the start counts as
            // losing and is handled by the else branch.
            if (weightTarget2 > startWeight2) {
                // Reaching or passing the goal counts as done. For example, start 60, goal 65 and
                // current 63 leave 2.0 to add and show a red dot.
                if (currentWeight2 >= weightTarget2) {  // 当前+ 目标:完成！
                        tv_state.setText(context.getString(R.string.plus_weight_target_completed));

                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; with empty bounds the dot would not show.
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                } else {
                    // 判断是否 还差
                    if (weightUnit) {
                        tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_add_weight_f), (weightTarget2 - currentWeight2)));
                    } else {
                        tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_add_weight_lb_f), (weightTarget2 - currentWeight2)));
                    }

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                }
            } else {//当前-目标
                Log.d("已减", "updateUI:currentWeight2 " + currentWeight2 + " -- weightTarget2:" + weightTarget2);
                // For example, start 80, goal 70 and current 75 have not reached the goal, so 5.0
                // remains to lose with a red dot.
                if (currentWeight2 <= weightTarget2) {
                        tv_state.setText(context.getString(R.string.sub_weight_target_completed));


                    Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                } else {
                    if (weightUnit) {
                        tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_sub_weight_f), (currentWeight2 - weightTarget2)));
                    } else {
                        tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_sub_weight_lb_f), (currentWeight2 - weightTarget2)));
                    }


                    Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                }

            }

        } else { //当前体重为零
            // With no current weight, the change is shown as 0 with the subtract prefix.
            tv_prefix.setText(context.getString(R.string.subed));
            tv_value.setText(String.valueOf(0));
            // Tests the stored goal field, not weightTarget2, so a goal passed to setWeightTarget
            // does not change which branch runs here.
            if (weightTarget == 0.0f) { //设置目标为0
                if (weightUnit) {
                    tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_add_weight_f), 0f));
                } else {
                    tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_add_weight_lb_f), 0f));
                }


                Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(drawable, null, null, null);

            } else {//设置目标不是0
                // Full distance from start to goal. Start 80 and goal 70 give 10 to lose; start 60
                // and goal 65 give -5, which is shown as 5 to add.
                float target = startWeight2 - weightTarget2;
                if (target == 0) { // 初始值与目标相同
                    if (weightUnit) {

                        tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_sub_weight_f), 0f));
                    } else {
                        tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_sub_weight_lb_f), 0f));
                    }


                    Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                } else {
                    if (target > 0) {//减肥---------初始值-目标
                        if (weightUnit) {
                            tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_sub_weight_f), target));
                        } else {
                            tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_sub_weight_lb_f), target));
                        }
                    } else {//增肥---------目标-初始值
                        if (weightUnit) {
                            tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_add_weight_f), Math.abs(target)));
                        } else {
                            tv_state.setText(String.format(new Locale("en", "US"), context.getString(R.string.still_add_weight_lb_f), Math.abs(target)));
                        }
                    }


                    Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                }
            }


        }


    }

    @Override
    public void onClick(View v) {
        // Only the add icon opens the record screen; the card's own click listener handles every
        // other tap.
        if (v.getId() == R.id.iv_add) {
            Intent intent = new Intent(context, AddWeightRecordActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, WeightDataActivity.class);
            context.startActivity(intent);
        }

    }

}
