/*
 * Binds membership rights to an endlessly repeating list. Each row shows the item's content and an
 * icon taken from the first FunctionType whose title appears in that content, or a default icon.
 * getItemCount reports Integer.MAX_VALUE, and getItem and getItemViewType reduce each position
 * modulo the data size, so the rows cycle through the same data. Each row's container is set to
 * the screen width divided by 4.5.
 */
package com.zq.article.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.home.FunctionType;

import java.util.List;

public class MemberRightsAdapter extends BaseQuickAdapter<MemberRightsData, BaseViewHolder> {

    public MemberRightsAdapter(List<MemberRightsData> list) {
        super(R.layout.layout_member_right, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberRightsData item) {
        // A null item or empty content returns before any view is set, so a recycled row keeps
        // what it showed before.
        if (item == null || TextUtils.isEmpty(item.getContent())) {
            return;
        }
        helper.setText(R.id.tv_title, item.getContent());
        // Checks run in this order and stop at the first match, so content that holds two titles
        // gets the earlier type's icon.
        if (item.getContent().contains(FunctionType.FUNCTION_TYPE_PEN.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_PEN.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_COPY_WRITING.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_COPY_WRITING.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_SELF.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_SELF.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_WEEKLY.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_WEEKLY.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_FOUR.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_FOUR.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_FIVE.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_FIVE.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_LAW.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_LAW.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_QUES.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_QUES.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_CONS.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_CONS.getRightIcon());
        } else if (item.getContent().contains(FunctionType.FUNCTION_TYPE_FILM.getTitle())) {
            helper.setImageResource(R.id.iv_image, FunctionType.FUNCTION_TYPE_FILM.getRightIcon());
        } else {
            helper.setImageResource(R.id.iv_image, R.drawable.ic_member_right);
        }
        // Width is the screen width divided by 4.5, truncated: a 1080 px screen gives 240 px.
        int screenWidth = ScreenUtils.getScreenWidth();
        View textView = helper.getView(R.id.container);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = (int) (screenWidth / 4.5f);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // 返回无限大实现无限循环
        return Integer.MAX_VALUE;
    }

    /**
     * 返回真实的localPosition
     *
     * @param position int: 总的position
     * @return int: 真实的position
     */
    @Override
    public MemberRightsData getItem(int position) {
        // 位置一直在增大，localPosition应该和数据的大小取模得到
        int localPosition = position % getData().size();
        // The position is reduced modulo the data size: position 10 with 4 items reads item 2. An
        // empty list makes the modulo throw ArithmeticException.
        return getData().get(localPosition);
    }

    /**
     * The divisor counts header layouts as well as items: with 2 headers and 3 items, position 7
     * becomes 7 % 5 = 2 before the base class looks up the type. Forcing it to 1 keeps the modulo
     * from dividing by zero.
     */
    @Override
    public int getItemViewType(int position) {
        // 获取头部布局数量 + 数据数量
        int type = getHeaderLayoutCount() + getData().size();
        // 如果集合为空，type则为0
        if (type <= 0) {
            // 兼容空数据时的条目显示
            type = 1;
        }
        // 返回条目布局类型时，以真实数据数量为基准进行取模运算
        return super.getItemViewType(position % type);
    }
}
