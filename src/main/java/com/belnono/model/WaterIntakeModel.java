/*
 * Records one entry tied to a user_id and a macAddress, with a millisecond timestamp timeInMills,
 * a measureTime string, an int type and a waterCount kept as a String. It is a plain mutable bean:
 * the full constructor assigns all seven arguments in order, and the setters replace single fields
 * with no checks.
 */
package com.belnono.model;

public class WaterIntakeModel {

    private Long _id;
    private String user_id;
    private String macAddress;
    /**
     * Independent of measureTime; nothing here derives one value from the other or compares them.
     */
    private long timeInMills;
    private String measureTime;
    private int type;
    /**
     * Stored as text, so a caller has to parse it before doing arithmetic, and a non-numeric or
     * null value is kept as is.
     */
    private String waterCount;

    /**
     * Several parameters are adjacent Strings, so swapping two of them compiles but stores each in
     * the wrong field.
     */
    public WaterIntakeModel(Long _id, String user_id, String macAddress, long timeInMills, String measureTime, int type, String waterCount) {
        this._id = _id;
        this.user_id = user_id;
        this.macAddress = macAddress;
        this.timeInMills = timeInMills;
        this.measureTime = measureTime;
        this.type = type;
        this.waterCount = waterCount;
    }

    public WaterIntakeModel() {}

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public long getTimeInMills() {
        return timeInMills;
    }

    public void setTimeInMills(long timeInMills) {
        this.timeInMills = timeInMills;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWaterCount() {
        return waterCount;
    }

    public void setWaterCount(String waterCount) {
        this.waterCount = waterCount;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes, and a null one prints as 'null'.
        return "WaterIntakeModel{" +
                "_id=" + _id +
                ", user_id='" + user_id + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMills=" + timeInMills +
                ", measureTime='" + measureTime + '\'' +
                ", type=" + type +
                ", waterCount='" + waterCount + '\'' +
                '}';
    }
}
