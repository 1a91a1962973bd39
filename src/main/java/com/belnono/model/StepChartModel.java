/*
 * Carries chart totals for steps, distance and calories, a count of standard days and a list of
 * standard days, and a boolean isAnimateY flag. It has no constructor of its own. A new instance
 * therefore starts with zero totals, a null standardDays list and the flag false until the setters
 * run.
 */
package com.belnono.model;

import java.util.List;

public class StepChartModel {

    /**
     * 总体步数
     */
    private int total_step;
    /**
     * 总体距离
     */
    private int total_distance;
    /**
     * 总体卡路里
     */
    private int total_cal;
    /**
     * 标准步数（数量）
     */
    private int standardDayCount;
    /**
     * 标准步数（集合）
     */
    private List<Integer> standardDays;
    /**
     * 是否渐显
     */
    private boolean isAnimateY;

    public int getTotal_step() {
        return total_step;
    }

    public void setTotal_step(int total_step) {
        this.total_step = total_step;
    }

    public int getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(int total_distance) {
        this.total_distance = total_distance;
    }

    public int getTotal_cal() {
        return total_cal;
    }

    public void setTotal_cal(int total_cal) {
        this.total_cal = total_cal;
    }

    /**
     * Kept separate from standardDays; nothing here keeps this count equal to that list's size, so
     * callers must set both.
     */
    public int getStandardDayCount() {
        return standardDayCount;
    }

    public void setStandardDayCount(int standardDay) {
        this.standardDayCount = standardDay;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setStandardDays is called.
     */
    public List<Integer> getStandardDays() {
        return standardDays;
    }

    public void setStandardDays(List<Integer> standardDays) {
        this.standardDays = standardDays;
    }

    /**
     * The getter uses the boolean "is" form, so the bean property is animateY while the field is
     * isAnimateY.
     */
    public boolean isAnimateY() {
        return isAnimateY;
    }

    public void setAnimateY(boolean animateY) {
        this.isAnimateY = animateY;
    }

    @Override
    public String toString() {
        return "StepChartModel{" +
                "total_step=" + total_step +
                ", total_distance=" + total_distance +
                ", total_cal=" + total_cal +
                ", standardDayCount=" + standardDayCount +
                ", standardDays=" + standardDays +
                ", isAnimateY=" + isAnimateY +
                '}';
    }
}
