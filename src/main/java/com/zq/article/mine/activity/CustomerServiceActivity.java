/*
 * Shows a customer-service QR image supplied by the presenter and lets the user save it. initData
 * asks the presenter for data, onCustomerLoaded stores the image URL and draws it with Glide, and
 * the save button reads that stored URL.
 */
package com.zq.article.mine.activity;

import app.util.ClickGuard;
import app.util.FileUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.CustomerData;

import app.layout.ActivityCustomerServiceBinding;

import presenter.CustomerServicePresenter;

import view.CustomerServiceView;

public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenter, ActivityCustomerServiceBinding>
        implements CustomerServiceView {
    /**
     * Set only in onCustomerLoaded; until then it is null and the save button does nothing.
     */
    private String qrCodeUrl;

    @Override
    protected CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter(this, this);
    }

    @Override
    protected ActivityCustomerServiceBinding createBinding() {
        return ActivityCustomerServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCustomerLoaded(CustomerData data) {
        // A null result leaves both the image and the stored URL unchanged.
        if (data == null) {
            return;
        }
        qrCodeUrl = data.getWxQr();
        Glide.with(this).load(data.getWxQr())
                .apply(new RequestOptions()).centerCrop().into(binding.qrImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    /**
     * Skips rapid repeat taps through ClickGuard and an empty URL; the image is saved from the
     * URL, not from the ImageView.
     */
    private void onSaveQrClick(View view) {
        if (ClickGuard.getInstance().isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(qrCodeUrl)) {
            return;
        }
        FileUtils.saveImage(this, qrCodeUrl, "");
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initTitle() {
        binding.titleBar.titleText.setText(getString(2131755056));
        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void initView() {
        initTitle();
        binding.saveButton.setOnClickListener(v -> onSaveQrClick(v));
    }
}
