/*
 * Lets a logged-in user choose one of four tabs, type a keyword and ask GenerationPresenter to
 * generate text, with the result coming back through showResult. functionType is the shared state.
 * It is read from the launching intent in initView, then replaced by each tab click. Every change
 * must be followed by updateTabColors, which also calls updateInputLayout, so that the colours,
 * hint and layout stay in step. For CONS and QUES the result is shown on this screen and saved as
 * a Record on an IO thread. For any other type showResult hands the result to ResultActivity
 * instead.
 */
package com.zq.article.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.member.MemberPayDialog;
import app.event.LogoutEvent;
import app.layout.FormEditBinding;
import app.presenter.GenerationPresenter;
import app.user.UserStore;
import app.util.ClickGuard;
import app.util.DateFormatter;
import app.util.DialogUtils;
import app.util.ShareHelper;
import app.view.GenerationView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zq.article.R;
import com.zq.article.base.BaseActivity;
import com.zq.article.db.entity.Record;
import com.zq.article.entity.ArticleData;
import com.zq.article.home.FunctionType;
import com.zq.article.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import data.AccountHelper;

import org.greenrobot.eventbus.EventBus;

public class GenerationQueActivity extends BaseActivity<GenerationPresenter, FormEditBinding> implements GenerationView, View.OnClickListener {

    /**
     * Holds a FunctionType.getFunction() value; it decides the highlighted tab, the input hint,
     * the layout mode and whether a result is shown here or in ResultActivity.
     */
    private int functionType;
    /**
     * Created lazily by the first saveRecord call, so it stays null until a result is saved.
     */
    private AccountHelper recordDao;
    /**
     * Input text of the last result shown on this screen, put in front of the body when sharing;
     * empty until showResult has run for CONS or QUES.
     */
    private String resultText = "";

    /**
     * Stores the type under "key_function_type", the same key initFunctionType reads back.
     */
    public static void start(Context context, int functionType) {
        Intent intent = new Intent(context, GenerationQueActivity.class);
        intent.putExtra("key_function_type", functionType);
        context.startActivity(intent);
    }

    @Override
    protected GenerationPresenter createPresenter() {
        return new GenerationPresenter(this, this);
    }

