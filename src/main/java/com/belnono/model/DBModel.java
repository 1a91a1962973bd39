/*
 * Holds one health record for a device MAC address: an epoch-millisecond time and its text form,
 * max/min/average heart rate with an hr_type, systolic and diastolic pressure, blood oxygen and a
 * data_type. All measurement kinds share one row shape. A record of one kind therefore keeps
 * whatever the constructor or setters gave the other kinds' fields, zero by default. data_type is
 * stored but never checked against which fields are filled. The object is mutable and is built
 * through the ordered all-args constructor or through the no-arg constructor and setters.
 */
package com.belnono.model;

public class DBModel {

    /**
     * Boxed so it can stay null until an id is assigned.
     */
    private Long _id;
    private String macAddress;
    private long timeInMillis;
    /**
     * Stored separately from timeInMillis and never derived from it here.
     */
    private String measureTime;
    /**
     * No check keeps min_hr <= avg_hr <= max_hr; values are stored exactly as passed.
     */
    private int max_hr;
    private int min_hr;
    private int avg_hr;

    private int hr_type;
    private int systolic; //收缩压
    private int diastolic; //舒张压
    private int bloodOxygen; //血氧
    /**
     * Stored as a plain int; this class does not interpret it or use it to pick fields.
     */
    private int data_type; //数据类型

    /**
     * Parameters follow field order. Many ints sit side by side, so swapping systolic and
     * diastolic, or min_hr and max_hr, still compiles and stores values in the wrong fields.
     */
    public DBModel(Long _id, String macAddress, long timeInMillis, String measureTime, int max_hr, int min_hr, int avg_hr, int hr_type, int systolic, int diastolic, int bloodOxygen, int data_type) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.max_hr = max_hr;
        this.min_hr = min_hr;
        this.avg_hr = avg_hr;
        this.hr_type = hr_type;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.bloodOxygen = bloodOxygen;
        this.data_type = data_type;
    }

    public DBModel() {

    }

    public Long get_id() {
        return _id;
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

    public int getMax_hr() {
        return max_hr;
    }

    public void setMax_hr(int max_hr) {
        this.max_hr = max_hr;
    }

    public int getMin_hr() {
        return min_hr;
    }

    public int getAvg_hr() {
        return avg_hr;
    }

    public void setAvg_hr(int avg_hr) {
        this.avg_hr = avg_hr;
    }

    public void setMin_hr(int min_hr) {
        this.min_hr = min_hr;
    }

    public int getHr_type() {
        return hr_type;
    }

    public void setHr_type(int hr_type) {
        this.hr_type = hr_type;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }


    @Override
    public String toString() {
        // Only the two string fields are wrapped in single quotes; the numbers print bare, e.g.
        // measureTime='…', max_hr=0.
        return "DBModel{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", max_hr=" + max_hr +
                ", min_hr=" + min_hr +
                ", avg_hr=" + avg_hr +
                ", hr_type=" + hr_type +
                ", systolic=" + systolic +
                ", diastolic=" + diastolic +
                ", bloodOxygen=" + bloodOxygen +
                ", data_type=" + data_type +
                '}';
    }
}
