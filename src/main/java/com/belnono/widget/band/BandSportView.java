/*
 * Shows the last workout in the list it is given on a card: its sport icon and name, its duration
 * as hours:minutes:seconds and its calories, along with how many workouts are left to reach the
 * weekly target. The target count comes from SPUtils in the constructor and defaults to 5, while
 * the week's count arrives with each setDatas call. updateTargetSportCount changes the target
 * later and repaints only the count label. The card takes every touch for itself, so a tap
 * anywhere on it opens SportDataActivity instead of reaching a child view.
 */
package com.belnono.widget.band;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.SportDataModel;
import com.belnono.ui.data.SportDataActivity;
import com.belnono.util.SPUtils;

import java.util.List;
import java.util.Locale;

public class BandSportView extends FrameLayout implements View.OnClickListener {


    /**
     * Sport type codes that setDatas compares against SportDataModel.getSport_type(); each
     * constant's value is the code it matches.
     */
    public static final int WALK_IN_DOOR = 1;
    public static final int WALK = 2;
    public static final int RUN_IN_DOOR = 3;
    public static final int RUN_OUT_DOOR = 4;
    public static final int CYCLING_IN_DOOR = 5;
    public static final int CYCLING = 6;
    public static final int HIGH_INTENSITY_TRAINING = 7;
    public static final int BASKETBALL = 8;
    public static final int SOCCER = 9;
    public static final int EXERCISE = 10;
    public static final int MOUNTAINEERING = 11;
    public static final int SWIM = 12;
    public static final int BADMINTON = 13;
    public static final int TENNIS = 14;
    public static final int FOOTBALL = 15;
    public static final int GOLF = 16;
    public static final int SPINNING_BIKE = 17;
    public static final int WEIGHTLIFTING = 18;
    public static final int ROLLER_SKATING = 19;
    public static final int DANCING = 20;
    public static final int YOGA = 21;
    public static final int ON_FOOT = 22;
    public static final int ROPE_SKIPPI = 23;
    public static final int SIT_UPS = 24;
    public static final int TABLE = 25;
    /**
     * Workouts done this week; stays 0 until the first setDatas call.
     */
    private int weekSportCount;
    /**
     * Weekly workout goal; together with weekSportCount it feeds the remaining-count label.
     */
    private int targetSportCount;
    private Context mContext;

    public BandSportView(Context context) {
        this(context, null);
    }

    @BindView(R.id.tv_sport_times)
    TextView tv_sport_times;
    @BindView(R.id.iv_sport_type)
    ImageView iv_sport_type;
    @BindView(R.id.tv_sport_type)
    TextView tv_sport_type;
    @BindView(R.id.tv_sport_duration)
    TextView tv_sport_duration;
    @BindView(R.id.tv_sport_cal)
    TextView tv_sport_cal;


    public BandSportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // ButterKnife fills the annotated fields from the inflated layout, which must hold all
        // five ids. The layout is then added to this frame.
        View view = View.inflate(context, R.layout.item_band_sport_view, null);
        ButterKnife.bind(this, view);

        addView(view);


        setOnClickListener(this);



        // The target is read before the label below is formatted. With weekSportCount still 0, the
        // label shows the whole target, for example 5 left.
        targetSportCount = SPUtils.getInt(context, SPUtils.TARGET_SPORT_COUNT, 5);

