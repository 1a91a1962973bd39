/*
 * Three public mutable fields, a name, a description and an int drawableId, with no accessors or
 * checks.
 */
package com.belnono.model;

public class DeviceModel {
    public String name;
    public String desc;
    public int drawableId;
}
