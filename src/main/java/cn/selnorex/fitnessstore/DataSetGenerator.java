/*
 * Builds Google Fit DataSource objects once, in the constructor, and converts the app's sport,
 * heart-rate and sleep models into DataPoint and DataSet objects for FitnessStore to insert. Four
 * sport streams are described by parallel arrays that share indices 0 to 3, while heart rate and
 * sleep each have a single source. All times go to the builders in seconds, and values of zero or
 * less yield no point. Any exception while building a set is rethrown as FitnessException.
 */
package cn.selnorex.fitnessstore;

import android.content.Context;

import cn.selnorex.fitnessstore.exption.FitnessException;
import cn.selnorex.fitnessstore.filed.SleepState;
import cn.selnorex.fitnessstore.mode.HeartRateMode;
import cn.selnorex.fitnessstore.mode.SleepItemMode;
import cn.selnorex.fitnessstore.mode.SleepMode;
import cn.selnorex.fitnessstore.mode.SportMode;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataSetGenerator {
    //stream 前缀
    private static final String HEART_RATE_STREAM_PREFIX = " - heartRate count";
    private static final String SLEEP_STREAM_PREFIX = " - sleep count";
    //运动数据的数值数量
    private static final int SPORT_FIELD_COUNT = 4;
    //运动数据的数组索引
    private static final int SPORT_INDEX_DISTANCE = 0;
    private static final int SPORT_INDEX_STEP = 1;
    private static final int SPORT_FIELD_ACTIVE = 2;
    private static final int SPORT_FIELD_CALORIES = 3;
    /**
     * This array, SPORT_DATA_TYPE_ARRAY, SPORT_FIELD_ARRAY and mSportDataSourceArray are all
     * indexed by the SPORT_INDEX and SPORT_FIELD constants, so an entry added or moved in one must
     * be matched in the others.
     */
    private static final String STREAM_PREFIX_ARRAY[] = {
            " - distance count",
            " - step count",
            " - active count",
            " - calories count"
    };
    //类型的数组
    private static final DataType[] SPORT_DATA_TYPE_ARRAY = {
            DataType.TYPE_DISTANCE_DELTA,
            DataType.TYPE_STEP_COUNT_DELTA,
            DataType.TYPE_ACTIVITY_SEGMENT,
            DataType.TYPE_CALORIES_EXPENDED
    };
    //字段数组
    private static final Field[] SPORT_FIELD_ARRAY = {
            Field.FIELD_DISTANCE,
            Field.FIELD_STEPS,
            Field.FIELD_ACTIVITY,
            Field.FIELD_CALORIES,
    };
    //base 数据源
    private DataSource mHeartRateDataSource;
    private DataSource mSleepDataSource;
    /**
     * One source per sport index, filled by initDataSourceArray.
     */
    private DataSource mSportDataSourceArray[] = new DataSource[SPORT_FIELD_COUNT];

    public DataSetGenerator(Context context,String appname) {
        initDataSourceArray(context,appname);
    }

    /**
     * 初始化数据源
     * */
    private void initDataSourceArray(Context context,String appname) {
        for (int index = 0; index < SPORT_FIELD_COUNT; index++) {
            // Each sport stream name is the app name followed by the prefix for that index.
            mSportDataSourceArray[index] = createDataSource(context, appname+STREAM_PREFIX_ARRAY[index], SPORT_DATA_TYPE_ARRAY[index]);
        }
        mHeartRateDataSource=createDataSource(context,HEART_RATE_STREAM_PREFIX,DataType.TYPE_HEART_RATE_BPM);
        mSleepDataSource=createDataSource(context,SLEEP_STREAM_PREFIX,DataType.TYPE_ACTIVITY_SEGMENT);

    }
    /**
     * 创建数据源
     * */
    private DataSource createDataSource(Context context, String streamName, DataType dataType) {
        // Each source is a raw stream tied to the calling app's package.
        return new DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(dataType)
                .setStreamName(streamName)
                .setType(DataSource.TYPE_RAW)
                .build();
    }
    /**
     * 根据索引取出对应运动数据的 data point
     * */
    private DataPoint getValueFromSportBT(long start, long end, SportMode sportMode, int i) {
        DataSource dataSource = mSportDataSourceArray[i];
        Field field = SPORT_FIELD_ARRAY[i];
        // Distance, steps and calories come from the model. The activity stream always gets the
        // fixed value 7, so the positive check never drops its point.
        switch (i) {
            case SPORT_INDEX_DISTANCE:
                return getDataPoint(dataSource, start, end, field, sportMode.getDistance());
            case SPORT_INDEX_STEP:
                return getDataPoint(dataSource, start, end, field, sportMode.getStep());
            case SPORT_FIELD_ACTIVE:
                //活动类型编号 7
                return getDataPoint(dataSource, start, end, field, 7);
            case SPORT_FIELD_CALORIES:
                return getDataPoint(dataSource, start, end, field, sportMode.getCalories());
        }
        return null;
    }
    /**
     * 拿到运动数据的data point
     * */
    private DataPoint getDataPoint(DataSource dataSource, long start, long end, Field field, float value) {
        // A zero or negative value gives null, so fields with nothing recorded add no point.
        if (value > 0) {
           return DataPoint.builder(dataSource)
                    .setTimeInterval(start, end, TimeUnit.SECONDS)
                    .setField(field, value)
                    .build();
        }
        return null;
    }

    /**
     * 获取单个时间点的 data point
     * */
    private DataPoint getDataPoint(DataSource dataSource,long time,Field field,float value){
        if(value>0){
            return DataPoint.builder(dataSource)
                    .setTimestamp(time,TimeUnit.SECONDS)
                    .setField(field,value)
                    .build();
        }
        return null;
    }

    /**
     * 拿到整数值运动数据的 data point
     */
    private DataPoint getDataPoint(DataSource dataSource, long start, long end, Field field, int value) {
        // Integer counterpart of the float version; which one runs depends on the type of the
        // value passed.
        if (value> 0) {
            return DataPoint.builder(dataSource)
                    .setTimeInterval(start, end, TimeUnit.SECONDS)
                    .setField(field, value)
                    .build();
        }
        return null;
    }

    /**
     * 获取运动数据集合
     * */
    public DataSet[] getSportDataSetGroup(long start, SportMode sportMode) throws FitnessException{
        try {
            List<DataSet> dataSets=new ArrayList<>();
            List<DataPoint> dataPoints;
            DataPoint dataPoint;
            // Each index yields at most one point, spanning start to the model's timestamp, and a
            // DataSet is added only when that point exists. The array therefore holds between zero
            // and four sets, in index order.
            for (int i = 0; i < SPORT_FIELD_COUNT; i++) {
                //每次创建新的列表
                dataPoints=new ArrayList<>();
                dataPoint=getValueFromSportBT(start,sportMode.getTimeStamp(),sportMode,i);
                if(dataPoint!= null){
                    dataPoints.add(dataPoint);
                }
                if (dataPoints.size() > 0) {
                    DataSet dataSet = DataSet.builder(mSportDataSourceArray[i])
                            .addAll(dataPoints)
                            .build();
                    dataSets.add(dataSet);
                }
            }
            return dataSets.toArray(new DataSet[0]);
        }catch (Exception e){
            throw new FitnessException(e);
        }
    }

    /**
     * 获取心率的数据集
     * */
    public DataSet getHearRateDataSet(List<HeartRateMode> modes) throws FitnessException{
        try{
            DataPoint dataPoint;
            List<DataPoint> dataPoints=new ArrayList<>();
            for(HeartRateMode mode:modes){
                // Each reading becomes an instant point at its own timestamp. Readings of zero or
                // less are skipped, and null comes back if none remain.
                dataPoint=getDataPoint(mHeartRateDataSource,mode.getTimeStamp(),Field.FIELD_BPM,mode.getValue());
                if(dataPoint!=null){
                    dataPoints.add(dataPoint);
                }
            }
            if(dataPoints.size()>0){
                return DataSet.builder(mHeartRateDataSource)
                        .addAll(dataPoints)
                        .build();
            }
            return null;
        }catch (Exception e){
            throw new FitnessException(e);
        }
    }

    /***
     * 获取睡眠的数据集
     * */
    public DataSet getSleepDataSet(SleepMode sleepMode) throws FitnessException{
        try {
            List<SleepItemMode> items = sleepMode.getDetails();
            if (items!=null&&items.size()>0) {
                List<DataPoint> dataPoints = new ArrayList<>();
                SleepItemMode cur;
                // Each point spans from the previous item's timestamp to the current one and takes
                // the current item's state. Items at t0, t1 (LIGHT) and t2 (DEEP) give t0 to t1
                // light and t1 to t2 deep, so the first item's state is never used.
                for (int i = 1; i < items.size(); i++) {
                    SleepItemMode itemMode = items.get(i - 1);
                    cur = items.get(i);
                    DataPoint dataPoint = getSleepDataPoint(itemMode.getTimeStamp(), cur);
                    if (dataPoint != null) {
                        dataPoints.add(dataPoint);
                    }
                }
                // With a single item there are no pairs, and an empty DataSet is returned rather
                // than null.
                return DataSet.builder(mSleepDataSource)
                        .addAll(dataPoints)
                        .build();
            }
            return null;
        }catch (Exception e){
            throw new FitnessException(e);
        }
    }
    /**
     * 获取睡眠数据的点
     * */
    private DataPoint getSleepDataPoint(long start, SleepItemMode sleepItemMode) {
        SleepState sleepState = sleepItemMode.getStatus();
        String stateCode = null;
        switch (sleepState) {
            case AWAKE:
                stateCode = "sleep.awake";
                break;
            case LIGHT:
                stateCode = "sleep.light";
                break;
            case DEEP:
                stateCode = "sleep.deep";
                break;
        }
        return DataPoint.builder(mSleepDataSource)
                .setTimeInterval(start, sleepItemMode.getTimeStamp(), TimeUnit.SECONDS)
                .setActivityField(Field.FIELD_ACTIVITY, stateCode)
                .build();
    }

}
