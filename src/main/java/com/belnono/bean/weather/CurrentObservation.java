/*
 * Plain holder for one weather observation, grouping wind, atmosphere, astronomy and condition
 * objects with an integer publication value. Every accessor just stores or returns its field, with
 * no checks or copying.
 */
package com.belnono.bean.weather;

public class CurrentObservation {

    private Wind wind;
    private Atmosphere atmosphere;
    private Astronomy astronomy;
    private Condition condition;
    /**
     * Kept as a primitive int, so an unset value reads as 0 rather than null.
     */
    private int pubdate;

    public void setWind(Wind wind) {
        this.wind = wind;
    }

    public Wind getWind() {
        return wind;
    }

    public void setAtmosphere(Atmosphere atmosphere) {
        this.atmosphere = atmosphere;
    }

    public Atmosphere getAtmosphere() {
        return atmosphere;
    }

    public void setAstronomy(Astronomy astronomy) {
        this.astronomy = astronomy;
    }

    public Astronomy getAstronomy() {
        return astronomy;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }

    public void setPubdate(int pubdate) {
        this.pubdate = pubdate;
    }

    public int getPubdate() {
        return pubdate;
    }
}
