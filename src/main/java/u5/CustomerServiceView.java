package u5;

import com.zq.article.entity.CustomerData;

import w4.BaseView;

public interface CustomerServiceView extends BaseView {
    void onCustomerLoaded(CustomerData data);
}