        tv_sport_times.setText(String.format(new Locale("en", "US"), mContext.getString(R.string.week_remain_sport_count_d), targetSportCount - weekSportCount));
    }

    /**
     * Only the last element of modelList is shown. A null or empty list shows zero duration, zero
     * calories and sport type 0, which matches no case.
     */
    public void setDatas(List<SportDataModel> modelList, int weekSportCount) {
        this.weekSportCount = weekSportCount;
        int sport_duration = 0;
        int sport_cal = 0;
        int sport_type_ = 0;

        if (modelList != null && !modelList.isEmpty()) {
            SportDataModel sportDataModel = modelList.get(modelList.size() - 1);
            sport_duration = sportDataModel.getSport_duration();
            sport_cal = sportDataModel.getCal();
            sport_type_ = sportDataModel.getSport_type();
        }

        // Meeting or passing the target shows the completed message, so the remaining count
        // printed below is always at least 1. For example, 3 done of 5 shows 2.
        if (weekSportCount >= targetSportCount) {
            tv_sport_times.setText(mContext.getString(R.string.week_target_sport_completed));
        } else {
            tv_sport_times.setText(String.format(new Locale("en", "US"), mContext.getString(R.string.week_remain_sport_count_d), targetSportCount - weekSportCount));
        }

        // Duration is taken as seconds, so 3725 gives 01:02:05. Hours are not wrapped, so 90000
        // gives 25:00:00.
        tv_sport_duration.setText(String.format(new Locale("en", "US"), "%02d:%02d:%02d", sport_duration / 3600, sport_duration / 60 % 60, sport_duration % 60));
        tv_sport_cal.setText(String.valueOf(sport_cal));


        // Types with an empty case, and unknown types, change neither the icon nor the label, so
        // whatever was shown before stays on screen.
        switch (sport_type_) {
            case WALK_IN_DOOR:
                break;
            case WALK:
                iv_sport_type.setImageResource(R.drawable.icon_walk_gray);
                tv_sport_type.setText(mContext.getString(R.string.walk));
                break;
            case RUN_IN_DOOR:
                iv_sport_type.setImageResource(R.drawable.icon_run_indoor_gray);
                tv_sport_type.setText(mContext.getString(R.string.in_door_run));
                break;
            case RUN_OUT_DOOR:
                iv_sport_type.setImageResource(R.drawable.icon_run_outdoor_gray);
                tv_sport_type.setText(mContext.getString(R.string.out_door_run));
                break;
            case CYCLING_IN_DOOR:
                break;
            case CYCLING:
                iv_sport_type.setImageResource(R.drawable.icon_cycling_gray);
                tv_sport_type.setText(mContext.getString(R.string.in_door_cycling));
                break;
            case HIGH_INTENSITY_TRAINING:
                break;
            case BASKETBALL:
                iv_sport_type.setImageResource(R.drawable.icon_basketball_gray);
                tv_sport_type.setText(R.string.basketball);
                break;
            case SOCCER:
                iv_sport_type.setImageResource(R.drawable.icon_soccerl_gray);
                tv_sport_type.setText(mContext.getString(R.string.soccer));
                break;
            case EXERCISE:
                iv_sport_type.setImageResource(R.drawable.icon_exercise_gray);
                tv_sport_type.setText(mContext.getString(R.string.exercise));
                break;
            case MOUNTAINEERING:
                break;
            case SWIM:
                iv_sport_type.setImageResource(R.drawable.icon_swim_gray);
                tv_sport_type.setText(mContext.getString(R.string.swim));
                break;
            case BADMINTON:
                iv_sport_type.setImageResource(R.drawable.icon_badminton_gray);
                tv_sport_type.setText(mContext.getString(R.string.badminton));
                break;
            case TENNIS:
                iv_sport_type.setImageResource(R.drawable.icon_tennis_gray);
                tv_sport_type.setText(mContext.getString(R.string.tennis));
                break;
            case FOOTBALL:
                iv_sport_type.setImageResource(R.drawable.icon_football_gray);
                tv_sport_type.setText(mContext.getString(R.string.football));
                break;
            case GOLF:
                iv_sport_type.setImageResource(R.drawable.icon_golf_gray);
                tv_sport_type.setText(mContext.getString(R.string.golf));
                break;
            case SPINNING_BIKE:
                iv_sport_type.setImageResource(R.drawable.icon_spinning_bike_gray);
                tv_sport_type.setText(mContext.getString(R.string.spinning_bike));
                break;
            case WEIGHTLIFTING:
                iv_sport_type.setImageResource(R.drawable.icon_weihtlfing_gray);
                tv_sport_type.setText(mContext.getString(R.string.weightlifting));
                break;
            case ROLLER_SKATING:
                iv_sport_type.setImageResource(R.drawable.icon_roller_skating_gray);
                tv_sport_type.setText(mContext.getString(R.string.roller_skating));
                break;
            case DANCING:
                iv_sport_type.setImageResource(R.drawable.icon_dancing_gray);
                tv_sport_type.setText(mContext.getString(R.string.dancing));
                break;
            case YOGA:
                iv_sport_type.setImageResource(R.drawable.icon_yoga_gray);
                tv_sport_type.setText(mContext.getString(R.string.yoga));
                break;
            case ON_FOOT:
                iv_sport_type.setImageResource(R.drawable.icon_on_foot_gray);
                tv_sport_type.setText(mContext.getString(R.string.on_foot));
                break;
            case ROPE_SKIPPI:
                break;
            case SIT_UPS:
                break;
            case TABLE:
                break;
            default:
                break;
        }
    }

    /**
     * Repaints the count label only when the goal actually changes, using the same rule as
     * setDatas with the stored weekly count. For example, lowering the goal from 5 to 3 with 3
     * done switches to the completed message.
     */
    public void updateTargetSportCount(int targetSportCount) {
        if (this.targetSportCount != targetSportCount) {
            this.targetSportCount = targetSportCount;
            if (weekSportCount >= targetSportCount) {
                tv_sport_times.setText(mContext.getString(R.string.week_target_sport_completed));
            } else {
                tv_sport_times.setText(String.format(new Locale("en", "US"), mContext.getString(R.string.week_remain_sport_count_d), targetSportCount - weekSportCount));
            }
        }
    }

    /**
     * Opens the workout screen with no extras, so unlike the step and sleep cards no day index is
     * passed.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, SportDataActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Returning true sends every touch event to this view's own handlers, so child views never
     * receive taps and the click listener set in the constructor handles them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
