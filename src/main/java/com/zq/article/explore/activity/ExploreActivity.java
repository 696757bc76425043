/*
 * Shows one saved explore result: its keywords, its HTML-rendered result text, and a title looked
 * up from the item's function id. start() puts an ExploreData into the intent as a Serializable.
 * initView reads it back into exploreData and then binds the header. initData fills the two text
 * views only once exploreData is set. The generate button sends logged-out users to login.
 * Otherwise it reopens the matching generation screen for the same function.
 */
package com.zq.article.explore.activity;

import app.util.ClickGuard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.layout.ExploreBinding;

import com.zq.article.R;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.ExploreData;
import com.zq.article.home.FunctionType;
import com.zq.article.home.activity.GenerationActivity;
import com.zq.article.home.activity.GenerationQueActivity;
import com.zq.article.login.LoginActivity;

import app.user.UserStore;

import view.SettingView;

import mvp.BasePresenter;

public class ExploreActivity extends BaseActivity<BasePresenter, ExploreBinding> implements View.OnClickListener {

    private ExploreData exploreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter<SettingView> createPresenter() {
        return null;
    }

    /**
     * The extra key must match the one initView reads back; ExploreData travels through the intent
     * as a Serializable.
     */
    public static void start(Context context, ExploreData data) {
        Intent intent = new Intent(context, ExploreActivity.class);
        intent.putExtra("key_explore_data", data);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the ClickGuard window are dropped before any id check.
        if (ClickGuard.getInstance().isFastClick()) {
            return;
        }
        // Only the view with id generate_button acts; every other click falls through with no
        // effect.
        if (v.getId() == R.id.generate_button) {
            if (!UserStore.isLogin()) {
                LoginActivity.start(activity);
            } else {
                if (exploreData != null) {
                    // A non-zero tab type id opens GenerationActivity with both ids, e.g. tab 1
                    // and function 2. Zero opens GenerationQueActivity with only the function id.
                    if (exploreData.getTabTypeId() != 0) {
                        GenerationActivity.start(this, exploreData.getTabTypeId(), exploreData.getFunId());
                    } else {
                        GenerationQueActivity.start(this, exploreData.getFunId());
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        if (exploreData == null){
            return;
        }
        binding.keywordsText.setText(exploreData.getKeywords());
        // The stored result is HTML markup, so it is parsed rather than shown as raw text.
        binding.resultText.setText(Html.fromHtml(exploreData.getResult()));
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // If there is no intent, or the extra is absent, exploreData stays null and initData and
        // bindHeader leave the views empty.
        if (null != intent) {
            //传递过来的ExploreData对象
            exploreData = (ExploreData) intent.getSerializableExtra("key_explore_data");
        }
        // Runs after exploreData is read so the title can use its function id.
        bindHeader();
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    protected ExploreBinding createBinding() {
        return ExploreBinding.inflate(getLayoutInflater());
    }

    private void bindHeader() {
        if (exploreData != null) {
            // FunctionType.getTitle returns an empty string for an id that no constant carries,
            // leaving the title blank.
            binding.titleBar.titleText.setText(FunctionType.getTitle(exploreData.getFunId()));
        }
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

}
