/*
 * Holds a set of boolean switches, a start time in milliseconds, two day counts and several
 * integer values in one serializable bean that does nothing beyond storing them. Each field is
 * read and written through its own getter and setter, or all of them are filled at once through
 * the full constructor. No method checks ranges or how fields relate, so callers must keep values
 * such as period and cycle lengths consistent themselves.
 */
package com.belnono.model;

import java.io.Serializable;

public class WomanHealthModel implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable across compatible field changes; changing
     * the number makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 536871008L;

    /**
     * Boxed so it can be null; the no-argument constructor leaves it null until set_id or the full
     * constructor assigns it.
     */
    private Long _id;
    /***
     * 是否开启经期提醒
     */
    private boolean womanHealthAlert;

    /***
     * 经期预测
     */
    private boolean showPredictResult;
    /***
     * 妊娠预测
     */
    private boolean showPregnancyResult;
    /***
     * 经期初始化时间
     */
    private long startTimeInMillis;
    /***
     * 经期时长(天)
     */
    private int periodTime;
    /***
     * 经期周期(天)
     */
    private int cycleTime;

    /***
     * 是否来潮
     */
    private boolean isBleed;
    /***
     * 出血量
     */
    private int bleedVolume;
    /**
     * 是否推算
     */
    private boolean isProject;
    /**
     * 情绪
     */
    private int moodType;
    /**
     * 症状
     */
    private int symptomType;

    /**
     * Leaves every field at its Java default: false switches, zero time and counts, and a null id.
     */
    public WomanHealthModel() {
    }

    /**
     * Parameter order is not field order: symptomType comes before moodType and isProject is last,
     * so swapping the two int arguments at a call site still compiles but stores mood and symptom
     * in each other's fields.
     */
    public WomanHealthModel(Long _id, boolean womanHealthAlert, boolean showPredictResult,
                            boolean showPregnancyResult, long startTimeInMillis, int periodTime,
                            int cycleTime, boolean isBleed,
                            int bleedVolume, int symptomType, int moodType, boolean isProject) {
        this._id = _id;
        this.womanHealthAlert = womanHealthAlert;
        this.showPredictResult = showPredictResult;
        this.showPregnancyResult = showPregnancyResult;
        this.startTimeInMillis = startTimeInMillis;
        this.periodTime = periodTime;
        this.cycleTime = cycleTime;
        this.isBleed = isBleed;
        this.bleedVolume = bleedVolume;
        this.symptomType = symptomType;
        this.moodType = moodType;
        this.isProject = isProject;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public boolean getWomanHealthAlert() {
        return this.womanHealthAlert;
    }

    public void setWomanHealthAlert(boolean womanHealthAlert) {
        this.womanHealthAlert = womanHealthAlert;
    }

    public boolean getShowPredictResult() {
        return this.showPredictResult;
    }

    public void setShowPredictResult(boolean showPredictResult) {
        this.showPredictResult = showPredictResult;
    }

    public boolean getShowPregnancyResult() {
        return this.showPregnancyResult;
    }

    public void setShowPregnancyResult(boolean showPregnancyResult) {
        this.showPregnancyResult = showPregnancyResult;
    }

    public int getPeriodTime() {
        return this.periodTime;
    }

    public void setPeriodTime(int periodTime) {
        this.periodTime = periodTime;
    }

    public int getCycleTime() {
        return this.cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }

    public long getStartTimeInMillis() {
        return this.startTimeInMillis;
    }

    /**
     * Stored as given; no time zone, day rounding or range check is applied here.
     */
    public void setStartTimeInMillis(long startTimeInMillis) {
        this.startTimeInMillis = startTimeInMillis;
    }

    public boolean getIsBleed() {
        return this.isBleed;
    }

    public void setIsBleed(boolean isBleed) {
        this.isBleed = isBleed;
    }

    public boolean getIsProject() {
        return this.isProject;
    }

    public void setIsProject(boolean isProject) {
        this.isProject = isProject;
    }

    public int getBleedVolume() {
        return this.bleedVolume;
    }

    public void setBleedVolume(int bleedVolume) {
        this.bleedVolume = bleedVolume;
    }

    public int getMoodType() {
        return moodType;
    }

    public void setMoodType(int moodType) {
        this.moodType = moodType;
    }

    public int getSymptomType() {
        return symptomType;
    }

    public void setSymptomType(int symptomType) {
        this.symptomType = symptomType;
    }



    /**
     * Lists all twelve fields in declaration order, with moodType before symptomType, which
     * differs from the constructor's argument order.
     */
    @Override
    public String toString() {
        return "WomanHealthModel{" +
                "_id=" + _id +
                ", womanHealthAlert=" + womanHealthAlert +
                ", showPredictResult=" + showPredictResult +
                ", showPregnancyResult=" + showPregnancyResult +
                ", startTimeInMillis=" + startTimeInMillis +
                ", periodTime=" + periodTime +
                ", cycleTime=" + cycleTime +
                ", isBleed=" + isBleed +
                ", bleedVolume=" + bleedVolume +
                ", isProject=" + isProject +
                ", moodType=" + moodType +
                ", symptomType=" + symptomType +
                '}';
    }
}
