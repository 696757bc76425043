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
                .c(20, TimeUnit.SECONDS)
                .N(300, TimeUnit.SECONDS)
                .L(300, TimeUnit.SECONDS)
                .a(new HeaderInterceptor())
                .a(new logging.LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BODY)
                        .log(4)
                        .build())
                .build();

        retrofit = new retrofit2.Retrofit.Builder()
                .baseUrl("http://api.service.example")//base_url
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public static ApiService getService() {
        synchronized (lock) {
            if (service == null) {
                service = retrofit.create(ApiService.class);
            }
            return service;
        }
    }
}
