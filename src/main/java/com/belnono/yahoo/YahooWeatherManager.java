package com.belnono.yahoo;

/**
 * Turns values of the weather service into the band's weather values.
 */
public class YahooWeatherManager {

    /**
     * The service gives no air quality index, so the band gets the relative humidity in percent,
     * kept within 0–100.
     */
    public static int getAirQuality(int humidity) {
        return Math.max(0, Math.min(100, humidity));
    }

    /**
     * Condition code of the service to the band's weather code (the codes of
     * WeatherInfoManager.getWeatherCode): 1 sunny, 2 overcast or windy, 3 light rain, 4 moderate
     * rain, 5 heavy rain, 6 thunderstorm, 7 snow, 8 heavy snow, 9 sleet, 10 cloudy, 12 fog, 0 unknown.
     */
    public static int getYahooWeatherCode(int code) {
        switch (code) {
            case 31:
            case 32:
            case 33:
            case 34:
            case 36:
                return 1;
            case 23:
            case 24:
            case 25:
            case 26:
                return 2;
            case 8:
            case 9:
            case 10:
            case 11:
            case 39:
            case 45:
                return 3;
            case 12:
                return 4;
            case 40:
                return 5;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 17:
            case 35:
            case 37:
            case 38:
            case 47:
                return 6;
            case 13:
            case 14:
            case 15:
            case 16:
            case 41:
            case 46:
                return 7;
            case 42:
            case 43:
                return 8;
            case 5:
            case 6:
            case 7:
            case 18:
                return 9;
            case 27:
            case 28:
            case 29:
            case 30:
                return 10;
            case 19:
            case 20:
            case 21:
            case 22:
                return 12;
            default:
                return 0;
        }
    }
}
