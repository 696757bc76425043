/*
 * MVP view for the membership screen: shows rights and plans, and starts an Alipay or WeChat
 * payment from an order.
 */
package contract;

import com.zq.article.entity.AlipayBean;
import com.zq.article.entity.MemberPlanData;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.entity.WxPayBean;

import java.util.List;

import mvp.BaseView;

public interface MemberView extends BaseView {
    void showRights(List<MemberRightsData> rights);

    void showPlans(List<MemberPlanData> plans);

    void startAlipay(AlipayBean bean);

    void startWxPay(WxPayBean bean);
}
