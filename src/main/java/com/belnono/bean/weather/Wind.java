package com.belnono.bean.weather;

/**
 * Wind part of the current observation; chill is the felt temperature.
 */
public class Wind {

    private int chill;

    public int getChill() {
        return chill;
    }
}
