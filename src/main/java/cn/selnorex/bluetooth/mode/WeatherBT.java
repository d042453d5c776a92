/*
 * Holds one weather report for the watch and encodes it as tag-length-value records. Each scalar
 * field uses a marker value meaning "not set": -1000 for temperatures and -1 for the others. A
 * null or empty place is also left out. parseNewBytes first adds up the exact packet size from
 * these markers, then fills the array in a fixed tag order, so the sizing step and the writing
 * step must be changed together. Builder starts every field at its marker, which means only the
 * values a caller sets are sent.
 */
package cn.selnorex.bluetooth.mode;

import android.text.TextUtils;

import cn.selnorex.bluetooth.implement.MBluetooth;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 天气相关数据类
 */
public class WeatherBT implements Serializable {
    public int unit;     // 天气单位
    public int current;  // 当前温度
    /**
     * -1000 marks it as absent. When present it is written under tag 0x0a.
     */
    public int feeling;
    public int min;
    public int max;


    /**
     * -1 marks it as absent. It is written under tag 0x03, the same tag that weatherCode uses.
     */
    public int type;
    public int weatherCode;
    public String place;

    public int humidity;
    public int windSpeed;      // 风速
    /**
     * -1 marks it as absent. Otherwise it goes out as a 2-byte value equal to 100 times the
     * direction.
     */
    public float windDirection; // 风向

    public int airQuality;     // 空气质量
    /**
     * 每小时温度
     */
    public List<int[]> hourlyTemperatureList;
    /**
     * 每小时天气类型
     */
    public List<int[]> hourlyWeatherCodeList;
    /**
     * 每天信息：日期，天气类型，最低温度，最高温度
     */
    public List<DailyInfo> dailyInfoList;

    /**
     * Fields not set here get the "absent" markers (place stays null), so parseNewBytes
     * leaves them out of the packet.
     */
    public WeatherBT(int unit, int current, int min, int max, int type) {
        this.unit = unit;
        this.current = current;
        this.min = min;
        this.max = max;
        this.type = type;
        this.weatherCode = -1;
        this.humidity = -1;
        this.windSpeed = -1;
        this.windDirection = -1;
        this.feeling = -1000;
        this.airQuality = -1;
    }

    /**
     * @param current       当前温度
     * @param min           最低温度
     * @param max           最高温度
     * @param weatherCode   天气代码
     * @param place         地点
     * @param humidity      湿度
     * @param windSpeed     风速
     * @param windDirection 风向
     * @param feeling       体感温度
     */
    public WeatherBT(int current, int min, int max,
                     int weatherCode, String place,
                     int humidity, int windSpeed, float windDirection,
                     int feeling) {
        // unit and airQuality are not assigned here and stay 0. Because 0 is not the -1 marker,
        // airQuality is still written as tag 0x12. type copies weatherCode, so two tag 0x03
        // records appear whenever weatherCode is not -1.
        this.current = current;
        this.min = min;
        this.max = max;
        this.weatherCode = weatherCode;
        this.type = weatherCode;
        this.place = place;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.feeling = feeling;
    }

    /**
     * Copies every field from the builder. The three lists are shared by reference, not copied.
     */
    public WeatherBT(Builder builder) {
        unit = builder.unit;
        current = builder.current;
        min = builder.min;
        max = builder.max;
        type = builder.type;
        weatherCode = builder.weatherCode;
        place = builder.place;
        humidity = builder.humidity;
        windSpeed = builder.windSpeed;
        windDirection = builder.windDirection;
        feeling = builder.feeling;
        airQuality = builder.airQuality;
        hourlyTemperatureList = builder.hourlyTemperatureList;
        hourlyWeatherCodeList = builder.hourlyWeatherCodeList;
        dailyInfoList = builder.dailyInfoList;
    }

    public void test(String addr) {
        // Passes this object to MBluetooth.INSTANCE.sendWeatherEx with a null first argument, the
        // value 2 and the given address.
        MBluetooth.INSTANCE.sendWeatherEx(null, this, 2, addr);
    }

