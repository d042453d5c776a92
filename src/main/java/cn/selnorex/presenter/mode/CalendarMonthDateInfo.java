/*
 * Holds one displayed month: year, month, the first shown date's timestamp, the selected day, and
 * two day lists, one for menstrual days and one for fertile days. The setters merge rather than
 * replace. The first non-null list is adopted, later lists are appended to it, and passing null
 * clears it. Lookups scan a list linearly, by exact timestamp or by day label, and treat a null
 * list as empty.
 */
package cn.selnorex.presenter.mode;

import java.util.List;

public class CalendarMonthDateInfo {

    public int year;

    public int month;

    /**
     * 第一个显示在Calendar的日期 0点时间戳
     */
    public long firstDateStampOnMonth;

    /**
     * 当前选择的日期
     */
    public CalendarDayInfo selectedDay;

    /**
     * 每月的月经期
     */
    private List<CalendarDayInfo> menstrualPeriodList;

    /**
     * 每月的易孕期
     */
    private List<CalendarDayInfo> fertilePeriodList;

    public List<CalendarDayInfo> getMenstrualPeriodList() {
        return menstrualPeriodList;
    }

    public void setMenstrualPeriodList(List<CalendarDayInfo> menstrualPeriodList) {

        // Example: set(a) adopts list a itself, then set(b) appends b's items into a, which also
        // changes the caller's list a. set(null) drops the list, and the next call adopts its
        // argument anew.
        if (this.menstrualPeriodList == null) {

            this.menstrualPeriodList = menstrualPeriodList;

        } else {

            if (menstrualPeriodList == null) {

                this.menstrualPeriodList = null;

            } else {

                this.menstrualPeriodList.addAll(menstrualPeriodList);
            }
        }
    }

    public List<CalendarDayInfo> getFertilePeriodList() {
        return fertilePeriodList;
    }

    public void setFertilePeriodList(List<CalendarDayInfo> fertilePeriodList) {

        if (this.fertilePeriodList == null) {

            this.fertilePeriodList = fertilePeriodList;

        } else {

            if (fertilePeriodList == null) {

                this.fertilePeriodList = null;

            } else {

                this.fertilePeriodList.addAll(fertilePeriodList);
            }
        }

    }

    public boolean isBelongMenstrualPeriod(long timeStamp) {

        if (menstrualPeriodList == null) {

            return false;
        }

        // Matches only the exact stored timestamp; any other time on the same day returns false.
        for (CalendarDayInfo calendarDayInfo : menstrualPeriodList) {

            if (calendarDayInfo.timeStamp == timeStamp) {

                return true;
            }
        }

        return false;
    }

    public boolean isBelongFertilePeriod(long timeStamp) {

        if (fertilePeriodList == null) {

            return false;
        }

        for (CalendarDayInfo calendarDayInfo : fertilePeriodList) {

            if (calendarDayInfo.timeStamp == timeStamp) {

                return true;
            }
        }

        return false;
    }

    /**
     * Returns the position of the first match, or -1; later duplicates are never reported.
     */
    public int getIndexOfMenstrualPeriodList(long timeStamp) {

        if (menstrualPeriodList == null) {
            return -1;
        }

        for (int i = 0; i < menstrualPeriodList.size(); i++) {

            if (menstrualPeriodList.get(i).timeStamp == timeStamp) {

                return i;
            }
        }

        return -1;
    }

    /**
     * Same exact-timestamp rule as the menstrual lookup, and -1 when the list is null or has no
     * match.
     */
    public int getIndexOfFertilePeriodList(long timeStamp) {

        if (fertilePeriodList == null) {
            return -1;
        }

        for (int i = 0; i < fertilePeriodList.size(); i++) {

            if (fertilePeriodList.get(i).timeStamp == timeStamp) {

                return i;
            }
        }

        return -1;
    }

    /**
     * day must not be null, since equals is called on it; list entries whose day is null simply
     * don't match.
     */
    public int getIndexOfMenstrualPeriodList(String day) {

        if (menstrualPeriodList == null) {
            return -1;
        }

        for (int i = 0; i < menstrualPeriodList.size(); i++) {

            if (day.equals(menstrualPeriodList.get(i).day)) {

                return i;
            }
        }

        return -1;
    }

    public int getIndexOfFertilePeriodList(String day) {

        if (fertilePeriodList == null) {
            return -1;
        }

        for (int i = 0; i < fertilePeriodList.size(); i++) {

            if (day.equals(fertilePeriodList.get(i).day)) {

                return i;
            }
        }

        return -1;
    }

}
