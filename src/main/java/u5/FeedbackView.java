package u5;

import w4.BaseView;

public interface FeedbackView extends BaseView {
    void onSubmitSuccess();
}
