/*
 * Sends the user's feedback text and email as two plain-text multipart fields and tells the view
 * when the server answers "200". If the server rejects it or the network fails, only ApiObserver's
 * default toast shows and the view is not called.
 */
package presenter;

import android.content.Context;

import com.zq.article.entity.EmptyData;

import java.util.HashMap;

import app.api.ShortTimeoutApiClient;
import app.util.AppInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import okhttp3.RequestBody;

import view.FeedbackView;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public FeedbackPresenter(Context context, FeedbackView view) {
        super(context, view);
    }

    public void submit(String content, String email) {
        // Each value becomes a plain-text part under its key, so an empty string still goes out as
        // an empty part.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("content", RequestBody.create(content, AppInfoUtils.textMediaType()));
        map.put("email", RequestBody.create(email, AppInfoUtils.textMediaType()));
        ShortTimeoutApiClient.getService().addFeedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        view.onSubmitSuccess();
                    }
                });
    }
}
