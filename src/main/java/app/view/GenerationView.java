/*
 * MVP view that receives a generated article along with the input it came from.
 */
package app.view;

import com.zq.article.entity.ArticleData;

import mvp.BaseView;

public interface GenerationView extends BaseView {
    void showResult(ArticleData articleData, String input);
}
