/*
 * Runs keyword searches through SearchApi and shows paged results in a RecyclerView, opening a
 * detail screen when a result is tapped. The search button and the keyboard search action clear
 * the adapter and fetch from offset zero. Pull-to-refresh does the same when no request is
 * running. The adapter's load-more callback fetches the next page after the rows already shown.
 * The isLoading flag stops refresh and load-more from starting a second request while one runs,
 * and searchCall lets a new keyword search cancel the request still in flight.
 */
package kr.calnenix.youyoungmaterial2.menu.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.support.ErrorParser;
import app.support.KeyboardUtils;
import app.support.LogSender;
import app.support.StringUtils;

import adapter.OnItemClickListener;
import adapter.SearchResultAdapter;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.SearchApi;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.KeywordSearchModel;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.menu.category.CategoryDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.ebook.EbookDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;

import base.BaseActivity;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity implements OnItemClickListener, SearchResultAdapter.OnLoadMoreListener {


    private Toolbar toolbar;
    private EditText searchInput;
    private ImageView searchButton;
    private ImageView clearButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchResultAdapter adapter;

    /**
     * True while a page request runs; onRefresh and loadNextPageIfIdle read it to avoid starting a
     * second request, and only setLoading changes it.
     */
    private Boolean isLoading = Boolean.FALSE;
    /** The last page request, cancelled when a new keyword is searched. */
    private Call searchCall;
    /**
     * Backing list handed to the adapter in initViews; after that, results are added and cleared
     * through the adapter rather than through this field.
     */
    private List items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        initViews();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With an empty keyword nothing is cleared or requested, so the existing results
                // stay on screen and only a toast is shown.
                if (!StringUtils.isEmpty(searchInput.getText().toString())) {
                    // A refresh while a page is loading does nothing, rather than clearing rows
                    // that the running request is about to append to.
                    if (!isLoading) {
                        adapter.clear();
                        loadNextPageIfIdle();
                    }
                } else {
                    Toast.makeText(SearchActivity.this, R.string.please_enter_keyword, Toast.LENGTH_SHORT).show();
                }

                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Entry point for load-more; the isLoading check means repeated callbacks during one request
     * start only one fetch.
     */
    private void loadNextPageIfIdle() {
        if (!isLoading) {
            fetchSearchResults();
        }
    }

    /**
     * Requests one page for the keyword currently in the input, starting after the rows the
     * adapter already holds, and appends the result through the adapter.
     */
    private void fetchSearchResults() {
        setLoading(true);

        // API call
        SearchApi searchApi = new ApiClientBuilder()
                .build(getApplicationContext()).create(SearchApi.class);

        Map<String, String> queries = new HashMap<>();
        // The offset is the adapter's item count, so right after a clear it is 0, and if the
        // adapter holds 30 rows the next request asks for offset 30 with limit 30.
        queries.put("offset", String.valueOf(adapter.getItemCount()));
        queries.put("limit", String.valueOf(30));
        // The keyword is read at request time, so editing the input without pressing search
        // changes what the next load-more page asks for.
        queries.put("keyword", searchInput.getText().toString());

        Call request = searchApi.getSearch(queries);
        searchCall = request;
        request.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // A request replaced by a new search leaves the loading state to the new one.
                if (call.isCanceled()) return;
                // A failure that was not a cancellation shows a generic message and releases the
                // loading guard so paging can resume.
                Toast.makeText(SearchActivity.this.getApplicationContext(), R.string.error_unexpected_msg, Toast.LENGTH_SHORT).show();
                setLoading(false);
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    try {
                        // An empty list keeps the existing rows and only shows the no-more-data
                        // toast. A null body throws NullPointerException here and falls to the
                        // catch below.
                        if (((List) response.body()).size() > 0) {
                            adapter.addItems((List) response.body());
                        } else {
                            Toast.makeText(SearchActivity.this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        }
                    } catch (NullPointerException e) {
                        Toast.makeText(SearchActivity.this, R.string.error_load_failed, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(SearchActivity.this, R.string.error_load_failed, Toast.LENGTH_SHORT).show();
                    }


                } else {
                    try {
                        ErrorModel errorModel = ErrorParser.parseError(SearchActivity.this.getApplicationContext(), response);
                        // Dereferencing the status first makes a missing error model or status
                        // throw NullPointerException, which leads to the generic load-failed
                        // toast.
                        errorModel.getStatus().getStatusCode();
                        Toast.makeText(SearchActivity.this.getApplicationContext(), errorModel.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException e) {
                        Toast.makeText(SearchActivity.this.getApplicationContext(), R.string.error_load_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                // Reached after every completed response, successful or not, so the guard is
                // released even when the body could not be used.
                setLoading(false);
            }
        });
    }

    /**
     * Keeps the progress indicator, the adapter's loading state and the isLoading guard in step.
     * Each request path sets it true before enqueue and false when it ends, except a cancelled
     * call, which leaves the state to the search that replaced it.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            hideProgress();
        }
        adapter.setLoading(loading);
        isLoading = loading;
        /* Stop the swipe refresh indicator */
        if (refreshLayout.isRefreshing()) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the detail screen that matches the tapped result's board type, sending a log entry
     * before starting the activity.
     */
    @Override
    public void onItemClick(View v, int position) {
        try {
            // Any failure here or below, such as an item that is not a KeywordSearchModel or a
            // null board type, is caught and shown as the no-available-file toast.
            KeywordSearchModel item = (KeywordSearchModel) adapter.getItem(position);
            // Board types are upper-cased before comparing, so "model" and "Model" both open the
            // model screen.
            if ("MODEL".equals(item.getBoardType().toUpperCase())) {
                Intent intent = new Intent(SearchActivity.this, ModelDetailActivity.class);
                intent.putExtra("MODEL_WR_ID", item.getWrId());
                LogModel log = new LogModel(this.getString(R.string.log_item_model), item.getName(), item.getWrId());
                LogSender.sendLog(getApplicationContext(), log);
                startActivity(intent);
            } else if ("MATERIAL".equals(item.getBoardType().toUpperCase())) {
                Intent intent = new Intent(SearchActivity.this, MaterialDetailActivity.class);
                intent.putExtra("MATERIAL_WR_ID", item.getWrId());
                LogModel log = new LogModel(this.getString(R.string.log_item_material), item.getName(), item.getWrId());
                LogSender.sendLog(getApplicationContext(), log);
                startActivity(intent);
            } else if ("CATEGORY".equals(item.getBoardType().toUpperCase())) {
                Intent intent = new Intent(SearchActivity.this, CategoryDetailActivity.class);
                intent.putExtra("CATEGORY_WR_ID", item.getWrId());
                LogModel log = new LogModel(this.getString(R.string.log_item_category), item.getName(), item.getWrId());
                LogSender.sendLog(getApplicationContext(), log);
                startActivity(intent);
            } else if("EBOOK".equals(item.getBoardType().toUpperCase())){
                Intent intent = new Intent(SearchActivity.this, EbookDetailActivity.class);
                // E-books are opened by title and file URL rather than by id; the URL is a fixed
                // base joined to item.getFile() with File.separator.
                intent.putExtra("E_BOOK_TITLE", item.getName());
                intent.putExtra("E_BOOK_URL", "http://files.example/bbs/data/file" + File.separator + item.getFile());
                LogModel log = new LogModel(this.getString(R.string.log_item_ebook), item.getName(), item.getWrId());
                LogSender.sendLog(getApplicationContext(), log);
                startActivity(intent);
            }else {
                Toast.makeText(this, R.string.error_no_available_file, Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Toast.makeText(this, R.string.error_no_available_file, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onLoadMore() {
        // Posting defers the load to a later pass of the thread's message queue instead of running
        // it inside the adapter's own callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadNextPageIfIdle();
            }
        });
    }

    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(searchInput.getText().toString())) {
                    // Reset adapter; a page still loading for the previous keyword is cancelled
                    if (searchCall != null) searchCall.cancel();
                    // Clearing before the fetch makes the offset 0, so the new keyword starts from
                    // its first row. Unlike refresh, this path does not check isLoading; the
                    // cancelled call's failure handler leaves the loading state alone, so the new
                    // request owns it.
                    adapter.clear();
                    fetchSearchResults();
                    KeyboardUtils.hideKeyboard(SearchActivity.this);

                } else {
                    Toast.makeText(SearchActivity.this, R.string.please_enter_keyword, Toast.LENGTH_SHORT).show();
                }
            }
        });

        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text is cleared; results already shown stay until the next search or
                // refresh.
                searchInput.setText("");
            }
        });

        searchInput = findViewById(R.id.txt_search_input);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and it is routed through the
                // button so both share the same empty check and reset. Other actions return false
                // so their default handling still runs.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchButton.performClick();
                        return true;
                    default:
                        return false;
                }
            }
        });

        // SwipeRefreshLayout
        refreshLayout = findViewById(R.id.swipe_refresh_layout);

        // RecyclerView
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new SearchResultAdapter(this, items, this, this);
        adapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
