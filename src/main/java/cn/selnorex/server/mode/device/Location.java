/*
 * Names a weather answer's place in three text fields; it is Serializable, so it can be stored or
 * passed as a whole.
 */
package cn.selnorex.server.mode.device;

import java.io.Serializable;

/**
 * Where a weather answer is for.
 */
public class Location implements Serializable {

    public String city;
    public String country;
    public String region;

    @Override
    public String toString() {
        // Prints all three fields, each in quotes.
        return "Location{" +
                "city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", region='" + region + '\'' +
                '}';
    }
}
