/*
 * Callbacks for a successful sign-out and a successful account deletion.
 */
package view;

import mvp.BaseView;

public interface SettingView extends BaseView {
    void onLogoutSuccess();

    void onCancelAccountSuccess();
}
