/*
 * Maps Alipay result statuses to PayCallback outcomes: 9000 is success, 6001 is cancelled, 8000 or
 * 6004 is awaiting confirmation, and any other status is a failure.
 */
package com.zq.article.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import callback.PayCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays an order through Alipay's PayTask in the background and answers by its result status.
 */
public class AlipayHelp {

    @SuppressLint("CheckResult")
    public void pay(Activity activity, String payBody, PayCallback callback) {
        // payV2 blocks until the payment flow ends, so it runs on the IO scheduler, and the result
        // map is read on the main thread.
        Observable.fromCallable(() -> new PayTask(activity).payV2(payBody, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    String status = result.get("resultStatus");
                    if ("9000".equals(status)) {
                        callback.onSuccess("支付成功");
                    } else if ("6001".equals(status)) {
                        callback.onFailure(status, "支付已取消");
                    } else if ("8000".equals(status) || "6004".equals(status)) {
                        callback.onFailure(status, "支付结果确认中");
                    } else {
                        callback.onFailure(status, "支付失败");
                    }
                }, error -> callback.onFailure("4000", "支付失败"));
    }
}
