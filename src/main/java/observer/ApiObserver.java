package observer;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zq.article.api.result.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Sends an API answer to its hook: "200" to onSuccess, any other code to onServerError (whose
 * default passes the message on to onFailure, which shows it), a failed request to onError.
 */
public abstract class ApiObserver<T> implements Observer<ApiResult<T>> {

    public abstract void onSuccess(T data);

    public void onStart() {
    }

    public void onFailure(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void onServerError(String code, String message) {
        onFailure(message);
    }

    public void onError() {
        ToastUtils.showShort("网络连接失败，请稍后再试");
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(ApiResult<T> result) {
        if (TextUtils.equals("200", result.getCode())) {
            onSuccess(result.getData());
        } else {
            onServerError(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError();
    }

    @Override
    public void onComplete() {
    }
}