    @Override
    protected FormEditBinding createBinding() {
        return FormEditBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty; all setup for this screen happens in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * 记录保存后发送事件
     */
    private static void onRecordSaved(Object result) throws Exception {
        // Runs on the main thread with the emitted Record, whose value is ignored; only the
        // LogoutEvent on the default EventBus matters.
        EventBus.getDefault().post(new LogoutEvent());
    }

    @SuppressLint("CheckResult")
    private void saveRecord(Record record) {
        // The helper is built on first use and then reused for later saves from this screen.
        if (recordDao == null) {
            recordDao = new AccountHelper(activity);
        }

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

    /**
     * onNext comes after save, so onRecordSaved runs only when save returned without throwing.
     */
    private void insertRecord(Record record, ObservableEmitter emitter) throws Exception {
        this.recordDao.save(record);

        emitter.onNext(record);
    }


    /**
     * A missing extra falls back to the PEN function value.
     */
    private void initFunctionType() {
        Intent intent = getIntent();
        if (intent != null) {
            functionType = intent.getIntExtra("key_function_type", FunctionType.FUNCTION_TYPE_PEN.getFunction());
        }
    }


    /**
     * Used as the footer back button's listener; it behaves like the system back key.
     */
    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * 根据当前功能类型高亮对应的标签
     */
    private void updateTabColors() {
        // Exactly one label gets colorTextMain: labelThree for LAW, labelFour for QUES, labelOne
        // for CONS, and labelTwo for every other value, which includes FILM set by the label_two
        // click.
        if (functionType == FunctionType.FUNCTION_TYPE_LAW.getFunction()) {
            this.binding.labelThree.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextMain));
            this.binding.labelTwo.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelOne.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelFour.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
        } else if (functionType == FunctionType.FUNCTION_TYPE_QUES.getFunction()) {
            this.binding.labelThree.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelTwo.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelOne.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelFour.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextMain));
        } else if (functionType == FunctionType.FUNCTION_TYPE_CONS.getFunction()) {
            this.binding.labelThree.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelTwo.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelOne.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextMain));
            this.binding.labelFour.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            // else 默认
        } else {
            this.binding.labelThree.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelTwo.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextMain));
            this.binding.labelOne.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
            this.binding.labelFour.setTextColor(ContextCompat.getColor(this.activity, R.color.colorTextTitle));
        }

        // The hint depends on the new type, and updateInputLayout must follow so the layout mode
        // matches the same type.
        this.binding.titleInput.setHint(FunctionType.getTextHintById(functionType));
        this.updateInputLayout();
    }

    /**
     * Switches between two layouts. CONS and QUES show the answer in bodyInput on this screen;
     * every other type only shows the input and hintText.
     */
    private void updateInputLayout() {
        // The cast requires titleInput's parent to be a LinearLayout; any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.binding.titleInput.getLayoutParams();
        int softInputMode;
        if (functionType == FunctionType.FUNCTION_TYPE_CONS.getFunction() || functionType == FunctionType.FUNCTION_TYPE_QUES.getFunction()) {
            // Pan mode keeps the window size fixed when the keyboard opens, so the visible answer
            // area is not shrunk.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            this.getWindow().setSoftInputMode(softInputMode);
            this.binding.messageText.setVisibility(View.VISIBLE);
            this.binding.statusText.setVisibility(View.VISIBLE);
            this.binding.overlayFrame.setVisibility(View.VISIBLE);
            this.binding.headerBar.actionContainer.setVisibility(View.VISIBLE);
            this.binding.hintText.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
            this.binding.titleInput.setLayoutParams(layoutParams);
            this.binding.headerBar.titleText.setText(String.format(this.getString(R.string.action_bar_title_format), this.getString(R.string.action_bar_note)));
            // bodyInput only displays the generated answer, which showResult fills in code, so the
            // user cannot type into it.
            this.binding.bodyInput.setEnabled(false);
            this.binding.headerBar.secondButton.setVisibility(View.GONE);
            // Header buttons route to onClick, which handles the copy_button and share_button ids.
            this.binding.headerBar.firstButton.setOnClickListener(this);
            this.binding.headerBar.thirdButton.setOnClickListener(this);
        } else {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            this.getWindow().setSoftInputMode(softInputMode);
            this.binding.messageText.setVisibility(View.GONE);
            this.binding.statusText.setVisibility(View.GONE);
            this.binding.overlayFrame.setVisibility(View.GONE);
            this.binding.headerBar.actionContainer.setVisibility(View.GONE);
            this.binding.hintText.setVisibility(View.VISIBLE);
            // The 110 dp margin is converted to pixels for the current density; for example, at
            // density 3.0 it becomes about 330 px.
            layoutParams.bottomMargin = SizeUtils.dp2px(110.0F);
            this.binding.titleInput.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void initView() {
        // functionType must be read before initTitleBar and updateTabColors, because both use it.
        initFunctionType();
        initTitleBar();
        updateTabColors();

        this.binding.labelThree.setOnClickListener(this);
        this.binding.labelTwo.setOnClickListener(this);
        this.binding.labelOne.setOnClickListener(this);
        this.binding.labelFour.setOnClickListener(this);
        // hintText is visible for the non-inline types and messageText for CONS and QUES, so
        // whichever send view is shown starts generation.
        this.binding.hintText.setOnClickListener(this);
        this.binding.messageText.setOnClickListener(this);
    }

    @Override
    public void showResult(ArticleData articleData, String input) {

        // A null result is ignored, leaving the screen and the database unchanged.
        if (articleData == null) {
            return;
        }
        // Same type test as updateInputLayout, so the answer is shown in the bodyInput area that
        // layout made visible.
        if (functionType == FunctionType.FUNCTION_TYPE_CONS.getFunction() || functionType == FunctionType.FUNCTION_TYPE_QUES.getFunction()) {
            //结果直接显示在当前界面
            this.binding.bodyInput.setText(articleData.getResult());
            // The keyword box is cleared, while resultText keeps the keyword for the share text.
            this.binding.titleInput.setText("");
            resultText = input;
            //保存记录到数据库
            Record record = new Record();
            // 1. 标题
            record.setTitle(input);
            // 2. 功能类型
            record.setFunctionType(functionType);
            // 3. 功能名称
            record.setFunction(FunctionType.getTitle(functionType));
            // 4. 用户ID
            record.setUserId(UserStore.getUserId());
            // 5. 文章正文：空值防护
            if (!TextUtils.isEmpty(articleData.getResult())) {
                record.setArticle(articleData.getResult());
            } else {
                record.setArticle("");
            }
            // 6. 消耗字数
            record.setUsedCount(articleData.getDeductWords());
            // 7. 日期
            Date date = new Date();
            // Date and time come from the same Date object, so the formatted day and the
            // millisecond timestamp always agree.
            record.setDate(DateFormatter.format(date));
            // 8. 时间戳
            record.setTime(date.getTime());

            // The write runs asynchronously, so showResult returns before the Record is stored.
            saveRecord(record);

        } else {
            //跳转到结果界面
            ResultActivity.start(this, articleData, functionType, input, "");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {

        // Every click, tab switches included, sends a logged-out user to LoginActivity and does
        // nothing else.
        if (!UserStore.isLogin()) {
            LoginActivity.start(activity);
            return;
        }
        switch (v.getId()) {
            case R.id.label_one:
                // label_one selects CONS, which updateInputLayout treats as an on-screen type, and
                // the footer title follows the new type.
                functionType = FunctionType.FUNCTION_TYPE_CONS.getFunction();
                updateTabColors();
                this.binding.footerBar.titleText.setText(FunctionType.getTitle(functionType));
                break;
            case R.id.label_two:
                functionType = FunctionType.FUNCTION_TYPE_FILM.getFunction();
                updateTabColors();
                this.binding.footerBar.titleText.setText(FunctionType.getTitle(functionType));
                break;
            case R.id.label_three:
                functionType = FunctionType.FUNCTION_TYPE_LAW.getFunction();
                updateTabColors();
                this.binding.footerBar.titleText.setText(FunctionType.getTitle(functionType));
                break;
            case R.id.label_four:
                functionType = FunctionType.FUNCTION_TYPE_QUES.getFunction();
                updateTabColors();
                this.binding.footerBar.titleText.setText(FunctionType.getTitle(functionType));
                break;
            case R.id.hint_text:
            case R.id.message_text:
                //发送点击
                if (ClickGuard.getInstance().isFastClick()) {
                    return;
                }
                //不是VIP
                if (!UserStore.isMember() && UserStore.isPayEnabled()) {
                    DialogUtils.showDialog(activity, activity.getString(R.string.pay_more_threadhold_vip_tip));
                    return;
                }
                // The input is trimmed, so text made only of spaces counts as empty and shows the
                // empty-keyword toast.
                String msg = this.binding.titleInput.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    KeyboardUtils.hideSoftInput(this.binding.titleInput);
                    if (presenter != null) {
                        //组装成 走场景化接口
                        String content = StringUtils.getString(FunctionType.getKeywordParamsById(functionType), msg);
                        // The last two arguments are empty here; the answer comes back through
                        // showResult.
                        presenter.generate(GenerationQueActivity.this, msg, content, FunctionType.getGptTypeById(functionType), "", "");
                    }
                } else {
                    showToast(R.string.toast_keywords_empty);
                }
                break;
            case R.id.copy_button:
                //复制到剪切板
                if (ClickGuard.getInstance().isFastClick()) {
                    return;
                }
                String content = this.binding.bodyInput.getText().toString().trim();
                // An empty body means nothing has been generated yet, so a prompt is shown instead
                // of copying.
                if (StringUtils.isEmpty(content)) {
                    showToast("请生成内容");
                } else {
                    ClipboardUtils.copyText(content);
                    showToast("复制成功");
                }
                break;

            case R.id.share_button:
                //分享
                if (ClickGuard.getInstance().isFastClick()) {
                    return;
                }
                String shareContent = this.binding.bodyInput.getText().toString().trim();
                if (StringUtils.isEmpty(shareContent)) {
                    showToast("请生成内容");
                } else {
                    //分享到第三方
                    ShareHelper.share(GenerationQueActivity.this, resultText + "\n" + shareContent);
                }
                break;
        }
    }




    private void initTitleBar() {
        // The footer shows the current type's title; onClick updates it again after each tab
        // switch.
        this.binding.footerBar.titleText.setText(FunctionType.getTitle(functionType));
        this.binding.footerBar.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        this.binding.footerBar.backButton.setOnClickListener((action) ->
                onBackClick(action)
        );
    }

    @Override
    protected void onDestroy() {
        // DialogUtils.dialog and bottomDialog are static fields, so this dismisses whatever
        // dialogs were last stored there, before super.onDestroy runs.
        Dialog dialog = DialogUtils.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        MemberPayDialog memberPayDialog = DialogUtils.bottomDialog;
        if (memberPayDialog != null) {
            memberPayDialog.dismiss();
        }
        super.onDestroy();
    }
}
