/*
 * Callbacks for the captcha answer and the completed password reset.
 */
package view;

import com.zq.article.entity.VerCodeData;

import mvp.BaseView;

public interface ForgetPasswordView extends BaseView {
    void onVerCodeLoaded(VerCodeData verCodeData);

    void onPasswordChanged();
}
