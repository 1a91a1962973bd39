/*
 * Drives an ECG measurement screen from UPDATE_ECG_DATA events carrying a byte array. The second
 * byte signals whether measuring is running (1) or stopped (0), and the third byte carries a
 * reading. While measuring, two line images scroll horizontally without end. On stop, the
 * scrolling ends and the last reading is shown on the bar view. The event subscription lasts from
 * onCreate to onDestroy.
 */
package com.belnono.ui.data;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.belnono.R;
import com.belnono.model.BaseEvent;
import com.belnono.ui.BaseActivity;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.view.BarLineView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EcgMeasureActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.iv_ecg_line1)
    ImageView iv_ecg_line1;
    @BindView(R.id.iv_ecg_line2)
    ImageView iv_ecg_line2;
    @BindView(R.id.barLineView)
    BarLineView barLineView;

    /**
     * Keeps repeated "measuring" packets from restarting the animation, and makes a "stopped"
     * packet clear it only once.
     */
    private boolean isAnimation = false;
    /**
     * Last reading taken from a measuring packet, from 0 to 255. It is kept until a stop packet
     * displays it.
     */
    private int ecgValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_measure);
        EventBus.getDefault().register(this);

    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.ecg));
        commonTopBar.setUpNavigateMode();
    }

    public void startAnim() {
        // The first image slides from one of its own widths to the left back to its place, and the
        // second slides from its place to one width to the right. With equal durations, they move
        // in step one width apart.
        TranslateAnimation translateAnim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0);
        TranslateAnimation translateAnim2 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnim1.setDuration(5000);
        translateAnim2.setDuration(5000);
        // The identity interpolator gives a constant speed, so each repeat joins the next without
        // easing.
        translateAnim1.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        translateAnim2.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        // INFINITE repeats run until clearAnimation is called on the stop packet.
        translateAnim1.setRepeatCount(TranslateAnimation.INFINITE);
        translateAnim2.setRepeatCount(TranslateAnimation.INFINITE);
        iv_ecg_line1.startAnimation(translateAnim1);
        iv_ecg_line2.startAnimation(translateAnim2);
    }



    /* 定义协议处理 */
    @Subscribe
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getEventType()) {
            case UPDATE_ECG_DATA:
                byte[] bytes = (byte[]) baseEvent.getmObject();
                // At least three bytes are needed because index 2 is read.
                if (bytes != null && bytes.length > 2) {
                    if (bytes[1] == 1) {
                        // Masking turns the signed byte into an unsigned value; for example, byte
                        // -56 becomes 200.
                        ecgValue = bytes[2] & 0xff;//0~255
                        if (!isAnimation) {
                            isAnimation = true;
                            iv_ecg_line1.setVisibility(View.VISIBLE);
                            iv_ecg_line2.setVisibility(View.VISIBLE);
                            startAnim();
                        }
                    } else if (bytes[1] == 0) {
                        if (isAnimation) {
                            isAnimation = false;
                            iv_ecg_line1.clearAnimation();
                            iv_ecg_line2.clearAnimation();
                            // Only the second line is hidden; the first stays visible at the
                            // position it had when the animation was cleared.
                            iv_ecg_line2.setVisibility(View.INVISIBLE);
                        }
                        // A reading of 0 is treated as no reading, and the bar view keeps its
                        // previous value.
                        if (ecgValue != 0) {
                            barLineView.setValue(ecgValue);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
