/*
 * Holds one record of six values, a nullable Long key, an int index, a boolean flag and three
 * strings, each read and written through a getter and setter that store the value without checks.
 * It implements Serializable, so instances can pass through Java object serialization, and
 * toString prints every field for logging.
 */
package com.belnono.model;

import java.io.Serializable;

/**
 * 功能：各个表盘存储
 */

public class DedalModel implements Serializable {
    /**
     * A fixed serialization version: streams written under a different value fail to deserialize
     * with InvalidClassException, so keep it unchanged unless old serialized data may be dropped.
     */
    private static final long serialVersionUID = 536871008L;

    /**
     * Boxed Long rather than long, so it can be null, which is its value after the no-arg
     * constructor.
     */
    private Long _id;
    private int dedal_index;
    private boolean dedal_bright;
    private String dedal_data;
    private String dedal_address;
    private String dedal_number;

    public DedalModel() {
    }

    public DedalModel(Long _id, int dedal_index, boolean dedal_bright, String dedal_data, String dedal_address, String dedal_number) {
        this._id = _id;
        this.dedal_index = dedal_index;
        this.dedal_bright = dedal_bright;
        this.dedal_data = dedal_data;
        this.dedal_address = dedal_address;
        this.dedal_number = dedal_number;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getDedal_index() {
        return dedal_index;
    }

    public void setDedal_index(int dedal_index) {
        this.dedal_index = dedal_index;
    }

    public boolean isDedal_bright() {
        return dedal_bright;
    }

    public void setDedal_bright(boolean dedal_bright) {
        this.dedal_bright = dedal_bright;
    }

    /**
     * Returns the same field as isDedal_bright, so callers using either getter name read one
     * shared value.
     */
    public boolean getDedal_bright() {
        return this.dedal_bright;
    }

    public String getDedal_data() {
        return dedal_data;
    }

    public void setDedal_data(String dedal_data) {
        this.dedal_data = dedal_data;
    }

    public String getDedal_address() {
        return dedal_address;
    }

    public void setDedal_address(String dedal_address) {
        this.dedal_address = dedal_address;
    }

    public String getDedal_number() {
        return dedal_number;
    }

    public void setDedal_number(String dedal_number) {
        this.dedal_number = dedal_number;
    }

    @Override
    public String toString() {
        return "DedalModel{" +
                "_id=" + _id +
                ", dedal_index=" + dedal_index +
                ", dedal_bright=" + dedal_bright +
                ", dedal_data='" + dedal_data + '\'' +
                ", dedal_address='" + dedal_address + '\'' +
                ", dedal_number='" + dedal_number + '\'' +
                '}';
    }
}
