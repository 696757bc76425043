/*
 * Serves the membership screen: it loads the rights list and the plans on offer, creates a payment
 * order for a chosen plan with one of two payment services, and records analytics events. The list
 * calls use ListObserver, so the view receives the plain data list. Both order calls send the same
 * form from order and pass the server's answer to the view's matching start method.
 */
package presenter;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zq.article.entity.AlipayBean;
import com.zq.article.entity.MemberPlanData;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.entity.WxPayBean;

import java.util.HashMap;
import java.util.List;

import app.api.ShortTimeoutApiClient;
import app.util.AppInfoUtils;

import contract.MemberView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;
import observer.ListObserver;

import okhttp3.RequestBody;

public class MemberPresenter extends BasePresenter<MemberView> {

    public MemberPresenter(Context context, MemberView view) {
        super(context, view);
    }

    public void loadMemberRights() {
        ShortTimeoutApiClient.getService().getMemberJurisdiction(emptyForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListObserver<MemberRightsData>() {
                    @Override
                    public void onSuccess(List<MemberRightsData> list) {
                        // The list is passed on as received, with no null or empty check here.
                        view.showRights(list);
                    }
                });
    }

    public void loadMemberPlans() {
        HashMap<String, RequestBody> map = new HashMap<>();
        // The platform value is fixed in code and not taken from the device or the channel.
        map.put("planPlatform", RequestBody.create("01", AppInfoUtils.textMediaType()));
        ShortTimeoutApiClient.getService().getAppMemberPlan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListObserver<MemberPlanData>() {
                    @Override
                    public void onSuccess(List<MemberPlanData> list) {
                        view.showPlans(list);
                    }
                });
    }

    /**
     * Builds the order form from the install channel and the plan id written in decimal, so plan
     * 42 goes out as "42".
     */
    private static HashMap<String, RequestBody> order(int planId) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("channelAbbreviation", RequestBody.create(AppInfoUtils.getChannelName(), AppInfoUtils.textMediaType()));
        map.put("planId", RequestBody.create(String.valueOf(planId), AppInfoUtils.textMediaType()));
        return map;
    }

    public void createAlipayOrder(int planId) {
        ShortTimeoutApiClient.getService().aliPayAppPay(order(planId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AlipayBean>() {
                    @Override
                    public void onSuccess(AlipayBean data) {
                        view.startAlipay(data);
                    }
                });
    }

    public void createWxPayOrder(int planId) {
        // This sends the same form as the other order call; only the endpoint and the answer type
        // differ.
        ShortTimeoutApiClient.getService().wxPayAppPay(order(planId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<WxPayBean>() {
                    @Override
                    public void onSuccess(WxPayBean data) {
                        view.startWxPay(data);
                    }
                });
    }

    public void reportEvent(String name, String value) {
        // Sends the event through the analytics library with the presenter's context; the API
        // client is not involved.
        MobclickAgent.onEvent(context, name, value);
    }
}
