package com.zq.article.api.interceptor;

/**
 * How much of a request the logging interceptor writes.
 */
public enum Level {
    BODY
}
