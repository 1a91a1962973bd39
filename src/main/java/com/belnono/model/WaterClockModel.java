/*
 * Holds one clock entry made of an optional _id, an ordere value, an hour and a minute, as a plain
 * bean whose constructors and setters store values unchanged.
 */
package com.belnono.model;

public class WaterClockModel {

    private Long _id;
    /**
     * Plain int; the class neither sorts entries by it nor checks it for duplicates.
     */
    private int ordere;
    /**
     * No range is enforced here, so values such as hour 25 or minute -1 are stored and returned
     * unchanged.
     */
    private int hour;
    private int minute;

    public WaterClockModel(Long _id, int ordere, int hour, int minute) {
        this._id = _id;
        this.ordere = ordere;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Leaves _id null and the three ints at 0 until the setters run.
     */
    public WaterClockModel(){}

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getOrdere() {
        return ordere;
    }

    public void setOrdere(int ordere) {
        this.ordere = ordere;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "WaterClockModel{" +
                "_id=" + _id +
                ", ordere=" + ordere +
                ", hour=" + hour +
                ", minute=" + minute +
                '}';
    }
}
