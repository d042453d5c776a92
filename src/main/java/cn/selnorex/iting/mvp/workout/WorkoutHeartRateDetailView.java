/*
 * View contract for receiving the heart-rate samples of one workout to display.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.workout.data.MultiSportInfo;

import java.util.List;

public interface WorkoutHeartRateDetailView extends BaseUI {

    void showMultiSportDetail(List<MultiSportInfo> list);
}
