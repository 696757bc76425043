package app.api;

import com.zq.article.api.result.ApiListResult;
import com.zq.article.api.result.ApiResult;
import com.zq.article.entity.AlipayBean;
import com.zq.article.entity.AppControlInfo;
import com.zq.article.entity.ArticleData;
import com.zq.article.entity.ConfigData;
import com.zq.article.entity.CustomerData;
import com.zq.article.entity.EmptyData;
import com.zq.article.entity.LoginInfo;
import com.zq.article.entity.MemberInfo;
import com.zq.article.entity.MemberPlanData;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.entity.UpdateData;
import com.zq.article.entity.VerCodeData;
import com.zq.article.entity.WxPayBean;

import io.reactivex.m_2;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiService {
    @Multipart
    @POST("/app/member/getMemberInfo")
    m_2<ApiResult<MemberInfo>> getMemberInfo(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/login")
    m_2<ApiResult<LoginInfo>> login(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getMemberJurisdiction")
    m_2<ApiListResult<MemberRightsData>> getMemberJurisdiction(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/member/destroy")
    m_2<ApiResult<EmptyData>> destroyMember(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getAppControlInfo")
    m_2<ApiResult<AppControlInfo>> getAppControlInfo(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/pay/aliPay/appPay")
    m_2<ApiResult<AlipayBean>> aliPayAppPay(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/gpt/article")
    m_2<ApiResult<ArticleData>> getGptArticle(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/member/forgetPassword")
    m_2<ApiResult<EmptyData>> forgetPassword(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/registered")
    m_2<ApiResult<EmptyData>> register(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/member/getAppMemberPlan")
    m_2<ApiListResult<MemberPlanData>> getAppMemberPlan(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/logout")
    m_2<ApiResult<EmptyData>> logout(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/appOpenScreenDataReport")
    m_2<ApiResult<EmptyData>> reportAppOpenScreen(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/gpt/yuan")
    m_2<ApiResult<ArticleData>> getGptYuan(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("app/feedback/add")
    m_2<ApiResult<EmptyData>> addFeedback(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/loginCheck")
    m_2<ApiResult<EmptyData>> loginCheck(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getConfigData")
    m_2<ApiResult<ConfigData>> getConfigData(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getSysCustomerService")
    m_2<ApiResult<CustomerData>> getSysCustomerService(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/pay/wxPay/appPay")
    m_2<ApiResult<WxPayBean>> wxPayAppPay(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/member/getExperienceVip")
    m_2<ApiResult<EmptyData>> getExperienceVip(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/captcha")
    m_2<ApiResult<VerCodeData>> getCaptcha(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getAppVersionInfo")
    m_2<ApiResult<UpdateData>> getAppVersionInfo(@PartMap HashMap<String, RequestBody> map);
}
