package com.zq.article.entity;

import androidx.annotation.Keep;

/*
    请求成功但 data字段为空时使用
 */
@Keep
public class EmptyData {
}
