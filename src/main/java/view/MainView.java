/*
 * Callbacks for main-screen results: empty member data, expired sign-in, configuration and version
 * info.
 */
package view;

import com.zq.article.entity.ConfigData;
import com.zq.article.entity.UpdateData;

import mvp.BaseView;

public interface MainView extends BaseView {
    void onDataEmpty();

    void onLoginExpired(String code);

    void onConfigLoaded(ConfigData data);

    void onUpdateAvailable(UpdateData data);
}
