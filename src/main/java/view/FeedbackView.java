/*
 * Callback telling the feedback screen its submission got a "200" answer.
 */
package view;

import mvp.BaseView;

public interface FeedbackView extends BaseView {
    void onSubmitSuccess();
}
