/*
 * Holds one clock entry: an open flag, an int type, hour and minute, an epoch-millisecond time, a
 * repeat int and event text. It implements Serializable with a fixed serialVersionUID so instances
 * can pass through Java serialization. toString renders timeInMillis through
 * TimeUtils.getYYYYMMddHHmm instead of the raw number, so the log text depends on that helper.
 */
package com.belnono.model;

import com.belnono.util.TimeUtils;

import java.io.Serializable;

public class ClockModel implements
        Serializable {

    /**
     * Changing this constant breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 536871008;

    /**
     * Boxed Long, null until assigned; the no-arg constructor leaves it null.
     */
    private Long _id;

    private boolean isOpen;
    private int type;
    /**
     * Stored as given; nothing here keeps hour within 0-23 or minute within 0-59.
     */
    private int hour;//小时
    private int minute;//分钟
    /**
     * Kept apart from hour and minute; setting one does not update the others.
     */
    private long timeInMillis;
    /**
     * Stored as a plain int and not interpreted by this class.
     */
    private int repeat; //重复
    private String event_content; //事件内容

    public ClockModel() {

    }

    public ClockModel(Long _id, boolean isOpen, int type, int hour, int minute, long timeInMillis, int repeat, String event_content) {
        this._id = _id;
        this.isOpen = isOpen;
        this.type = type;
        this.hour = hour;
        this.minute = minute;
        this.timeInMillis = timeInMillis;
        this.repeat = repeat;
        this.event_content = event_content;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    /**
     * Uses the getIs/setIs naming rather than isOpen/setOpen.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean open) {
        isOpen = open;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getEvent_content() {
        return event_content;
    }

    public void setEvent_content(String event_content) {
        this.event_content = event_content;
    }

    @Override
    public String toString() {
        return "ClockModel{" +
                "_id=" + _id +
                ", isOpen=" + isOpen +
                ", type=" + type +
                ", hour=" + hour +
                ", minute=" + minute +
                ", timeInMillis=" + TimeUtils.getYYYYMMddHHmm(timeInMillis) +
                ", repeat=" + repeat +
                ", event_content=" + event_content +
                '}';
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }
}
