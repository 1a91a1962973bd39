/*
 * Holds the same six run values as RunModel, a nullable Long key, a float distance, a long time, a
 * float cal, a long recordTime and a LatLng path list, but has no Parcelable support, so instances
 * cannot be written to a Parcel directly. Accessors store and return values unchanged, with no
 * unit conversion or checks.
 */
package com.belnono.model;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class RunModel2 {
    private Long _id;
    private float total_distence;
    private long total_time;
    private float cal;
    private long recordTime;
    /**
     * The setter keeps the caller's list reference and the getter returns it, so later changes to
     * that list show up in this model.
     */
    private List<LatLng> pathLine;

    public RunModel2(Long _id, float total_distence, long total_time, float cal, long recordTime, List<LatLng> pathLine) {
        this._id = _id;
        this.total_distence = total_distence;
        this.total_time = total_time;
        this.cal = cal;
        this.recordTime = recordTime;
        this.pathLine = pathLine;
    }

    public RunModel2() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public float getTotal_distence() {
        return total_distence;
    }

    public void setTotal_distence(float total_distence) {
        this.total_distence = total_distence;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public float getCal() {
        return cal;
    }

    public void setCal(float cal) {
        this.cal = cal;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public List<LatLng> getPathLine() {
        return pathLine;
    }

    public void setPathLine(List<LatLng> pathLine) {
        this.pathLine = pathLine;
    }

    @Override
    public String toString() {
        return "RunModel{" +
                "_id=" + _id +
                ", total_distence=" + total_distence +
                ", total_time=" + total_time +
                ", cal=" + cal +
                ", recordTime=" + recordTime +
                ", pathLine=" + pathLine +
                '}';
    }
}
