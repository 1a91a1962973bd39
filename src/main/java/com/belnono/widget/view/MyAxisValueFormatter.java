/*
 * Turns chart axis values into label text in one of three modes, chosen by type at construction.
 */
package com.belnono.widget.view;

import android.content.Context;

import com.belnono.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyAxisValueFormatter implements IAxisValueFormatter {

    private Context context;
    // type：1 时间轴（每格15分钟），2 评价等级，其他为24小时刻度
    private int type;
    private String[] datas = {"00:00", "06:00", "12:00", "18:00", "24:00"};

    /**
     * Leaves type at 0, so the default mode is used and the context is never needed.
     */
    public MyAxisValueFormatter() {

    }

    public MyAxisValueFormatter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String format = "";
        // Values are truncated, so 5.9 is treated as tick 5.
        int iValue = (int) value;
        // Each unit is a quarter hour. The hour is value/4, minus 24 once it reaches a day, and
        // the minute is (value%4)*15: 98 gives hour 24, so 0, and minute 30, i.e. 00:30. Only the
        // axis minimum and maximum get labels, and the maximum stays blank when it equals the
        // minimum.
        if (type == 1) {
            // 只在首尾刻度显示时间
            int minimum = (int) axis.getAxisMinimum();
            int maximum = (int) axis.getAxisMaximum();

            if (iValue == minimum) {
                format = String.format("%02d:%02d", minimum / 4 >= 24 ? (minimum / 4) - 24 : minimum / 4, (minimum % 4) * 15);
            }
            else if (iValue == maximum) {
                if (minimum != maximum) {
                    format = String.format("%02d:%02d", maximum / 4 >= 24 ? (maximum / 4) - 24 : maximum / 4, (maximum % 4) * 15);
                }
            }
        }
        else if (type == 2) {
            // Only ticks 11, 22 and 33 get rating text. This mode reads the context, which the
            // no-argument constructor leaves null.
            switch (iValue) {
                case 11:
                    format = context.getString(R.string.bad);
                    break;
                case 22:
                    format = context.getString(R.string.middle);
                    break;
                case 33:
                    format = context.getString(R.string.excellent);
                    break;
                default:
                    break;
            }
        }
        else {
            // The default mode labels ticks 1, 6, 12, 18 and 24 in order from datas, so tick 1
            // reads 00:00; every other tick is blank.
            switch (iValue) {
                case 1:
                    format = datas[0];
                    break;
                case 6:
                    format = datas[1];
                    break;
                case 12:
                    format = datas[2];
                    break;
                case 18:
                    format = datas[3];
                    break;
                case 24:
                    format = datas[4];
                    break;
                default:
                    break;
            }
        }

        return format;
    }
}
