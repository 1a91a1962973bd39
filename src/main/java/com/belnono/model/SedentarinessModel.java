/*
 * Holds the sedentary reminder setting as plain fields. SedentaryAlertActivity reads it from row
 * id 1, inserts a new one with a null id on the first save and updates that same object on later
 * saves.
 */
package com.belnono.model;

/**
 * Sedentary reminder setting (a single row): on/off, the time window and the repeat days.
 */
public class SedentarinessModel {
    private Long _id;
    private boolean switchStatus;
    /**
     * No range check is made here; the activity fills these from its hour and minute picker.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Day mask where bit 0 is Monday and bit 6 is Sunday, so 127 is every day and 31 is Monday to
     * Friday.
     */
    private int repeat;

    /**
     * Arguments run id, switch, start hour and minute, end hour and minute, then repeat, in the
     * order SedentaryAlertActivity passes them.
     */
    public SedentarinessModel(Long _id, boolean switchStatus, int startHour, int startMinute, int endHour, int endMinute, int repeat) {
        this._id = _id;
        this.switchStatus = switchStatus;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.repeat = repeat;
    }

    public SedentarinessModel() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public boolean getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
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

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
