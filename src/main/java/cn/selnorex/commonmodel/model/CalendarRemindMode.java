/*
 * Mutable calendar reminder entry holding an id, timestamp, area, content and a list of integer
 * reminder values. Natural ordering uses the timestamp alone, so two entries at the same time
 * compare as 0 even if every other field differs. isEqual compares every field, including the
 * reminder list position by position.
 */
package cn.selnorex.commonmodel.model;

import java.util.ArrayList;
import java.util.List;

public class CalendarRemindMode implements Comparable<CalendarRemindMode> {

    public long id;
    public long timeStamp;
    public String area;
    public String content;
    /**
     * Starts as an empty list so isEqual can read sizes without a setter call; setReminderList can
     * replace it, and isEqual needs both lists non-null.
     */
    public List<Integer> reminderList = new ArrayList<>();

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReminderList(List<Integer> reminderList) {
        this.reminderList = reminderList;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public List<Integer> getReminderList() {
        return reminderList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return  id;
    }

    @Override
    public int compareTo(CalendarRemindMode another) {
        // Explicit comparison keeps the sign right even for timestamps far apart, where a
        // subtraction cast to int could flip it.
        if(this.getTimeStamp() == another.getTimeStamp()){
            return 0;
        }else if(this.timeStamp > another.getTimeStamp()){
            return 1;
        }else {
            return -1;
        }
    }

    /**
     * 比较每一项值是否相同
     * @return true为之相同，否则不相同
     */
    public boolean isEqual(CalendarRemindMode another){
        // Lists match only when sizes agree and each position holds equal values, so [5, 10] and
        // [10, 5] differ.
        boolean isReminderListSame = true;
        //比较list<Integer> 是否相同
        if(getReminderList().size() == another.getReminderList().size()){
            for(int i = 0; i < getReminderList().size(); i++){
                Integer res_1 = getReminderList().get(i);
                Integer res_2 = another.getReminderList().get(i);
                if(!res_1 .equals(res_2) ){
                    isReminderListSame  = false;
                }
            }
        } else {
            isReminderListSame = false;
        }

        //比较id是否相同
        boolean isIdSame = getId() == another.getId() ;
        //比较timestamp是否相同
        boolean isTimeSame =getTimeStamp( )  == another.getTimeStamp() ;

        //比较区域是否相同
        boolean isAreaSame  = isObjectEqual(getArea(),another.getArea());
        //比较内容是否相同
        boolean isContentSame  = isObjectEqual(getContent(),another.getContent());

        return isReminderListSame && isIdSame && isIdSame &&isTimeSame && isAreaSame && isContentSame;
    }

    /**
     * 比较两个对象是否NULL, 不为null对两个对象进行equals比较
     * @return true为相同，否则不相同
     */
    private boolean isObjectEqual(Object obj_1, Object obj_2){
        // Two nulls count as equal, exactly one null does not, otherwise equals decides.
        if(obj_1 == null || obj_2 == null){
            return obj_1 == null && obj_2 == null;
        }else {
            return obj_1.equals(obj_2);
        }
    }
}
