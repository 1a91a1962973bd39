/*
 * Lets the user pick which weekdays a clock repeats on by editing a bit mask that arrives in the
 * "repeat" extra and goes back in it. Bits 0 to 6 stand for Monday to Sunday, and bit 7
 * (0b10000000) on its own means the clock fires once. onCreate reads the mask, initView ticks the
 * rows whose bits are set, and each row tap flips one bit through updateStatus. Leaving by the top
 * bar's back image or the back key normalises the mask and sets result code 1 with it.
 */
package com.belnono.ui.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnono.R;
import com.belnono.ui.BaseActivity;
import com.belnono.util.LogUtils;
import com.belnono.widget.layout.CommonTopBar;
import com.belnono.widget.layout.ItemRelativeLayout;

/**
 * 闹钟重复设置页.
 */
public class ClockRepeatAlertActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.ir_monday)
    ItemRelativeLayout ir_monday;
    @BindView(R.id.ir_tuesday)
    ItemRelativeLayout ir_tuesday;
    @BindView(R.id.ir_wednesday)
    ItemRelativeLayout ir_wednesday;
    @BindView(R.id.ir_thursday)
    ItemRelativeLayout ir_thursday;
    @BindView(R.id.ir_friday)
    ItemRelativeLayout ir_friday;
    @BindView(R.id.ir_saturday)
    ItemRelativeLayout ir_saturday;
    @BindView(R.id.ir_sunday)
    ItemRelativeLayout ir_sunday;

    /**
     * Rows in Monday-to-Sunday order; index i here matches values[i] and switch_status[i].
     */
    private ItemRelativeLayout[] views;
    /**
     * Starts as the once-only marker, so a missing extra means no weekday is chosen.
     */
    private int repeat = 0b10000000;
    /**
     * One bit per weekday, from Monday at bit 0 to Sunday at bit 6; bit 7 is never in this table.
     */
    private int[] values = new int[]{0b00000001, 0b00000010, 0b00000100, 0b00001000, 0b00010000, 0b00100000, 0b01000000};
    /**
     * Mirrors whether each weekday bit is set in repeat; updateStatus relies on this to add or
     * subtract the bit without carrying into its neighbours.
     */
    private boolean[] switch_status = new boolean[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_repeat_alert);
        Intent data = getIntent();
        if (data != null) {
            repeat = data.getIntExtra("repeat", 0b10000000);
        }
        // Built after setContentView and before initView, which indexes this array by weekday.
        views = new ItemRelativeLayout[]{ir_monday, ir_tuesday, ir_wednesday, ir_thursday, ir_friday, ir_saturday, ir_sunday};
        initView();
    }

    @Override
    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.repeat));
        commonTopBar.setLeftImage(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("lq", "repeat:" + repeat);
                Intent intent = new Intent();
                // Strips the once marker when any weekday has been added. Starting from
                // 0b10000000, ticking Monday (+1) and Wednesday (+4) gives 133, which leaves as 5.
                // A mask with every weekday unticked (0) goes back as once-only.
                if (repeat > 0b10000000) {
                    repeat = repeat - 0b10000000;
                } else if (repeat == 0) {
                    repeat = 0b10000000;
                }
                intent.putExtra("repeat", repeat);
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * 初始化view的默认值
     */
    private void initView() {
        // A once-only mask leaves every row unticked and every switch_status entry false.
        if (repeat == 0b10000000)
            return;

        for (int i = 0; i < 7; i++) {
            if ((repeat & values[i]) != 0) {
                switch_status[i] = true;
                views[i].setRightDrawable(R.drawable.icon_checked);
            }
        }
    }

    @OnClick({R.id.ir_monday, R.id.ir_tuesday, R.id.ir_wednesday, R.id.ir_thursday, R.id.ir_friday, R.id.ir_saturday, R.id.ir_sunday})
    public void onClick(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.ir_monday:
                i = 0;
                break;
            case R.id.ir_tuesday:
                i = 1;
                break;
            case R.id.ir_wednesday:
                i = 2;
                break;
            case R.id.ir_thursday:
                i = 3;
                break;
            case R.id.ir_friday:
                i = 4;
                break;
            case R.id.ir_saturday:
                i = 5;
                break;
            case R.id.ir_sunday:
                i = 6;
                break;
        }
        updateStatus(i);
    }

    /**
     * Flips one weekday. For example, repeat 129 with Monday set becomes 128, the once-only value,
     * when Monday is tapped again.
     */
    private void updateStatus(int i) {
        switch_status[i] = !switch_status[i];
        if (switch_status[i]) {//置为开
            repeat = repeat + values[i];
            views[i].setRightDrawable(R.drawable.icon_checked);
        } else {
            repeat = repeat - values[i];
            views[i].setRightDrawable(R.drawable.icon_unchecked);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // Same normalisation as the top bar's back image; the result is set before super
            // handles the key.
            if (repeat > 0b10000000) {
                repeat = repeat - 0b10000000;
            } else if (repeat == 0) {
                repeat = 0b10000000;
            }
            intent.putExtra("repeat", repeat);
            setResult(1, intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
