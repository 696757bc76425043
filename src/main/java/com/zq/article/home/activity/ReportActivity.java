/*
 * Shows a report form where the user picks a feedback type from a four-column grid, enters report
 * content and a contact value, then submits them with the article result passed in at launch.
 * initView wires the views and asks the presenter for types, and the presenter answers through
 * showReportTypes and showSubmitSuccess. reportTypes is one list shared with the adapter, so it is
 * filled in place. A loading dialog opened on submit closes on success or when the screen is
 * destroyed.
 */
package com.zq.article.home.activity;

import databinding.ReportBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.ClickGuard;
import app.util.LoadingDialogManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zq.article.R;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.ReportType;
import com.zq.article.home.adapter.ReportTypeAdapter;

import presenter.ReportPresenter;
import contract.ReportView;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportPresenter, ReportBinding> implements ReportView {

    private ReportTypeAdapter typeAdapter;
    private List<ReportType> reportTypes;
    /**
     * Appears only as the limit shown in the counter text.
     */
    private final String maxWordLength = "400";
    /**
     * Category sent when no loaded type replaces it; showReportTypes and onTypeSelected overwrite
     * it.
     */
    private String selectedType = "其他";
    private String articleResult;

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one start() puts in; without that extra, articleResult stays
            // null and is passed to the presenter as null.
            articleResult = intent.getStringExtra("key_article_result");
        }
    }

    private void submitReport(View v) {
        // Taps that the guard reports as too fast are ignored before any validation runs.
        if (ClickGuard.getInstance().isFastClick()) return;
        String content = binding.contentInput.getText().toString().trim();
        // titleInput holds the value sent as wxNumber. Content is checked first, so an empty form
        // shows only the content toast.
        String wxNumber = binding.titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.enter_report_contact);
            return;
        }
        if (TextUtils.isEmpty(wxNumber)) {
            showToast(R.string.enter_wx_tip);
            return;
        }
        // The dialog stays up until showSubmitSuccess or onDestroy dismisses it.
        LoadingDialogManager.showLoading(this);
        if (presenter != null) {
            presenter.submitReport(content, wxNumber, selectedType, articleResult);
        }
    }

    private void onTypeSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Marks only the tapped row; with three types and position 2, the flags become false,
        // false, true.
        for (int i = 0; i < reportTypes.size(); i++) {
            reportTypes.get(i).setSelect(i == position);
        }
        ReportType selectedItem = reportTypes.get(position);
        if (selectedItem != null) {
            selectedItem.setSelect(true);
            selectedType = selectedItem.getFeedbackType();
        }
        typeAdapter.notifyDataSetChanged();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupTypeList() {
        // This same list is cleared and handed to the adapter so that showReportTypes can fill it
        // in place later; types that arrived before this ran would be cleared here.
        if (reportTypes == null) {
            reportTypes = new ArrayList<>();
        }
        reportTypes.clear();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.typeList.setLayoutManager(manager);
        typeAdapter = new ReportTypeAdapter(reportTypes, this);
        binding.typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this::onTypeSelected);
    }

    private void setupWordCount() {
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  ab " shows 2 rather than the raw Editable length.
                String content = binding.contentInput.getText().toString().trim();
                binding.wordCount.setText(StringUtils.getString(R.string.input_word_count, String.valueOf(content.length()), maxWordLength));
            }
        });
    }

    private void setupTitleBar() {
        binding.titleBar.titleText.setText(getString(R.string.report_title));
        binding.titleBar.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.titleBar.backButton.setOnClickListener(this::onBackClicked);
    }

    public static void start(Context context, String articleResult) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("key_article_result", articleResult);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        readIntent();
        setupTitleBar();
        // Sets the zero count up front, because the watcher fires only on later edits.
        binding.wordCount.setText(StringUtils.getString(R.string.input_word_count, "0", maxWordLength));
        setupWordCount();
        // The list and adapter must exist before the type request, so the reply has an adapter to
        // refresh.
        setupTypeList();
        if (presenter != null) {
            presenter.getReportTypes();
        }

        binding.submitButton.setOnClickListener(this::submitReport);
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this, this);
    }

    @Override
    protected ReportBinding createBinding() {
        return ReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showSubmitSuccess() {
        showToast("提交成功");
        LoadingDialogManager.dismissLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing if the screen goes away before a reply.
        LoadingDialogManager.dismissLoading();
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showReportTypes(List<ReportType> types) {
        // A null reply keeps the current list; an empty one clears it and leaves selectedType
        // unchanged.
        if (types == null) {
            return;
        }
        if (reportTypes == null) {
            reportTypes = new ArrayList<>();
        }
        reportTypes.clear();
        reportTypes.addAll(types);
        if (reportTypes.size() > 0) {
            ReportType reportType = reportTypes.get(0);
            // The first type becomes the default selection and the value submitted until the user
            // taps another.
            reportType.setSelect(true);
            selectedType = reportType.getFeedbackType();
        }
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }
}
