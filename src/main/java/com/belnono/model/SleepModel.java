/*
 * Records one sleep entry: a nullable Long key, a macAddress string, a timeInMillis long alongside
 * a measureTime string, and sleep_type and sleep_time ints. Getters and setters store values
 * unchanged, and toString lists every field.
 */
package com.belnono.model;

public class SleepModel {
    private Long _id;
    private String macAddress;
    /**
     * timeInMillis and measureTime are set separately; nothing here keeps them describing the same
     * moment.
     */
    private long timeInMillis;
    private String measureTime;
    private int sleep_type;
    /**
     * Plain int with no unit or range check; 0 after the no-arg constructor.
     */
    private int sleep_time;

    public SleepModel() {
    }

    public SleepModel(Long _id, String macAddress, long timeInMillis, String measureTime, int sleep_type, int sleep_time) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.sleep_type = sleep_type;
        this.sleep_time = sleep_time;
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

    public int getSleep_type() {
        return sleep_type;
    }

    public void setSleep_type(int sleep_type) {
        this.sleep_type = sleep_type;
    }

    public int getSleep_time() {
        return sleep_time;
    }

    public void setSleep_time(int sleep_time) {
        this.sleep_time = sleep_time;
    }

    @Override
    public String toString() {
        return "SleepModel{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", sleep_type='" + sleep_type + '\'' +
                ", sleep_time=" + sleep_time +
                '}';
    }
}
