/*
 * Runs four requests for the main screen: the app configuration, the version info, the signed-in
 * member's profile and an app-open report that names the install channel. Each one posts an empty
 * or one-field form, runs on the IO scheduler and answers on the main thread. loadMemberInfo alone
 * writes shared state, filling UserStore and then posting on the default EventBus; the others only
 * hand data to the view or drop it.
 */
package presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zq.article.entity.ConfigData;
import com.zq.article.entity.EmptyData;
import com.zq.article.entity.MemberInfo;
import com.zq.article.entity.UpdateData;

import java.util.HashMap;

import app.api.ShortTimeoutApiClient;
import app.event.LogoutEvent;
import app.user.UserStore;
import app.util.AppInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import view.MainView;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(Context context, MainView view) {
        super(context, view);
    }

    public void loadConfig() {
        ShortTimeoutApiClient.getService().getConfigData(emptyForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ConfigData>() {
                    @Override
                    public void onSuccess(ConfigData data) {
                        view.onConfigLoaded(data);
                    }
                });
    }

    public void checkUpdate() {
        // Nothing here compares versions; any "200" answer reaches onUpdateAvailable.
        ShortTimeoutApiClient.getService().getAppVersionInfo(emptyForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UpdateData>() {
                    @Override
                    public void onSuccess(UpdateData data) {
                        view.onUpdateAvailable(data);
                    }
                });
    }

    /**
     * Keeps the signed-in user's id, info and membership and tells the lists to reload; "205" means
     * the sign-in has expired.
     */
    public void loadMemberInfo() {
        ShortTimeoutApiClient.getService().getMemberInfo(emptyForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MemberInfo>() {
                    @Override
                    public void onSuccess(MemberInfo info) {
                        // A "200" answer with no data tells the view and leaves UserStore
                        // untouched.
                        if (info == null) {
                            view.onDataEmpty();
                            return;
                        }
                        UserStore.setUserId(info.getAppMemberId());
                        UserStore.setUserInfo(info);
                        // Membership is true only for the flag "1"; "0", any other text or null
                        // gives false, because TextUtils.equals accepts null.
                        UserStore.setMember(TextUtils.equals("1", info.getMemberFlag()));
                        UserStore.setMemberType(info.getMemberType());
                        // The event is posted after every UserStore write, so subscribers that
                        // read the store see the new member state.
                        EventBus.getDefault().post(new LogoutEvent());
                    }

                    @Override
                    public void onServerError(String code, String message) {
                        // Only "205" leaves the default path; any other code still shows its
                        // message through ApiObserver.
                        if (TextUtils.equals("205", code)) {
                            view.onLoginExpired(code);
                        } else {
                            super.onServerError(code, message);
                        }
                    }
                });
    }

    public void reportAppOpen(String channel) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("channelAbbreviation", RequestBody.create(channel, AppInfoUtils.textMediaType()));
        ShortTimeoutApiClient.getService().reportAppOpenScreen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EmptyData>() {
                    // The result is ignored, but a failed report still shows the default toast
                    // because onServerError and onError are not overridden.
                    @Override
                    public void onSuccess(EmptyData data) {
                    }
                });
    }
}
