/*
 * Records one sport session: a nullable Long key, a macAddress, a start time both as millis and as
 * a measureTime string, eight int metrics, and a LatLng path list. Every field has a plain getter
 * and setter that store values unchanged, and the full constructor fills all thirteen fields in
 * declaration order.
 */
package com.belnono.model;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SportDataModel {
    private Long _id;
    private String macAddress;
    private long start_timeInMillis;
    private String measureTime;

    private int data_position;
    private int sport_type;
    private int sport_duration;
    private int step;
    private int distance;
    /**
     * An int here, while the run models keep cal as a float.
     */
    private int cal;
    /**
     * max_hr and min_hr are independent; nothing here requires min_hr to be at most max_hr.
     */
    private int max_hr;
    private int min_hr;
    /**
     * Null after the no-arg constructor; when set, the caller's list reference is kept, not a
     * copy.
     */
    private List<LatLng> pathLine;

    public SportDataModel() {
    }

    /**
     * Eight int parameters follow each other, data_position through min_hr; swapping two of them
     * still compiles and silently stores values in the wrong fields, so callers must match the
     * declared order.
     */
    public SportDataModel(Long _id, String macAddress, long start_timeInMillis,
                          String measureTime, int data_position, int sport_type,
                          int sport_duration, int step, int distance, int cal,
                          int max_hr, int min_hr, List<LatLng> pathLine) {
        this._id = _id;
        this.macAddress = macAddress;
        this.start_timeInMillis = start_timeInMillis;
        this.measureTime = measureTime;
        this.data_position = data_position;
        this.sport_type = sport_type;
        this.sport_duration = sport_duration;
        this.step = step;
        this.distance = distance;
        this.cal = cal;
        this.max_hr = max_hr;
        this.min_hr = min_hr;
        this.pathLine = pathLine;
    }

    public Long get_id() {
        return this._id;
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

    public long getStart_timeInMillis() {
        return start_timeInMillis;
    }

    public void setStart_timeInMillis(long start_timeInMillis) {
        this.start_timeInMillis = start_timeInMillis;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public int getData_position() {
        return data_position;
    }

    public void setData_position(int data_position) {
        this.data_position = data_position;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getSport_duration() {
        return sport_duration;
    }

    public void setSport_duration(int sport_duration) {
        this.sport_duration = sport_duration;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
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

    public void setMin_hr(int min_hr) {
        this.min_hr = min_hr;
    }

    public List<LatLng> getPathLine() {
        return pathLine;
    }

    public void setPathLine(List<LatLng> pathLine) {
        this.pathLine = pathLine;
    }

    @Override
    public String toString() {
        return "SportDataModel{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", start_timeInMillis=" + start_timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", data_position='" + data_position +
                ", sport_type=" + sport_type +
                ", sport_duration=" + sport_duration +
                ", step=" + step +
                ", distance=" + distance +
                ", cal=" + cal +
                ", max_hr=" + max_hr +
                ", min_hr=" + min_hr +
                ", pathLine=" + pathLine +
                '}';
    }
}
