/*
 * Carries ten int settings and a selection flag for one entry, each exposed through a getter and
 * setter that store the value unchanged. Every int starts at 0 and isSelected at false until a
 * setter runs, and toString lists all eleven fields.
 */
package com.belnono.model;

public class DialModel {
    private int id;
    private int bandType;
    private int showType;
    private int number;
    /**
     * darwableId and darwableBandId are plain ints; nothing here checks that they refer to
     * anything.
     */
    private int darwableId;
    private int darwableBandId;
    /**
     * color and pointerColor are stored as given, with no format or range enforced.
     */
    private int color;
    private int timePosition;
    private int pointerType;
    private int pointerColor;

    /**
     * Exposed as isSelected() and setSelected(boolean), the JavaBean naming for a boolean property
     * called selected.
     */
    private boolean isSelected;

    @Override
    public String toString() {
        return "DialModel{" +
                "id=" + id +
                ", bandType=" + bandType +
                ", showType=" + showType +
                ", number=" + number +
                ", darwableId=" + darwableId +
                ", darwableBandId=" + darwableBandId +
                ", color=" + color +
                ", timePosition=" + timePosition +
                ", pointerType=" + pointerType +
                ", pointerColor=" + pointerColor +
                ", isSelected=" + isSelected +
                '}';
    }

    public int getPointerColor() {
        return pointerColor;
    }

    public void setPointerColor(int pointerColor) {
        this.pointerColor = pointerColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBandType() {
        return bandType;
    }

    public void setBandType(int bandType) {
        this.bandType = bandType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }

    public int getPointerType() {
        return pointerType;
    }

    public void setPointerType(int pointerType) {
        this.pointerType = pointerType;
    }

    public int getDarwableId() {
        return darwableId;
    }

    public void setDarwableId(int darwableId) {
        this.darwableId = darwableId;
    }

    public int getDarwableBandId() {
        return darwableBandId;
    }

    public void setDarwableBandId(int darwableBandId) {
        this.darwableBandId = darwableBandId;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
