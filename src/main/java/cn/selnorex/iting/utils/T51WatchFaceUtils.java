/*
 * Maps an integer watch-face component type to a localized title string, and finds the first
 * component with a given type in a list. getComponentTitle needs a Context only to resolve string
 * resources. getWatchFaceComponent is a plain list search, so a caller can look up a component and
 * then label it by its type.
 */
package cn.selnorex.iting.utils;

import android.content.Context;

import cn.selnorex.iting.R;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;

import java.util.List;

public class T51WatchFaceUtils {

    /**
     * Starts from the wallpaper title as the fallback, so any type with no case returns that
     * string rather than null. That covers 19, 20, negatives and anything above 33. Example: type
     * 7 yields the distance string, while type 19 yields the wallpaper string.
     */
    public static String getComponentTitle(int componentType, Context context) {

        String title = context.getString(R.string.watchface_wallpaper);

        // Each case overwrites the fallback title and breaks, so exactly one resource string is
        // chosen per type. Types 19 and 20 have no case and keep the wallpaper title.
        switch (componentType) {

            case 0://表盘背景
                title = context.getString(R.string.Background_style);
                break;

            case 1://刻度盘
                title = context.getString(R.string.scale_style);
                break;

            case 2://指针
                title = context.getString(R.string.pointer_style);
                break;

            case 3://颜色
                title = context.getString(R.string.s_color);
                break;

            case 4://左侧
                title = context.getString(R.string.Left_side);
                break;

            case 5://下方
                title = context.getString(R.string.bottom_side);
                break;

            case 6://右侧
                title = context.getString(R.string.right_side);
                break;

            case 7://距离
                title = context.getString(R.string.s_distance);
                break;

            case 8://步数
                title = context.getString(R.string.s_steps);
                break;

            case 9://运动时间
                title = context.getString(R.string.active_time);
                break;

            case 10://卡路里
                title = context.getString(R.string.Calories);
                break;

            case 11://心率
                title = context.getString(R.string.s_heart_rate);
                break;

            case 12://压力
                title = context.getString(R.string.stress);
                break;

            case 13://睡眠
                title = context.getString(R.string.sleep);
                break;

            case 14://日期
                title = context.getString(R.string.date);
                break;

            case 15://天气
                title = context.getString(R.string.weather);
                break;

            case 16://电池
                title = context.getString(R.string.electric_power);
                break;

            case 17://上方
                title = context.getString(R.string.top_side);
                break;

            case 18://星期
                title = context.getString(R.string.crown_week);
                break;


            case 21://电子时间
                title = context.getString(R.string.electronic_time);
                break;

            case 22://中部
                title = context.getString(R.string.centre_side);
                break;

            case 23://右上方
                title =context.getString(R.string.top_right_side);
                break;

            case 24://右下方
                title = context.getString(R.string.bottom_right_side);
                break;

            case 25://左上方
                title = context.getString(R.string.top_left_side);
                break;

            case 26://左下方
                title = context.getString(R.string.bottom_left_side);
                break;

            case 27://中下方
                title = context.getString(R.string.centre_bottom_side);
                break;

            case 28://中右方
                title = context.getString(R.string.centre_right_side);
                break;

            case 29://外框区域
                title = context.getString(R.string.outer_frame_side);
                break;

            case 30://中上方
                title = context.getString(R.string.top_centre_side);
                break;


            case 31://时针
                title = context.getString(R.string.pointer_hour_side);
                break;

            case 32://分针
                title = context.getString(R.string.pointer_minute_side);
                break;

            case 33://秒针
                title = context.getString(R.string.pointer_second_side);
                break;

        }
        return title;
    }


    /**
     * Linear scan that returns the first element whose type matches, so when types repeat, later
     * entries are never returned. It returns null when nothing matches or the list is empty, and
     * callers must check for that. A null list throws when iterated.
     */
    public static WatchFaceComponentViewMode getWatchFaceComponent(List<WatchFaceComponentViewMode> datas, int componentType) {
        for (WatchFaceComponentViewMode bean : datas) {
            if (bean.getComponentType() == componentType) {
                return bean;
            }
        }
        return null;
    }

}
