/*
 * Labels a chart axis where each whole step adds 15 minutes, step 1 being the start; only steps
 * landing on a whole hour get a label.
 */
package com.belnono.widget.view;

import com.belnono.util.TimeUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HrAxisValueFormatter implements IAxisValueFormatter {
	private long startTimeInMillis;

	public HrAxisValueFormatter(long startTimeInMillis) {
		this.startTimeInMillis = startTimeInMillis;
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		long timeInMillis = this.startTimeInMillis + ((int) value - 1) * 15 * 60 * 1000;
		// Minute within the hour, e.g. a start on the hour and value 5 give 60 minutes on, minute
		// 0.
		long stampMins = timeInMillis / 1000 / 60 % 60;
		return stampMins == 0 ? TimeUtils.getHH(timeInMillis) : "";
	}
}
