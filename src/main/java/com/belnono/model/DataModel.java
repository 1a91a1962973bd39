package com.belnono.model;

/**
 * One row of a measurement list. modeType: 1 heart rate, 2 blood pressure (data1 systolic,
 * data2 diastolic), 3 blood oxygen; date is the formatted measure time.
 */
public class DataModel {

    private int modeType;
    private int data1;
    private int data2;
    private String date;

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getData1() {
        return data1;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public int getData2() {
        return data2;
    }

    public void setData2(int data2) {
        this.data2 = data2;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
