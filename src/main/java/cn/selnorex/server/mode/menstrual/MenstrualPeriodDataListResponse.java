/*
 * Response wrapping daily period records. Callers can read the public data field directly or
 * through getList, and add creates the list on its first call.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MenstrualPeriodDataListResponse  extends BaseResponse{
    public List<MenstrualPeriodDailyReport> data;
    public void setList(List<MenstrualPeriodDailyReport> data){
        this.data = data;
    }

    public List<MenstrualPeriodDailyReport> getList(){
        return data;
    }

    /**
     * Appends in call order and does not check for duplicates or nulls.
     */
    public void add(MenstrualPeriodDailyReport dailyReport){
        if (data==null){
            data=new ArrayList<>();
        }
        data.add(dailyReport);
    }
}
