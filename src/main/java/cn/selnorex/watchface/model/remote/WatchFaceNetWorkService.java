/*
 * Retrofit interface for the watch face backend, covering face types, the paged watch face list
 * and raw file download, each returned as an RxJava Observable.
 */
package cn.selnorex.watchface.model.remote;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 表盘网络请求接口
 */

public interface WatchFaceNetWorkService {

    @POST("account/faceTypeName")
    Observable<GetWatchFaceTypesResponse> getWatchFaceTypes(@Body GetWatchFaceTypesSER body);

    @POST("account/editor/v1/apps/watchfaces/list")
    Observable<WatchFaceListSER> getWatchFaceList(@Body GetWatchFaceListSER body);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
