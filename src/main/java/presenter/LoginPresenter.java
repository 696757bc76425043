/*
 * Signs a user in or registers one, and both requests send the same phone-and-password form built
 * by account. Each request shows the view's loading dialog when the subscription starts and has to
 * close it however it ends, so both onError and onComplete dismiss it. A "200" answer passes the
 * login info to loginSuc or calls registerSuc; any other code shows the server's message through
 * the default handler.
 */
package presenter;

import android.content.Context;

import com.zq.article.entity.EmptyData;
import com.zq.article.entity.LoginInfo;
import com.zq.article.login.view.LoginView;

import java.util.HashMap;

import app.api.ShortTimeoutApiClient;
import app.util.AppInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    /**
     * Shared by login and register so both send their fields under the same keys, "phone" and
     * "password".
     */
    private static HashMap<String, RequestBody> account(String phone, String password) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("phone", RequestBody.create(phone, AppInfoUtils.textMediaType()));
        map.put("password", RequestBody.create(password, AppInfoUtils.textMediaType()));
        return map;
    }

    public void login(String phone, String password) {
        ShortTimeoutApiClient.getService().login(account(phone, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<LoginInfo>() {
                    // ApiObserver calls onStart from onSubscribe, so the dialog appears before the
                    // request goes out.
                    @Override
                    public void onStart() {
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(LoginInfo data) {
                        view.loginSuc(data);
                    }

                    // A failed request ends the stream with onError and never reaches onComplete,
                    // so the dialog must also be closed here, before the network toast.
                    @Override
                    public void onError() {
                        view.cancelLoadingDialog();
                        super.onError();
                    }

                    // This also runs after a non-"200" answer, so the dialog closes whether or not
                    // the server accepted the credentials.
                    @Override
                    public void onComplete() {
                        view.cancelLoadingDialog();
                    }
                });
    }

    public void register(String phone, String password) {
        ShortTimeoutApiClient.getService().register(account(phone, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                        view.registerSuc();
                    }

                    @Override
                    public void onError() {
                        view.cancelLoadingDialog();
                        super.onError();
                    }

                    @Override
                    public void onComplete() {
                        view.cancelLoadingDialog();
                    }
                });
    }
}
