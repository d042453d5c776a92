/*
 * Represents a list row that is either a city entry with a code, time zone, country and letter, or
 * a content-only row. isCityCountry tells the two kinds apart.
 */
package cn.selnorex.iting.bean;

/**
 * 一个时区城市项
 */
public class CityTimeZoneItem {

    /**
     * 城市代码
     */
    public String iata = "";

    public String content;

    /**
     * 是否是城市国家项目
     */
    public boolean isCityCountry;

    public String timezone = "";

    public String country = "";

    public String letter = "";

    public boolean isSelect;

    public CityTimeZoneItem(String iata, String content, String timezone, String country, String letter) {
        this.iata = iata;
        this.content = content;
        this.timezone = timezone;
        this.country = country;
        this.letter = letter;
        this.isCityCountry = true;
    }

    /**
     * Content-only rows keep iata, timezone, country and letter as empty strings rather than null.
     */
    public CityTimeZoneItem(String content) {
        this.isCityCountry = false;
        this.content = content;
        this.isSelect = false;
    }

    @Override
    public String toString() {
        // Prints only iata, content and the row kind, leaving out timezone, country, letter and
        // isSelect.
        return "CityTimeZoneItem{" +
                "iata='" + iata + '\'' +
                ", content='" + content + '\'' +
                ", isCityCountry=" + isCityCountry +
                '}';
    }
}
