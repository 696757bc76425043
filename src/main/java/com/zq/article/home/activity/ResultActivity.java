/*
 * Shows one generated article and lets the user share, copy, edit or regenerate it. The screen
 * opens either from start, which passes a fresh ArticleData, or from startEdit, which passes a
 * stored Record. readIntentExtras fills the fields, and initData relies on them: it shows the
 * title and body, and when no Record came in it builds one and saves it asynchronously, so record
 * is set from then on. Regenerating sends the resultJson history to the presenter; showResult
 * appends the new text, adds to the used count and updates the Record. onDestroy writes back any
 * edits. Each database write runs on an IO thread and posts a LogoutEvent on the main thread.
 */
package com.zq.article.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.event.LogoutEvent;
import app.layout.SearchPanelBinding;
import app.presenter.GenerationPresenter;
import app.user.UserStore;
import app.util.ClickGuard;
import app.util.DateFormatter;
import app.util.ShareHelper;
import app.view.GenerationView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zq.article.R;
import com.google.gson.Gson;
import com.zq.article.base.BaseActivity;
import com.zq.article.db.entity.Record;
import com.zq.article.entity.ArticleData;
import com.zq.article.home.FunctionType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import data.AccountHelper;

import org.greenrobot.eventbus.EventBus;

public class ResultActivity extends BaseActivity<GenerationPresenter, SearchPanelBinding> implements GenerationView, View.OnClickListener {

    private AccountHelper recordDao;
    private String articleTitle;
    private int functionType;
    /**
     * The latest result; it starts from the intent and is replaced by each showResult.
     */
    private ArticleData articleData;
    /**
     * Results so far, serialized into resultJson and sent back with each regenerate request.
     */
    private List<ArticleData> articleHistory = new ArrayList<>();
    /**
     * Gson JSON of articleHistory; it stays null when no ArticleData came in, which hides the
     * regenerate view and blocks that action.
     */
    private String resultJson;
    /**
     * Initial body text: the ArticleData result, replaced by the Record's article when a Record is
     * passed.
     */
    private String articleContent;
    /**
     * Passed through unchanged to generate; GenerationQueActivity launches with an empty string.
     */
    private String maxTokens;
    /**
     * Null until initData creates it, unless a Record is passed through startEdit.
     */
    private Record record;
    private boolean editMode;
    /**
     * The input's original key listener, kept in read-only mode so edit_button can restore typing.
     */
    private KeyListener keyListener;


    public static void startEdit(Context context, Record record, boolean isShow) {
        Intent intent = new Intent(context, ResultActivity.class);
        // The Record travels as a Serializable extra and is read back by casting
        // getSerializableExtra.
        intent.putExtra("key_record", record);
        intent.putExtra("key_is_edit", isShow);
        context.startActivity(intent);
    }


