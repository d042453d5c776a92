/*
 * Retrofit endpoint that POSTs one SessionSER as a JSON body to api/v1/contents and decodes the
 * Response.
 */
package cn.selnorex.countly.store.remote.protocol;

import cn.selnorex.countly.store.remote.mode.Response;
import cn.selnorex.countly.store.remote.mode.SessionSER;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EventProtocol {

    @POST("api/v1/contents")
    Observable<Response> commitEvent(@Body SessionSER session);
}
