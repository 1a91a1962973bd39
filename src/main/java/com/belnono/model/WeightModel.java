/*
 * Holds one weight record as plain fields: an optional key, the time as epoch milliseconds, the
 * day string and the weight, with a full and an empty constructor.
 */
package com.belnono.model;

/**
 * One day's weight in kg. measureTime ("yyyy-MM-dd") identifies the day, so a later record of
 * the same day replaces the value.
 */
public class WeightModel {
    private Long _id;
    private long timeInMillis;
    /**
     * Nothing in this class enforces one row per day; the setters accept any string.
     */
    private String measureTime;
    private float weight;

    public WeightModel(Long _id, long timeInMillis, String measureTime, float weight) {
        this._id = _id;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.weight = weight;
    }

    public WeightModel() {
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

    public float getWeight() {
        return weight;
    }

    /**
     * Only sets the field; no unit conversion happens here.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }
}
