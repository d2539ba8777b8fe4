/*
 * Shows categories in a two-column grid and pages them in from CategoryApi. bindViews wires up the
 * grid, the adapter and a bottom-of-list scroll listener, and onActivityCreated asks for the first
 * page and sets up pull to refresh. Every request goes through fetchCategories, which raises the
 * shared loading flag through setLoading and lets the PageCallback lower it in finished(), so
 * scrolling, refresh and the first load never run two requests at once. Taps arrive in
 * onCategoryItemClick.
 */
package category;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.CategoryApi;
import kr.calnenix.youyoungmaterial2.common.model.CategoryModel;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.menu.category.CategoryDetailActivity;

import base.BaseActivity;

import network.ApiClientBuilder;


import app.support.LogSender;
import app.support.PageCallback;

/**
 * Category page: a grid of categories in pages of 30, appended when the grid is scrolled to its
 * end. A tap logs the choice and opens CategoryDetailActivity.
 */
public class CategoryListFragment extends Fragment implements CategoryClickListener {

    private static final int COLUMN_COUNT = 2;

    private CategoryAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Handed to the adapter when it is created; items are then added and cleared through the
     * adapter.
     */
    private List categories = new ArrayList();
    /**
     * Set before a request is enqueued and cleared in both callbacks, so one page loads at a time.
     */
    private Boolean loading = false;

    public static CategoryListFragment newInstance() {
        return new CategoryListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.category_list_swipe);
        recyclerView = view.findViewById(R.id.category_list_recycler);

        // The grid is set before the adapter, so CategoryAdapter finds a GridLayoutManager when it
        // creates cards and stretches them to fill their column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), COLUMN_COUNT));
        adapter = new CategoryAdapter(requireContext(), categories, this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls that reach the bottom ask for the next page.
                if (!loading && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // Posted, so the load runs after the scroll callback returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been removed between posting and running, and
                            // then nothing is fetched.
                            if (isAdded()) {
                                loadMoreIfIdle();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first page starts at offset 0, since the adapter is still empty.
        loadMoreIfIdle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a load only stops the spinner, so old and new pages never mix.
                if (!loading) {
                    // Clearing first makes the next offset 0, so a refresh reloads from the first
                    // page.
                    adapter.clear();
                    fetchCategories();
                }
                // The pull spinner stops at once; where the host is a BaseActivity, its progress
                // indicator shows the load instead.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void setLoading(boolean isLoading) {
        // A host that is not a BaseActivity shows no indicator, but the flag is still kept.
        if (getActivity() instanceof BaseActivity) {
            if (isLoading) {
                ((BaseActivity) getActivity()).showProgress();
            } else {
                ((BaseActivity) getActivity()).hideProgress();
            }
        }
        loading = isLoading;

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void loadMoreIfIdle() {
        if (!loading) {
            fetchCategories();
        }
    }

    /**
     * The offset is the number of categories shown, so each call fetches the next page.
     */
    private void fetchCategories() {
        setLoading(true);

        CategoryApi api = new ApiClientBuilder().build(requireContext()).create(CategoryApi.class);

        Map<String, String> options = new HashMap<>();
        // For example, with 60 categories shown the request carries offset 60 and limit 30, asking
        // for the next 30.
        options.put("offset", String.valueOf(adapter.getItemCount()));
        options.put("limit", String.valueOf(30));

        // An empty page still ends in finished(), after PageCallback shows its no-more message,
        // and a later scroll to the bottom asks again at the same offset.
        api.getCategories(options).enqueue(new PageCallback<CategoryModel>(this) {
            @Override
            protected void addItems(List<CategoryModel> items) {
                adapter.addItems(items);
            }

            @Override
            protected void finished() {
                setLoading(false);
            }
        });
    }

    @Override
    public void onCategoryItemClick(View view, int position) {
        try {
            CategoryModel model = adapter.getItem(position);
            LogSender.sendLog(requireContext().getApplicationContext(),
                    new LogModel(
                            getString(R.string.log_select_title_category),
                            model.getCategoryName(),
                            model.getWrId()));

            Intent intent = new Intent(requireContext(), CategoryDetailActivity.class);
            // getWrId's value goes as an int extra; a null there throws and is caught below.
            intent.putExtra("CATEGORY_WR_ID", model.getWrId().intValue());
            startActivity(intent);
        } catch (Exception e) {
            // Any failure while reading the row, sending the log or starting the screen shows the
            // wrong-data message instead.
            Toast.makeText(requireContext(), R.string.toast_wrong_data, Toast.LENGTH_SHORT).show();
        }
    }
}
