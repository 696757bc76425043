/*
 * OkHttp interceptor configured through its Builder. When loggable, it writes the request line and
 * headers to the Android log under tag "Api", and the body too at BODY level. After the call it
 * logs the response code with the URL. Log priority defaults to INFO.
 */
package com.zq.article.api.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Passes every request through, and logs it and its answer's code only when loggable.
 */
public class LoggingInterceptor implements Interceptor {
    private final boolean loggable;
    private final Level level;
    private final int priority;

    private LoggingInterceptor(Builder builder) {
        this.loggable = builder.loggable;
        this.level = builder.level;
        this.priority = builder.priority;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!loggable) {
            return chain.proceed(request);
        }
        StringBuilder text = new StringBuilder(request.method()).append(' ').append(request.url());
        text.append('\n').append(request.headers());
        // Only level BODY adds the body. A null level, the builder default, logs just the line and
        // headers. The body is copied into a separate Buffer and read as UTF-8.
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            text.append('\n').append(buffer.readUtf8());
        }
        Log.println(priority, "Api", text.toString());
        // The response line is logged only after proceed returns; if proceed throws, only the
        // request is logged.
        Response response = chain.proceed(request);
        Log.println(priority, "Api", response.code() + " " + request.url());
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level;
        private int priority = Log.INFO;

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
