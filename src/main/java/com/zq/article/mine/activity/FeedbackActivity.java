/*
 * Collects feedback text and a contact email, checks both on submit and passes them to the
 * presenter. The screen closes once onSubmitSuccess reports success. Input is read only when
 * submit is tapped, and initData loads nothing.
 */
package com.zq.article.mine.activity;

import app.util.AppInfoUtils;
import app.util.ClickGuard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zq.article.R;
import com.zq.article.base.BaseActivity;

import app.layout.ActivityFeedbackBinding;

import presenter.FeedbackPresenter;

import view.FeedbackView;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, ActivityFeedbackBinding> implements FeedbackView {

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this, this);
    }

    @Override
    protected ActivityFeedbackBinding createBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: a fast repeat
     * tap, empty content, empty email, then an email AppInfoUtils.isEmail rejects. Both fields are
     * trimmed first, so text of only spaces counts as empty. Example: content "hi" with email "a"
     * passes the empty checks and fails only the format check.
     */
    private void onSubmitClick(View v) {
        if (ClickGuard.getInstance().isFastClick()) {
            return;
        }

        String content = binding.contentInput.getText().toString().trim();
        String email = binding.emailInput.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            showToast(2131755060);
            return;
        }

        if (TextUtils.isEmpty(email)) {
            showToast(2131755081);
            return;
        }

        if (!AppInfoUtils.isEmail(email)) {
            showToast("请输入正确邮箱");
            return;
        }

        if (presenter != null) {
            presenter.submit(content, email);
        }
    }

    @Override
    public void onSubmitSuccess() {
        showToast("提交成功");
        finish();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initTitle() {
        binding.titleBar.titleText.setText(getString(2131755076));
        binding.titleBar.rootLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void initView() {
        initTitle();
        binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
    }
}
