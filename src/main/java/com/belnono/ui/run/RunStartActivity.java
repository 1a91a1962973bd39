/*
 * Runs a "3, 2, 1, GO!" countdown and then opens the run map screen. A single Handler drives the
 * sequence, and each message schedules the next one. The choice between RunMapActivity2 and
 * RunMapActivity3 depends on AppApplication.google, and the chosen screen receives the sport type.
 * Pending messages are removed in onDestroy so that nothing fires after the screen is gone.
 */
package com.belnono.ui.run;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.util.StatusBarUtils;

public class RunStartActivity extends BaseActivity {
    @BindView(R.id.tv_number)
    TextView tv_number;
    private AnimationSet animationSet;
    /**
     * Starts one above the first number shown, because each tick decrements it before displaying
     * it.
     */
    private int number = 4;
    private int sportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_start);
        animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.countdown_number);
        // The first tick comes after 100 ms. Message 1 only posts message 2.
        mHandler.sendEmptyMessageDelayed(1, 100);
        sportType = getIntent().getIntExtra("sport_type", 0);
    }

    @Override
    public void setStatusBarColor() {
        if (AppApplication.getInstance().themeType == 0) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        } else if (AppApplication.getInstance().themeType == 1) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_night));
        } else if (AppApplication.getInstance().themeType == 2) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color_red));
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mHandler.sendEmptyMessage(2);
                    break;
                case 2:
                    if (animationSet != null) {
                        tv_number.startAnimation(animationSet);
                    }
                    number--;
                    tv_number.setText(number + "");
                    // With number starting at 4, the ticks show 3 and 2 one second apart, then 1.
                    // The step after 1 waits only 500 ms before GO!.
                    if (number > 1) {
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                    } else if (number == 1) {
                        mHandler.sendEmptyMessageDelayed(3, 500);
                    }
                    break;
                case 3:
                    tv_number.setText("GO!");
                    mHandler.sendEmptyMessageDelayed(4, 500);
                    break;
                case 4:
                    Intent intent;
                    // RunMapActivity2 is used only when google equals 1. Every other value opens
                    // RunMapActivity3.
                    if (AppApplication.google == 1) {
                        intent = new Intent(RunStartActivity.this, RunMapActivity2.class);
                    } else {
                        intent = new Intent(RunStartActivity.this, RunMapActivity3.class);
                    }
                    intent.putExtra("sport_type", sportType);
                    startActivity(intent);
                    // Finishing removes the countdown from the back stack, so pressing back on the
                    // map screen does not return to it.
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        tv_number.clearAnimation();
        // Drops pending countdown messages so that leaving early cannot still launch the map
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
