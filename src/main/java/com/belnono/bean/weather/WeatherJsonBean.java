package com.belnono.bean.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the weather reply: the current observation and the daily forecasts, today first.
 */
public class WeatherJsonBean {

    @SerializedName("current_observation")
    private CurrentObservation currentObservation;
    private List<Forecasts> forecasts;

    public CurrentObservation getCurrentObservation() {
        return currentObservation;
    }

    public List<Forecasts> getForecasts() {
        return forecasts;
    }
}
