/*
 * Builds one Retrofit client over OkHttp in the constructor and keeps it as an EventProtocol.
 * addEvent sends a SessionSER as a JSON body and returns the server's Response as an RxJava
 * Observable. Requests retry on connection failure, use the shared timeout and are logged at
 * request-line level.
 */
package cn.selnorex.countly.store.remote;

import android.util.Log;

import cn.selnorex.countly.store.remote.mode.Response;
import cn.selnorex.countly.store.remote.mode.SessionSER;
import cn.selnorex.countly.store.remote.protocol.EventProtocol;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteStore {

    private final int CONNECT_TIMEOUT = 60;

    /**
     * Read once when the class loads. The system property overrides the default base URL, which
     * must end in a slash for Retrofit to accept it.
     */
    private static final String HOST = System.getProperty("selnorex.countly.host", "https://stats.example/countly/");

    private EventProtocol mProtocol;

    public RemoteStore() {

        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        mProtocol = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HOST)
                .build()
                .create(EventProtocol.class);
    }

    public Observable<Response> addEvent(SessionSER session) {
        // Nothing is sent until the returned Observable is subscribed, and each subscription sends
        // the session again.
        return mProtocol.commitEvent(session);
    }

    // Request bodies carry app and API keys, so only request lines are logged
    private HttpLoggingInterceptor httpLoggingInterceptor() {
        return new HttpLoggingInterceptor(s -> Log.v("RemoteStore", s)).setLevel(HttpLoggingInterceptor.Level.BASIC);
    }
}
