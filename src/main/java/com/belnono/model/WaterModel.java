package com.belnono.model;

/**
 * One day's water intake. measureTime identifies the day, so a later record of the same day is
 * added to water instead of making a new row.
 */
public class WaterModel {
    private Long _id;
    private long timeInMillis;
    private String measureTime;
    private int water;

    public WaterModel(Long _id, long timeInMillis, String measureTime, int water) {
        this._id = _id;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.water = water;
    }

    public WaterModel() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
    }
}