    /**
     * 转换指令数据（标签 + 长度 + 值）
     * @return 指令数据，没有任何数据时返回null
     */
    public byte[] parseNewBytes() {
        byte[] result;

        // Each present one-byte field costs 3 bytes: tag, length and value. windDirection and
        // airQuality cost 4 bytes because their values take two bytes.
        int byteSize = 0;
        byteSize += current == -1000 ? 0 : 1 + 1 + 1;
        byteSize += min == -1000 ? 0 : 1 + 1 + 1;
        byteSize += max == -1000 ? 0 : 1 + 1 + 1;
        byteSize += type == -1 ? 0 : 1 + 1 + 1;
        byteSize += weatherCode == -1 ? 0 : 1 + 1 + 1;
        byteSize += humidity == -1 ? 0 : 1 + 1 + 1;
        byteSize += windSpeed == -1 ? 0 : 1 + 1 + 1;
        // This is an exact float comparison, so only the value -1 exactly counts as absent.
        byteSize += windDirection == -1f ? 0 : 1 + 1 + 2;
        byteSize += feeling == -1000 ? 0 : 1 + 1 + 1;
        byteSize += airQuality == -1 ? 0 : 1 + 1 + 2;
        byte[] tempPlace = null;
        // Encoded with the platform default charset. Its length is later stored in one byte, so
        // lengths above 255 wrap.
        if (!TextUtils.isEmpty(place)) {
            tempPlace = place.getBytes();
            byteSize += 1 + 1 + tempPlace.length;
        }
        // 每小时数据最多只写入5组
        byteSize += hourlyTemperatureList == null ? 0 : Math.min(hourlyTemperatureList.size(), 5) * (1 + 1 + 24);
        // Each list counts at most 5 records of 26 bytes each (tag, length and 24 values).
        // dailyInfoList has no such cap and costs 7 bytes per entry.
        byteSize += hourlyWeatherCodeList == null ? 0 : Math.min(hourlyWeatherCodeList.size(), 5) * (1 + 1 + 24);
        byteSize += dailyInfoList == null ? 0 : dailyInfoList.size() * (1 + 1 + 5);

        // Example: if only current = 25 and place = "abc" are set, byteSize is 3 + 5 = 8 and the
        // output is 04 01 19 02 03 61 62 63. If every field is at its marker, the result is null.
        if (byteSize == 0) {
            return null;
        }
        result = new byte[byteSize];

        int index = 0;
        // Each block writes its tag at index, its length at index+1 and its value after that, then
        // leaves index on the next free slot.
        if (current != -1000) {
            result[index] = 0x04;
            result[++index] = 0x01;
            result[++index] = (byte) current;
            index++;
        }
        if (min != -1000) {
            result[index] = 0x08;
            result[++index] = 0x01;
            result[++index] = (byte) min;
            index++;
        }
        if (max != -1000) {
            result[index] = 0x09;
            result[++index] = 0x01;
            result[++index] = (byte) max;
            index++;
        }
        if (type != -1) {
            result[index] = 0x03;
            result[++index] = 0x01;
            result[++index] = (byte) type;
            index++;
        }
        if (weatherCode != -1) {
            result[index] = 0x03;
            result[++index] = 0x01;
            result[++index] = (byte) weatherCode;
            index++;
        }
        if (humidity != -1) {
            result[index] = 0x05;
            result[++index] = 0x01;
            result[++index] = (byte) humidity;
            index++;
        }
        if (windSpeed != -1) {
            result[index] = 0x06;
            result[++index] = 0x01;
            result[++index] = (byte) windSpeed;
            index++;
        }
        if (windDirection != -1) {
            result[index] = 0x07;
            result[++index] = 0x02;
            // The scaled value is truncated to an int before encoding: 180.55 becomes 18055. unit
            // is never written anywhere in this method.
            byte[] temp = ParseUtil.intToByteArray((int) (windDirection * 100), 2);
            System.arraycopy(temp, 0, result, index + 1, 2);
            index += 2 + 1;
        }
        if (feeling != -1000) {
            result[index] = 0x0a;
            result[++index] = 0x01;
            result[++index] = (byte) feeling;
            index++;
        }

        if (airQuality != -1) {
            result[index] = 0x12;
            result[++index] = 0x02;
            byte[] temp = ParseUtil.intToByteArray(airQuality, 2);
            System.arraycopy(temp, 0, result, index + 1, 2);
            index += 2 + 1;
        }

        if (tempPlace != null) {
            result[index] = 0x02;
            result[++index] = (byte) tempPlace.length;
            // The place bytes follow directly after the one-byte length, and index then moves past
            // them.
            System.arraycopy(tempPlace, 0, result, index + 1, tempPlace.length);
            index += tempPlace.length + 1;
        }

        if (hourlyTemperatureList != null) {
            final int max = 5;
            int dayItemSize = 24;
            for (int i = 0; i < hourlyTemperatureList.size() && i < max; i++) {
                // Tags run in steps of 2 from 0x13, so they interleave with the weather-code tags
                // 0x14 to 0x1C that are written afterwards.
                result[index] = (byte) (0x13 + (2 * i));        // 0x13,0x15,0x17,0x19,0x1B
                result[++index] = (byte) dayItemSize;
                byte[] temp = ParseUtil.intArrayToByteArray(hourlyTemperatureList.get(i));
                // Exactly 24 bytes are copied, so ParseUtil must return at least 24 bytes for each
                // array, or arraycopy throws.
                System.arraycopy(temp, 0, result, index + 1, dayItemSize);
                index += dayItemSize + 1;
            }
        }

        if (hourlyWeatherCodeList != null) {
            final int max = 5;
            int dayItemSize = 24;
            for (int i = 0; i < hourlyWeatherCodeList.size() && i < max; i++) {
                result[index] = (byte) (0x14 + (2 * i));        // 0x14,0x16,0x18,0x1A,0x1C
                result[++index] = (byte) dayItemSize;
                byte[] temp = ParseUtil.intArrayToByteArray(hourlyWeatherCodeList.get(i));
                System.arraycopy(temp, 0, result, index + 1, dayItemSize);
                index += dayItemSize + 1;
            }
        }

        if (dailyInfoList != null) {
            // Every entry is written, with no limit, using a 5-byte body: day, the 2-byte weather
            // code, min and max.
            for (int i = 0; i < dailyInfoList.size(); i++) {
                int size = 5;
                DailyInfo tempDailyInfo = dailyInfoList.get(i);

                result[index] = 0x1D;
                result[++index] = (byte) size;
                result[++index] = (byte) tempDailyInfo.day;
                byte[] tempWeatherCode = ParseUtil.intToByteArray(tempDailyInfo.weatherCode, 2);
                System.arraycopy(tempWeatherCode, 0, result, index + 1, 2);
                // Trace for an entry whose tag sits at slot i: the length goes to i+1, day to i+2
                // and the weather code to i+3 and i+4. index becomes i+5, then min and max fill
                // i+5 and i+6, and index ends at i+7.
                index += 2 + 1;
                result[index++] = (byte) tempDailyInfo.min;
                result[index++] = (byte) tempDailyInfo.max;
            }
        }

        return result;
    }

