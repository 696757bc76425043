/*
 * Lets a logged-in user enter text for one writing function and request a generated result. The
 * tab id and function id come from the intent and decide the toolbar title, the two function
 * buttons and their icons, the input hint, and whether a word-length grid is shown. Switching
 * between a tab's two functions rewrites functionType and reloads the maxTokens options. Tapping a
 * grid item sets maxTokens. handleGenerate validates the input, membership and maxTokens, then
 * calls the presenter. The presenter answers through showResult, which opens ResultActivity.
 */
package com.zq.article.home.activity;

import app.util.ClickGuard;
import app.util.DialogUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zq.article.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zq.article.App;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.ArticleData;
import com.zq.article.entity.WordData;
import com.zq.article.home.FunctionType;
import com.zq.article.home.TabType;
import com.zq.article.home.adapter.WordLengthAdapter;
import com.zq.article.login.LoginActivity;

import java.util.ArrayList;

import app.layout.GenerationBinding;

import app.user.UserStore;

import app.presenter.GenerationPresenter;

import app.view.GenerationView;

public class GenerationActivity extends BaseActivity<GenerationPresenter, GenerationBinding> implements GenerationView, View.OnClickListener {

    /**
     * 首页标签的id值
     */
    private int tab;
    /**
     * 功能类型id
     */
    private int functionType;
    /**
     * 生成的字数长度
     */
    private String maxTokens;
    /**
     * 字数长度选择列表
     */
    private ArrayList<WordData> wordList;
    /**
     * 字数长度选择 适配器
     */
    private WordLengthAdapter wordAdapter;
    /**
     * 每个字数选项对应的maxTokens
     */
    private String[] maxTokenOptions;

    /**
     * Word-option labels: one grid item is built per entry, and the same index selects the
     * matching maxTokenOptions entry.
     */
    private final String[] words;

