package com.belnono.model;

/**
 * Latest band firmware as reported by get_firmware_info: its version number and download url.
 */
public class FirmwareInfo {

    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "FirmwareInfo{" +
                "version=" + version +
                ", url='" + url + '\'' +
                '}';
    }
}
