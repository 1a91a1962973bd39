/*
 * Holds one sample of a running session as five values (hr_value, step_value, distance_value,
 * sport_time_min, sport_altitude) and carries it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the five values in the same order, and the
 * CREATOR field is how the Parcel API rebuilds instances. SportRunTimeModel uses that CREATOR when
 * it unpacks its sample list.
 */
package com.belnono.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SportRunTimeData implements Parcelable {

    private int hr_value;
    private int step_value;
    private int distance_value;
    private Long sport_time_min;
    private float sport_altitude;

    public SportRunTimeData(){}

    public SportRunTimeData(int hr_value, int step_value, int distance_value, Long sport_time_min, float sport_altitude) {
        this.hr_value = hr_value;
        this.step_value = step_value;
        this.distance_value = distance_value;
        this.sport_time_min = sport_time_min;
        this.sport_altitude = sport_altitude;
    }

    public int getHr_value() {
        return hr_value;
    }

    public void setHr_value(int hr_value) {
        this.hr_value = hr_value;
    }

    public int getStep_value() {
        return step_value;
    }

    public void setStep_value(int step_value) {
        this.step_value = step_value;
    }

    /**
     * The stored int is widened to float on return, while setDistance_value still takes an int.
     */
    public float getDistance_value() {
        return distance_value;
    }

    public void setDistance_value(int distance_value) {
        this.distance_value = distance_value;
    }

    public Long getSport_time_min() {
        return sport_time_min;
    }

    public void setSport_time_min(Long sport_time_min) {
        this.sport_time_min = sport_time_min;
    }

    public float getSport_altitude() {
        return sport_altitude;
    }

    public void setSport_altitude(float sport_altitude) {
        this.sport_altitude = sport_altitude;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: three ints, then one long, then one
     * float. Moving either side by one step shifts every later value.
     */
    protected SportRunTimeData(Parcel in) {
        hr_value = in.readInt();
        step_value = in.readInt();
        distance_value = in.readInt();
        // readLong gives a primitive that is boxed into the Long, so a sample read from a parcel
        // always has a non-null sport_time_min.
        sport_time_min = in.readLong();
        sport_altitude = in.readFloat();
    }

    /**
     * Factory the Parcel API calls to turn parcel data back into samples; newArray(3) returns an
     * array of three null slots.
     */
    public static final Creator<SportRunTimeData> CREATOR = new Creator<SportRunTimeData>() {
        @Override
        public SportRunTimeData createFromParcel(Parcel in) {
            return new SportRunTimeData(in);
        }

        @Override
        public SportRunTimeData[] newArray(int size) {
            return new SportRunTimeData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells the Parcel API that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hr_value);
        dest.writeInt(step_value);
        dest.writeInt(distance_value);
        // writeLong unboxes sport_time_min, so the field must be set before the sample is
        // parcelled.
        dest.writeLong(sport_time_min);
        dest.writeFloat(sport_altitude);
    }

    @Override
    public String toString() {
        return "SportRunTimeData{" +
                "hr_value=" + hr_value +
                ", step_value=" + step_value +
                ", distance_value=" + distance_value +
                ", sport_time_min=" + sport_time_min +
                ", sport_altitude=" + sport_altitude +
                '}';
    }
}