    public GenerationActivity() {
        // The arrays are read through App because the activity has no attached context yet when
        // its constructor runs. The initial maxTokenOptions is the same array loadWordOptions uses
        // as its fallback.
        words = App.getInstance().getResources().getStringArray(2130903043);
        maxTokenOptions = App.getInstance().getResources().getStringArray(2130903040);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected GenerationPresenter createPresenter() {
        return new GenerationPresenter(this, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //获取相应的传递过来的参数值【是从哪个主页标签和具体功能所点击跳转过来的】
        readIntent();
        // readIntent must run first, because setupToolbar and bindTabUi both read tab and
        // functionType.
        setupToolbar();
        bindTabUi();
        binding.generateButton.setOnClickListener(this);
        binding.firstTab.setOnClickListener(this);
        binding.secondTab.setOnClickListener(this);

    }

    @Override
    protected GenerationBinding createBinding() {
        return GenerationBinding.inflate(getLayoutInflater());
    }

    public static void start(Context context, int tab, int function) {
        Intent intent = new Intent(context, GenerationActivity.class);
        intent.putExtra("key_tab", tab);
        intent.putExtra("key_function_type", function);
        context.startActivity(intent);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // If an extra is absent, tab defaults to 1 and functionType defaults to PEN's id, 1.
            tab = intent.getIntExtra("key_tab", TabType.HOME_TAB_ONE.getTab());
            functionType = intent.getIntExtra("key_function_type", FunctionType.FUNCTION_TYPE_PEN.getFunction());
        }
    }

    @Override
    public void showResult(ArticleData generateResult, String textInput) {
        // A null result is ignored. Otherwise ResultActivity receives the functionType and
        // maxTokens current at that moment.
        if (generateResult == null) {
            return;
        }
        ResultActivity.start(this, generateResult, functionType, textInput, maxTokens);
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the id switch, so logged-out users are sent to login even
        // when they tap a function button.
        if (!UserStore.isLogin()) {
            //如果没有登录，跳转到登录页面
            LoginActivity.start(activity);
            return;
        }
        // One id runs handleGenerate. The other two switch to the tab's first or second function,
        // give the tapped button the active color and the other the inactive one, and refresh the
        // title and hint.
        switch (v.getId()) {
            case 2131296804:
                handleGenerate();
                break;
            case 2131296983:
                binding.firstTab.setTextColor(ContextCompat.getColor(activity, 2131099677));
                binding.secondTab.setTextColor(ContextCompat.getColor(activity, 2131099726));
                selectDefaultFunction();
                binding.titleBar.titleText.setText(FunctionType.getTitle(functionType));
                binding.inputEdit.setHint(FunctionType.getTextHintById(functionType));
                break;
            case 2131296992:
                binding.firstTab.setTextColor(ContextCompat.getColor(activity, 2131099726));
                binding.secondTab.setTextColor(ContextCompat.getColor(activity, 2131099677));
                selectSecondFunction();
                binding.titleBar.titleText.setText(FunctionType.getTitle(functionType));
                binding.inputEdit.setHint(FunctionType.getTextHintById(functionType));
                break;
            default:
                break;
        }
    }

    private void adjustInputHeight() {
        if (tab == TabType.HOME_TAB_THREE.getTab()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.inputEdit.getLayoutParams();
            // Zero height with weight 1 makes the input fill the remaining vertical space. This is
            // used on tab three, where the word grid is hidden.
            params.height = 0;
            params.weight = 1;
            params.bottomMargin = SizeUtils.dp2px(110f);
            binding.inputEdit.setLayoutParams(params);
        }
    }

    private void selectDefaultFunction() {
        // Tab three skips selectFunction because it has no word grid. Defaults by tab: 1 gives PEN
        // (1), 2 gives SELF (3), 3 gives FOUR (5).
        if (tab == TabType.HOME_TAB_THREE.getTab()) {
            functionType = FunctionType.FUNCTION_TYPE_FOUR.getFunction();
        } else if (tab == TabType.HOME_TAB_TWO.getTab()) {
            functionType = FunctionType.FUNCTION_TYPE_SELF.getFunction();
            selectFunction(functionType);
        } else {
            functionType = FunctionType.FUNCTION_TYPE_PEN.getFunction();
            selectFunction(functionType);
        }
    }

    private void selectSecondFunction() {
        // Second functions by tab: 1 gives COPY_WRITING (2), 2 gives WEEKLY (4), 3 gives FIVE (6).
        if (tab == TabType.HOME_TAB_THREE.getTab()) {
            functionType = FunctionType.FUNCTION_TYPE_FIVE.getFunction();
        } else if (tab == TabType.HOME_TAB_TWO.getTab()) {
            functionType = FunctionType.FUNCTION_TYPE_WEEKLY.getFunction();
            selectFunction(functionType);
        } else {
            functionType = FunctionType.FUNCTION_TYPE_COPY_WRITING.getFunction();
            selectFunction(functionType);
        }
    }

    /**
     * 切换功能后刷新字数选项
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectFunction(int functionType) {
        // The list items are relabeled in place, so the selection survives. If an item is
        // selected, maxTokens becomes the new array's value at that index. For example, after
        // switching from PEN to COPY_WRITING, a selected second item takes the second entry of the
        // COPY_WRITING/SELF array. Both arrays need at least wordList.size() entries.
        loadWordOptions(functionType);
        if (wordList != null && wordList.size() > 0) {
            for (int i = 0; i < wordList.size(); i++) {
                WordData word = wordList.get(i);
                word.setWord(words[i]);
                word.setMaxTokens(maxTokenOptions[i]);
                if (word.isSelect()) {
                    maxTokens = word.getMaxTokens();
                }
            }
            if (wordAdapter != null) {
                wordAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setupToolbar() {
        // FunctionType.getTitle returns "" when functionType matches no constant.
        binding.titleBar.titleText.setText(FunctionType.getTitle(functionType));
        binding.titleBar.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * Each branch uses the same label and icon resources that FunctionType holds for that tab's
     * two functions. For example, tab three uses FOUR's and FIVE's.
     */
    private void bindTabUi() {
        if (tab == TabType.HOME_TAB_THREE.getTab()) {
            binding.firstTab.setText(2131755255);
            setDrawableTop(binding.firstTab, 2131558445);
            binding.secondTab.setText(2131755229);
            setDrawableTop(binding.secondTab, 2131558440);
            binding.wordLayout.setVisibility(View.GONE);
            binding.wordRecycler.setVisibility(View.GONE);
            adjustInputHeight();
        } else if (tab == TabType.HOME_TAB_TWO.getTab()) {
            binding.firstTab.setText(2131755259);
            setDrawableTop(binding.firstTab, 2131558446);
            binding.secondTab.setText(2131755269);
            setDrawableTop(binding.secondTab, 2131558447);
            binding.wordLayout.setVisibility(View.VISIBLE);
            binding.wordRecycler.setVisibility(View.VISIBLE);
            // The grid is built only on tabs one and two. On tab three, wordList and wordAdapter
            // stay null.
            setupWordList();
        } else {
            binding.firstTab.setText(2131755246);
            setDrawableTop(binding.firstTab, 2131558443);
            binding.secondTab.setText(2131755223);
            setDrawableTop(binding.secondTab, 2131558439);
            binding.wordLayout.setVisibility(View.VISIBLE);
            binding.wordRecycler.setVisibility(View.VISIBLE);
            setupWordList();
        }

        binding.inputEdit.setHint(FunctionType.getTextHintById(functionType));

        // COPY_WRITING, WEEKLY and FIVE are the second functions of their tabs, so the second
        // button gets the color that onClick gives the tapped button.
        if (functionType == FunctionType.FUNCTION_TYPE_COPY_WRITING.getFunction()
                || functionType == FunctionType.FUNCTION_TYPE_WEEKLY.getFunction()
                || functionType == FunctionType.FUNCTION_TYPE_FIVE.getFunction()) {
            binding.firstTab.setTextColor(ContextCompat.getColor(activity, 2131099726));
            binding.secondTab.setTextColor(ContextCompat.getColor(activity, 2131099677));
        } else {
            binding.firstTab.setTextColor(ContextCompat.getColor(activity, 2131099677));
            binding.secondTab.setTextColor(ContextCompat.getColor(activity, 2131099726));
        }
    }


    private void setDrawableTop(TextView tv, int resId) {
        // A missing view or a zero resource id leaves the button without an icon.
        if (null == tv || resId == 0) {
            return;
        }
        Drawable drawable = activity.getResources().getDrawable(resId);
        //此下的必须加上setCompoundDrawables才能生效
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 设置选择字数的集合
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setupWordList() {
        // Word options are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        binding.wordRecycler.setLayoutManager(manager);

        if (wordList == null) {
            wordList = new ArrayList<>();
        }
        // The list is cleared so that a repeat call does not append duplicate items.
        wordList.clear();
        // 根据功能id配置不同字数选项
        loadWordOptions(functionType);

        // No item is marked selected here, and maxTokens is assigned only on a tap or in
        // selectFunction. Until the user taps an option, generating on tabs one and two shows the
        // length toast.
        for (int i = 0; i < words.length; i++) {
            WordData wordData = new WordData();
            wordData.setWord(words[i]);
            wordData.setMaxTokens(maxTokenOptions[i]);
            wordList.add(wordData);
        }

        wordAdapter = new WordLengthAdapter(wordList, this);
        binding.wordRecycler.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener((adapter, view, position) -> onWordItemClick(adapter, view, position));
    }

    /**
     * Mapping: WEEKLY uses one array, SELF and COPY_WRITING share a second, and every other
     * function uses the default array.
     */
    private void loadWordOptions(int functionType) {
        if (functionType == FunctionType.FUNCTION_TYPE_WEEKLY.getFunction()) {
            maxTokenOptions = getResources().getStringArray(2130903042);
        } else if (functionType == FunctionType.FUNCTION_TYPE_SELF.getFunction()
                || functionType == FunctionType.FUNCTION_TYPE_COPY_WRITING.getFunction()) {
            maxTokenOptions = getResources().getStringArray(2130903041);
        } else {
            maxTokenOptions = getResources().getStringArray(2130903040);
        }
    }


    private void onWordItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped item becomes the only selected one, and its maxTokens value is what
        // generation will send.
        maxTokens = wordList.get(position).getMaxTokens();
        for (int i = 0; i < wordList.size(); i++) {
            wordList.get(i).setSelect(false);
            if (position == i) {
                wordList.get(i).setSelect(true);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理文本生成的入口 点击后就是到这来的
     */
    private void handleGenerate() {
        // Double taps are dropped before any validation or request.
        if (ClickGuard.getInstance().isFastClick()) {
            return;
        }
        String inputText = binding.inputEdit.getText().toString().trim();
        // The input is trimmed, so whitespace-only text counts as empty.
        if (TextUtils.isEmpty(inputText)) {
            //如果输入为空，弹出相应地提示
            showToast(2131755086);
        } else if (tab != TabType.HOME_TAB_THREE.getTab() && TextUtils.isEmpty(maxTokens)) {
            showToast(2131755202);
        } else {
            // Non-members are blocked only while payment is enabled. Otherwise they can generate
            // freely.
            if (!UserStore.isMember() && UserStore.isPayEnabled()) {
                DialogUtils.showDialog(activity, activity.getString(2131755272));
                return;
            }
            KeyboardUtils.hideSoftInput(binding.inputEdit);
            if (null != presenter) {
                // The function's keyword-format resource is filled with the input text. An unknown
                // id falls back to PEN's format.
                String keywordParams = StringUtils.getString(FunctionType.getKeywordParamsById(functionType), inputText);
                // The type code is derived from the id, e.g. 7 gives "07". The final argument is
                // passed as an empty string.
                presenter.generate(this, inputText, keywordParams, FunctionType.getGptTypeById(functionType), maxTokens, "");
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The shared DialogUtils dialogs are dismissed so none stays attached to this activity's
        // window after it is destroyed.
        if (null != DialogUtils.dialog) {
            DialogUtils.dialog.dismiss();
        }
        if (null != DialogUtils.bottomDialog) {
            DialogUtils.bottomDialog.dismiss();
        }
        super.onDestroy();
    }
}
