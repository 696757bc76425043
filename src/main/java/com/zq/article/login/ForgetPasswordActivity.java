/*
 * Resets a forgotten password: the user enters a phone number, asks for a verification code, then
 * submits the code with a new password. Clicks route the get-code button to presenter.getVerCode
 * after a phone check, and the submit button to resetPassword, which validates every field and the
 * agreement box before calling presenter.resetPassword. The presenter answers through
 * onVerCodeLoaded, which starts a 60-second countdown that locks the get-code button, and
 * onPasswordChanged, which closes the screen. A scroll listener switches the status bar between
 * light mode at the top and opaque white elsewhere.
 */
package com.zq.article.login;

import app.api.ApiUrls;
import databinding.ActivityForgetPasswordBinding;
import presenter.ForgetPasswordPresenter;
import app.util.ClickGuard;
import view.ForgetPasswordView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zq.article.R;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.VerCodeData;
import com.zq.article.mine.activity.WebActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, ActivityForgetPasswordBinding> implements ForgetPasswordView, View.OnClickListener {

    /**
     * Length of the countdown in seconds; take also uses it so the stream ends exactly on zero.
     */
    private final int captchaCountdownSeconds = 60;

    /**
     * Maps the interval's tick count to the seconds left: tick 0 gives 60, tick 15 gives 45, tick
     * 60 gives 0. The throws clause fits the function that map expects.
     */
    private Long toRemainingSeconds(Long seconds) throws Exception {
        return captchaCountdownSeconds - seconds;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    /**
     * Trims all three fields, so input of only spaces counts as empty; nothing is sent unless
     * validateInputs passes.
     */
    private void resetPassword() {
        String phone = binding.etPhone.getText().toString().trim();
        String captcha = binding.etCode.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        if (!validateInputs(phone, captcha, password)) {
            return;
        }
        presenter.resetPassword(phone, captcha, password);
    }

    /**
     * Locks the get-code button, then relabels it once a second until the count reaches zero.
     */
    private void startCountdown() {
        //验证码按钮不可点击
        binding.txtGetCode.setClickable(false);
        // Ticks 0, 1, 2… start at once; take(61) keeps ticks 0 through 60, so the label runs from
        // 60 down to 1, then the reset happens at 0. The stream is bound to the activity's
        // lifecycle through bindToLifecycle, and the label is updated on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .map(this::toRemainingSeconds)//倒记时
                .take(captchaCountdownSeconds + 1)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The zero tick restores the label and clickability, and onComplete
                        // repeats the same reset right after it.
                        if (aLong == 0) {
                            binding.txtGetCode.setText(R.string.login_get_verification_code);
                            binding.txtGetCode.setClickable(true);
                        } else {
                            binding.txtGetCode.setText(aLong + "秒后重新获取");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        //定时任务执行完后，恢复验证码按钮
                        binding.txtGetCode.setText(R.string.login_get_verification_code);
                        binding.txtGetCode.setClickable(true);
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, so one toast is shown at a time; the
     * phone check counts characters only, so any 11 characters pass.
     */
    private boolean validateInputs(String phone, String captcha, String password) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        if (!binding.layoutAgreement.cbAgree.isChecked()) {
            showToast("请勾选同意《用户协议》和《隐私政策》");
            return false;
        }
        return true;
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this, this);
    }

    @Override
    protected ActivityForgetPasswordBinding createBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.lBack.setOnClickListener(this);
        binding.txtGetCode.setOnClickListener(this);
        binding.txtSubmit.setOnClickListener(this);
        binding.layoutAgreement.txtUserAgreement.setOnClickListener(this);
        binding.layoutAgreement.txtPrivacyAgreement.setOnClickListener(this);
        // View.setOnScrollChangeListener exists only from API 23, so older devices keep whatever
        // status bar style was set elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY == 0) {
                    QMUIStatusBarHelper.setStatusBarLightMode(activity);
                } else {
                    // Translucency is cleared and bar background drawing turned on because
                    // setStatusBarColor only shows with both in place.
                    Window window = activity.getWindow();
                    // 使用 clearFlags 和 addFlags 方法改变状态栏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.WHITE);
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The countdown starts on any presenter result, null data included; a returned captcha is
     * filled into the code field and any tips are shown as a toast.
     */
    @Override
    public void onVerCodeLoaded(VerCodeData verCodeData) {
        startCountdown();
        if (verCodeData != null && !TextUtils.isEmpty(verCodeData.getCaptcha())) {
            binding.etCode.setText(verCodeData.getCaptcha());
        }
        if (verCodeData != null && !TextUtils.isEmpty(verCodeData.getTips())) {
            showToast(verCodeData.getTips());
        }
    }

    @Override
    public void onPasswordChanged() {
        ToastUtils.showShort("修改成功");
        // Closing the activity returns to whichever screen started it.
        finish();
    }

    @Override
    public void onClick(View v) {
        // ClickGuard drops clicks it judges too fast, so a double tap does not send two code
        // requests or two resets.
        if (ClickGuard.getInstance().isFastClick()) return;

        int id = v.getId();
        switch (id) {
            // Only the phone is checked here, with the same rules and messages as validateInputs;
            // the agreement box is not needed to request a code.
            case R.id.txt_get_code:
                String phone = binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    presenter.getVerCode(phone);
                }
                break;
            case R.id.l_back:
                onBackPressed();
                break;
            case R.id.txt_submit:
                resetPassword();
                break;
            case R.id.txt_user_agreement:
                WebActivity.start(activity, getString(R.string.mine_user_agreement), ApiUrls.userUrl);
                break;
            case R.id.txt_privacy_agreement:
                WebActivity.start(activity, getString(R.string.privacy), ApiUrls.privacyUrl);
                break;
        }
    }

}
