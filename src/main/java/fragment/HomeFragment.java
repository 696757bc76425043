/*
 * Builds the home tab. Its pager takes a RecyclerView adapter with one page per TabType and is
 * linked to the tab strip by TabLayoutMediator. Each page's two buttons come from TAB_FUNCTIONS
 * and open GenerationActivity with the page's tab code and a function code. Four fixed panels each
 * open GenerationQueActivity with their own function code. A RecordFragment is placed in
 * pager_content_frame through the child fragment manager.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zq.article.R;
import com.zq.article.home.FunctionType;
import com.zq.article.home.TabType;
import com.zq.article.home.activity.GenerationActivity;
import com.zq.article.home.activity.GenerationQueActivity;

import java.util.Arrays;

import app.layout.TabPagerBinding;

import base.BaseMvpFragment;

import mvp.BasePresenter;

/**
 * The home tab: the writing tabs with their two functions each, the four question functions, and
 * the latest record.
 */
public class HomeFragment extends BaseMvpFragment<BasePresenter, TabPagerBinding> {
    /**
     * The two functions of each writing tab, in TabType's order.
     */
    private static final FunctionType[][] TAB_FUNCTIONS = {
            {FunctionType.FUNCTION_TYPE_PEN, FunctionType.FUNCTION_TYPE_COPY_WRITING},
            {FunctionType.FUNCTION_TYPE_SELF, FunctionType.FUNCTION_TYPE_WEEKLY},
            {FunctionType.FUNCTION_TYPE_FOUR, FunctionType.FUNCTION_TYPE_FIVE}};

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected TabPagerBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return TabPagerBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        binding.pager.setAdapter(new TabPageAdapter());
        // attach must come after setAdapter. The mediator reads the adapter's item count and
        // titles each tab by position in TabType.values() order.
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                (tab, position) -> tab.setText(TabType.values()[position].getTitle())).attach();
        bindQuestion(binding.topPanel, binding.titleText, FunctionType.FUNCTION_TYPE_CONS);
        bindQuestion(binding.middlePanel, binding.authorText, FunctionType.FUNCTION_TYPE_FILM);
        bindQuestion(binding.bottomPanel, binding.dateText, FunctionType.FUNCTION_TYPE_LAW);
        bindQuestion(binding.infoPanel, binding.summaryText, FunctionType.FUNCTION_TYPE_QUES);
        // replace removes any fragment already in the frame before adding this one; commit runs
        // asynchronously.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.pager_content_frame, RecordFragment.newInstance(true))
                .commit();
    }

    /**
     * Each listener captures its own function, so every panel keeps its own code.
     */
    private void bindQuestion(View panel, TextView title, FunctionType function) {
        title.setText(function.getTitle());
        panel.setOnClickListener(v -> GenerationQueActivity.start(context, function.getFunction()));
    }

    private class TabPageAdapter extends BaseQuickAdapter<TabType, BaseViewHolder> {

        TabPageAdapter() {
            // Pages follow TabType declaration order, the same order the TAB_FUNCTIONS rows and
            // the mediator's titles use.
            super(R.layout.item_home_tab, Arrays.asList(TabType.values()));
        }

        @Override
        protected void convert(BaseViewHolder helper, TabType item) {
            // The row is chosen by ordinal, so the second TabType gets SELF and WEEKLY. A TabType
            // added without a matching TAB_FUNCTIONS row makes this throw
            // ArrayIndexOutOfBoundsException.
            bindFunction(helper.getView(R.id.first_function), item.getTab(), TAB_FUNCTIONS[item.ordinal()][0]);
            bindFunction(helper.getView(R.id.second_function), item.getTab(), TAB_FUNCTIONS[item.ordinal()][1]);
        }

        private void bindFunction(TextView view, int tab, FunctionType function) {
            view.setText(function.getTitle());
            // Passes the code from getTab, not the page position, together with the function code.
            view.setOnClickListener(v -> GenerationActivity.start(context, tab, function.getFunction()));
        }
    }
}
