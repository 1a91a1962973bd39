/*
 * Holds the user profile as plain fields, with a constructor that fills all twelve of them and an
 * empty one; each field has one getter and one setter that only read or write it.
 */
package com.belnono.model;

import java.io.Serializable;

/**
 * The single user profile row (loaded with row id 1). Height is kept in cm and weight in kg.
 * Serializable so it can travel in a Bundle between the setup steps.
 */
public class UserInfo implements Serializable {

    /**
     * Fixed so the serialized form keeps this identifier; changing it makes objects written with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 536871008L;

    /**
     * Boxed, so unlike the other fields it can hold null.
     */
    private Long _id;
    private String name;
    private String img_url;
    private String sex; //"1"男 "0"女
    /**
     * Age is stored apart from year, month and day, and nothing here derives one from the others,
     * so callers must keep them in agreement.
     */
    private int age;
    private int year;
    private int month;
    private int day;
    /**
     * Floats, so values such as 172.5 cm or 63.4 kg keep their decimal part.
     */
    private float height;
    private float weight;
    private int skinColor;
    /**
     * Stored as given; no default is set here, so a profile made with the empty constructor has a
     * target of 0.
     */
    private int target_step;

    /**
     * Arguments follow the field order, from _id to target_step.
     */
    public UserInfo(Long _id, String name, String img_url, String sex, int age, int year, int month, int day, float height, float weight, int skinColor, int target_step) {
        this._id = _id;
        this.name = name;
        this.img_url = img_url;
        this.sex = sex;
        this.age = age;
        this.year = year;
        this.month = month;
        this.day = day;
        this.height = height;
        this.weight = weight;
        this.skinColor = skinColor;
        this.target_step = target_step;
    }

    public UserInfo() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getSkinColor() {
        return skinColor;
    }

    public void setSkinColor(int skinColor) {
        this.skinColor = skinColor;
    }

    public int getTarget_step() {
        return target_step;
    }

    public void setTarget_step(int target_step) {
        this.target_step = target_step;
    }
}
