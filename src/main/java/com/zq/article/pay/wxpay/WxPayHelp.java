/*
 * A pay request and its answer meet through the static waitingCallback. pay stores the caller's
 * callback just before sending. onPayResult, called from WXPayEntryActivity, takes that callback
 * once and clears it.
 */
package com.zq.article.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zq.article.entity.WxPayBean;

import callback.PayCallback;

/**
 * Sends a pay request to WeChat; its answer comes back through WXPayEntryActivity.
 */
public class WxPayHelp {
    /**
     * Static because the answer arrives in another activity. It holds one pending payment only, so
     * a new pay call replaces a callback that was never answered.
     */
    private static PayCallback waitingCallback;

    public void pay(Activity activity, WxPayBean bean, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppid());
        // Without WeChat installed, pay fails at once with status -1 and never stores the
        // callback.
        if (!api.isWXAppInstalled()) {
            callback.onFailure("-1", "未安装微信");
            return;
        }
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        waitingCallback = callback;
        api.sendReq(req);
    }

    /**
     * WeChat's answer: 0 paid, -2 cancelled, anything else failed.
     */
    public static void onPayResult(int errCode) {
        PayCallback callback = waitingCallback;
        // Cleared before dispatch, so a repeated or late answer finds null and is ignored.
        waitingCallback = null;
        if (callback == null) {
            return;
        }
        if (errCode == 0) {
            callback.onSuccess("支付成功");
        } else if (errCode == -2) {
            callback.onFailure(String.valueOf(errCode), "支付已取消");
        } else {
            callback.onFailure(String.valueOf(errCode), "支付失败");
        }
    }
}
