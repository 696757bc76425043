/*
 * Fills item_evaluate rows with a user's name and review text, picking the rating image from the
 * row's position rather than from the item.
 */
package com.zq.article.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.UserEvaluateData;

import java.util.List;

public class UserEvaluateAdapter extends BaseQuickAdapter<UserEvaluateData, BaseViewHolder> {
    public UserEvaluateAdapter(List<UserEvaluateData> data) {
        super(R.layout.item_evaluate, data);
    }

    /**
     * Position 1 gives user_evaluate_2 and position 2 gives user_evaluate_3. Position 0 and every
     * other position fall through to user_evaluate_1, so only the first three rows differ.
     */
    private int getRatingIcon(BaseViewHolder helper) {
        switch (helper.getLayoutPosition()){
            case 1:
                return R.mipmap.user_evaluate_2;
            case 2:
                return R.mipmap.user_evaluate_3;
            default:
            case 0:
                return R.mipmap.user_evaluate_1;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEvaluateData item) {
        helper.setText(R.id.user_name, item.getUserName());
        helper.setText(R.id.user_content, item.getEvaluate());
        helper.setImageResource(R.id.user_rating,getRatingIcon(helper));
    }
}
