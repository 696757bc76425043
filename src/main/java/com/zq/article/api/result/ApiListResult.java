package com.zq.article.api.result;

import java.util.List;

/**
 * An answer of the API whose data is a list.
 */
public class ApiListResult<T> {
    private String code;
    private String message;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
