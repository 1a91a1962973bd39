/*
 * Formats axis values either as whole hours for a Y axis or as caller-supplied text for an X axis.
 */
package com.belnono.widget.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Map;

public class MyAxisValueFormatter2 implements IAxisValueFormatter {

    public static final int X_TYPE = 1;
    public static final int Y_TYPE = 2;

    // type 区分x轴和y轴
    private int type;
    // key: X坐标值减1，value: 对应的字符串
    private Map<Integer, String> contents;

    public MyAxisValueFormatter2(int type, Map<Integer, String> contents) {
        this.type = type;
        this.contents = contents;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axisBase) {
        // Truncation means a Y value of 7.9 becomes "7h".
        int index = (int) value;

        if (type == Y_TYPE) {
            return index + "h";
        }

        if (contents != null && type == X_TYPE) {
            // Looks up index-1 to undo the +1 offset LineChartView adds when it builds entries
            // from map keys, so X value 3 shows the text for key 2. A missing key, a null map or
            // an unknown type gives an empty label.
            if (contents.containsKey(index - 1)) {
                return contents.get(index - 1);
            }
        }
        return "";
    }

}
