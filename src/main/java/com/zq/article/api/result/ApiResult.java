package com.zq.article.api.result;

/**
 * One answer of the API: a code ("200" is success), a message and the data.
 */
public class ApiResult<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
