/*
 * Read-only holder of a release's version code and change text; toString prints both fields, with
 * the text in single quotes.
 */
package com.belnono.model;

/**
 * Latest app release as reported by get_app_info.
 */
public class AppInfo {

    /**
     * No setter exists, so this stays 0 unless the field is filled directly.
     */
    private int version_code;
    private String update_content;

    public int getVersion_code() {
        return version_code;
    }

    public String getUpdate_content() {
        return update_content;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "version_code=" + version_code +
                ", update_content='" + update_content + '\'' +
                '}';
    }
}
