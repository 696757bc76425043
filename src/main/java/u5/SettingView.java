package u5;

import w4.BaseView;

public interface SettingView extends BaseView {
    void onLogoutSuccess();

    void onCancelAccountSuccess();
}
