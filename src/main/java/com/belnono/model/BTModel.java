/*
 * Holds one timestamped measurement record tied to a device MAC address. It stores an
 * epoch-millisecond time, a text form of the measure time, two package-number ints and six float
 * readings. The all-args constructor fills every field in declaration order. The no-arg
 * constructor leaves the id and strings null and the numbers zero, to be filled through setters.
 * toString lists every field in declaration order for logging. Nothing here checks that
 * timeInMillis and measureTime describe the same moment, so callers must keep the two in step.
 */
package com.belnono.model;

public class BTModel {
    /**
     * Boxed so it may stay null until an id is assigned.
     */
    private Long _id;
    private String macAddress;
    /**
     * A primitive long, so it defaults to 0 rather than null when unset.
     */
    private long timeInMillis;
    /**
     * Text form of the time, stored separately and never derived from timeInMillis here.
     */
    private String measureTime;
    private int packageNumber; //包序号
    /**
     * Stored independently of packageNumber; neither setter touches the other field.
     */
    private int packageNumberNew;
    private float bt_value1;
    private float bt_value2;
    private float bt_value3;
    private float bt_value4;
    private float bt_value5;
    private float bt_value6;

    /**
     * Argument order matches field order. All six readings share the float type, so swapping two
     * of them still compiles and silently stores values in the wrong fields.
     */
    public BTModel(Long _id, String macAddress, long timeInMillis, String measureTime, int packageNumber, int packageNumberNew, float bt_value1, float bt_value2, float bt_value3, float bt_value4, float bt_value5, float bt_value6) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.packageNumber = packageNumber;
        this.packageNumberNew = packageNumberNew;
        this.bt_value1 = bt_value1;
        this.bt_value2 = bt_value2;
        this.bt_value3 = bt_value3;
        this.bt_value4 = bt_value4;
        this.bt_value5 = bt_value5;
        this.bt_value6 = bt_value6;
    }

    public BTModel() {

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

    public float getBt_value1() {
        return bt_value1;
    }

    public void setBt_value1(float bt_value1) {
        this.bt_value1 = bt_value1;
    }

    public float getBt_value2() {
        return bt_value2;
    }

    public void setBt_value2(float bt_value2) {
        this.bt_value2 = bt_value2;
    }

    public float getBt_value3() {
        return bt_value3;
    }

    public void setBt_value3(float bt_value3) {
        this.bt_value3 = bt_value3;
    }

    public float getBt_value4() {
        return bt_value4;
    }

    public void setBt_value4(float bt_value4) {
        this.bt_value4 = bt_value4;
    }

    public float getBt_value5() {
        return bt_value5;
    }

    public void setBt_value5(float bt_value5) {
        this.bt_value5 = bt_value5;
    }

    public float getBt_value6() {
        return bt_value6;
    }

    public void setBt_value6(float bt_value6) {
        this.bt_value6 = bt_value6;
    }

    public int getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(int packageNumber) {
        this.packageNumber = packageNumber;
    }

    public int getPackageNumberNew() {
        return packageNumberNew;
    }

    public void setPackageNumberNew(int packageNumberNew) {
        this.packageNumberNew = packageNumberNew;
    }

    @Override
    public String toString() {
        // Floats print through Java's default float-to-string conversion, e.g. 36.5f prints as
        // 36.5 and an unset reading prints as 0.0.
        return "BTModel{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", packageNumber=" + packageNumber +
                ", packageNumberNew=" + packageNumberNew +
                ", bt_value1=" + bt_value1 +
                ", bt_value2=" + bt_value2 +
                ", bt_value3=" + bt_value3 +
                ", bt_value4=" + bt_value4 +
                ", bt_value5=" + bt_value5 +
                ", bt_value6=" + bt_value6 +
                '}';
    }
}
