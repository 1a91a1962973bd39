/*
 * Shows sleep totals from a StepAndSleepModel on a clickable card: the total as hours and minutes,
 * the deep share as a progress bar, a graded score with a colored dot, and a time label. The
 * constructor inflates the card layout, lets ButterKnife fill the bound fields from it, and calls
 * setDatas with no model so the card starts at zero. Each later setDatas call repaints every field
 * from its arguments and keeps the day index, which onClick hands to SleepActivity as the position
 * extra.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.StepAndSleepModel;
import com.belnono.ui.data.SleepActivity;
import com.belnono.util.LogUtils;
import com.belnono.util.TimeUtils;

import java.util.Locale;

public class BandSleepView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_sleep_hour)
    TextView tv_sleep_hour;
    @BindView(R.id.tv_sleep_minute)
    TextView tv_sleep_minute;

    @BindView(R.id.tv_sleep_score)
    TextView tv_sleep_score;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.pb_sleep)
    ProgressBar pb_sleep;


    private Context context;
    private int day;

    public BandSleepView(Context context) {
        this(context, null);
    }

    public BandSleepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = View.inflate(context, R.layout.item_band_sleep_view, null);
        ButterKnife.bind(this, view);

        addView(view);

        setOnClickListener(this);

        setDatas(null, 0, 0);
    }

    /**
     * A null model leaves both totals at 0, and a time of 0 blanks the time label. Totals are read
     * as minutes, so 450 shows 7 h 30 min.
     */
    public void setDatas(StepAndSleepModel model, long time, int dayPosition) {
        long totalSleep = 0;
        long totalDeepSleep = 0;
        this.day = dayPosition;
        if (model != null) {
            LogUtils.i("lq", "sleepModel:" + model.toString());
            totalSleep = model.getTotal_sleep_time();
            totalDeepSleep = model.getDeep_sleep_time();
        }


        String ss = (time == 0) ? "" : TimeUtils.getHHmmaa(time);

        tv_sleep_hour.setText(String.valueOf(totalSleep / 60));
        tv_sleep_minute.setText(String.valueOf(totalSleep % 60));


        // The zero check guards the division below. With 90 deep minutes out of 450 total, the bar
        // is set to 90*100/450 = 20.
        if (totalSleep == 0) {
            pb_sleep.setVisibility(ProgressBar.INVISIBLE);
        } else {
            pb_sleep.setVisibility(ProgressBar.VISIBLE);
            pb_sleep.setProgress((int) (totalDeepSleep * 100 / totalSleep));
        }

        // With no sleep, the dot is removed and the score reads 0.
        if (totalSleep == 0) {
            tv_sleep_score.setCompoundDrawables(null, null, null, null);
            tv_sleep_score.setText(context.getString(R.string.score_));
            tv_sleep_score.setText(String.format(new Locale("en", "US"), context.getString(R.string.score_), "0"));
        } else {
            // The score is the total measured against eight hours, as an integer percent, and it
            // is not capped. 450 min gives 93 (excellent), 400 gives 83 (good), 350 gives 72
            // (medium) and 300 gives 62 (pass), while anything under 288 min fails.
            int normal_sleep_time = 8 * 60;
            int sleep_score = (int) ((totalSleep * 100) / normal_sleep_time);
            if (sleep_score >= 90) {
                Drawable dra = getResources().getDrawable(R.drawable.icon_green_point);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the dot would not appear.
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                tv_sleep_score.setCompoundDrawables(dra, null, null, null);
                tv_sleep_score.setText(String.format(new Locale("en", "US"), context.getString(R.string.score_), context.getString(R.string.excellent)));
            } else if (sleep_score >= 80) {
                Drawable dra = getResources().getDrawable(R.drawable.icon_yellow_point);
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                tv_sleep_score.setCompoundDrawables(dra, null, null, null);
                tv_sleep_score.setText(String.format(new Locale("en", "US"), context.getString(R.string.score_), context.getString(R.string.good)));
            } else {
                Drawable red_point = getResources().getDrawable(R.drawable.icon_red_point);
                red_point.setBounds(0, 0, red_point.getMinimumWidth(), red_point.getMinimumHeight());
                tv_sleep_score.setCompoundDrawables(red_point, null, null, null);
                if (sleep_score >= 70) {
                    tv_sleep_score.setText(String.format(new Locale("en", "US"), context.getString(R.string.score_), context.getString(R.string.medium)));
                } else if (sleep_score >= 60) {
                    tv_sleep_score.setText(String.format(new Locale("en", "US"), context.getString(R.string.score_), context.getString(R.string.pass)));
                } else {
                    tv_sleep_score.setText(String.format(new Locale("en", "US"), context.getString(R.string.score_), context.getString(R.string.failed)));
                }
            }
        }


        tv_time.setText(ss);
    }


    /**
     * Opens the sleep detail screen for the day index last passed to setDatas.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, SleepActivity.class);
        intent.putExtra("position", day);
        context.startActivity(intent);
    }
}
