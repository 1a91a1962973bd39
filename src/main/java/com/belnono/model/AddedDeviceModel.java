/*
 * Holds one device record: name, MAC address string, type string, a connected flag and two integer
 * screen fields, with getters, setters and a toString for logging. It implements Serializable, so
 * instances can pass through Java serialization, and the fixed serialVersionUID keeps the stream
 * version stable while the fields stay the same. The connected flag has two accessor pairs,
 * isConnected/setConnected and getIsConnected/setIsConnected. Both pairs read and write the same
 * field, so callers may use either one.
 */
package com.belnono.model;

import java.io.Serializable;

public class AddedDeviceModel implements Serializable {
    /**
     * Changing this constant makes instances serialized before the change fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 536871008;

    /**
     * Boxed Long so it can be null, as it is after the no-arg constructor, until an id is
     * assigned.
     */
    private Long _id;

    private String deviceName;
    private String macAddress;
    private String deviceType; // 设备类型
    /**
     * Defaults to false when the object is built with the no-arg constructor.
     */
    private boolean isConnected;// 是否连接过
    private int screenSize; //屏幕大小
    private int screenType; // 屏幕类型

    public AddedDeviceModel() {

    }

    public AddedDeviceModel(Long _id, String deviceName, String macAddress, String deviceType, boolean isConnected, int screenSize, int screenType) {
        this._id = _id;
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.deviceType = deviceType;
        this.isConnected = isConnected;
        this.screenSize = screenSize;
        this.screenType = screenType;
    }


    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public int getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(int screenSize) {
        this.screenSize = screenSize;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    @Override
    public String toString() {
        // The boolean and int fields are wrapped in single quotes like the strings, e.g.
        // isConnected='true', screenSize='0'.
        return "AddedDeviceModel{" +
                "_id=" + _id +
                ", deviceName='" + deviceName + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", isConnected='" + isConnected + '\'' +
                ", screenSize='" + screenSize + '\'' +
                ", screenType='" + screenType + '\'' +
                '}';
    }

    /**
     * Reads the same field as isConnected(); this pair follows the getIs/setIs naming.
     */
    public boolean getIsConnected() {
        return this.isConnected;
    }

    public void setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
