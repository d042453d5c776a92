package cn.selnorex.maplibrary.base.polyLine;

import cn.selnorex.maplibrary.mode.CommonLocationMode;

import java.util.List;

// 保存线
public interface BasePolyLine
{
    // 设置线的点位置
    void setPoints(List<CommonLocationMode> listCommonLocationModes);

    // 增加线的点位置
    void addPoint(CommonLocationMode commonLocationMode);
}
