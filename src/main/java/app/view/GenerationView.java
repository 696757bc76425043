package app.view;

import com.zq.article.entity.ArticleData;

import w4.BaseView;

public interface GenerationView extends BaseView {
    void showResult(ArticleData articleData, String input);
}
