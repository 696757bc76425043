package mvp;

import android.content.Context;

import java.util.HashMap;

import app.util.AppInfoUtils;

import okhttp3.RequestBody;

public class BasePresenter<V> {
    protected Context context;
    protected V view;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The form of a request with no fields of its own: Retrofit builds no multipart body without
     * a part, so it holds one empty part, as MemberPayPresenter sends.
     */
    protected static HashMap<String, RequestBody> emptyForm() {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("", RequestBody.create("", AppInfoUtils.textMediaType()));
        return map;
    }
}
