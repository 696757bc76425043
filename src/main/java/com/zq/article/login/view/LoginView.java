/*
 * View callbacks for login: toggle a loading dialog, show toasts by text or resource, and report
 * login or registration success.
 */
package com.zq.article.login.view;

import androidx.annotation.Keep;

import com.zq.article.entity.LoginInfo;

import mvp.BaseView;

@Keep
public interface LoginView extends BaseView {

    void showLoadingDialog();
    void cancelLoadingDialog();

    void showToast(String msg);
    void showToast(int resId);

    void loginSuc(LoginInfo data);

    void registerSuc();

}
