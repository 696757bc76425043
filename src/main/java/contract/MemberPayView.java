/*
 * Callbacks for a membership purchase screen: the plan and rights lists, then an Alipay or WeChat
 * order to pay.
 */
package contract;

import com.zq.article.entity.AlipayBean;
import com.zq.article.entity.MemberPlanData;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.entity.WxPayBean;

import java.util.List;

public interface MemberPayView {
    void onPlansLoaded(List<MemberPlanData> list);

    void onRightsLoaded(List<MemberRightsData> list);

    void onAlipayOrder(AlipayBean payBean);

    void onWxPayOrder(WxPayBean payBean);
}
