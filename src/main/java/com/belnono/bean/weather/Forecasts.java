package com.belnono.bean.weather;

/**
 * One day of the forecast: date in epoch seconds, weather condition code, high and low temperature.
 */
public class Forecasts {

    private long date;
    private int code;
    private int high;
    private int low;

    public long getDate() {
        return date;
    }

    public int getCode() {
        return code;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }
}
