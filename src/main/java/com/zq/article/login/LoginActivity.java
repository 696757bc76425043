/*
 * Drives one screen with two modes, chosen by isCodeLogin: verification-code login, and phone
 * registration with a password and its confirmation. Tab clicks call switchTab to relabel the
 * title and action button, show or hide the confirm-password field and forgot-password link, and
 * swap backgrounds, while the indicator views are set beside it. The action button runs login,
 * which validates for the current mode and calls presenter.login or presenter.register. On success
 * the presenter calls loginSuc, which stores the session in UserStore and opens MainActivity, or
 * registerSuc, which returns to login mode with cleared fields. Scroll position and keyboard
 * visibility both drive the status bar style.
 */
package com.zq.article.login;

import app.api.ApiUrls;
import databinding.ActivityLoginBinding;
import keyboard.KeyboardHelper;
import presenter.LoginPresenter;
import app.user.UserStore;
import app.util.ClickGuard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.analytics.MobclickAgent;
import com.zq.article.R;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.LoginInfo;
import com.zq.article.login.view.LoginView;
import com.zq.article.main.MainActivity;
import com.zq.article.mine.activity.WebActivity;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginView, View.OnClickListener {

    /**
     * True for code login, false for registration; it starts true to match the tab set in initView
     * and must change together with switchTab and the indicator views.
     */
    private boolean isCodeLogin = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Applies one mode's look; the arguments are string or drawable resource ids and View
     * visibility constants. The second one sets the text of txtLogin, the action button, and the
     * visibility value is applied to both the confirm-password layout and its field.
     */
    private void switchTab(int titleRes, int phoneHintRes, int confirmPwdVisibility,
                           int passwordHintVisibility, int desBg, int useBg) {
        binding.txtTitle.setText(getString(titleRes));
        binding.txtLogin.setText(getString(phoneHintRes));
        binding.layoutConfirmPassword.setVisibility(confirmPwdVisibility);
        binding.etConfirmPassword.setVisibility(confirmPwdVisibility);
        binding.txtForgetPassword.setVisibility(passwordHintVisibility);
        binding.layoutTab.setBackgroundResource(desBg);
        binding.layoutForm.setBackgroundResource(useBg);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.lBack.setOnClickListener(this);
        binding.txtCodeLogin.setOnClickListener(this);
        binding.txtPhoneRegister.setOnClickListener(this);
        binding.txtLogin.setOnClickListener(this);
        binding.txtForgetPassword.setOnClickListener(this);
        binding.layoutAgreement.txtUserAgreement.setOnClickListener(this);
        binding.layoutAgreement.txtPrivacyAgreement.setOnClickListener(this);

        // Starts in code-login mode: confirm field hidden, forgot-password link shown, login
        // indicator visible.
        switchTab(R.string.verification_code_login, R.string.login, View.GONE, View.VISIBLE,
                R.mipmap.shape_left_login, R.drawable.share_right_login);

        binding.viewRegisterIndicator.setVisibility(View.INVISIBLE);
        binding.viewLoginIndicator.setVisibility(View.VISIBLE);

        // Other-login options are hidden here and no shown code makes them visible again.
        binding.layoutOtherLogin.setVisibility(View.GONE);
        binding.txtOtherLogin.setVisibility(View.GONE);

        // The scroll listener needs API 23. At the top QMUIStatusBarHelper.setStatusBarLightMode is applied; elsewhere
        // the status bar is opaque white. setStatusBarColor only shows with translucency cleared
        // and bar background drawing on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY == 0) {
                    QMUIStatusBarHelper.setStatusBarLightMode(activity);
                } else {
                    Window window = activity.getWindow();
                    // 使用 clearFlags 和 addFlags 方法改变状态栏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.WHITE);
                }
            });
        }

        // Switches the status bar on keyboard changes the same way as the scroll listener. The
        // white bar is used while the keyboard shows, and QMUIStatusBarHelper.setStatusBarLightMode otherwise.
        KeyboardHelper.setKeyboardListener(this, (isShow, keyboardHeight) -> {
            if (!isShow) {
                QMUIStatusBarHelper.setStatusBarLightMode(activity);
            } else {
                Window window = activity.getWindow();
                // 使用 clearFlags 和 addFlags 方法改变状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.WHITE);
            }
            return false;
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The same etPassword field holds the verification code in login mode and the password in
     * register mode; isCodeLogin picks which validator and which presenter call run.
     */
    private void login() {
        String phone = binding.etPhone.getText().toString().trim();
        String passwordOrCode = binding.etPassword.getText().toString().trim();

        if (isCodeLogin) {
            if (!validateCodeLogin(phone, passwordOrCode)) {
                return;
            }
            presenter.login(phone, passwordOrCode);
        } else {
            String confirmPassword = binding.etConfirmPassword.getText().toString().trim();
            if (!validateRegister(phone, passwordOrCode, confirmPassword)) {
                return;
            }
            presenter.register(phone, passwordOrCode);
        }
    }

    /**
     * Stops at the first failed check with one toast; the phone needs exactly 11 characters after
     * trimming, and the agreement box must be ticked.
     */
    private boolean validateCodeLogin(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.input_phone_number);
            return false;
        }
        if (phone.length() != 11) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.input_phone_verification_code);
            return false;
        }
        if (!binding.layoutAgreement.cbAgree.isChecked()) {
            showToast("请阅读并勾选同意《用户协议》和《隐私政策》");
            return false;
        }
        return true;
    }

    /**
     * Adds the confirm-password checks on top of the phone checks: both values must be non-empty
     * and equal by exact match after trimming, so "abc " and "abc" count as the same.
     */
    private boolean validateRegister(String phone, String password, String confirmPassword) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.input_phone_number);
            return false;
        }
        if (phone.length() != 11) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.input_phone_verification_code);
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(R.string.input_confirm_password);
            return false;
        }
        if (!password.equals(confirmPassword)) {
            showToast("两次输入的密码不一致");
            return false;
        }
        if (!binding.layoutAgreement.cbAgree.isChecked()) {
            showToast("请勾选同意《用户协议》和《隐私政策》");
            return false;
        }
        return true;
    }

    @Override
    public void loginSuc(LoginInfo loginInfo) {
        showToast("登录成功");
        MobclickAgent.onProfileSignIn(loginInfo.getUserName());
        UserStore.setSsoToken(loginInfo.getApp_sso_token());
        UserStore.setUsername(loginInfo.getUserName());
        UserStore.setLogin(true);
        MainActivity.start(this, false);
        finish();
    }

    @Override
    public void registerSuc() {
        showToast("注册成功");
        isCodeLogin = true;
        switchTab(R.string.verification_code_login, R.string.login, View.GONE, View.VISIBLE,
                R.mipmap.shape_left_login, R.drawable.share_right_login);

        binding.viewRegisterIndicator.setVisibility(View.INVISIBLE);
        binding.viewLoginIndicator.setVisibility(View.VISIBLE);

        binding.etPhone.getText().clear();
        binding.etPassword.getText().clear();
        binding.etConfirmPassword.getText().clear();
        binding.layoutAgreement.cbAgree.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        // Same fast-click guard as the password-reset screen, so repeated taps do not send a login
        // or register request twice.
        if (ClickGuard.getInstance().isFastClick()) return;

        int id = v.getId();
        switch (id) {
            case R.id.l_back:
                // Back closes this screen directly.
                finish();
                break;
            case R.id.txt_code_login:
                isCodeLogin = true;
                switchTab(R.string.verification_code_login, R.string.login, View.GONE, View.VISIBLE,
                        R.mipmap.shape_left_login, R.drawable.share_right_login);
                binding.viewRegisterIndicator.setVisibility(View.INVISIBLE);
                binding.viewLoginIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_phone_register:
                // Registration mode shows the confirm-password field, hides the forgot-password
                // link, swaps the backgrounds and moves the indicator to the register tab.
                isCodeLogin = false;
                switchTab(R.string.password_login, R.string.register_parent, View.VISIBLE, View.GONE,
                        R.mipmap.shape_left_register, R.drawable.share_right_register);
                binding.viewRegisterIndicator.setVisibility(View.VISIBLE);
                binding.viewLoginIndicator.setVisibility(View.INVISIBLE);
                break;
            case R.id.txt_forget_password:
                ForgetPasswordActivity.start(this);
                break;
            case R.id.txt_user_agreement:
                WebActivity.start(this, getString(R.string.user_agreement), ApiUrls.userUrl);
                break;
            case R.id.txt_privacy_agreement:
                WebActivity.start(this, getString(R.string.privacy), ApiUrls.privacyUrl);
                break;
            case R.id.txt_login:
                login();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
