/*
 * Base screen that registers itself in ActivityStack for its lifetime and gives subclasses toast
 * and loading-dialog helpers. Subclasses provide the binding, the presenter, initView and
 * initData.
 */
package com.zq.article.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.ActivityStack;
import app.util.LoadingDialogManager;

import mvp.BasePresenter;

/**
 * Sets the binding's root as content, then creates the presenter, then runs initView and initData.
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewBinding> extends RxAppCompatActivity {
    protected B binding;
    protected P presenter;
    protected Activity activity;

    protected abstract P createPresenter();

    protected abstract B createBinding();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Added here and removed in onDestroy, so the stack tracks each activity from its creation
        // until its onDestroy.
        ActivityStack.getInstance().addActivity(this);
        binding = createBinding();
        // Content is set before the presenter exists and before initView, so initView runs with
        // the binding's views already in the window.
        setContentView(binding.getRoot());
        presenter = createPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }

    public void showLoadingDialog() {
        LoadingDialogManager.showLoading(this);
    }

    public void cancelLoadingDialog() {
        // Dismisses through LoadingDialogManager without passing this activity, unlike
        // showLoadingDialog.
        LoadingDialogManager.dismissLoading();
    }
}
