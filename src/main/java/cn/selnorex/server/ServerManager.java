/*
 * Both getters are synchronized, so the Retrofit instance, its UrlService and the remembered
 * baseUrl always change together. A rebuild also creates a fresh OkHttpClient through
 * createClient. A UrlService obtained before a host change keeps its old base URL, so callers
 * fetch it per request to follow the current host.
 */
package cn.selnorex.server;

import cn.selnorex.server.util.LogUtil;
import cn.selnorex.server.util.ServerUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络访问管理：Retrofit（OkHttp + Gson + RxJava2）以ServerVal.host为服务器地址，
 * 每个请求带上ServerVal中的token和公共请求头；ServerVal.host改变后下次获取时重新创建。
 */
public enum ServerManager {
    INSTANCE;

    private static final String TAG = "ServerManager";

    private Retrofit retrofit;
    private UrlService urlService;
    private String baseUrl;

    public synchronized Retrofit getRetrofit() {
        // Retrofit requires a base URL ending in '/', so a host "h/api" becomes "h/api/".
        // Comparing the normalized form means a host written with or without the slash does not
        // trigger a rebuild.
        String host = ServerVal.host.endsWith("/") ? ServerVal.host : ServerVal.host + "/";
        if (retrofit == null || !host.equals(baseUrl)) {
            baseUrl = host;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Recreated on every rebuild so that getUrlService never returns a service bound to
            // the previous base URL.
            urlService = retrofit.create(UrlService.class);
            LogUtil.i(TAG, "服务器地址: " + baseUrl);
        }
        return retrofit;
    }

    public synchronized UrlService getUrlService() {
        // Called for its side effect: it rebuilds on a host change before urlService is read.
        getRetrofit();
        return urlService;
    }

    private OkHttpClient createClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> LogUtil.i(TAG, message));
        // 只打印请求头：打印body会把下载的文件整个读进内存
        logging.setLevel(ServerVal.isRelease ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.HEADERS);
        // The header interceptor is added before the logging one, and OkHttp runs application
        // interceptors in the order they were added, so logged requests show the added headers. A
        // null accessToken is sent as an empty header.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // token在每次请求时读取，登录后设置的新token立即生效
                    Request request = chain.request().newBuilder()
                            .header("accessToken", ServerVal.accessToken == null ? "" : ServerVal.accessToken)
                            .header("appId", String.valueOf(ServerVal.appId))
                            .header("customerCode", String.valueOf(ServerVal.customerCode))
                            .header("appVersion", String.valueOf(ServerVal.appVersion))
                            .header("clientType", "android")
                            .header("language", String.valueOf(ServerUtil.returnLanguage()))
                            .build();
                    // Values set with header() replace any header of the same name already on the
                    // outgoing request.
                    return chain.proceed(request);
                })
                .addInterceptor(logging)
                .build();
    }
}
