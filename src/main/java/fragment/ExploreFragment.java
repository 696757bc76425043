/*
 * Shows a vertical list of entries read from the explore.json asset and opens ExploreActivity for
 * the tapped entry. It uses no presenter. initViews parses the asset with Gson, then sets the
 * adapter and layout manager on the inflated list binding and installs the click listener.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zq.article.entity.ExploreData;
import com.zq.article.explore.activity.ExploreActivity;
import com.zq.article.explore.adapter.ExploreAdapter;

import java.util.List;

import app.layout.RecyclerListBinding;
import app.util.FileUtils;

import base.BaseMvpFragment;

import mvp.BasePresenter;

/**
 * The explore tab: example articles; a tap opens one.
 */
public class ExploreFragment extends BaseMvpFragment<BasePresenter, RecyclerListBinding> {

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the list comes from a local asset.
        return null;
    }

    @Override
    protected RecyclerListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RecyclerListBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        // The TypeToken keeps List<ExploreData> as the element type at run time, so Gson builds
        // ExploreData objects rather than maps.
        List<ExploreData> examples = new Gson().fromJson(FileUtils.readAssetAsString("explore.json", context),
                new TypeToken<List<ExploreData>>() {
                }.getType());
        ExploreAdapter adapter = new ExploreAdapter(examples, context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // position indexes the same list given to the adapter, so the tapped row and the entry
        // passed on stay in step.
        adapter.setOnItemClickListener((a, view, position) -> ExploreActivity.start(context, examples.get(position)));
    }
}
