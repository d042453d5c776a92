/*
 * Holds daily period records in a private list. add creates the ArrayList on its first call,
 * setList replaces the list, and getList returns it directly, which may be null.
 */
package cn.selnorex.server.mode.menstrual;

import java.util.ArrayList;
import java.util.List;

public class MenstrualPeriodDataList {
    private List<MenstrualPeriodDailyReport> data;
    public void setList(List<MenstrualPeriodDailyReport> data){
        this.data = data;
    }

    public List<MenstrualPeriodDailyReport> getList(){
        return data;
    }

    public void add(MenstrualPeriodDailyReport dailyReport){
        // Creating the list lazily keeps add from failing when neither setList nor add has run
        // yet.
        if (data==null){
            data=new ArrayList<>();
        }
        data.add(dailyReport);
    }

}
