package p5;

import com.zq.article.entity.ConfigData;
import com.zq.article.entity.UpdateData;

import w4.BaseView;

public interface MainView extends BaseView {
    void onDataEmpty();

    void onLoginExpired(String code);

    void onConfigLoaded(ConfigData data);

    void onUpdateAvailable(UpdateData data);
}
