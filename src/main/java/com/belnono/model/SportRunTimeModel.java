/*
 * Groups a list of SportRunTimeData samples with an optional _id, a sport_type and an optional
 * sport_time, and carries the whole group across Android components as a Parcelable. writeToParcel
 * emits _id and sport_time each as a presence byte (0 for null, or 1 followed by the long),
 * sport_type as an int, and then the list through writeTypedList. That call hands each element to
 * SportRunTimeData.writeToParcel. The Parcel constructor reads the same sequence back, so the two
 * must change together.
 */
package com.belnono.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SportRunTimeModel implements Parcelable {

    /**
     * Nullable; a null value survives a parcel round trip because of the presence byte written
     * ahead of it.
     */
    private Long _id;

    /**
     * 运动类型
     */
    private int sport_type;

    /**
     * 运动时间
     */
    private Long sport_time;

    /**
     * 数据集合
     */
    private List<SportRunTimeData> sportRunTimeDataList;

    public SportRunTimeModel(){}

    public SportRunTimeModel(Long _id, int sport_type, Long sport_time, List<SportRunTimeData> sportRunTimeDataList) {
        this._id = _id;
        this.sport_type = sport_type;
        this.sport_time = sport_time;
        this.sportRunTimeDataList = sportRunTimeDataList;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public Long getSport_time() {
        return sport_time;
    }

    public void setSport_time(Long sport_time) {
        this.sport_time = sport_time;
    }

    /**
     * Returns the held list itself, so a caller's edits show up in this model and in anything it
     * parcels later.
     */
    public List<SportRunTimeData> getSportRunTimeDataList() {
        return sportRunTimeDataList;
    }

    public void setSportRunTimeDataList(List<SportRunTimeData> sportRunTimeDataList) {
        this.sportRunTimeDataList = sportRunTimeDataList;
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A flag byte of 0 restores null, and any
     * other value means a long follows. For example, _id = 42 and sport_time = null are written as
     * 1, 42, sport_type, 0, then the list, and they read back to the same values.
     */
    protected SportRunTimeModel(Parcel in) {
        if (in.readByte() == 0) {
            _id = null;
        } else {
            _id = in.readLong();
        }
        sport_type = in.readInt();
        if (in.readByte() == 0) {
            sport_time = null;
        } else {
            sport_time = in.readLong();
        }
        // A list written as null comes back as null; otherwise each element is rebuilt through
        // SportRunTimeData.CREATOR into a new ArrayList.
        sportRunTimeDataList = in.createTypedArrayList(SportRunTimeData.CREATOR);
    }

    public static final Creator<SportRunTimeModel> CREATOR = new Creator<SportRunTimeModel>() {
        @Override
        public SportRunTimeModel createFromParcel(Parcel in) {
            return new SportRunTimeModel(in);
        }

        @Override
        public SportRunTimeModel[] newArray(int size) {
            return new SportRunTimeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte lets a null Long travel through the Parcel, which has no null form for a
        // primitive long.
        if (_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(_id);
        }
        dest.writeInt(sport_type);
        if (sport_time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sport_time);
        }
        dest.writeTypedList(sportRunTimeDataList);
    }

    @Override
    public String toString() {
        return "SportRunTimeModel{" +
                "_id=" + _id +
                ", sport_type=" + sport_type +
                ", sport_time=" + sport_time +
                ", sportRunTimeDataList=" + sportRunTimeDataList +
                '}';
    }
}
