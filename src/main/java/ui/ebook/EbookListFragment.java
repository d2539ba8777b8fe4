/*
 * Shows a paged list of ebooks in one of two modes, all ebooks or only those of a chosen year,
 * loading 30 at a time with the adapter's current item count as the offset. onCreateView builds
 * the views and adapter first; onActivityCreated then restores the mode, wires the buttons and
 * makes the first load. Reaching the end of the list, a swipe refresh, the "all" button and the
 * year picker all lead into loadPage, while the mode switches and the refresh clear the adapter
 * first so paging restarts. isLoading keeps loads from overlapping, and pageCall lets a mode
 * switch cancel the request still in flight. Tapping an item opens EbookDetailActivity with the
 * ebook's title and file URL.
 */
package ui.ebook;

import ui.ebook.list.EbookAdapter;
import ui.ebook.list.EbookItemClickListener;

import ui.dialog.YearPickerDialog;

import app.support.ErrorParser;
import app.support.LogSender;

import network.ApiClientBuilder;
import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.EbookApi;
import kr.calnenix.youyoungmaterial2.common.model.EbookModel;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.menu.ebook.EbookDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EbookListFragment extends Fragment implements
        View.OnClickListener,
        EbookItemClickListener, EbookAdapter.OnEndReachedListener,
        YearPickerDialog.YearPickerListener {

    /**
     * Created in initViews; its item count doubles as the paging offset, so clearing it restarts
     * from the first page.
     */
    private EbookAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView allButton;
    private TextView yearButton;
    /**
     * True lists every ebook; false lists only selectedYear. Saved under "IS_ALL".
     */
    private boolean showAll = true;
    /**
     * Defaults to the current year in the default locale. It is saved under "SELECTED_YEAR" and
     * seeds the year picker.
     */
    private int selectedYear = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR);
    /**
     * Set by loadPage through setLoading(true) and cleared when a response arrives or a
     * non-cancelled failure is handled; loadIfIdle and the refresh listener do nothing while it is
     * true.
     */
    private Boolean isLoading = Boolean.FALSE;
    /** The last page request, cancelled when the mode changes. */
    private Call<List<EbookModel>> pageCall;
    private List items = new ArrayList();

    /**
     * Must run before onActivityCreated, which uses the buttons, adapter and refresh layout
     * assigned here.
     */
    private void initViews(View view) {

        allButton = view.findViewById(R.id.sef_18tv_all);
        yearButton = view.findViewById(R.id.sef_18tv_year);

        refreshLayout = view.findViewById(R.id.eaf_58srl_main);
        recyclerView = view.findViewById(R.id.eaf_98r_main);

        // This fragment is passed twice, once as the item click listener and once as the
        // end-reached listener.
        adapter = new EbookAdapter(requireContext(), items, this, this);
        adapter.addEndlessScroll(recyclerView);

        recyclerView.setAdapter(adapter);
    }

    public static EbookListFragment newInstance() {
        return new EbookListFragment();
    }

    /**
     * Keeps three things in step: the host's loading indicator, the adapter's loading flag and
     * isLoading. The cast requires the host activity to be a BaseActivity. Any running
     * swipe-refresh spinner is also stopped.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            ((BaseActivity) requireActivity()).showLoading();
        } else {
            ((BaseActivity) requireActivity()).hideLoading();
        }
        adapter.setLoading(loading);
        isLoading = loading;
        if (refreshLayout.isRefreshing()) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Used for the first load and for end-of-list events, so repeated scroll callbacks during a
     * load do not send a second request for the same offset.
     */
    private void loadIfIdle() {
        if (!isLoading) {
            loadPage();
        }
    }

    /**
     * Requests the next page. For example, with 30 items already shown the request asks for offset
     * 30 and limit 30, which means items 30 to 59. After adapter.clear() the offset is 0.
     */
    private void loadPage() {
        // Runs before the request is built so that isLoading already blocks any other load
        // attempt.
        setLoading(true);

        EbookApi api = new ApiClientBuilder().build(requireContext()).create(EbookApi.class);

        Map<String, String> options = new HashMap<>();
        options.put("offset", String.valueOf(adapter.getItemCount()));
        options.put("limit", String.valueOf(30));
        Call<List<EbookModel>> c;
        // Both endpoints take the same offset and limit. Year mode also passes selectedYear.
        if (showAll) {
            c = api.getEbookLists(options);
        } else {
            c = api.getEbookByYear(selectedYear, options);
        }

        // Kept so that onYearSelected and onClick can cancel it when the mode changes.
        pageCall = c;
        c.enqueue(new Callback<List<EbookModel>>() {
            @Override
            public void onResponse(Call<List<EbookModel>> call, Response<List<EbookModel>> response) {
                // An answer that arrives after the fragment has left its activity is dropped.
                if (getContext() == null) return;
                // On success the page is appended, and an empty page shows a toast instead of new
                // rows. Exceptions thrown here are caught, so loading still ends below.
                if (response.isSuccessful()) {
                    try {
                        adapter.addItems(response.body());
                        if (response.body().size() < 1)
                            Toast.makeText(requireActivity(), R.string.toast_msg_items_more_info, Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException npe) {
                    } catch (Exception e) {
                    }
                } else {
                    // On an error status the body is parsed for a status message to show. A
                    // NullPointerException anywhere in that chain falls back to the general error
                    // toast.
                    try {

                        ErrorModel errorInfo = ErrorParser.parseError(requireContext(), response);
                        errorInfo.getStatus().getStatusCode();

                        Toast.makeText(requireContext(), errorInfo.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();

                    } catch (NullPointerException e) {
                        Toast.makeText(requireContext(), R.string.toast_msg_error_general, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs on both the success path and the error path, which lets the next
                // end-of-list event load again.
                setLoading(false);
            }

            @Override
            public void onFailure(Call<List<EbookModel>> call, Throwable t) {
                // A request cancelled by a mode change leaves the loading state to the new one.
                if (getContext() == null || call.isCanceled()) return;
                // Only real failures reach this point: a network toast is shown and the loading
                // state is cleared.
                Toast.makeText(requireContext(), R.string.toast_msg_network_general, Toast.LENGTH_SHORT).show();
                setLoading(false);
            }
        });
    }

    @Override
    public void onEndReached() {
        // Defers loadIfIdle to a later message on the current thread's looper, so the load starts
        // after the adapter's callback returns instead of inside it.
        new Handler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadIfIdle();
                    }
                });
    }

    @Override
    public void onEbookItemClick(View v, int position) {
        // Logs a click with the item's subject and id, then opens the detail screen. The URL is
        // the base path plus the file name of the item's second image (index 1). A missing item,
        // fewer than two images or any other exception shows the open-failed toast and starts
        // nothing.
        try {
            EbookModel data = adapter.getItem(position);
            LogSender.sendLog(requireContext().getApplicationContext(),
                    new LogModel(getString(R.string.log_msg_click), data.getWrSubject(), data.getWrId()));
            Intent i = new Intent(requireContext(), EbookDetailActivity.class);
            i.putExtra("E_BOOK_TITLE", data.getWrSubject());
            i.putExtra(
                    "E_BOOK_URL",
                    "http://media.example/bbs/data/file"
                            + File.separator
                            + data.getImages().get(1).getBfFile());
            startActivity(i);
        } catch (Exception exception) {
            Toast.makeText(requireContext(), R.string.error_ebook_open_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches to year mode and restarts from offset 0. A page still in flight for the old mode is
     * cancelled.
     */
    @Override
    public void onYearSelected(int year) {
        showAll = false;
        selectedYear = year;
        if (pageCall != null) pageCall.cancel();
        adapter.clear();
        // Calls loadPage directly rather than loadIfIdle. isLoading may still be true from the
        // cancelled call, whose onFailure returns without clearing it, so loadIfIdle would skip
        // the load.
        loadPage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both keys are written by onSaveInstanceState. A missing year falls back to the current
        // year.
        if (savedInstanceState != null) {
            showAll = savedInstanceState.getBoolean("IS_ALL", true);
            selectedYear =
                    savedInstanceState.getInt(
                            "SELECTED_YEAR", new GregorianCalendar(Locale.getDefault()).get(Calendar.YEAR));
        }

        allButton.setOnClickListener(this);
        yearButton.setOnClickListener(this);

        // Loads the first page for the restored mode.
        loadIfIdle();
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh only clears and reloads when no page is loading. The spinner
                        // is stopped right away in either case, so a refresh during a load just
                        // dismisses it.
                        if (!isLoading) {
                            adapter.clear();
                            loadPage();
                        }
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The picker opens on the current selectedYear, and its choice comes back through
        // onYearSelected.
        if (id == R.id.sef_18tv_year) {
            FragmentManager m = requireActivity().getSupportFragmentManager();
            YearPickerDialog dialog = YearPickerDialog.newInstance(selectedYear);
            dialog.setListener(EbookListFragment.this);
            dialog.show(m, "YP_DIALOG_IN_E_BOOK_FRAG");
            return;
        }
        if (id == R.id.sef_18tv_all) {
            // Restarts in all mode even when all mode is already active, using the same cancel,
            // clear and direct load as onYearSelected.
            showAll = true;
            if (pageCall != null) pageCall.cancel();
            adapter.clear();
            loadPage();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ebook_search_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read back in onActivityCreated.
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_ALL", showAll);
        outState.putInt("SELECTED_YEAR", selectedYear);
    }
}
