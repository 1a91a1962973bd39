/*
 * Records one ride: distance, duration, calories, a record time and the path as a list of AMap
 * LatLng points. It implements Parcelable so it can travel in an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. The two methods must stay in step. Adding, removing or reordering a
 * field in one without the other misreads every value after it.
 */
package com.belnono.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class CyclingModel implements Parcelable {
    private Long _id;
    private float total_distence;
    private long total_time;
    private float cal;
    private long recordTime;
    private List<LatLng> pathLine; //路径

    public CyclingModel(Long _id, float total_distence, long total_time, float cal, long recordTime, List<LatLng> pathLine) {
        this._id = _id;
        this.total_distence = total_distence;
        this.total_time = total_time;
        this.cal = cal;
        this.recordTime = recordTime;
        this.pathLine = pathLine;
    }

    public CyclingModel() {

    }

    /**
     * Reads back exactly what writeToParcel wrote, starting with a presence byte for the id.
     */
    protected CyclingModel(Parcel in) {
        // A 0 byte marks a null id, so no long is read; any other byte means a long follows.
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        total_distence = in.readFloat();
        total_time = in.readLong();
        cal = in.readFloat();
        recordTime = in.readLong();
        // createTypedArrayList rebuilds each point through LatLng.CREATOR into a new list. A null
        // list written by writeTypedList comes back as null.
        pathLine = in.createTypedArrayList(LatLng.CREATOR);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CyclingModel> CREATOR = new Creator<CyclingModel>() {
        @Override
        public CyclingModel createFromParcel(Parcel in) {
            return new CyclingModel(in);
        }

        @Override
        public CyclingModel[] newArray(int size) {
            return new CyclingModel[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Long cannot be written directly, so a presence byte goes first. A null id
        // writes only 0; id 42 writes 1 and then 42.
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
        // Written last to match the read order in the Parcel constructor.
        dest.writeTypedList(pathLine);
    }

}
