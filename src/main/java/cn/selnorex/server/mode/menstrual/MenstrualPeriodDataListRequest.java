/*
 * Request body that carries daily period records in the datas field but exposes them under the
 * name list. add creates an ArrayList on first use.
 */
package cn.selnorex.server.mode.menstrual;

import cn.selnorex.server.mode.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class MenstrualPeriodDataListRequest extends BaseRequest {
    private List<MenstrualPeriodDailyReport> datas;
    public void setList(List<MenstrualPeriodDailyReport> data){
        this.datas = data;
    }

    public List<MenstrualPeriodDailyReport> getList(){
        return datas;
    }

    public void add(MenstrualPeriodDailyReport dailyReport){
        // getList returns null until add or setList runs, because datas starts unset.
        if (datas==null){
            datas=new ArrayList<>();
        }
        datas.add(dailyReport);
    }
}
