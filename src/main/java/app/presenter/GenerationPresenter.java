/*
 * Sends an article request and passes the answer to the view. generate packs its text arguments
 * into a map of text request bodies and subscribes to the API call on the io scheduler, handling
 * the results on the main thread. A loading dialog is shown in onStart and dismissed on error or
 * on completion.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import com.zq.article.entity.ArticleData;

import java.util.HashMap;

import app.api.ApiClient;
import app.util.AppInfoUtils;
import app.util.LoadingDialogManager;
import app.view.GenerationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import okhttp3.RequestBody;

public class GenerationPresenter extends BasePresenter<GenerationView> {

    public GenerationPresenter(Context context, GenerationView view) {
        super(context, view);
    }

    /**
     * Asks for an article; messagesJson is the earlier answers, for writing more.
     */
    public void generate(Activity activity, String input, String keywordParams, String gptType, String maxTokens, String messagesJson) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("input", RequestBody.create(input, AppInfoUtils.textMediaType()));
        map.put("keywordParams", RequestBody.create(keywordParams, AppInfoUtils.textMediaType()));
        map.put("gptType", RequestBody.create(gptType, AppInfoUtils.textMediaType()));
        // Only maxTokens is mapped from null to an empty string; the other four values go to
        // RequestBody.create as given.
        map.put("maxTokens", RequestBody.create(maxTokens == null ? "" : maxTokens, AppInfoUtils.textMediaType()));
        map.put("messages", RequestBody.create(messagesJson, AppInfoUtils.textMediaType()));
        ApiClient.getService().getGptArticle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ArticleData>() {
                    @Override
                    public void onStart() {
                        LoadingDialogManager.showLoading(activity);
                    }

                    @Override
                    public void onSuccess(ArticleData data) {
                        // The original input is passed back together with the data. The loading
                        // dialog is not dismissed here; onComplete does that.
                        view.showResult(data, input);
                    }

                    @Override
                    public void onError() {
                        LoadingDialogManager.dismissLoading();
                        // Dismissing first means the dialog is gone before the base class's error
                        // handling runs.
                        super.onError();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogManager.dismissLoading();
                    }
                });
    }
}
