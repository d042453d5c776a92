/*
 * Builds the byte payload for a list of city time zones. Each entry becomes a 6-byte zone record,
 * followed by a name record when its city is non-empty. parse sizes the buffer in a first pass and
 * fills it in a second pass using the same emptiness test, so the two passes must stay in step.
 */
package cn.selnorex.bluetooth.mode;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CityTimeZoneBT
{
    public List<CityTimeZone> cityTimeZoneList = new ArrayList<>();
    
    /**
     * 每个城市: [城市ID], 0, 3, [正负], [时], [分], 城市名非空时再加 [城市ID], 1, [城市名长度], [城市名byte]
     * @return 列表为空时返回null
     */
    public byte[] parse() {
        int len = 0;
        byte[] cityContents = null;

        if (cityTimeZoneList.size() > 0) {
            for (int i = 0; i < cityTimeZoneList.size(); i ++) {
                CityTimeZone cityTimeZone = cityTimeZoneList.get(i);
                len += 6;
                if (!TextUtils.isEmpty(cityTimeZone.city)) {
                    // The name is counted in bytes from the platform default charset, the same
                    // conversion used when writing, plus 3 header bytes.
                    len += cityTimeZone.city.getBytes().length + 3;
                }
            }

            cityContents = new byte[len];
            int index = 0;
            for (int i = 0; i < cityTimeZoneList.size(); i ++) {

                CityTimeZone cityTimeZone = cityTimeZoneList.get(i);
                // IDs are 1-based list positions, and the name record repeats the same ID.
                cityContents[index ++] = (byte)(i + 1);//城市ID
                cityContents[index ++] = 0;//命令类型
                cityContents[index ++] = 3;//长度
                cityContents[index ++] = (byte)(cityTimeZone.offset >= 0 ? 1 : 0);
                // Example: offset -12600 gives sign 0, hour 12600 / 3600 = 3 and minute (12600 -
                // 10800) / 60 = 30. The integer division already truncates, so floor changes
                // nothing.
                int hour = (int)Math.floor(Math.abs(cityTimeZone.offset) / 3600);
                cityContents[index ++] = (byte)hour;
                cityContents[index ++] = (byte)((Math.abs(cityTimeZone.offset) - hour * 3600) / 60 ) ;
                if (!TextUtils.isEmpty(cityTimeZone.city)) {
                    byte[] city = cityTimeZone.city.getBytes();
                    cityContents[index ++] = (byte)(i + 1);
                    cityContents[index ++] = 1;
                    cityContents[index ++] = (byte)city.length;
                    System.arraycopy(city, 0, cityContents, index, city.length);
                    index += city.length;
                }
            }
        }

        return cityContents;
    }

    public static class CityTimeZone{
        public int offset;
        public String city;

        public CityTimeZone(int offset, String city) {
            this.offset = offset;
            this.city = city;
        }
    }
}
