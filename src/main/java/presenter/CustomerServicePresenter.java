/*
 * Fetches the customer service details with an empty form and hands them to the view once the
 * answer carries code "200"; any other code or a failed request only shows ApiObserver's default
 * toast.
 */
package presenter;

import android.content.Context;

import com.zq.article.entity.CustomerData;

import app.api.ShortTimeoutApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mvp.BasePresenter;

import observer.ApiObserver;

import view.CustomerServiceView;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceView> {

    public CustomerServicePresenter(Context context, CustomerServiceView view) {
        super(context, view);
    }

    public void loadData() {
        // The request runs on the IO scheduler and the answer comes back on the main thread, where
        // the view may touch its widgets.
        ShortTimeoutApiClient.getService().getSysCustomerService(emptyForm())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CustomerData>() {
                    @Override
                    public void onSuccess(CustomerData data) {
                        view.onCustomerLoaded(data);
                    }
                });
    }
}
