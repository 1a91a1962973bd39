/*
 * Shows a water-intake card. setDatas sums the water of the given records into tv_value and
 * compares that total with a target read from SPUtils, which is 2400 when none is stored. tv_state
 * then shows either the amount remaining with a red dot or a completed message with a green dot.
 * setWaterTarget reruns the same comparison against the total kept from the last setDatas call. A
 * tap on the add icon opens AddDrinkRecordActivity, and a tap anywhere else on the card opens
 * DrinkDataActivity.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.WaterModel;
import com.belnono.ui.data.AddDrinkRecordActivity;
import com.belnono.ui.data.DrinkDataActivity;
import com.belnono.util.SPUtils;

import java.util.List;
import java.util.Locale;

public class BandDrinkView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    private Context context;
    public BandDrinkView(Context context) {
        this(context, null);
    }

    public BandDrinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.item_band_drink_view, null);
        // Views must be bound before the listener setup and the setDatas call below, because both
        // use them.
        ButterKnife.bind(this, view);
        addView(view);
        iv_add.setOnClickListener(this);
        this.setOnClickListener(this);
        // The target is read before setDatas(null) because the state text depends on it.
        waterTarget = SPUtils.getInt(context, SPUtils.WATER_TARGET, 2400);
        setDatas(null);
    }

    public List<WaterModel> getWaterModels() {
        return waterModels;
    }

    private int waterTarget;

    private int water = 0;
    private List<WaterModel> waterModels;
    /**
     * The total is reset and rebuilt on every call, and a null or empty list gives 0. For records
     * of 500 and 1300 against a 2400 target, tv_value shows 1800 and tv_state shows 600 remaining.
     */
    public void setDatas(List<WaterModel> waterModels) {
        water = 0;
        this.waterModels = waterModels;
        if (waterModels != null && !waterModels.isEmpty()) {
            for (WaterModel waterModel : waterModels) {
                water += waterModel.getWater();
            }

        }
        tv_value.setText(String.valueOf(water));

        // Only a target strictly above the total takes the red branch, so reaching the target
        // exactly counts as completed.
        if (waterTarget > water) {
            // The fixed US locale keeps the formatted number in ASCII digits whatever the device
            // language is.
            tv_state.setText(String.format(new Locale("en", "US"),
                    context.getString(R.string.remain_drink_d), waterTarget - water));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
            // setCompoundDrawables draws the drawable at its own bounds, so the bounds must be set
            // first or nothing appears.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(drawable,null,null,null);
        } else {
            tv_state.setText(context.getString(R.string.drink_target_completed));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(drawable,null,null,null);
        }
    }

    /**
     * The water total comes from the latest setDatas call, so the records need not be passed
     * again.
     */
    public void setWaterTarget(int waterTarget) {
        this.waterTarget = waterTarget;
        if (waterTarget > water) {
            tv_state.setText(String.format(new Locale("en", "US"),
                    context.getString(R.string.remain_drink_d), waterTarget - water) );
            Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(drawable,null,null,null);
        } else {
            tv_state.setText(context.getString(R.string.drink_target_completed));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_state.setCompoundDrawables(drawable,null,null,null);
        }
    }

    @Override
    public void onClick(View view) {
        // iv_add has its own listener, so its taps arrive here with its id, and all other taps
        // come from the card itself.
        if(view.getId() == R.id.iv_add){
            Intent intent = new Intent(context, AddDrinkRecordActivity.class);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, DrinkDataActivity.class);
            context.startActivity(intent);
        }

    }
}
