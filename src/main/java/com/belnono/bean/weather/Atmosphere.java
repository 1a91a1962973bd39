package com.belnono.bean.weather;

/**
 * Atmosphere part of the current observation; humidity is in percent.
 */
public class Atmosphere {

    private int humidity;

    public int getHumidity() {
        return humidity;
    }
}
