package com.zq.article.api.result;

import java.util.List;

/**
 * An answer of the API whose data is a list.
 */
public class ApiListResult<T> extends ApiResult<List<T>> {
}
