/*
 * Base fragment that builds its view binding and presenter in onCreateView and then calls
 * initViews; subclasses supply all three. onAttach stores the host context and activity for
 * subclasses to use.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;

import mvp.BasePresenter;

public abstract class BaseMvpFragment<P extends BasePresenter, B extends ViewBinding> extends Fragment {
    protected B binding;
    protected P presenter;
    protected Activity activity;
    protected Context context;

    protected abstract P createPresenter();

    protected abstract B createBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void initViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        presenter = createPresenter();
        // initViews runs after both binding and presenter are set, so it may use either. The root
        // returned below becomes the fragment's view.
        initViews();
        return binding.getRoot();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