    /**
     * One day of forecast. Each field is cut to a byte when encoded, except weatherCode, which
     * takes two bytes.
     */
    public static class DailyInfo implements Serializable {
        public int  day;
        public int  weatherCode;
        public int  min;
        public int  max;

        public DailyInfo() {
        }

        public DailyInfo(int day, int weatherCode, int min, int max) {
            this.day = day;
            this.weatherCode = weatherCode;
            this.min = min;
            this.max = max;
        }
    }

    public static class Builder {
        /**
         * Each default equals the marker that parseNewBytes treats as absent, so fields that are
         * never set are left out of the packet. unit is stored but never encoded.
         */
        private int unit = -1;
        private int current = -1000;
        private int min = -1000;
        private int max = -1000;

        private int type = -1;
        private int weatherCode = -1;
        private String place;

        private int humidity = -1;
        private int windSpeed = -1;
        private float windDirection = -1;

        private int feeling = -1000;

        private int airQuality = -1;
        private List<int[]> hourlyTemperatureList = null;
        private List<int[]> hourlyWeatherCodeList = null;
        private List<DailyInfo> dailyInfoList = null;

        public Builder() {
        }

        public WeatherBT build() {
            return new WeatherBT(this);
        }

        public Builder unit(int unit) {
            this.unit = unit;
            return this;
        }

