/*
 * Holds the same key, macAddress and two time fields as SleepModel, but carries the sleep values
 * as a single sleepStr string instead of type and time ints. The string is stored and returned as
 * given, with no parsing here, and toString prints all five fields.
 */
package com.belnono.model;

public class SleepOriginalModel {
    private Long _id;
    private String macAddress;
    private long timeInMillis;
    private String measureTime;
    /**
     * Null after the no-arg constructor until setSleepStr is called.
     */
    private String sleepStr;

    public SleepOriginalModel(Long _id, String macAddress, long timeInMillis, String measureTime, String sleepStr) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.sleepStr = sleepStr;
    }

    public SleepOriginalModel() {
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

    public String getSleepStr() {
        return sleepStr;
    }

    public void setSleepStr(String sleepStr) {
        this.sleepStr = sleepStr;
    }

    @Override
    public String toString() {
        return "SleepModel{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", sleepStr='" + sleepStr + '\'' +
                '}';
    }
}
