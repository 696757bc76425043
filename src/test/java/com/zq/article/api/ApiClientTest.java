/*
 * Checks against the stub server that register and login both answer "200", that the member info
 * request carries the stored token and returns the registered phone, and that clearing the token
 * turns the same request into "205".
 */
package com.zq.article.api;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() throws Exception {
        // Starts the shared stub server and sets the API address before any client reads it.
        TestApi.server();
    }

    @Test
    public void requestsCarryTheCheckTokenAndTheSignedInUsersToken() {
        assertEquals("200", ShortTimeoutApiClient.getService()
                .register(TestApi.form("phone", "13800000001", "password", "secret")).blockingFirst().getCode());
        ApiResult<LoginInfo> login = ShortTimeoutApiClient.getService()
                .login(TestApi.form("phone", "13800000001", "password", "secret")).blockingFirst();
        assertEquals("200", login.getCode());

        UserStore.setSsoToken(login.getData().getApp_sso_token());
        // form("", "") builds one empty part, the same form that emptyForm gives the app's
        // requests.
        ApiResult<MemberInfo> info = ShortTimeoutApiClient.getService().getMemberInfo(TestApi.form("", "")).blockingFirst();
        assertEquals("200", info.getCode());
        assertEquals("13800000001", info.getData().getPhonenumber());

        // With the token cleared, the same request must answer "205", which MainPresenter handles
        // as an expired sign-in.
        UserStore.setSsoToken("");
        assertEquals("205", ShortTimeoutApiClient.getService().getMemberInfo(TestApi.form("", "")).blockingFirst().getCode());
    }
}
