/*
 * Lets the user pick material filter options from five chip lists and two cost ranges, then hands
 * the choice back as a SelectedMaterialFilterModel. onCreate restores a previous filter from a
 * JSON extra and builds the views in initViews. fetchAllOptions then requests four lists from
 * InfoApi, while the fifth, lead times, comes only from resources. Each network reply is handled
 * by OptionsCallback, which refills the matching adapter and marks saved values, and the loading
 * indicator stays up until all four loadedFlags are set. Index i means the same list in
 * tabButtons, recyclerViews and adapters, and the static accessors give the package's callback
 * classes the private arrays.
 */
package kr.calnenix.youyoungmaterial2.menu.material;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.jaygoo.widget.OnRangeChangedListener;

import event.EventDispatcher;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.InfoApi;
import kr.calnenix.youyoungmaterial2.common.model.MaterialCost;
import kr.calnenix.youyoungmaterial2.common.model.SelectedMaterialFilterModel;

import material.adapter.SelectableViewHolder;
import material.adapter.SelectionAdapter;
import material.adapter.SelectionListener;

import base.BaseActivity;

import network.ApiClientBuilder;

import retrofit2.Call;

import app.support.StringUtils;

public class FilterMaterialActivity extends BaseActivity implements View.OnClickListener, SelectionListener {

    private Toolbar toolbar;

    /**
     * Holds one flag per network-backed list, indices 0 to 3. Lead times at index 4 load locally
     * and have no flag.
     */
    private Boolean[] loadedFlags;
    private TextView[] tabButtons;
    private RecyclerView[] recyclerViews;
    private FlexboxLayoutManager[] layoutManagers;
    private SelectionAdapter[] adapters;
    /**
     * The adapters array orders these lists as description, category, looking, function, lead
     * time, and that index is used for tabs and lists regardless of the order of these fields.
     */
    private List descriptionItems = new ArrayList<>();      // 재질 특징
    private List lookingItems = new ArrayList<>();          // 재질 외관
    private List categoryItems = new ArrayList<>();         // 재질 분류
    private List functionItems = new ArrayList<>();         // 재질 기능
    private List leadTimeItems = new ArrayList<>();         // 납기

    private RangeSeekBar usYdSeekBar, usSqydSeekBar;
    private TextView usYdMinText, usYdMaxText, usSqydMinText, usSqydMaxText;
    private TextView resetButton;
    private ConstraintLayout applyButton;

    /**
     * Replaced in onCreate by the JSON extra or a fresh model before initViews reads it.
     */
    private SelectedMaterialFilterModel selectedFilter = new SelectedMaterialFilterModel();


    /**
     * loadedFlags
     * @param activity the filter screen
     * @return Boolean[] loadedFlags
     */
    static Boolean[] getLoadedFlags(FilterMaterialActivity activity) {
        // Returns the array itself, so OptionsCallback's writes change the flags that hideLoading
        // checks.
        return activity.loadedFlags;
    }

    /**
     * adapters
     * @param activity the filter screen
     * @return SelectionAdapter[] adapters
     */
    static SelectionAdapter[] getAdapters(FilterMaterialActivity activity) {
        return activity.adapters;
    }

    /**
     * recyclerViews
     * @param activity the filter screen
     * @return RecyclerView[] recyclerViews
     */
    static RecyclerView[] getRecyclerViews(FilterMaterialActivity activity) {
        return activity.recyclerViews;
    }

    /**
     * refresh tab state
     * @param activity the filter screen
     * @param index tab position
     */
    static void refreshTabState(FilterMaterialActivity activity, int index) {
        activity.updateTabSelection(index);
    }


    /**
     * 옵션 요청
     */
    private void fetchAllOptions() {
        // The loading indicator stays up until hideLoading finds every network list answered.
        showLoading();
        for (int i = 0; i < 5; i++) {
            fetchOptions(i);
        }
    }


