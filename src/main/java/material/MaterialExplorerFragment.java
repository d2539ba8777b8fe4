package material;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.MaterialApi;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import kr.calnenix.youyoungmaterial2.common.model.SelectedMaterialFilterModel;
import kr.calnenix.youyoungmaterial2.menu.material.FilterMaterialActivity;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;

import material.adapter.ItemClickListener;
import material.adapter.LoadMoreAdapter;

import base.BaseActivity;

import event.EventDispatcher;

import network.ApiClientBuilder;

import retrofit2.Call;

import app.support.LogSender;
import app.support.PageCallback;

/**
 * Material explorer page: the materials that match the current filter, in pages of 30 appended
 * when the list is scrolled to its end. The filter button opens FilterMaterialActivity with the
 * current filter as "FILTER_DATA" JSON; the filter it posts back through EventDispatcher replaces
 * the current one and the list starts again from offset 0.
 */
public class MaterialExplorerFragment extends Fragment implements
        ItemClickListener, LoadMoreAdapter.OnLoadMoreListener, EventDispatcher.Listener {

    private LoadMoreAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View filterButton;

    private List materials = new ArrayList();
    /**
     * Starts empty (every field null), which the server reads as no filter.
     */
    private SelectedMaterialFilterModel filter = new SelectedMaterialFilterModel();

    private Boolean loading = false;
    /**
     * The request whose answer is awaited. Answers of a request replaced by a newer one (after a
     * filter change) are dropped.
     */
    private Call<List<MaterialModel>> currentCall;

    public static MaterialExplorerFragment newInstance() {
        return new MaterialExplorerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String filterJson = savedInstanceState.getString("FILTER_DATA");
            if (filterJson != null) {
                filter = new Gson().fromJson(filterJson, SelectedMaterialFilterModel.class);
            }
        }
        // Registered for the fragment's whole life, so a filter posted while this page is in the
        // background (FilterMaterialActivity on top) still arrives.
        EventDispatcher.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_explorer, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.material_explorer_swipe);
        recyclerView = view.findViewById(R.id.material_explorer_list);
        filterButton = view.findViewById(R.id.material_explorer_btn_filter);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new LoadMoreAdapter(requireContext(), materials, this, this);
        adapter.addScrollListener(recyclerView);
        recyclerView.setAdapter(adapter);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // First page. The views and the adapter exist because onCreateView has run.
        loadMoreIfIdle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a load only stops the spinner, so old and new pages never mix.
                if (!loading) {
                    adapter.clear();
                    fetchMaterials();
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void openFilter() {
        Intent intent = new Intent(requireContext(), FilterMaterialActivity.class);
        intent.putExtra("FILTER_DATA", new Gson().toJson(filter));
        startActivity(intent);
    }

    /**
     * The filter FilterMaterialActivity applied. A page still on its way for the old filter is
     * dropped, and the list restarts from offset 0 with the new one.
     */
    @Override
    public void onEvent(Object event) {
        if (!(event instanceof SelectedMaterialFilterModel)) {
            return;
        }
        filter = (SelectedMaterialFilterModel) event;
        if (adapter == null || !isAdded()) {
            return;
        }
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
        adapter.clear();
        fetchMaterials();
    }

    private void setLoading(boolean isLoading) {
        if (getActivity() instanceof BaseActivity) {
            if (isLoading) {
                ((BaseActivity) getActivity()).showProgress();
            } else {
                ((BaseActivity) getActivity()).hideProgress();
            }
        }
        adapter.setLoading(isLoading);
        loading = isLoading;

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreIfIdle() {
        if (!loading) {
            fetchMaterials();
        }
    }

    /**
     * The offset is the number of rows shown, so each call fetches the next page: after two pages
     * it is 60, after clear() it is 0 again.
     */
    private void fetchMaterials() {
        setLoading(true);

        MaterialApi api = new ApiClientBuilder().build(requireContext()).create(MaterialApi.class);

        Map<String, String> options = new HashMap<>();
        options.put("offset", String.valueOf(adapter.getItemCount()));
        options.put("limit", String.valueOf(30));

        currentCall = api.getMaterials(options, filter);
        currentCall.enqueue(new PageCallback<MaterialModel>(this) {
            // An answer to a call that a new filter cancelled is dropped.
            @Override
            protected boolean isCurrent(Call<List<MaterialModel>> call) {
                return call == currentCall && super.isCurrent(call);
            }

            // An empty page appends nothing; loading is still cleared, so reaching the end again
            // retries.
            @Override
            protected void addItems(List<MaterialModel> items) {
                adapter.addItems(items);
            }

            @Override
            protected void finished() {
                currentCall = null;
                setLoading(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Posted, so the load and its adapter updates run after the scroll callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    loadMoreIfIdle();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any failure, from a bad position to a missing id, shows the wrong-data toast and opens
        // nothing.
        try {
            MaterialModel model = (MaterialModel) adapter.getItem(position);
            LogSender.sendLog(requireContext().getApplicationContext(),
                    new LogModel(
                            getString(R.string.log_select_title_material),
                            model.getName(),
                            model.getWrId()));

            Intent intent = new Intent(requireContext(), MaterialDetailActivity.class);
            intent.putExtra("MATERIAL_WR_ID", model.getWrId().intValue());
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.toast_wrong_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FILTER_DATA", new Gson().toJson(filter));
    }

    @Override
    public void onDestroy() {
        EventDispatcher.getInstance().unregister(this);
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
        super.onDestroy();
    }
}
