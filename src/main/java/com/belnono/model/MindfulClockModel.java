/*
 * Stores a nullable Long key, an int ordere and an hour and minute pair, each with a getter and
 * setter that store values unchanged.
 */
package com.belnono.model;

public class MindfulClockModel {
    private Long _id;

    private int ordere;
    /**
     * hour and minute are not range-checked; a value such as 25 or -1 is stored and returned as
     * given.
     */
    private int hour;
    private int minute;

    public MindfulClockModel(Long _id, int ordere, int hour, int minute) {
        this._id = _id;
        this.ordere = ordere;
        this.hour = hour;
        this.minute = minute;
    }

    public MindfulClockModel() {
    }

    public Long get_id() {
        return this._id;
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
        return "MindfulClockModel{" +
                "_id=" + _id +
                ", ordere=" + ordere +
                ", hour=" + hour +
                ", minute=" + minute +
                '}';
    }
}
