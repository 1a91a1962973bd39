/*
 * Holds one mindfulness record as plain fields: the device address, the record time both as epoch
 * milliseconds and as a formatted string, and the duration in seconds.
 */
package com.belnono.model;

/**
 * One mindfulness record of a device. duration is in seconds.
 */
public class MindfulModel {
    /**
     * Boxed, so unlike the other fields it can hold null; the full constructor takes it first.
     */
    private Long _id;
    private String macAddress;
    /**
     * Kept next to measureTime, but nothing here keeps the two in step, so each setter changes
     * only its own field.
     */
    private long timeInMillis;
    private String measureTime;
    private int duration;

    public MindfulModel(Long _id, String macAddress, long timeInMillis, String measureTime, int duration) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.duration = duration;
    }

    public MindfulModel() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