        public Builder current(int current) {
            this.current = current;
            return this;
        }

        public Builder place(String place) {
            this.place = place;
            return this;
        }

        public Builder min(int min) {
            this.min = min;
            return this;
        }

        public Builder max(int max) {
            this.max = max;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder weatherCode(int weatherCode) {
            this.weatherCode = weatherCode;
            return this;
        }

        public Builder humidity(int humidity) {
            this.humidity = humidity;
            return this;
        }

        public Builder windSpeed(int windSpeed) {
            this.windSpeed = windSpeed;
            return this;
        }

        public Builder windDirection(float windDirection) {
            this.windDirection = windDirection;
            return this;
        }

        public Builder feeling(int feeling) {
            this.feeling = feeling;
            return this;
        }

        public Builder airQuality(int airQuality) {
            this.airQuality = airQuality;
            return this;
        }

        public Builder hourlyTemperatureList(List<int[]> hourlyTemperatureList) {
            this.hourlyTemperatureList = hourlyTemperatureList;
            return this;
        }

        public Builder hourlyWeatherCodeList(List<int[]> hourlyWeatherCodeList) {
            this.hourlyWeatherCodeList = hourlyWeatherCodeList;
            return this;
        }

        public Builder dailyInfoList(List<DailyInfo> dailyInfoList) {
            this.dailyInfoList = dailyInfoList;
            return this;
        }
    }

    @Override
    public String toString() {
        return "WeatherBT{" +
                "天气单位=" + unit +
                ", 当前温度=" + current +
                ", 最低温度=" + min +
                ", 最高温度=" + max +
                ", 天气类型=" + type +
                ", 天气代码=" + weatherCode +
                ", 地点='" + place + '\'' +
                ", 湿度=" + humidity +
                ", 风速=" + windSpeed +
                ", 风向=" + windDirection +
                ", 体感温度=" + feeling +
                ", 空气质量=" + airQuality +
                ", 每小时温度=" + hourlyTemperatureList +
                ", 每小时天气类型=" + hourlyWeatherCodeList +
                ", 每天信息=" + dailyInfoList +
                '}';
    }

    /**
     * Maps type values 0 to 24 to English weather names. Any other value, including the -1 marker,
     * returns "未知".
     */
    private String getWeatherType() {
        switch (type) {
            case 0:
                return "tornado";
            case 1:
                return "typhoon";
            case 2:
                return "hurricane";
            case 3:
                return "thunderstorm";
            case 4:
                return "rain and snow";
            case 5:
                return "unavailable";
            case 6:
                return "freezing rain";
            case 7:
                return "drizzle";
            case 8:
                return "showers";
            case 9:
                return "snow flurries";
            case 10:
                return "blowing snow";
            case 11:
                return "snow";
            case 12:
                return "sleet";
            case 13:
                return "foggy";
            case 14:
                return "windy";
            case 15:
                return "cloudy";
            case 16:
                return "partly cloudy(night)";
            case 17:
                return "partly cloudy(day)";
            case 18:
                return "clear(night)";
            case 19:
                return "sunny";
            case 20:
                return "thundershowers";
            case 21:
                return "hot";
            case 22:
                return "scattered thunders";
            case 23:
                return "snow showers";
            case 24:
                return "heavy snow";
        }
        return "未知";
    }
}
