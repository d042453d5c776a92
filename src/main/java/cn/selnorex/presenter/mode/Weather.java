/*
 * Holds weather for one city: the current condition, a forecast list, location, coordinates, and
 * unit and auto flags. The two setters store the given Condition and Forecast objects. Unless told
 * not to, they rewrite each weather code in place into a watch type, using the new or old mapping
 * chosen by the static isNewWeatherType flag. Because codes are overwritten on the caller's own
 * objects, passing the same objects through a setter twice converts already-converted codes again.
 */
package cn.selnorex.presenter.mode;

import cn.selnorex.server.mode.device.Condition;
import cn.selnorex.server.mode.device.Forecast;
import cn.selnorex.server.mode.device.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Weather implements Serializable {
    public String city;
    public Condition condition;                 // 天气情况
    public List<Forecast> forecastList = new ArrayList<>();           // 天气预报
    public Location location;
    /**
     * The default 360 lies outside the valid range of both longitude (-180 to 180) and latitude
     * (-90 to 90).
     */
    public double longitude = 360;
    public double latitude = 360;
    public boolean temperatureUnit = true;  // true is Celsius, false is Fahrenheit
    public boolean isAuto = true;           // true is Automatic
    /**
     * Static, so it is shared by every instance and decides which mapping both setters apply.
     */
    public static boolean isNewWeatherType = true;

    public void setForecastList(List<Forecast> forecastList, boolean isWithoutTypeConversion) {
        // A null or empty list is ignored and the previous forecastList is kept.
        if (forecastList == null || forecastList.size() == 0) {
            return;
        }

        // The caller's list is stored by reference, and the loop below mutates its Forecast
        // objects, so the caller sees the converted codes as well.
        this.forecastList = forecastList;
        // 天气类型转换成手表需要的类型
        if (isWithoutTypeConversion) {
            return;
        }

        // Under the new mapping a forecast code of 11 becomes 8; under the old mapping it becomes
        // 6.
        for (Forecast forecast : forecastList) {
            forecast.code = isNewWeatherType ? changeNewWeatherType(forecast.code) : changOldWeatherType(forecast.code);
        }
    }

    /**
     * 保存当前天气
     *
     * @param isWithoutTypeConversion 禁用天气类型转换
     */
    public void setCondition(Condition condition, boolean isWithoutTypeConversion) {
        // Null leaves the previously stored condition in place.
        if (condition == null) {
            return;
        }

        this.condition = condition;
        // 天气类型转换成手表需要的类型
        if (isWithoutTypeConversion) {
            return;
        }
        // The conversion writes into the stored object itself. For example, code 32 becomes 19
        // under the new mapping or 2 under the old one.
        condition.code = isNewWeatherType ? changeNewWeatherType(condition.code) : changOldWeatherType(condition.code);
    }

    @Override
    public String toString() {
        // Each forecast is appended with its own forecastList= prefix and no separator between
        // entries. If there are no forecasts, detail starts with the comma of the condition or
        // location part.
        StringBuilder detail = new StringBuilder();
        if (forecastList != null && forecastList.size() > 0) {
            for (Forecast forecast : forecastList) {
                detail.append("forecastList=");
                detail.append("( date: " + forecast.date +
                        ",dateZH: " + forecast.dateZH +
                        ",dayZH: " + forecast.dayZH +
                        ",minWeather : " + forecast.low +
                        ",maxWeather : " + forecast.high +
                        ",textZH : " + forecast.textZH +
                        ",type : " + forecast.code + ")");
            }
        }
        if (condition != null) {
            detail.append(", condition=" + condition.toString());
        }
        if (location != null) {
            detail.append(", location=" + location.toString());
        }

        String returnValue = "WEATHER{"
                + "city='" + city + '\''
                + ", longitude=" + longitude
                + ", latitude=" + latitude
                + ", temperatureUnit=" + temperatureUnit
                + ", isAuto=" + isAuto
                + ", detail=" + detail.toString()
                + '}';
        return returnValue;
    }

    // 天气代码转换成旧版手表天气类型
    private int changOldWeatherType(int code) {
        // Old mapping: codes not listed fall through to 0. Both 41 to 43 and 13 to 18 give 5. For
        // example, 30 gives 1 and 3200 gives 2.
        int type = 0;
        switch (code) {
            case 29:
            case 30:
            case 44:
            case 26:
                type = 1;
                break;
            case 3200:
            case 36:
            case 31:
            case 32:
            case 33:
            case 34:
                type = 2;
                break;
            case 23:
            case 24:
            case 25:
                type = 3;
                break;
            case 8:
            case 9:
            case 10:
            case 35:
            case 5:
            case 6:
                type = 4;
                break;
            case 41:
            case 42:
            case 43:
                type = 5;
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 37:
            case 38:
            case 39:
            case 40:
            case 45:
            case 46:
            case 47:
            case 11:
            case 12:
                type = 6;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                type = 5;
                break;
            default:
                break;
        }

        return type;
    }

    /*天气代码转换成新版手表天气类型*/
    private static int changeNewWeatherType(int code) {
        // New mapping: every code from 0 to 47 and 3200 has a case. Any other code, such as a
        // negative value or 48, falls back to 19, the same type as 32 and 34, where the old
        // mapping would give 0. For example, 7 gives 4 and 44 gives 17.
        int type = 0;
        switch (code) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
            case 4:
                type = 3;
                break;
            case 5:
            case 6:
            case 7:
                type = 4;
                break;
            case 3200:
                type = 5;
                break;
            case 8:
            case 10:
                type = 6;
                break;
            case 9:
                type = 7;
                break;
            case 11:
            case 12:
            case 35:
            case 39:
            case 40:
                type = 8;
                break;
            case 13:
            case 14:
                type = 9;
                break;
            case 15:
                type = 10;
                break;
            case 16:
            case 17:
                type = 11;
                break;
            case 18:
                type = 12;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
                type = 13;
                break;
            case 23:
            case 24:
            case 25:
                type = 14;
                break;
            case 26:
                type = 15;
                break;
            case 27:
            case 29:
                type = 16;
                break;
            case 28:
            case 30:
            case 44:
                type = 17;
                break;
            case 31:
            case 33:
                type = 18;
                break;
            case 32:
            case 34:
                type = 19;
                break;
            case 45:
            case 47:
                type = 20;
                break;
            case 36:
                type = 21;
                break;
            case 37:
            case 38:
                type = 22;
                break;
            case 42:
            case 46:
                type = 23;
                break;
            case 41:
            case 43:
                type = 24;
                break;
            default:
                type = 19;
                break;
        }

        return type;
    }
}
