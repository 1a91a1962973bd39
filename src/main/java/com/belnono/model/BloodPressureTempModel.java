/*
 * Holds average, minimum and maximum values for two pressure series, sys and disa, together with a
 * flag for Y-axis animation. It has only the implicit default constructor and no toString. No
 * setter checks the values, so all of them start at zero and nothing enforces min <= avg <= max
 * within a series.
 */
package com.belnono.model;

public class BloodPressureTempModel {
    /**
     * Each int defaults to 0, so an unset value cannot be told apart from a real zero.
     */
    private int avg_sys_pressure;
    private int avg_disa_pressure;
    private int min_sys_pressure;
    private int min_disa_pressure;
    private int max_sys_pressure;
    private int max_disa_pressure;
    /**
     * Defaults to false, so there is no animation unless set.
     */
    private boolean isAnimateY;

    public int getAvg_sys_pressure() {
        return avg_sys_pressure;
    }

    public void setAvg_sys_pressure(int avg_sys_pressure) {
        this.avg_sys_pressure = avg_sys_pressure;
    }

    public int getAvg_disa_pressure() {
        return avg_disa_pressure;
    }

    public void setAvg_disa_pressure(int avg_disa_pressure) {
        this.avg_disa_pressure = avg_disa_pressure;
    }

    public int getMin_sys_pressure() {
        return min_sys_pressure;
    }

    public void setMin_sys_pressure(int min_sys_pressure) {
        this.min_sys_pressure = min_sys_pressure;
    }

    public int getMin_disa_pressure() {
        return min_disa_pressure;
    }

    public void setMin_disa_pressure(int min_disa_pressure) {
        this.min_disa_pressure = min_disa_pressure;
    }

    public int getMax_sys_pressure() {
        return max_sys_pressure;
    }

    public void setMax_sys_pressure(int max_sys_pressure) {
        this.max_sys_pressure = max_sys_pressure;
    }

    public int getMax_disa_pressure() {
        return max_disa_pressure;
    }

    public void setMax_disa_pressure(int max_disa_pressure) {
        this.max_disa_pressure = max_disa_pressure;
    }

    public boolean isAnimateY() {
        return isAnimateY;
    }

    public void setAnimateY(boolean animateY) {
        isAnimateY = animateY;
    }
}
