/*
 * Declares the backend endpoints as Retrofit methods, each a multipart POST whose parts come from
 * the caller's map: every key becomes a form field name and its RequestBody the value.
 * HeaderInterceptor later puts the session token and app code in front of these parts, so callers
 * pass only endpoint-specific fields. Each call returns an RxJava Observable that sends the
 * request when subscribed and emits the body parsed by Gson into the given result type. List
 * endpoints use ApiListResult rather than ApiResult.
 */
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

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiService {
    @Multipart
    @POST("/app/member/getMemberInfo")
    Observable<ApiResult<MemberInfo>> getMemberInfo(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/login")
    Observable<ApiResult<LoginInfo>> login(@PartMap HashMap<String, RequestBody> map);

    /**
     * One of the two endpoints read as ApiListResult, so the response is parsed as a list wrapper
     * of MemberRightsData rather than a single object.
     */
    @Multipart
    @POST("/app/resources/getMemberJurisdiction")
    Observable<ApiListResult<MemberRightsData>> getMemberJurisdiction(@PartMap HashMap<String, RequestBody> map);

    /**
     * EmptyData as the payload type means no data is expected back beyond the result wrapper; the
     * other EmptyData endpoints follow the same pattern.
     */
    @Multipart
    @POST("/app/member/destroy")
    Observable<ApiResult<EmptyData>> destroyMember(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getAppControlInfo")
    Observable<ApiResult<AppControlInfo>> getAppControlInfo(@PartMap HashMap<String, RequestBody> map);

    /**
     * Payment calls sit under /pay rather than /app but share the base URL, timeouts and
     * interceptors of whichever client creates the service.
     */
    @Multipart
    @POST("/pay/aliPay/appPay")
    Observable<ApiResult<AlipayBean>> aliPayAppPay(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/gpt/article")
    Observable<ApiResult<ArticleData>> getGptArticle(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/member/forgetPassword")
    Observable<ApiResult<EmptyData>> forgetPassword(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/registered")
    Observable<ApiResult<EmptyData>> register(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/member/getAppMemberPlan")
    Observable<ApiListResult<MemberPlanData>> getAppMemberPlan(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/logout")
    Observable<ApiResult<EmptyData>> logout(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/appOpenScreenDataReport")
    Observable<ApiResult<EmptyData>> reportAppOpenScreen(@PartMap HashMap<String, RequestBody> map);

    /**
     * Shares the ArticleData result type with getGptArticle, so both responses are parsed the same
     * way.
     */
    @Multipart
    @POST("/app/gpt/yuan")
    Observable<ApiResult<ArticleData>> getGptYuan(@PartMap HashMap<String, RequestBody> map);

    /**
     * Unlike the others, this path has no leading slash, so Retrofit resolves it relative to the
     * base URL's path instead of from the host root; with the default base URL both resolve to the
     * same place.
     */
    @Multipart
    @POST("app/feedback/add")
    Observable<ApiResult<EmptyData>> addFeedback(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/sso/loginCheck")
    Observable<ApiResult<EmptyData>> loginCheck(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getConfigData")
    Observable<ApiResult<ConfigData>> getConfigData(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getSysCustomerService")
    Observable<ApiResult<CustomerData>> getSysCustomerService(@PartMap HashMap<String, RequestBody> map);

    /**
     * Counterpart of aliPayAppPay; the response is parsed into WxPayBean instead of AlipayBean.
     */
    @Multipart
    @POST("/pay/wxPay/appPay")
    Observable<ApiResult<WxPayBean>> wxPayAppPay(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/member/getExperienceVip")
    Observable<ApiResult<EmptyData>> getExperienceVip(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/captcha")
    Observable<ApiResult<VerCodeData>> getCaptcha(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/app/resources/getAppVersionInfo")
    Observable<ApiResult<UpdateData>> getAppVersionInfo(@PartMap HashMap<String, RequestBody> map);
}
