/*
 * Retrofit interface for the workout server. Each method POSTs its @Body object to a path relative
 * to the base URL of the Retrofit instance that creates it, and returns an RxJava Observable. The
 * request is made when the Observable is subscribed.
 */
package cn.selnorex.workout.model.remote;

import cn.selnorex.commonmodel.server.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WorkoutNetService {
    /**
     * Upload, edit and delete return only a plain BaseResponse; the query endpoints return typed
     * subclasses.
     */
    @POST("sport/wkUploadSport")
    Observable<BaseResponse> uploadWorkoutsData(@Body UploadWorkoutsData uploadWorkoutsData);

    @POST("sport/wkSportList")
    Observable<GetWorkoutsDataNet> getWorkoutsData(@Body GetWorkoutsData getWorkoutsData);

    @POST("sport/editWkDetail")
    Observable<BaseResponse> editWorkoutNote(@Body EditWorkoutsNote editWorkoutsNote);

    @POST("sport/deleteWkDetail")
    Observable<BaseResponse> deleteWorkoutsData(@Body DeleteWorkoutsData deleteWorkoutsData);

    @POST("sport/queryWkSportGpsSpotByTimeStamp")
    Observable<GetWorkoutGPSDataNet> getWorkoutGpsData(@Body GetWorkoutGPSData getWorkoutGPSData);

    @POST("sport/queryWkMultiSport")
    Observable<GetMultiSportDataNet> getMultiSportData(@Body GetMultiSportData getMultiSportData);

    /**
     * Personal records and lifetime achievements use the same request type and differ only by path
     * and response type.
     */
    @POST("sport/personalRecord")
    Observable<GetWorkoutsPersonalRecordNet> getWorkoutsPersonalRecord(@Body GetWorkoutsPersonalRecordOrLifeTimeAchievement personalRecordOrLifeTimeAchievement);

    @POST("sport/lifetimeAchievement")
    Observable<GetWorkoutsLifeTimeAchievementNet> getWorkoutsLifeTimeAchievement(@Body GetWorkoutsPersonalRecordOrLifeTimeAchievement getWorkoutsPersonalRecordOrLifeTimeAchievement);
}
