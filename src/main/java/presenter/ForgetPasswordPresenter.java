/*
 * Drives the password reset in two calls: getVerCode requests a captcha for the phone and passes
 * the returned data to the view, then resetPassword sends the phone, the captcha and the new
 * password. Both build a text-part form, run the request on the IO scheduler and deliver the
 * answer on the main thread. The view is called only on a "200" answer; other codes and network
 * failures show ApiObserver's default toast.
 */
package presenter;

import android.content.Context;

import com.zq.article.entity.EmptyData;
import com.zq.article.entity.VerCodeData;

import java.util.HashMap;

import app.api.ShortTimeoutApiClient;
import app.util.AppInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import okhttp3.RequestBody;

import view.ForgetPasswordView;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    public ForgetPasswordPresenter(Context context, ForgetPasswordView view) {
        super(context, view);
    }

    public void getVerCode(String phone) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("phone", RequestBody.create(phone, AppInfoUtils.textMediaType()));
        ShortTimeoutApiClient.getService().getCaptcha(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VerCodeData>() {
                    @Override
                    public void onSuccess(VerCodeData data) {
                        view.onVerCodeLoaded(data);
                    }
                });
    }

    /**
     * Nothing here ties the captcha to the earlier getVerCode call; all three values are sent as
     * typed.
     */
    public void resetPassword(String phone, String captcha, String password) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("phone", RequestBody.create(phone, AppInfoUtils.textMediaType()));
        map.put("captcha", RequestBody.create(captcha, AppInfoUtils.textMediaType()));
        map.put("password", RequestBody.create(password, AppInfoUtils.textMediaType()));
        ShortTimeoutApiClient.getService().forgetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        view.onPasswordChanged();
                    }
                });
    }
}
