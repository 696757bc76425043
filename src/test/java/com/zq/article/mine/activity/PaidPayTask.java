/*
 * Robolectric shadow for Alipay's PayTask whose payV2 ignores its order string and loading flag
 * and returns one fixed resultStatus entry, which the member test expects to count as paid.
 */
package com.zq.article.mine.activity;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.Map;

/**
 * For tests only: Alipay's stand-in answering paid.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return Collections.singletonMap("resultStatus", "9000");
    }
}
