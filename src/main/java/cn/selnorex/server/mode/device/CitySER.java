/*
 * Serializable city record holding a place description, its identifier, country, path, timezone
 * name and timezone offset, all kept as strings.
 */
package cn.selnorex.server.mode.device;

import java.io.Serializable;

public class CitySER implements Serializable{
    public String description;
    public String place_id;
    public String country;
    public String path;
    public String timezone;
    public String timezone_offset;

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'.
        return "CitySER{" +
                "description='" + description + '\'' +
                ", place_id='" + place_id + '\'' +
                ", country='" + country + '\'' +
                ", path='" + path + '\'' +
                ", timezone='" + timezone + '\'' +
                ", timezone_offset='" + timezone_offset + '\'' +
                '}';
    }
}
