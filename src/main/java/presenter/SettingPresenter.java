/*
 * Signs the user out or deletes the account, each with an empty form, and calls the view only when
 * the server answers "200". On any other code or a network failure, ApiObserver's default toast
 * shows and the view is not called.
 */
package presenter;

import android.content.Context;

import com.zq.article.entity.EmptyData;

import app.api.ShortTimeoutApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import view.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {

    public SettingPresenter(Context context, SettingView view) {
        super(context, view);
    }

    public void logout() {
        // Nothing here clears UserStore; the view's onLogoutSuccess is the only effect this class
        // gives a successful answer.
        ShortTimeoutApiClient.getService().logout(emptyForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        view.onLogoutSuccess();
                    }
                });
    }

    public void cancelAccount() {
        ShortTimeoutApiClient.getService().destroyMember(emptyForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        view.onCancelAccountSuccess();
                    }
                });
    }
}
