/*
 * Describes one entry with a nullable Long key, an int typeId, a name, an int ordere and a hidden
 * flag. The flag has two accessor pairs, isHide/setHide and getIsHide/setIsHide, and all four
 * touch the single isHide field, so a value set under one naming is read back under the other.
 */
package com.belnono.model;

public class HomeOrderModel {
    private Long _id;
    private int typeId;
    private String name;
    /**
     * Stored as given; nothing here keeps ordere values unique or contiguous across entries.
     */
    private int ordere;
    private boolean isHide;

    public HomeOrderModel() {
    }

    public HomeOrderModel(Long _id, int typeId, String name, int ordere, boolean isHide) {
        this._id = _id;
        this.typeId = typeId;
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

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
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
        return "HomeOrderModel{" +
                "_id=" + _id +
                ", typeId=" + typeId +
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
