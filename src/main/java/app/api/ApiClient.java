/*
 * Builds one OkHttpClient and one Retrofit instance when the class loads, and hands out a single
 * shared ApiService created on the first getService call. The client waits up to 20 seconds to
 * connect and up to 300 seconds to read or write. Interceptors run in the order added, so
 * HeaderInterceptor rewrites each request before the logging interceptor sees it.
 */
package app.api;

import com.zq.article.api.interceptor.Level;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    protected final static Object lock = new Object();
    private static ApiService service;
    private static OkHttpClient httpClient;
    private static retrofit2.Retrofit retrofit;

    static {
        httpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new com.zq.article.api.interceptor.LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BODY)
                        .log(4)
                        .build())
                .build();

        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)//base_url
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public static ApiService getService() {
        // Locking on the class's own lock object keeps two threads that call at the same time from
        // each creating a proxy. Later calls just return the cached one; retrofit is already set
        // by the static block, which runs before any call.
        synchronized (lock) {
            if (service == null) {
                service = retrofit.create(ApiService.class);
            }
            return service;
        }
    }
}
