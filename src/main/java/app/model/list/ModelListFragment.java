/*
 * Shows a paged list of shoe models from the API, loading more at the end of the list and
 * reloading on swipe. onCreateView binds the views and builds the EndlessScrollAdapter, and
 * onActivityCreated then requests the first page. Every fetch goes through fetchModels, which sets
 * the loading flag and asks for the next page using the adapter's item count as the offset. Its
 * callbacks clear the flag, and each path that calls fetchModels checks the flag first, so a new
 * request starts only while none is pending. Tapping an item logs the tap and opens its detail
 * screen.
 */
package app.model.list;

import ui.material.EndlessScrollAdapter;
import ui.material.ModelItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.ModelApi;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;

import base.BaseActivity;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.support.ErrorParser;
import app.support.LogSender;

public class ModelListFragment extends Fragment implements ModelItemClickListener, EndlessScrollAdapter.OnEndReachedListener {

    /**
     * Set when a request is sent and cleared when its callback finishes; read by loadMoreIfIdle
     * and the refresh listener.
     */
    private Boolean loading = false;
    /**
     * Starting list handed to the adapter; it is empty until the first page arrives.
     */
    private List models = new ArrayList();
    private EndlessScrollAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;


    /**
     * Keeps the activity's progress indicator, the adapter's loading state and the flag in step.
     * It needs the adapter and swipe layout from bindViews, and the cast requires the host to be a
     * BaseActivity.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            ((BaseActivity) requireActivity()).showProgress();
        } else {
            ((BaseActivity) requireActivity()).hideProgress();
        }

        adapter.setLoading(isLoading);
        loading = isLoading;

        if (refreshLayout.isRefreshing() && refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreIfIdle() {
        if (!loading) {
            fetchModels();
        }
    }

    /**
     * A new Retrofit client is built for every page request.
     */
    private void fetchModels() {
        setLoading(true);
        Retrofit retrofit = new ApiClientBuilder().build(requireContext());
        ModelApi api = retrofit.create(ModelApi.class);

        Map<String, String> options = new HashMap<>();
        // The offset is the number of items already shown: with 30 items loaded, the next request
        // asks for offset 30 and limit 30, and after adapter.clear() it starts again at 0.
        options.put("offset", String.valueOf(adapter.getItemCount()));
        options.put("limit", String.valueOf(30));

        Call request = api.getModels(options);
        request.enqueue(new Callback<List<ShoeModel>>() {
            @Override
            public void onResponse(Call<List<ShoeModel>> call, Response<List<ShoeModel>> response) {
                // An answer that arrives after the fragment has left its activity is dropped.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    try {
                        List dataset = response.body();
                        // Appends the page, so the next offset grows by the page's size.
                        adapter.addItems(dataset);
                    } catch (NullPointerException e) {
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // Turns the error body into an ErrorModel and shows its status message; a
                        // missing model or status lands in the NullPointerException branch, which
                        // shows a generic message instead.
                        ErrorModel error = ErrorParser.parseError(requireContext(), response);
                        error.getStatus().getStatusCode();

                        Toast.makeText(requireContext(), error.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException e) {
                        Toast.makeText(requireContext(), R.string.generic_unknown_error, Toast.LENGTH_SHORT).show();
                    }
                }

                // Reached after both branches, so the next page can be requested.
                setLoading(false);
            }

            @Override
            public void onFailure(Call<List<ShoeModel>> call, Throwable t) {
                if (getContext() == null) return;
                // Network or conversion failures show a generic error and release the flag; a
                // detached fragment skips both.
                Toast.makeText(requireContext(), R.string.generic_bad_unknown_error, Toast.LENGTH_SHORT).show();
                setLoading(false);
            }
        });
    }

    private void bindViews(View v) {
        refreshLayout = v.findViewById(R.id.swipe_layout);
        recyclerView = v.findViewById(R.id.recycler_view);

        // Built here in onCreateView, so the adapter exists before onActivityCreated reaches
        // setLoading through loadMoreIfIdle.
        adapter = new EndlessScrollAdapter(requireContext(), models, this, this);
        adapter.addEndlessScroll(recyclerView);

        recyclerView.setAdapter(adapter);
    }

    public static ModelListFragment newInstance() {
        ModelListFragment fragment = new ModelListFragment();

        return fragment;
    }

    @Override
    public void onEndReached() {
        Handler handler = new Handler();
        // Defers the load to a later message on this thread, so the adapter is not changed from
        // inside the call that reported the end.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadMoreIfIdle();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First page; the views already exist here because onCreateView runs before this method.
        loadMoreIfIdle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a request is pending, a swipe only hides the spinner; otherwise the list
                // is emptied and refetched from offset 0.
                if (!loading) {
                    adapter.clear();
                    fetchModels();
                }

                // The swipe spinner is hidden at once; progress during the request is shown by the
                // activity instead.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.composition_dummy_recycler_view, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onModelItemClick(View v, int position) {
        try {
            ShoeModel item = (ShoeModel) adapter.getItem(position);
            // A non-numeric id makes Integer.valueOf throw, which ends in the generic action-error
            // toast without logging or opening the screen.
            LogModel log = new LogModel(getString(R.string.analytics_category_shoe_tap), item.getName(), Integer.valueOf(item.getId()));

            LogSender.sendLog(requireContext().getApplicationContext(), log);

            Intent intent = new Intent(requireContext(), ModelDetailActivity.class);
            intent.putExtra("MODEL_WR_ID", item.getId());
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.generic_action_error, Toast.LENGTH_SHORT).show();
        }
    }
}
