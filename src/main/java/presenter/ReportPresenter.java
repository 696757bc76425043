/*
 * Backs the report screen: it lists report reasons from the app's resources and sends a report
 * with four fields to the same feedback endpoint that FeedbackPresenter uses. Listing runs
 * synchronously with no network; submitting runs on the IO scheduler and answers on the main
 * thread.
 */
package presenter;

import android.content.Context;

import com.zq.article.R;
import com.zq.article.entity.EmptyData;
import com.zq.article.entity.ReportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ShortTimeoutApiClient;
import app.util.AppInfoUtils;
import app.util.LoadingDialogManager;

import contract.ReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import okhttp3.RequestBody;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(Context context, ReportView view) {
        super(context, view);
    }

    /**
     * The report types are the app's own list.
     */
    public void getReportTypes() {
        List<ReportType> types = new ArrayList<>();
        // Makes one ReportType per array entry, kept in the array's order, with only its
        // feedbackType set.
        for (String name : context.getResources().getStringArray(R.array.report_types)) {
            ReportType type = new ReportType();
            type.setFeedbackType(name);
            types.add(type);
        }
        view.showReportTypes(types);
    }

    public void submitReport(String content, String contact, String type, String article) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("content", RequestBody.create(content, AppInfoUtils.textMediaType()));
        map.put("contact", RequestBody.create(contact, AppInfoUtils.textMediaType()));
        map.put("feedbackType", RequestBody.create(type, AppInfoUtils.textMediaType()));
        map.put("article", RequestBody.create(article, AppInfoUtils.textMediaType()));
        // Four text parts go out here, against two in FeedbackPresenter, and an empty argument is
        // sent as an empty part.
        ShortTimeoutApiClient.getService().addFeedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        view.showSubmitSuccess();
                    }

                    // The loading dialog is reached through LoadingDialogManager rather than the
                    // view, and it is dismissed here because a failed request skips onComplete.
                    @Override
                    public void onError() {
                        LoadingDialogManager.dismissLoading();
                        super.onError();
                    }

                    // This follows any coded answer, "200" or not, so the dialog also closes when
                    // the server refuses the report.
                    @Override
                    public void onComplete() {
                        LoadingDialogManager.dismissLoading();
                    }
                });
    }
}
