/*
 * Maps weather description strings and air-quality index values to small integer codes through
 * fixed tables and ranges.
 */
package com.belnono.manager;

/**
 * 天气信息管理类
 */

public class WeatherInfoManager {

    /**
     * 天气描述转换为天气代码，雾类为12，未知为0
     */
    public static int getWeatherCode(String str) {
        // Matching is exact, so any text outside the listed cases, including text with extra
        // spaces, returns 0, and no description maps to 11; a null argument throws
        // NullPointerException, because a switch on a String calls its hashCode.
        int code = 0;
        switch (str) {
            case "晴":
                code = 1;
                break;
            case "阴":
            case "平静":
            case "有风":
            case "少云":
                code = 2;
                break;
            case "小雨":
            case "细雨":
            case "小雨-中雨":
            case "毛毛雨":
            case "阵雨":
            case "雨":
            case "冻雨":
                code = 3;
                break;
            case "中雨":
            case "中雨-大雨":
                code = 4;
                break;
            case "大雨":
            case "暴雨":
            case "大暴雨":
            case "特大暴雨":
            case "大雨-暴雨":
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
            case "极端降雨":
                code = 5;
                break;
            case "强阵雨":
            case "雷阵雨":
            case "强雷阵雨":
            case "雷阵雨并伴有冰雹":
                code = 6;
                break;
            case "雪":
            case "中雪":
            case "小雪":
            case "阵雪":
            case "小雪-中雪":
                code = 7;
                break;
            case "大雪":
            case "暴雪":
            case "大雪-暴雪":
            case "中雪-大雪":
                code = 8;
                break;
            case "雨雪天气":
            case "阵雨夹雪":
            case "雨夹雪":
                code = 9;
                break;
            case "多云":
            case "晴间多云":
                code = 10;
                break;
            case "雾":
            case "大雾":
            case "浓雾":
            case "轻雾":
            case "强浓雾":
            case "特强浓雾":
                code = 12;
                break;
            default:
                code = 0;
        }
        return code;
    }

    /**
     * 空气质量
     */
    public static int getAirQuality(int aqi) {
        int code;
        // Values from 46 to 64 give 0; the remaining bands are symmetric around 55 and narrow
        // inward.
        if (aqi <= 45 || aqi >= 65) {
            // Example: 5, 100 or any negative value fall outside 10 to 95 and give 4.
            if (aqi >= 10 && aqi <= 95) {
                // Example: 15 and 93 fail this range and give 3.
                if (aqi >= 20 && aqi <= 90) {
                    // Example: 30 and 70 give 1, while 22 and 88 give 2.
                    if (aqi >= 25 && aqi <= 85) {
                        code = 1;
                    } else {
                        code = 2;
                    }
                } else {
                    code = 3;
                }
            } else {
                code = 4;
            }
        } else {
            code = 0;
        }

        return code;
    }
}
