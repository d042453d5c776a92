/*
 * Holds one city's time zone entry as public string fields, all null until assigned. toString
 * prints every field with Chinese labels.
 */
package cn.selnorex.iting.bean;

/**
 * 城市时区项
 */
public class CityTimeZone {

    public String id;

    public String city;//城市中文名

    public String country;//国家中文名

    public String timezone;//时区 UTC+1

    public String iata;//城市代码

    public String letter;

    @Override
    public String toString() {
        return "CityTimeZone{" +
                "id='" + id + '\'' +
                ", 城市='" + city + '\'' +
                ", 国家='" + country + '\'' +
                ", 时区='" + timezone + '\'' +
                ", 城市代码='" + iata + '\'' +
                ", 字母='" + letter + '\'' +
                '}';
    }
}
