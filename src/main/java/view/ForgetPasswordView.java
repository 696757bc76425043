package view;

import com.zq.article.entity.VerCodeData;

import w4.BaseView;

public interface ForgetPasswordView extends BaseView {
    void onVerCodeLoaded(VerCodeData verCodeData);

    void onPasswordChanged();
}
