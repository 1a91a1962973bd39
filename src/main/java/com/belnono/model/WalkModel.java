/*
 * Records one walk: an optional _id, total_distence, total_time, cal, recordTime and the path as a
 * list of LatLng points. It passes the walk between Android components as a Parcelable.
 * writeToParcel writes a presence byte for _id (0 for null, or 1 then the long), then the float,
 * long, float and long fields, then the points through writeTypedList. The Parcel constructor
 * reads that sequence back in the same order, using LatLng.CREATOR for the points.
 */
package com.belnono.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class WalkModel implements Parcelable {
    private Long _id;
    private float total_distence;
    private long total_time;
    private float cal;
    private long recordTime;
    private List<LatLng> pathLine;

    /**
     * Keeps the given list reference as is, so later changes to that list are visible through
     * getPathLine and are included when the walk is parcelled.
     */
    public WalkModel(Long _id, float total_distence, long total_time, float cal, long recordTime, List<LatLng> pathLine) {
        this._id = _id;
        this.total_distence = total_distence;
        this.total_time = total_time;
        this.cal = cal;
        this.recordTime = recordTime;
        this.pathLine = pathLine;
    }

    public WalkModel(){}

    public Long get_id() {
        return _id;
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

    /**
     * Must mirror writeToParcel field for field, because inserting or moving one read shifts the
     * bytes under every later field. A null _id comes back as null because of the 0 flag.
     */
    protected WalkModel(Parcel in) {
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        total_distence = in.readFloat();
        total_time = in.readLong();
        cal = in.readFloat();
        recordTime = in.readLong();
        // A null pathLine was written as a length of -1 and comes back here as null; otherwise a
        // new ArrayList of LatLng points is built.
        pathLine = in.createTypedArrayList(LatLng.CREATOR);
    }

    /**
     * The Parcel API calls this factory to rebuild WalkModel instances and arrays; newArray(size)
     * returns an array of nulls of that length.
     */
    public static final Creator<WalkModel> CREATOR = new Creator<WalkModel>() {
        @Override
        public WalkModel createFromParcel(Parcel in) {
            return new WalkModel(in);
        }

        @Override
        public WalkModel[] newArray(int size) {
            return new WalkModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte is needed because a Parcel long has no null form.
        if (_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(_id);
        }
        dest.writeFloat(total_distence);
        dest.writeLong(total_time);
        dest.writeFloat(cal);
        dest.writeLong(recordTime);
        dest.writeTypedList(pathLine);
    }

    @Override
    public String toString() {
        return "WalkModel{" +
                "_id=" + _id +
                ", total_distence=" + total_distence +
                ", total_time=" + total_time +
                ", cal=" + cal +
                ", recordTime=" + recordTime +
                ", pathLine=" + pathLine +
                '}';
    }
}
