package com.zq.article.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zq.article.TestApi;
import com.zq.article.api.result.ApiResult;
import com.zq.article.entity.LoginInfo;
import com.zq.article.entity.MemberInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.api.ShortTimeoutApiClient;
import app.user.UserStore;
import apistub.ApiStubServer;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.server();
    }

    @Test
    public void requestsCarryTheCheckTokenAndTheSignedInUsersToken() {
        assertEquals("200", ShortTimeoutApiClient.getService()
                .register(TestApi.form("phone", "13800000001", "password", "secret")).blockingFirst().getCode());
        ApiResult<LoginInfo> login = ShortTimeoutApiClient.getService()
                .login(TestApi.form("phone", "13800000001", "password", "secret")).blockingFirst();
        assertEquals("200", login.getCode());

        UserStore.setSsoToken(login.getData().getApp_sso_token());
        ApiResult<MemberInfo> info = ShortTimeoutApiClient.getService().getMemberInfo(TestApi.form("", "")).blockingFirst();
        assertEquals("200", info.getCode());
        assertEquals("13800000001", info.getData().getPhonenumber());

        UserStore.setSsoToken("");
        assertEquals("205", ShortTimeoutApiClient.getService().getMemberInfo(TestApi.form("", "")).blockingFirst().getCode());
    }

    @Test
    public void aRequestWithoutTheCheckTokenIsRefused() throws Exception {
        Request request = new Request.Builder().url(server.url() + "/app/resources/getConfigData")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("appCode", "YOUR_APP_CODE").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertNotNull(body);
            assertEquals(true, body.contains("\"code\":\"401\""));
        }
    }
}
