/*
 * Rewrites each outgoing request so its body is a new multipart form starting with the session
 * token and app code fields, followed by the caller's own parts. It also adds an app_check_token
 * header holding the MD5 hex of a fixed prefix joined to today's date.
 */
package app.api;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.user.UserStore;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common form fields to the multipart body and a date-based check token header.
 */
public class HeaderInterceptor implements Interceptor {

    public HeaderInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The cast is unchecked, so this expects a multipart body, as every ApiService method
        // sends; a request with no body gets only the two common fields.
        MultipartBody body = (MultipartBody) request.body();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("app_sso_token", UserStore.getSsoToken())
                .addFormDataPart("appCode", "YOUR_APP_CODE");
        if (body != null) {
            // Copy the original parts after the common fields
            for (int i = 0; i < body.size(); i++) {
                MultipartBody.Part partHeader = body.part(i);
                multipartBuilder.addPart(partHeader);
            }
        }
        // The date is formatted as yyyy-MM-dd in the default time zone, so the token changes when
        // the local date changes. post() also sets the method to POST whatever it was before.
        Request newReq = builder.addHeader("app_check_token", EncryptUtils.encryptMD5ToString("YOUR_SALT" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))).post(multipartBuilder.build()).build();
        return chain.proceed(newReq);
    }
}
