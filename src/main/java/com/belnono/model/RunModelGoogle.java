/*
 * Holds a run record with the same six fields and accessors as RunModel2: a nullable Long key,
 * float distance, long time, float cal, long recordTime and a path list. Path points are
 * com.amap.api.maps.model.LatLng values, the same type the other run models use. No Parcelable
 * support and no checks; values are stored as given.
 */
package com.belnono.model;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class RunModelGoogle {
    private Long _id;
    private float total_distence;
    private long total_time;
    private float cal;
    private long recordTime;
    /**
     * Kept by reference: the setter does not copy, so edits to the passed list are visible through
     * getPathLine.
     */
    private List<LatLng> pathLine;

    public RunModelGoogle(Long _id, float total_distence, long total_time, float cal, long recordTime, List<LatLng> pathLine) {
        this._id = _id;
        this.total_distence = total_distence;
        this.total_time = total_time;
        this.cal = cal;
        this.recordTime = recordTime;
        this.pathLine = pathLine;
    }

    public RunModelGoogle() {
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
        return "RunModelGoogle{" +
                "_id=" + _id +
                ", total_distence=" + total_distence +
                ", total_time=" + total_time +
                ", cal=" + cal +
                ", recordTime=" + recordTime +
                ", pathLine=" + pathLine +
                '}';
    }
}
