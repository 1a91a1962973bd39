/*
 * Holds one run record, a nullable key, a float distance, a long time, a float cal, a long
 * recordTime and a list of LatLng points, and implements Parcelable so instances can be written to
 * and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle fields
 * in the same order, because a Parcel carries no field names; CREATOR is the entry point Android
 * calls to rebuild instances.
 */
package com.belnono.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class RunModel implements Parcelable {
    private Long _id;
    private float total_distence;
    private long total_time;
    private float cal;
    private long recordTime;
    private List<LatLng> pathLine;

    public RunModel(Long _id, float total_distence, long total_time, float cal, long recordTime, List<LatLng> pathLine) {
        this._id = _id;
        this.total_distence = total_distence;
        this.total_time = total_time;
        this.cal = cal;
        this.recordTime = recordTime;
        this.pathLine = pathLine;
    }

    public RunModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving or adding a read on one side without
     * the other shifts every later value.
     */
    protected RunModel(Parcel in) {
        // A 0 byte marks a null _id; any other byte means a long follows.
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        total_distence = in.readFloat();
        total_time = in.readLong();
        cal = in.readFloat();
        recordTime = in.readLong();
        // Rebuilds the point list with LatLng.CREATOR; a list written as null comes back as null.
        pathLine = in.createTypedArrayList(LatLng.CREATOR);
    }

    public static final Creator<RunModel> CREATOR = new Creator<RunModel>() {
        @Override
        public RunModel createFromParcel(Parcel in) {
            return new RunModel(in);
        }

        @Override
        public RunModel[] newArray(int size) {
            return new RunModel[size];
        }
    };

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

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes first because writeLong cannot carry null; for example _id 42
        // writes byte 1 then 42L, while null writes only byte 0.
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
}
