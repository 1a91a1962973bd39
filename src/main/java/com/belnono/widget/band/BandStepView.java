/*
 * Shows step data from a StepAndSleepModel on a card: a progress ring against the step target, the
 * percentage reached, calories, and distance in kilometres or miles. The step target and the unit
 * choice are read from SPUtils in the constructor, defaulting to 8000 and metric. setTargetStep
 * and setLengthUnit can change them later and repaint from the step and distance kept by the last
 * setDatas call. Taps on the ring or on the target, calorie or distance rows open the matching
 * detail screen with the stored day index as the position extra.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.data.CalActivity;
import com.belnono.ui.data.DistanceActivity;
import com.belnono.ui.data.StepActivity;
import com.belnono.util.DataUtils;
import com.belnono.util.SPUtils;
import com.belnono.widget.view.StepProgressView;

public class BandStepView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.stepProgressView)
    StepProgressView stepProgressView;

    @BindView(R.id.tv_kcal)
    TextView tv_kcal;
    @BindView(R.id.tv_cal_value)
    TextView tv_cal_value;

    @BindView(R.id.tv_distance_unit)
    TextView tv_distance_unit;
    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;

    @BindView(R.id.tv_target_value)
    TextView tv_target_value;

    @BindView(R.id.ll_cal)
    LinearLayout ll_cal;
    @BindView(R.id.ll_distance)
    LinearLayout ll_distance;
    @BindView(R.id.ll_target)
    LinearLayout ll_target;

    /**
     * Step and distance from the last setDatas call, kept so the setters can recompute from them.
     * Both are reset to 0 on each call, so a null model clears them.
     */
    private int temp_total_step = 0;
    private int temp_total_distance = 0;


    private int targetStep;
    private boolean isMetricSystem;
    private Context context;
    private int day;

    public BandStepView(Context context) {
        this(context, null);
    }

    public BandStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.item_band_step_view, null);
        ButterKnife.bind(this, view);
        addView(view);


        // Both settings must be loaded before setDatas below, which divides by targetStep and
        // picks units from isMetricSystem.
        targetStep = SPUtils.getInt(context, SPUtils.TARGET_STEP, 8000);
        isMetricSystem = SPUtils.getBoolean(context, SPUtils.LENGTH_UNIT, true);


        setDatas(null, 0);
        // themeType 0 and 1 each pick their own color; any other value gets the third.
        stepProgressView.setCenterTextColor(AppApplication.getInstance().themeType == 0 ? 0xff4FDCEA : AppApplication.getInstance().themeType == 1 ? 0xfffe6c06 : 0xffff5e5c);

        stepProgressView.setOnClickListener(this);

        ll_target.setOnClickListener(this);
        ll_cal.setOnClickListener(this);
        ll_distance.setOnClickListener(this);
    }


    public void setDatas(StepAndSleepModel model, int day) {
        this.day = day;
        int cal_value = 0;
        temp_total_step = 0;
        temp_total_distance = 0;

        if (model != null) {
            temp_total_step = model.getStep();
            temp_total_distance = model.getDistance();

            cal_value = model.getCal();

            // Only a non-null model updates the stored step and calorie values; a null model
            // leaves them as they were.
            SPUtils.putInt(context, SPUtils.STEP_VALUE, temp_total_step);
            SPUtils.putInt(context, SPUtils.KCAL_VALUE, cal_value);

        }


        tv_cal_value.setText(String.valueOf(cal_value));


        // Distance is divided by 1000 for kilometres or 1609 for miles, so 5000 gives about 5 km
        // or 3.1 miles.
        String distance_value = DataUtils.getDataFloat((float) temp_total_distance / (isMetricSystem ? 1000f : 1609f));
        tv_distance_value.setText(distance_value);
        tv_distance_unit.setText(isMetricSystem ? getContext().getString(R.string.km) : getContext().getString(R.string.miles));
        tv_kcal.setText(isMetricSystem ? getContext().getString(R.string.kcal) : getContext().getString(R.string.cal));

        // Integer percent of the target, not capped at 100: 6000 of 8000 steps gives 75, and 10000
        // gives 125. targetStep must not be 0, or the division throws.
        int target_value = temp_total_step * 100 / targetStep;
        tv_target_value.setText(String.valueOf(target_value));
        stepProgressView.setStepValue(temp_total_step, targetStep);
    }


    /**
     * Recomputes the percentage and the ring from the step count kept by the last setDatas call,
     * so calling it before any data shows 0.
     */
    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
        int target_value = temp_total_step * 100 / this.targetStep;
        tv_target_value.setText(String.valueOf(target_value));
        stepProgressView.setStepValue(temp_total_step, this.targetStep);
    }

    /**
     * Repaints the distance and the calorie unit label from the kept distance; the step figures do
     * not depend on the unit.
     */
    public void setLengthUnit(boolean isMetricSystem) {
        this.isMetricSystem = isMetricSystem;

        tv_distance_value.setText(String.valueOf(DataUtils.getFloatRoundFloor(2, (float) temp_total_distance / (isMetricSystem ? 1000f : 1609f))));
        tv_distance_unit.setText(isMetricSystem ? getContext().getString(R.string.km) : getContext().getString(R.string.miles));
        tv_kcal.setText(isMetricSystem ? getContext().getString(R.string.kcal) : getContext().getString(R.string.cal));
    }


    public void setCenterColor(int color) {
        stepProgressView.setCenterTextColor(color);
    }

    public void setRefreshTempStep(boolean isRefresh) {
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The ring and the target row both open StepActivity. Ids other than these four start
        // nothing.
        switch (v.getId()) {
            case R.id.ll_cal:
                intent = new Intent(context, CalActivity.class);
                intent.putExtra("position", day);
                context.startActivity(intent);
                break;
            case R.id.ll_distance:
                intent = new Intent(context, DistanceActivity.class);
                intent.putExtra("position", day);
                context.startActivity(intent);
                break;
            case R.id.stepProgressView:
            case R.id.ll_target:
                intent = new Intent(context, StepActivity.class);
                intent.putExtra("position", day);
                context.startActivity(intent);
                break;
        }
    }
}
