/*
 * Describes one entry with a nullable Long key, an int sportId, a name, an int ordere and a hidden
 * flag. The flag has two accessor pairs, isHide/setHide and getIsHide/setIsHide, and all four
 * touch the single isHide field, so either naming reads and writes the same value.
 */
package com.belnono.model;

public class SportModeModel {
    private Long _id;
    private int sportId;
    private String name;
    /**
     * Stored as given; nothing here keeps ordere unique or contiguous across entries.
     */
    private int ordere;
    private boolean isHide;

    public SportModeModel() {
    }

    public SportModeModel(Long _id, int sportId, String name, int ordere, boolean isHide) {
        this._id = _id;
        this.sportId = sportId;
        this.name = name;
        this.ordere = ordere;
        this.isHide = isHide;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrdere() {
        return ordere;
    }

    public void setOrdere(int ordere) {
        this.ordere = ordere;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    @Override
    public String toString() {
        return "SportModeModel{" +
                "_id=" + _id +
                ", sportId=" + sportId +
                ", name='" + name + '\'' +
                ", ordere=" + ordere +
                ", isHide=" + isHide +
                '}';
    }

    public boolean getIsHide() {
        return this.isHide;
    }

    /**
     * Same effect as setHide; both write isHide.
     */
    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }
}
