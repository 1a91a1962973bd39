/*
 * Holds one weather record made of an optional _id and eight String fields (weatherTimes,
 * weatherDate, weatherTemp, weatherHighTemp, weatherLowTemp, weatherState, weatherHumidity,
 * citySend). It implements Serializable so it can be written and read with Java object
 * serialization. Every value is kept as text exactly as given, and no field is parsed or
 * validated. The constructors and setters only assign, and toString quotes each string.
 */
package com.belnono.model;

import java.io.Serializable;

public class WeatherModel implements Serializable {

    /**
     * Fixed stream version id that Java serialization checks when reading an object back. Changing
     * it makes previously serialized WeatherModel data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 536871008L;

    /**
     * Boxed Long so the id can be absent; Long is itself Serializable, so both a null id and a set
     * one survive a round trip.
     */
    private Long _id;

    private String weatherTimes;

    private String weatherDate;

    /**
     * Temperatures are Strings, so comparing them needs parsing, and nothing here checks that
     * weatherHighTemp is not below weatherLowTemp.
     */
    private String weatherTemp;

    private String weatherHighTemp;

    private String weatherLowTemp;

    private String weatherState;

    private String weatherHumidity;

    private String citySend;

    /**
     * Starts every field as null; values arrive later through the setters.
     */
    public WeatherModel(){}

    /**
     * Assigns the nine arguments in declaration order. Eight are Strings, so swapping two compiles
     * and silently stores them in the wrong fields.
     */
    public WeatherModel(Long _id, String weatherTimes, String weatherDate, String weatherTemp, String weatherHighTemp, String weatherLowTemp, String weatherState, String weatherHumidity, String citySend) {
        this._id = _id;
        this.weatherTimes = weatherTimes;
        this.weatherDate = weatherDate;
        this.weatherTemp = weatherTemp;
        this.weatherHighTemp = weatherHighTemp;
        this.weatherLowTemp = weatherLowTemp;
        this.weatherState = weatherState;
        this.weatherHumidity = weatherHumidity;
        this.citySend = citySend;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getWeatherTimes() {
        return weatherTimes;
    }

    public void setWeatherTimes(String weatherTimes) {
        this.weatherTimes = weatherTimes;
    }

    public String getWeatherDate() {
        return weatherDate;
    }

    public void setWeatherDate(String weatherDate) {
        this.weatherDate = weatherDate;
    }

    public String getWeatherTemp() {
        return weatherTemp;
    }

    public void setWeatherTemp(String weatherTemp) {
        this.weatherTemp = weatherTemp;
    }

    public String getWeatherHighTemp() {
        return weatherHighTemp;
    }

    public void setWeatherHighTemp(String weatherHighTemp) {
        this.weatherHighTemp = weatherHighTemp;
    }

    public String getWeatherLowTemp() {
        return weatherLowTemp;
    }

    public void setWeatherLowTemp(String weatherLowTemp) {
        this.weatherLowTemp = weatherLowTemp;
    }

    public String getWeatherState() {
        return weatherState;
    }

    public void setWeatherState(String weatherState) {
        this.weatherState = weatherState;
    }

    public String getWeatherHumidity() {
        return weatherHumidity;
    }

    public void setWeatherHumidity(String weatherHumidity) {
        this.weatherHumidity = weatherHumidity;
    }

    public String getCitySend() {
        return citySend;
    }

    public void setCitySend(String citySend) {
        this.citySend = citySend;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so a null one prints as 'null' and is
        // told apart from the bare _id.
        return "WeatherModel{" +
                "_id=" + _id +
                ", weatherTimes='" + weatherTimes + '\'' +
                ", weatherDate='" + weatherDate + '\'' +
                ", weatherTemp='" + weatherTemp + '\'' +
                ", weatherHighTemp='" + weatherHighTemp + '\'' +
                ", weatherLowTemp='" + weatherLowTemp + '\'' +
                ", weatherState='" + weatherState + '\'' +
                ", weatherHumidity='" + weatherHumidity + '\'' +
                ", citySend='" + citySend + '\'' +
                '}';
    }
}
