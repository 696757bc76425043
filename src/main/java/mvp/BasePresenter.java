package mvp;

import android.content.Context;

public class BasePresenter<V> {
    protected Context context;
    protected V view;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }
}
