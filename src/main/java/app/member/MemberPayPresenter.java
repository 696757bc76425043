/*
 * Fetches membership plans and rights, and creates Alipay and WeChat Pay orders through
 * ShortTimeoutApiClient, passing each result to the MemberPayView it was built with. Every request
 * sends form fields as text RequestBody parts. It runs on the io scheduler and delivers on the
 * Android main thread, so view callbacks can touch the UI. Load failures are ignored, and the view
 * is told only on success. The two order calls show a loading dialog from subscription until the
 * call errors or completes.
 */
package app.member;

import app.util.ActivityStack;
import app.util.AppInfoUtils;
import app.util.LoadingDialogManager;

import com.zq.article.entity.AlipayBean;
import com.zq.article.entity.MemberPlanData;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.entity.WxPayBean;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import app.api.ShortTimeoutApiClient;

import contract.MemberPayView;

import observer.ApiObserver;
import observer.ListObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MemberPayPresenter {

    /**
     * Set once in the constructor and never cleared by this class. Callbacks are skipped only
     * while it is null.
     */
    MemberPayView view;

    public MemberPayPresenter(MemberPayView payView) {
        this.view = payView;
    }

    /**
     * Requests the plan list for one platform code and passes it to onPlansLoaded on success.
     */
    public void loadPlans() {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("planPlatform", RequestBody.create("01", AppInfoUtils.textMediaType()));

        ShortTimeoutApiClient.getService().getAppMemberPlan(hashMap)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListObserver<MemberPlanData>() {

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onServerError(String code, String message) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<MemberPlanData> list) {
                        if (view != null) {
                            view.onPlansLoaded(list);
                        }
                    }
                });
    }

    public void loadRights() {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("", RequestBody.create("", AppInfoUtils.textMediaType()));

        ShortTimeoutApiClient.getService().getMemberJurisdiction(hashMap)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListObserver<MemberRightsData>() {

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onServerError(String code, String message) {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<MemberRightsData> list) {
                        if (view != null) {
                            view.onRightsLoaded(list);
                        }
                    }
                });
    }

    /**
     * Sends the app channel name and the plan id. The returned AlipayBean goes to onAlipayOrder.
     */
    public void createAlipayOrder(int planId) {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("channelAbbreviation", RequestBody.create(AppInfoUtils.getChannelName(), AppInfoUtils.textMediaType()));
        hashMap.put("planId", RequestBody.create(String.valueOf(planId), AppInfoUtils.textMediaType()));

        ShortTimeoutApiClient.getService().aliPayAppPay(hashMap)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AlipayBean>() {

                    @Override
                    public void onStart() {
                        // The loading dialog is attached to whatever ActivityStack reports as the
                        // current activity.
                        LoadingDialogManager.showLoading(ActivityStack.getInstance().currentActivity());
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(AlipayBean payBean) {
                        if (view != null) {
                            view.onAlipayOrder(payBean);
                        }
                    }

                    @Override
                    public void onError() {
                        LoadingDialogManager.dismissLoading();
                        super.onError();
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is dismissed here or in onError, not in onSuccess. It
                        // is still showing when the view starts the payment.
                        LoadingDialogManager.dismissLoading();
                        super.onComplete();
                    }
                });
    }

    /**
     * Same request shape as createAlipayOrder, but the WeChat Pay endpoint returns a WxPayBean for
     * onWxPayOrder.
     */
    public void createWxOrder(int planId) {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("channelAbbreviation", RequestBody.create(AppInfoUtils.getChannelName(), AppInfoUtils.textMediaType()));
        hashMap.put("planId", RequestBody.create(String.valueOf(planId), AppInfoUtils.textMediaType()));

        ShortTimeoutApiClient.getService().wxPayAppPay(hashMap)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<WxPayBean>() {

                    @Override
                    public void onStart() {
                        LoadingDialogManager.showLoading(ActivityStack.getInstance().currentActivity());
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(WxPayBean payBean) {
                        if (view != null) {
                            view.onWxPayOrder(payBean);
                        }
                    }

                    @Override
                    public void onError() {
                        LoadingDialogManager.dismissLoading();
                        super.onError();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogManager.dismissLoading();
                        super.onComplete();
                    }
                });
    }
}
