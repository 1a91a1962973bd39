/*
 * Carries the data for one chart bar: an int type, a millisecond time, and two separate sets of
 * max, min and average integers, plus a flag for Y-axis animation. It has only the implicit
 * default constructor, so every value starts at zero or false until a setter is called. toString
 * prints all fields for logging.
 */
package com.belnono.model;

public class BarChartModel {

    private int type;
    /**
     * A long, so epoch-millisecond values fit without overflow; defaults to 0.
     */
    private long timeInMills;
    private int max_value;
    private int min_value;
    private int avg_value;
    /**
     * Second triple of max, min and average values, kept apart from the first. No setter checks
     * min <= avg <= max in either triple.
     */
    private int max_value2;
    private int min_value2;
    private int avg_value2;
    /**
     * Starts false, so there is no animation unless setAnimateY(true) is called.
     */
    private boolean isAnimateY;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeInMills() {
        return timeInMills;
    }

    public void setTimeInMills(long timeInMills) {
        this.timeInMills = timeInMills;
    }

    public int getAvg_value() {
        return avg_value;
    }

    public void setAvg_value(int avg_value) {
        this.avg_value = avg_value;
    }

    public int getMin_value() {
        return min_value;
    }

    public void setMin_value(int min_value) {
        this.min_value = min_value;
    }

    public int getMax_value() {
        return max_value;
    }

    public void setMax_value(int max_value) {
        this.max_value = max_value;
    }

    public int getMax_value2() {
        return max_value2;
    }

    public void setMax_value2(int max_value2) {
        this.max_value2 = max_value2;
    }

    public int getMin_value2() {
        return min_value2;
    }

    public void setMin_value2(int min_value2) {
        this.min_value2 = min_value2;
    }

    public int getAvg_value2() {
        return avg_value2;
    }

    public void setAvg_value2(int avg_value2) {
        this.avg_value2 = avg_value2;
    }

    public boolean isAnimateY() {
        return isAnimateY;
    }

    public void setAnimateY(boolean animateY) {
        isAnimateY = animateY;
    }

    @Override
    public String toString() {
        return "BarChartModel{" +
                "type=" + type +
                ", timeInMills=" + timeInMills +
                ", max_value=" + max_value +
                ", min_value=" + min_value +
                ", avg_value=" + avg_value +
                ", max_value2=" + max_value2 +
                ", min_value2=" + min_value2 +
                ", avg_value2=" + avg_value2 +
                ", isAnimateY=" + isAnimateY +
                '}';
    }
}
