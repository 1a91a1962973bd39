package com.belnono.model;

/**
 * One step record of the step detail list: its time, total steps, the running part of them and
 * the distance.
 */
public class StepDetailModel {

    private long timeInMillis;
    private int step_count;
    private int run_count;
    private int distance;

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getStep_count() {
        return step_count;
    }

    public int getRun_count() {
        return run_count;
    }

    public int getDistance() {
        return distance;
    }

}
