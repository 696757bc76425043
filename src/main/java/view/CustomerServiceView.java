/*
 * Callback through which the customer service presenter delivers its loaded data.
 */
package view;

import com.zq.article.entity.CustomerData;

import mvp.BaseView;

public interface CustomerServiceView extends BaseView {
    void onCustomerLoaded(CustomerData data);
}