    /**
     * The extra keys match readIntentExtras; no Record is passed, so initData will create and save
     * one.
     */
    public static void start(Context context, ArticleData articleData, int functionType, String searchPromt, String maxTokens) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("key_function", functionType);
        intent.putExtra("key_article_title", searchPromt);
        intent.putExtra("key_max_tokens", maxTokens);
        intent.putExtra("key_article", articleData);
        context.startActivity(intent);
    }

    @Override
    protected GenerationPresenter createPresenter() {
        return new GenerationPresenter(this, this);
    }

    @Override
    protected SearchPanelBinding createBinding() {
        return SearchPanelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        this.binding.emptyText.setText(this.articleTitle);
        this.binding.searchInput.setText(this.articleContent);
        //编辑状态下，光标移到文章末尾
        if (editMode){
            // Puts the cursor at the end of the article when the screen opens for editing.
            this.binding.searchInput.setSelection(this.binding.searchInput.getText().length());
        }
        this.binding.headerBar.titleText.setText(String.format(this.getString(R.string.action_bar_title_format), this.getString(R.string.action_bar_note)));
        recordDao = new AccountHelper(this.activity);
        //存储历史
        if (record == null){
             record = new Record();
            // 1. 标题
            record.setTitle(articleTitle);
            // 2. 功能类型
            record.setFunctionType(functionType);
            // 3. 功能名称
            record.setFunction(FunctionType.getTitle(functionType));
            // 4. 用户ID
            record.setUserId(UserStore.getUserId());
            // 5. 文章正文：空值防护
            if(!TextUtils.isEmpty(articleContent)){
                record.setArticle(articleContent);
            }else{
                record.setArticle("");
            }
            // 6. 消耗字数
            if (articleData != null){
                record.setUsedCount(articleData.getDeductWords());
            }
            // 7. 日期
            Date date = new Date();
            record.setDate(DateFormatter.format(date));
            // 8. 时间戳
            record.setTime(date.getTime());
            saveRecordAsync(record);
        }
        // The listener runs on each global layout pass of the scroll view and is never removed.
        this.binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                removeTrailingSpace()

        );

    }

    /**
     * Same pattern as the update path: the database write runs on Schedulers.io and the callback
     * on the main thread.
     */
    @SuppressLint("CheckResult")
    private void saveRecordAsync(Record record) {
        // 后台线程写入数据库，主线程回调
        Observable.create(emitter -> {
                    insertRecord(record, emitter);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onRecordSaved(result);
                });
    }

    private void insertRecord(Record record, ObservableEmitter emitter) throws Exception {
        // onNext follows save, so the event is posted only after save returns without throwing.
        recordDao.save(record);

        emitter.onNext(record);
    }

    /**
     * 记录保存后发送事件
     */
    private static void onRecordSaved(Object result) throws Exception {
        EventBus.getDefault().post(new LogoutEvent());
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * Emits the boolean from updateRecord, which onRecordUpdated checks on the main thread.
     */
    private void updateRecordAsync(Record record, ObservableEmitter emitter) throws Exception {
        boolean result;
        result = recordDao.updateRecord(record);

        emitter.onNext(result);
    }

    private static void onRecordUpdated(Boolean isUpdated) throws Exception {
        // A false result posts nothing, so the event only follows a successful update.
        if (!isUpdated) {
            return;
        }
        EventBus.getDefault().post(new LogoutEvent());
    }

    @SuppressLint("CheckResult")
    private void updateRecord(Record record) {
        Observable.<Boolean>create(emitter -> {
                    updateRecordAsync(record, emitter);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onRecordUpdated(result);
                });
    }


    // 追加并删除一个空格，刷新输入框内容
    private void removeTrailingSpace() {
        // The appended space is the last character, so deleting [length-1, length) restores the
        // text; for example, "ab" becomes "ab " and then "ab" again.
        this.binding.searchInput.append(" ");
        String content = this.binding.searchInput.getText().toString();
        this.binding.searchInput.getText().delete(content.length() - 1, content.length());
    }

    private void scrollToBottom() {
        // Called through scrollView.post so it runs after the longer text has been laid out.
        this.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to the PEN function value, as in GenerationQueActivity.
            functionType = intent.getIntExtra("key_function", FunctionType.FUNCTION_TYPE_PEN.getFunction());
            articleTitle = intent.getStringExtra("key_article_title");
            maxTokens = intent.getStringExtra("key_max_tokens");
            articleData = (ArticleData) intent.getSerializableExtra("key_article");
            record = (Record) intent.getSerializableExtra("key_record");
            editMode = intent.getBooleanExtra("key_is_edit",false);
            if (articleData != null) {
                articleContent = articleData.getResult();
                if (articleHistory == null) {
                    articleHistory = new ArrayList<>();
                }
                // The history starts with the first result, so resultJson begins as a one-element
                // JSON array.
                articleHistory.add(articleData);
                Gson gson = new Gson();
                resultJson = gson.toJson(articleHistory);
            }
            if (record != null) {
                // Record values are applied last, so an edit launch takes its type, title and body
                // from the stored Record.
                functionType = record.getFunctionType();
                articleTitle = record.getTitle();
                articleContent = record.getArticle();
            }
        }
    }

    private boolean hasResultContent() {
        // QUES never offers regenerate; other types offer it only when resultJson was built from
        // an incoming ArticleData, which startEdit never passes.
        if (functionType == FunctionType.FUNCTION_TYPE_QUES.getFunction()) {
            return false;
        } else {
            return !TextUtils.isEmpty(resultJson);
        }
    }

    @Override
    public void showResult(ArticleData articleData, String input) {
        if (articleData == null) {
            return;
        }
        this.articleData = articleData;
        StringBuilder builder = new StringBuilder();
        // The new result is added after a blank line; for example, body "A" and result "B" give
        // "A\n\nB".
        builder.append(this.binding.searchInput.getText().toString());
        builder.append("\n\n");
        builder.append(articleData.getResult());
        this.binding.searchInput.setText(builder.toString());
        this.binding.scrollView.post(() -> scrollToBottom());
        //如果返回结果不为空，则累加消耗的字数
        if(!TextUtils.isEmpty(articleData.getResult())){
            record.setArticle(builder.toString());
            // 累加消耗字数
            record.setUsedCount(record.getUsedCount()+articleData.getDeductWords());
        }
        updateRecord(record);

            if (articleHistory == null) {
                articleHistory = new ArrayList<>();
            }
            // When the config value is "1" the history keeps only the newest result; otherwise
            // each result is added to the JSON sent on the next regenerate.
            if ("1".equals(UserStore.getConfigValue())) {
                articleHistory.clear();
            }
            articleHistory.add(articleData);
            Gson gson = new Gson();
            resultJson = gson.toJson(articleHistory);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Nothing to write back when there is no Record.
        if (record == null){
            super.onDestroy();
            return;
        }
        //如果有修改，则更新数据
        String content = this.binding.searchInput.getText().toString().trim();
        // The trimmed text is compared with the stored article, so only a real difference, which
        // can include whitespace the stored copy still has, triggers a write.
        if (TextUtils.equals(record.getArticle(),content)){
            super.onDestroy();
            return;
        }
        record.setArticle(content);
        // The update is asynchronous and finishes after this method returns.
        updateRecord(record);
        super.onDestroy();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        readIntentExtras();
        initTitleBar();
        if (editMode){
            this.binding.searchInput.setFocusable(true);
            this.binding.searchInput.setFocusableInTouchMode(true);
            this.binding.searchInput.requestFocus();
        }else{
            // In read-only mode the key listener is saved and then removed, so the text can't be
            // typed into or selected until edit_button restores it.
            keyListener = this.binding.searchInput.getKeyListener();
            this.binding.searchInput.setFocusable(false);
            this.binding.searchInput.setFocusableInTouchMode(false);
            this.binding.searchInput.setTextIsSelectable(false);
            this.binding.searchInput.setKeyListener(null);
        }
        this.binding.headerBar.firstButton.setOnClickListener(this);
        this.binding.headerBar.thirdButton.setOnClickListener(this);
        this.binding.headerBar.secondButton.setOnClickListener(this);
        if (hasResultContent()) {
            this.binding.errorText.setVisibility(View.VISIBLE);
            this.binding.errorText.setOnClickListener(this);
        } else {
            this.binding.errorText.setVisibility(View.GONE);
            // With the regenerate view hidden, the scroll view's bottom margin goes to zero; the
            // cast requires a FrameLayout parent.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.binding.scrollView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            this.binding.scrollView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onClick(View v) {
        // Unlike GenerationQueActivity, this handler does no login check.
        switch (v.getId()) {
            case R.id.share_button:
                //分享
                if (ClickGuard.getInstance().isFastClick()) {
                    return;
                }
                String shareContent = this.binding.searchInput.getText().toString().trim();
                //分享到第三方
                ShareHelper.share(ResultActivity.this, articleTitle + "\n" + shareContent);
                break;
            case R.id.edit_button:
                //编辑
                if (keyListener!= null){
                    // The listener is null when the screen opened in edit mode, and the input then
                    // keeps its own listener.
                    this.binding.searchInput.setKeyListener(keyListener);
                }
                this.binding.searchInput.setTextIsSelectable(true);
                this.binding.searchInput.setFocusable(true);
                this.binding.searchInput.setFocusableInTouchMode(true);
                this.binding.searchInput.requestFocus();
                this.binding.searchInput.setSelection(this.binding.searchInput.getText().length());
                // Flag 0 means the keyboard is shown without extra request flags.
                KeyboardUtils.showSoftInput(this.binding.searchInput,0);
                break;
            case R.id.copy_button:
                //复制到剪切板
                if (ClickGuard.getInstance().isFastClick()) {
                    return;
                }
                String content = this.binding.searchInput.getText().toString().trim();
                ClipboardUtils.copyText(content);
                showToast("复制成功");
                break;
            case R.id.error_text:
                //重新生成
                if (ClickGuard.getInstance().isFastClick()) {
                    return;
                }
                // With no history JSON there is nothing to send, so the click does nothing.
                if (TextUtils.isEmpty(resultJson)) {
                    return;
                }
                if (presenter != null) {
                    // Sends the retry tip as content, with the stored maxTokens and history; the
                    // answer returns through showResult.
                    presenter.generate(ResultActivity.this, articleTitle, StringUtils.getString(R.string.tip_try_again), FunctionType.getGptTypeById(functionType), maxTokens, resultJson);
                }
                break;
        }
    }

    private void initTitleBar() {
        // The type's title is shown first, then replaced by the function name stored in the Record
        // when one was passed.
        this.binding.footerBar.titleText.setText(FunctionType.getTitle(functionType));
        if (record != null){
            this.binding.footerBar.titleText.setText(record.getFunction());
        }
        this.binding.footerBar.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        this.binding.footerBar.backButton.setOnClickListener((action) ->
                onBackClick(action)
        );
    }
}
