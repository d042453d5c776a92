package cn.selnorex.workout.model.bt;

import android.util.LongSparseArray;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonprotocol.bluetooth.service.WorkoutService;

import java.util.List;

public interface WorkoutBluetoothStore extends IBluetoothStore {

    WorkoutService getWorkoutService();

    /**
     * 获取运动数据
     *
     * @return 返回运动数据实体
     */
    List<IRealTimeSportBT> getRealTimeSportBTList(int offset) throws PresenterException;

    /**
     * 获取运动次数
     */
    int getWorkoutCount() throws PresenterException;

    /**
     * 获取运动轨迹个数
     */
    int getWorkoutPolyLineCount() throws PresenterException;

    /**
     * 获取运动轨迹数据
     *
     * @return 返回运动轨迹数据map
     */
    LongSparseArray<List<IGPSBT>> getWorkoutPolyLineData(ProgressListener listener, int offset) throws PresenterException;

    /**
     * 删除运动数据到手表
     *
     * @throws PresenterException
     */
    Object deleteRealTimeSportRecord() throws PresenterException;


    /**
     * send gps status to watch
     *
     * @return cmd response
     */
    Object sendWorkoutGPSStatus(boolean status) throws PresenterException;

    /**
     * send gps location to watch
     *
     * @return cmd response
     * @throws PresenterException
     */
    Object sendWorkoutGPSLocation(long timeStamp, long lat, long lon, long distance, long speed) throws PresenterException;

    /**
     *  发送距离
     * @param isRestart     是否重试发送距离
     * @throws PresenterException
     */
    Object sendWorkoutGPSDistance(boolean isRestart, int timeDuration, int totalDistance ,boolean isSplit , boolean isPause , boolean isResume , boolean isLap) throws PresenterException;

}
