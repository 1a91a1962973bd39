/*
 * Shows a mindfulness card against a fixed 10-minute goal. setDatas sums the durations of the
 * given records and shows the whole minutes, plus either the minutes left or a completed message
 * with a red or green dot. It also shows the time of the first record and a progress value of ten
 * per minute. With no records it shows 0 and ten minutes remaining, and hides the time and the
 * progress bar. A tap opens MindfulDataActivity.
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
import com.belnono.model.MindfulModel;
import com.belnono.ui.data.MindfulDataActivity;
import com.belnono.util.TimeUtils;

import java.util.List;
import java.util.Locale;

public class BandMindfulView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_remian_duration)
    TextView tv_remian_duration;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private Context context;

    public BandMindfulView(Context context) {
        this(context, null);
    }

    public BandMindfulView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.item_band_mindful_view, null);
        ButterKnife.bind(this, view);
        addView(view);
        this.setOnClickListener(this);
        setDatas(null);
    }

    public void setDatas(List<MindfulModel> mindmodelList) {
        if(mindmodelList != null && !mindmodelList.isEmpty()){
            int duration = 0;
            for (MindfulModel mindfulModel : mindmodelList) {
                duration += mindfulModel.getDuration();
            }

            //分钟数
            int min = duration/60;
            // Integer division by 60 drops the remainder. A total of 419 gives 6, which is shown
            // here, leaving 4 to go.
            tv_value.setText(String.valueOf(min));

            // Only totals under 10 take the red branch, so exactly 10 minutes counts as reached.
            if (min < 10) { //不到10分钟
                tv_remian_duration.setText(String.format(new Locale("en", "US"),
                        context.getString(R.string.remain_min_d), 10-min));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_remian_duration.setCompoundDrawables(drawable, null, null, null);
            } else { //达到10分钟
                tv_remian_duration.setText(context.getString(R.string.target_completed));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_green_point);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_remian_duration.setCompoundDrawables(drawable, null, null, null);
            }

            tv_time.setVisibility(VISIBLE);
            progressbar.setVisibility(VISIBLE);
            // The displayed time comes from the first record in the list.
            tv_time.setText(TimeUtils.getHHmmaa(mindmodelList.get(0).getTimeInMillis()));

            // Each minute adds ten to the progress value, so 6 minutes give 60 and 12 minutes give
            // 120.
            int progress = min*100/10;
            progressbar.setProgress(progress);
        }else{
            tv_value.setText(String.valueOf(0));
            tv_remian_duration.setText(String.format(new Locale("en", "US"),
                    context.getString(R.string.remain_min_d), 10));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_red_point);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_remian_duration.setCompoundDrawables(drawable, null, null, null);
            // INVISIBLE keeps the space of these views, so the layout does not shift when data
            // arrives.
            tv_time.setVisibility(INVISIBLE);
            progressbar.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, MindfulDataActivity.class);
        context.startActivity(intent);
    }
}