    /**
     * 특정 옵션 요청
     * @param index index
     */
    private void fetchOptions(int index) {
        Call call = null;
        // Each request builds its own API client, and the params map is sent empty.
        InfoApi api = new ApiClientBuilder().build(getApplicationContext()).create(InfoApi.class);
        Map params = new HashMap<>();
        // Copies the saved choices for this list so they can be marked once its items exist.
        List selectedValues = new ArrayList();

        switch (index) {
            case 0:
                // Index 0 asks for descriptions, and the reply later replaces the resource-seeded
                // descriptions in adapters[0].
                call = api.getDescriptions(params);
                if (!StringUtils.isEmpty(selectedFilter.getDescription())) {
                    selectedValues.addAll(selectedFilter.getDescription());
                }
                break;
            case 1:
                // Categories have no resource seed, so list 1 stays empty until this reply
                // arrives.
                call = api.getCategories(params);
                if (!StringUtils.isEmpty(selectedFilter.getCategory())) {
                    selectedValues.addAll(selectedFilter.getCategory());
                }
                break;
            case 2:
                call = api.getLookings(params);
                if (!StringUtils.isEmpty(selectedFilter.getLooking())) {
                    selectedValues.addAll(selectedFilter.getLooking());
                }
                break;
            case 3:
                call = api.getFunctions(params);
                if (!StringUtils.isEmpty(selectedFilter.getFunction())) {
                    selectedValues.addAll(selectedFilter.getFunction());
                }
                break;
            // Lead times are never fetched. Their items were added from resources in initViews, so
            // only the saved choices need marking here.
            case 4:
                if (!StringUtils.isEmpty(selectedFilter.getLeadTimeOrder())) {
                    selectedValues.addAll(selectedFilter.getLeadTimeOrder());
                }
                // Posting runs the marking after the current message, which gives the list a
                // chance to lay out rows for the items already added.
                recyclerViews[index].post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < adapters[index].getItemCount(); i++) {
                            // An item without a laid-out row is marked in the adapter. Only the
                            // first matching saved value is applied per item.
                            RecyclerView.ViewHolder holder = recyclerViews[index].findViewHolderForAdapterPosition(i);
                            for (String selectedValue : (List<String>)selectedValues) {
                                if (adapters[index].getItems().get(i).equals(selectedValue)) {
                                    if (holder instanceof SelectableViewHolder) ((SelectableViewHolder) holder).applySelection(true);
                                    else adapters[index].applySelection(i, true);
                                    adapters[index].notifyItemChanged(i);
                                    break;
                                }
                            }
                            refreshTabState(FilterMaterialActivity.this, index);
                        }
                    }
                });
                // Returning here skips the enqueue below, since there is no call for this index.
                return;
            default:
                // An index outside 0 to 4 does nothing.
                return;
        }

        // The callback receives the index and saved values so it can refill and mark the right
        // list.
        call.enqueue(new OptionsCallback(FilterMaterialActivity.this, index, selectedValues));
    }


    /**
     * Filter 버튼 초기화
     */
    private void resetFilters() {
        // Resets both ranges to 0.0–30.0, then parses the label text back so each bar matches its
        // labels.
        usYdMinText.setText("0.0");
        usYdMaxText.setText("30.0");
        usSqydMinText.setText("0.0");
        usSqydMaxText.setText("30.0");
        usYdSeekBar.setProgress(Float.valueOf(usYdMinText.getText().toString()), Float.valueOf(usYdMaxText.getText().toString()));
        usSqydSeekBar.setProgress(Float.valueOf(usSqydMinText.getText().toString()), Float.valueOf(usSqydMaxText.getText().toString()));

        // Clears all five tabs and deselects each row that currently has a view holder.
        // onSelectionChanged then recomputes the tab states from those rows.
        for (int i = 0; i < 5; i++) {
            tabButtons[i].setSelected(false);
            for (int j = 0; j < adapters[i].getItemCount(); j++) {
                RecyclerView.ViewHolder holder = recyclerViews[i].findViewHolderForAdapterPosition(j);
                if (holder instanceof SelectableViewHolder) {
                    ((SelectableViewHolder) holder).setSelected(false);
                    adapters[i].notifyItemChanged(j);
                }
            }
        }
        onSelectionChanged();
    }


    /**
     * 탭 버튼 선택상태 업데이트
     * @param index 탭 버튼 인덱스
     */
    private void updateTabSelection(int index) {
        boolean allSelected = tabButtons[index].isSelected();
        // Example with three laid-out rows: if all are selected, the loop ends at i = 3 with
        // allSelected true and the tab turns selected. If row 1 is unselected, the loop breaks at
        // i = 1, and since 1 != 3 the tab is cleared.
        int i = 0;
        for  (i = 0; i < adapters[index].getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerViews[index].findViewHolderForAdapterPosition(i);
            if (holder instanceof SelectableViewHolder) {
                if (!((SelectableViewHolder) holder).isSelected()) {
                    break;
                }
                allSelected = true;
            }
        }
        // 선택 안 된 아이템이 있으면 해제, 아이템이 없으면 기존 상태 유지
        tabButtons[index].setSelected(i == adapters[index].getItemCount() && allSelected);
    }


    @Override
    public void hideLoading() {
        // Each OptionsCallback result calls this, and it returns early until all four network
        // lists have set their flag. The indicator therefore goes away with the last of the four
        // replies.
        for (Boolean flag : loadedFlags) {
            if (!flag) { return; }
        }
        super.hideLoading();
    }

    protected void initViews() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The home button shows a close icon, and onOptionsItemSelected sends it to
            // onBackPressed.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Sized for the four fetched lists and starting all false, so hideLoading waits for each
        // reply.
        loadedFlags = new Boolean[4];
        Arrays.fill(loadedFlags, false);
        layoutManagers = new FlexboxLayoutManager[5];
        for (int i = 0; i < 5; i++) {
            layoutManagers[i] = new FlexboxLayoutManager(FilterMaterialActivity.this);
            // Each list lays its chips out in one row with no wrapping.
            layoutManagers[i].setFlexDirection(FlexDirection.ROW);
            layoutManagers[i].setFlexWrap(FlexWrap.NOWRAP);
        }

        // This activity is passed to every adapter as its third argument, the SelectionListener
        // whose onSelectionChanged recomputes the tabs.
        adapters = new SelectionAdapter[] {
                new SelectionAdapter(FilterMaterialActivity.this, descriptionItems, FilterMaterialActivity.this),
                new SelectionAdapter(FilterMaterialActivity.this, categoryItems, FilterMaterialActivity.this),
                new SelectionAdapter(FilterMaterialActivity.this, lookingItems, FilterMaterialActivity.this),
                new SelectionAdapter(FilterMaterialActivity.this, functionItems, FilterMaterialActivity.this),
                new SelectionAdapter(FilterMaterialActivity.this, leadTimeItems, FilterMaterialActivity.this)
        };

        // The lookup order must match adapters and tabButtons: description, category, looking,
        // function, lead time.
        recyclerViews = new RecyclerView[] {
                findViewById(R.id.filter_cat_desc),
                findViewById(R.id.filter_cat_prod),
                findViewById(R.id.filter_cat_look),
                findViewById(R.id.filter_cat_func),
                findViewById(R.id.filter_cat_leadtime)
        };
        for (int i = 0; i < 5; i++) {
            recyclerViews[i].setLayoutManager(layoutManagers[i]);
            recyclerViews[i].setAdapter(adapters[i]);
            recyclerViews[i].setNestedScrollingEnabled(false);
        }

        // Lists 0, 2 and 3 start from resource arrays until their network replies replace them.
        // List 1 has no seed, and list 4 uses only its resource array.
        adapters[0].addItems(Arrays.asList(getResources().getStringArray(R.array.material_descriptions)));
        adapters[2].addItems(Arrays.asList(getResources().getStringArray(R.array.material_lookings)));
        adapters[3].addItems(Arrays.asList(getResources().getStringArray(R.array.material_functions)));
        adapters[4].addItems(Arrays.asList(getResources().getStringArray(R.array.material_lead_times)));

        usYdSeekBar = findViewById(R.id.rangebar_yd_cost);
        usSqydSeekBar = findViewById(R.id.rangebar_sqyd_cost);

        usYdMinText = findViewById(R.id.filter_txt_yd_cost_min);
        usYdMaxText = findViewById(R.id.filter_txt_yd_cost_max);
        usSqydMinText = findViewById(R.id.filter_txt_sqyd_cost_min);
        usSqydMaxText = findViewById(R.id.filter_txt_sqyd_cost_max);

        try {
            // Any exception while reading the saved range, such as no usYd in the restored filter,
            // falls back to labels 0.0 and 30.0.
            String usYdMinTextValue = selectedFilter.getUsYd().getMin();
            String usYdMaxTextValue = selectedFilter.getUsYd().getMax();
            usYdMinText.setText(usYdMinTextValue);
            usYdMaxText.setText(usYdMaxTextValue);
        } catch (Exception e) {
            usYdMinText.setText("0.0");
            usYdMaxText.setText("30.0");
        }

        // The bar takes its start positions from the label text, so "0.0" and "30.0" become 0f and
        // 30f.
        usYdSeekBar.setProgress(Float.valueOf(usYdMinText.getText().toString()), Float.valueOf(usYdMaxText.getText().toString()));

        // Applies the same restore and fallback to the square-yard range.
        try {
            String usSqydMinTextValue = selectedFilter.getUsSqyd().getMin();
            String usSqydMaxTextValue = selectedFilter.getUsSqyd().getMax();
            usSqydMinText.setText(usSqydMinTextValue);
            usSqydMaxText.setText(usSqydMaxTextValue);
        } catch (Exception e) {
            usSqydMinText.setText("0.0");
            usSqydMaxText.setText("30.0");
        }

        usSqydSeekBar.setProgress(Float.valueOf(usSqydMinText.getText().toString()), Float.valueOf(usSqydMaxText.getText().toString()));

        tabButtons = new TextView[] {
                findViewById(R.id.filter_tab_desc),
                findViewById(R.id.filter_tab_prod),
                findViewById(R.id.filter_tab_look),
                findViewById(R.id.filter_tab_func),
                findViewById(R.id.filter_tab_leadtime)
        };

        // All five tabs share onClick, which maps each view id to its list index.
        for (TextView tab : tabButtons) {
            tab.setOnClickListener(this);
        }

        resetButton = findViewById(R.id.filter_txt_reset);
        resetButton.setOnClickListener(this);
        applyButton = findViewById(R.id.filter_layout_apply);
        applyButton.setOnClickListener(this);
    }


    /**
     * 선택상태 변경 리스너
     */
    @Override
    public void onSelectionChanged() {
        // Recomputes all five tabs. resetFilters also calls it after clearing rows.
        for (int i = 0; i < 5; i++) {
            updateTabSelection(i);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 클릭 이벤트
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // A value of -1 means no tab case has chosen an index yet, for the fall-through cases
        // below.
        int index = -1;

        switch (view.getId()) {
            case R.id.filter_layout_apply:
                List<String> selectedDescriptions = new ArrayList<>();
                List<String> selectedCategories = new ArrayList<>();
                List<String> selectedLookings = new ArrayList<>();
                List<String> selectedFunctions = new ArrayList<>();
                List<String> selectedLeadTimeOrders = new ArrayList<>();

                // Collects only rows that have a view holder and are selected, reading each value
                // by adapter position from the matching list.
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < adapters[i].getItemCount(); j++) {
                        RecyclerView.ViewHolder holder = recyclerViews[i].findViewHolderForAdapterPosition(j);
                        if (holder instanceof SelectableViewHolder && ((SelectableViewHolder) holder).isSelected()) {
                            switch (i) {
                                case 0:
                                    selectedDescriptions.add((String) adapters[i].getItem(holder.getAdapterPosition()));
                                    break;
                                case 1:
                                    selectedCategories.add((String) adapters[i].getItem(holder.getAdapterPosition()));
                                    break;
                                case 2:
                                    selectedLookings.add((String) adapters[i].getItem(holder.getAdapterPosition()));
                                    break;
                                case 3:
                                    selectedFunctions.add((String) adapters[i].getItem(holder.getAdapterPosition()));
                                    break;
                                case 4:
                                    selectedLeadTimeOrders.add((String) adapters[i].getItem(holder.getAdapterPosition()));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // Costs are sent as the label strings, which the range listeners write with one
                // decimal.
                MaterialCost usSqydCosts = new MaterialCost(
                    usSqydMinText.getText().toString(),
                    usSqydMaxText.getText().toString());
                MaterialCost usYdCosts = new MaterialCost(
                    usYdMinText.getText().toString(),
                    usYdMaxText.getText().toString());

                // The chosen filter goes out as an event, and finish then closes this screen.
                EventDispatcher.getInstance().post(new SelectedMaterialFilterModel(
                    selectedDescriptions,
                    selectedCategories,
                    selectedLookings,
                    selectedFunctions,
                    usSqydCosts,
                    usYdCosts,
                    selectedLeadTimeOrders
                ));
                finish();
                break;

            case R.id.filter_txt_reset:
                resetFilters();
                break;

            // The tab cases fall through, and each sets the index only while it is still -1. For
            // example, the looking tab enters at filter_tab_look and sets 2, and the two later
            // checks leave it alone.
            case R.id.filter_tab_desc:
                index = 0;
            case R.id.filter_tab_prod:
                if (index == -1) { index = 1; }
            case R.id.filter_tab_look:
                if (index == -1) { index = 2; }
            case R.id.filter_tab_func:
                if (index == -1) { index = 3; }
            case R.id.filter_tab_leadtime:
                if (index == -1) { index = 4; }

                // The tab toggles, and its new state is copied to every row of that list that has
                // a view holder.
                tabButtons[index].setSelected(!tabButtons[index].isSelected());
                boolean selected = tabButtons[index].isSelected();
                for (int i = 0; i < adapters[index].getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = recyclerViews[index].findViewHolderForAdapterPosition(i);
                    if (holder instanceof SelectableViewHolder) {
                        ((SelectableViewHolder) holder).setSelected(selected);
                        adapters[index].notifyItemChanged(i);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_material);
        // A JSON string of the previous filter, if present, is parsed with Gson into the model
        // that initViews reads.
        String filterJson = getIntent().getStringExtra("FILTER_DATA");
        if (filterJson != null) {
            selectedFilter = new Gson().fromJson(filterJson, SelectedMaterialFilterModel.class);
        } else {
            selectedFilter = new SelectedMaterialFilterModel();
        }
        // initViews must come first, because fetchAllOptions and its callbacks use the adapters,
        // lists and flags it creates.
        initViews();
        fetchAllOptions();

        // Attached after initViews has set the starting range. Text changes only when isFromUser
        // is true, formatted to one decimal with a point whatever the device locale, e.g. 12.34
        // becomes "12.3", so initViews can parse it back with Float.valueOf.
        usYdSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    usYdMinText.setText(String.format(Locale.US, "%.1f", leftValue));
                    usYdMaxText.setText(String.format(Locale.US, "%.1f", rightValue));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) { }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) { }
        });

        // The square-yard labels follow the same rule, changing only on user moves.
        usSqydSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    usSqydMinText.setText(String.format(Locale.US, "%.1f", leftValue));
                    usSqydMaxText.setText(String.format(Locale.US, "%.1f", rightValue));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) { }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) { }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the close icon set in initViews.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
