/*
 * The two payment channels: Alipay and WeChat Pay.
 */
package com.zq.article.pay;

public enum PayType {
    ALIPAY,
    WXPAY
}
