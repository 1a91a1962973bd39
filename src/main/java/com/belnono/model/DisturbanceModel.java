/*
 * Holds the do-not-disturb setting as plain fields: an on/off flag and a start and end time, each
 * split into hour and minute. One constructor fills every field and the other leaves them all at
 * their defaults.
 */
package com.belnono.model;

/**
 * Do-not-disturb setting (a single row): on/off and the start and end time of day.
 */
public class DisturbanceModel {
    /**
     * Boxed, so unlike the other fields it can hold null.
     */
    private Long _id;
    /**
     * Read through getIsOpenDisturbanceModel and written through setOpenDisturbanceModel; the two
     * accessor names differ.
     */
    private boolean isOpenDisturbanceModel;
    /**
     * Hours and minutes are stored as given; nothing here checks their range or that start comes
     * before end.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public DisturbanceModel(Long _id, boolean isOpenDisturbanceModel, int startHour, int startMinute, int endHour, int endMinute) {
        this._id = _id;
        this.isOpenDisturbanceModel = isOpenDisturbanceModel;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public DisturbanceModel() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public boolean getIsOpenDisturbanceModel() {
        return isOpenDisturbanceModel;
    }

    public void setOpenDisturbanceModel(boolean openDisturbanceModel) {
        isOpenDisturbanceModel = openDisturbanceModel;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
