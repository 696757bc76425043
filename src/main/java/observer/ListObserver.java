package observer;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zq.article.api.result.ApiListResult;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * ApiObserver for answers whose data is a list.
 */
public abstract class ListObserver<T> implements Observer<ApiListResult<T>> {

    public abstract void onSuccess(List<T> list);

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
    public void onNext(ApiListResult<T> result) {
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
