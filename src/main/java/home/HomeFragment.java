/*
 * Builds the home screen: a streamed video, a shoe model carousel stepped by previous and next
 * buttons, and horizontal material, category and ebook lists, each filled by its own asynchronous
 * request when the activity is created and again on pull-to-refresh. Each list loader appends
 * results to its adapter, toasts a server or network error, and clears its slot in loadingFlags,
 * so a refresh starts only when no list request is pending. Scrolling the material, category or
 * ebook list moves its seek bar through updateSeekBar; only the material bar also scrolls its list
 * when dragged. A shared touch handler decides per drag whether the enclosing scroll view may take
 * the gesture, item taps log and open a detail activity, and the video player follows pause,
 * resume, visibility and detach.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;
import kr.calnenix.youyoungmaterial2.common.api.CategoryApi;
import kr.calnenix.youyoungmaterial2.common.api.EbookApi;
import kr.calnenix.youyoungmaterial2.common.api.MaterialApi;
import kr.calnenix.youyoungmaterial2.common.api.ModelApi;
import kr.calnenix.youyoungmaterial2.common.api.VideoApi;
import kr.calnenix.youyoungmaterial2.common.model.CategoryModel;
import kr.calnenix.youyoungmaterial2.common.model.EbookModel;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;
import kr.calnenix.youyoungmaterial2.menu.category.CategoryDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.ebook.EbookDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.home.adapter.model.ShoeHomeAdapter;
import kr.calnenix.youyoungmaterial2.menu.home.adapter.model.ShoeHomeOnItemClickListener;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.support.CenteredSnapHelper;
import app.support.ErrorParser;
import app.support.LogSender;

import app.player.PlaybackListener;
import app.player.PlayerController;

import network.ApiClientBuilder;

import material.MaterialAdapter;
import material.MaterialClickListener;

import category.CategoryAdapter;
import category.CategoryClickListener;

import ui.ebook.list.EbookAdapter;
import ui.ebook.list.EbookItemClickListener;

import decoration.SpacingItemDecoration;

/**
 * Acts as the click listener for the buttons and labels, as the item listener for all four lists,
 * and as the playback listener for the video player.
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
        ShoeHomeOnItemClickListener, MaterialClickListener, CategoryClickListener, EbookItemClickListener, PlaybackListener {

    /**
     * The host activity, set in onAttach and cleared in onDetach; onClick checks it for null
     * before use.
     */
    private HomeListener listener;

    /**
     * Read from integer resources in bindViews; subtracted from the material and category item
     * counts to get their seek bar range, while ebookColumnCount plays the same role for the ebook
     * bar.
     */
    private int columnCount;
    private int ebookColumnCount;

    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView scrollView;

    private PlayerView playerView;
    private ProgressBar progressBar;
    /**
     * Created in bindViews, so it stays null until the view is built; setUserVisibleHint guards on
     * that.
     */
    private PlayerController videoPlayer;

    private TextView moreVideosLabel;
    private TextView moreModelsLabel;
    private TextView moreCategoriesLabel;

    private ImageView prevButton;
    private ImageView nextButton;

    //check flags
    private List<Boolean> loadingFlags = new ArrayList<>(Arrays.asList(false, false, false, false));

    //list items
    private List<ShoeModel> modelItems = new ArrayList<>();
    private RecyclerView modelList;
    private CenteredSnapHelper modelSnapHelper;
    private ShoeHomeAdapter modelAdapter;

    private List<MaterialModel> materialItems = new ArrayList<>();
    private RecyclerView materialList;
    private CenteredSnapHelper materialSnapHelper;
    private AppCompatSeekBar materialSeekBar;
    private MaterialAdapter materialAdapter;
    /**
     * Where the last ACTION_DOWN landed on the material list (handler index 0), read back on
     * ACTION_MOVE to measure the drag.
     */
    private Float materialTouchX = new Float(0);
    private Float materialTouchY = new Float(0);

    private List<CategoryModel> categoryItems = new ArrayList<>();
    private RecyclerView categoryList;
    private CenteredSnapHelper categorySnapHelper;
    private AppCompatSeekBar categorySeekBar;
    private CategoryAdapter categoryAdapter;
    /**
     * Down point for the category list, handler index 1.
     */
    private Float categoryTouchX = new Float(0);
    private Float categoryTouchY = new Float(0);

    private List<EbookModel> ebookItems = new ArrayList<>();
    private RecyclerView ebookList;
    private CenteredSnapHelper ebookSnapHelper;
    private AppCompatSeekBar ebookSeekBar;
    private EbookAdapter ebookAdapter;
    /**
     * Down point for the ebook list, handler index 2.
     */
    private Float ebookTouchX = new Float(0);
    private Float ebookTouchY = new Float(0);


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment manager adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View rootView) {
        // Column counts come from resources, so they can differ by screen configuration.
        columnCount = getResources().getInteger(R.integer.material_column);
        ebookColumnCount = getResources().getInteger(R.integer.ebook_column);

        scrollView = rootView.findViewById(R.id.scroll_view);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);

        playerView = rootView.findViewById(R.id.video_player);
        progressBar = rootView.findViewById(R.id.video_progress_bar);
        // The player is built here with the view, which is why code that may run before
        // onCreateView has to null-check it.
        videoPlayer = new PlayerController(requireContext());

        modelList = rootView.findViewById(R.id.list_shoe);
        modelAdapter = new ShoeHomeAdapter(requireContext(), modelItems, this);
        modelList.setAdapter(modelAdapter);
        modelSnapHelper = new CenteredSnapHelper();
        modelSnapHelper.attachToRecyclerView(modelList);

        materialList = rootView.findViewById(R.id.list_material);
        // The material, category and ebook lists change size as pages load and clear, hence
        // setHasFixedSize(false).
        materialList.setHasFixedSize(false);
        materialAdapter = new MaterialAdapter(getContext(), materialItems, this);
        materialList.setAdapter(materialAdapter);
        materialSnapHelper = new CenteredSnapHelper();
        materialSnapHelper.attachToRecyclerView(materialList);

        categoryList = rootView.findViewById(R.id.list_category);
        categoryList.setHasFixedSize(false);
        categoryAdapter = new CategoryAdapter(getContext(), categoryItems, this);
        categoryList.setAdapter(categoryAdapter);
        categorySnapHelper = new CenteredSnapHelper();
        categorySnapHelper.attachToRecyclerView(categoryList);
        categoryList.addItemDecoration(new SpacingItemDecoration(columnCount - 1));

        ebookList = rootView.findViewById(R.id.list_ebook);
        ebookList.setHasFixedSize(false);
        ebookAdapter = new EbookAdapter(requireContext(), ebookItems, this);
        ebookList.setAdapter(ebookAdapter);
        ebookSnapHelper = new CenteredSnapHelper();
        ebookSnapHelper.attachToRecyclerView(ebookList);
        ebookList.addItemDecoration(new SpacingItemDecoration(ebookColumnCount - 1));

        materialSeekBar = rootView.findViewById(R.id.seek_bar_material);
        // These ranges come from whatever the adapters hold at bind time. Each bar is recomputed
        // by updateSeekBar once its data arrives and on every scroll.
        materialSeekBar.setMax(materialAdapter.getItemCount() - columnCount);
        categorySeekBar = rootView.findViewById(R.id.seek_bar_category);
        categorySeekBar.setMax(categoryAdapter.getItemCount() - columnCount);
        ebookSeekBar = rootView.findViewById(R.id.seek_bar_ebook);
        ebookSeekBar.setMax(ebookAdapter.getItemCount() - ebookColumnCount);

        prevButton = rootView.findViewById(R.id.button_prev);
        nextButton = rootView.findViewById(R.id.button_next);

        moreVideosLabel = rootView.findViewById(R.id.more_video);
        moreModelsLabel = rootView.findViewById(R.id.more_model);
        moreCategoriesLabel = rootView.findViewById(R.id.more_category);

        // All five views route to onClick, which switches on the view id.
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        moreVideosLabel.setOnClickListener(this);
        moreModelsLabel.setOnClickListener(this);
        moreCategoriesLabel.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests start before the scroll and touch listeners are attached; their responses come
        // back through callbacks later, and each successful list response recomputes its own seek
        // bar anyway.
        loadAllData();

        // attach list listeners
        attachListeners();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload is skipped while any list request is still running; for example flags
                // [false, false, true, false] mean categories are pending, so the pull does
                // nothing. The video request has no flag and does not block a refresh.
                if (!loadingFlags.contains(true)) {
                    clearAllAdapters();
                    loadAllData();
                }
                // The spinner is stopped at once rather than when the requests finish, whether or
                // not a reload was started.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Starts all five requests back to back; they run in parallel and their callbacks may finish
     * in any order.
     */
    private void loadAllData() {
        loadVideo();
        loadModels();
        loadMaterials();
        loadCategories();
        loadEbooks();
    }

    private void loadVideo() {
        new ApiClientBuilder()
                .build(requireContext())
                .create(VideoApi.class)
                .getVideoPath()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Answers that arrive after the fragment has left its activity are
                        // dropped, here and in the other loaders.
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            try {
                                // Play-when-ready is set before the URL is given so playback
                                // begins as soon as the stream is prepared; any exception while
                                // starting is reported as a playback failure.
                                videoPlayer.setPlayWhenReady(true);
                                videoPlayer.playUrl(playerView, response.body());
                                videoPlayer.setListener(HomeFragment.this);
                            } catch (Exception e) {
                                Toast.makeText(requireContext(), R.string.error_message_video_play_failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try {
                                ErrorModel errorModel = ErrorParser.parseError(requireContext(), response);
                                // The returned code is discarded; the call dereferences the parsed
                                // model and its status, so a null model or status throws here and
                                // falls through to the generic error message.
                                errorModel.getStatus().getStatusCode();
                                Toast.makeText(requireContext(), errorModel.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                Toast.makeText(requireContext(), R.string.error_message_uncontrolled, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The loading spinner is hidden after either a successful start or an
                        // error answer, and also in onFailure.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (getContext() == null) return;
                        Toast.makeText(requireContext(), R.string.error_message_network, Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });


    }

    private void loadModels() {
        // Slot 0 belongs to the model list; it is set before the request so a refresh during the
        // call is blocked.
        loadingFlags.set(0, true);

        new ApiClientBuilder()
                .build(requireContext())
                .create(ModelApi.class)
                .getModels(new HashMap<>())
                .enqueue(new Callback<List<ShoeModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ShoeModel>> call, @NonNull Response<List<ShoeModel>> response) {
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            try {
                                // Any exception while appending, including a null body, is
                                // swallowed; the list stays as it was and the flag is still
                                // cleared below.
                                modelAdapter.addItems(response.body());
                            } catch (NullPointerException e) {
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                ErrorModel errorModel = ErrorParser.parseError(requireContext(), response);
                                errorModel.getStatus().getStatusCode();
                                Toast.makeText(requireContext(), errorModel.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                Toast.makeText(requireContext(), R.string.error_message_uncontrolled, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached after both the success and the error branch, so the slot is
                        // released however the server answered.
                        loadingFlags.set(0, false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ShoeModel>> call, @NonNull Throwable t) {
                        if (getContext() == null) return;
                        Toast.makeText(requireContext(), R.string.error_message_network, Toast.LENGTH_SHORT).show();
                        loadingFlags.set(0, false);
                    }
                });


    }

    private void loadMaterials() {
        // Slot 1 tracks the material request.
        loadingFlags.set(1, true);

        new ApiClientBuilder()
                .build(requireContext())
                .create(MaterialApi.class)
                .getNewMaterials(new HashMap<>())
                .enqueue(new Callback<List<MaterialModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<MaterialModel>> call, @NonNull Response<List<MaterialModel>> response) {
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            try {
                                materialAdapter.addItems(response.body());
                                // The bar is recomputed after the append so its range reflects the
                                // new item count.
                                updateSeekBar(materialList, materialAdapter, materialSeekBar);
                            } catch (NullPointerException e) {
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                ErrorModel errorModel = ErrorParser.parseError(requireContext(), response);
                                errorModel.getStatus().getStatusCode();
                                Toast.makeText(requireContext(), errorModel.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                Toast.makeText(requireContext(), R.string.error_message_uncontrolled, Toast.LENGTH_SHORT).show();
                            }
                        }
                        loadingFlags.set(1, false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<MaterialModel>> call, @NonNull Throwable t) {
                        if (getContext() == null) return;
                        Toast.makeText(requireContext(), R.string.error_message_network, Toast.LENGTH_SHORT).show();
                        loadingFlags.set(1, false);
                    }
                });


    }

    private void loadCategories() {
        // Slot 2 tracks the category request.
        loadingFlags.set(2, true);

        new ApiClientBuilder()
                .build(requireContext())
                .create(CategoryApi.class)
                .getCategories(new HashMap<>())
                .enqueue(new Callback<List<CategoryModel>>() {
                    @Override
                    public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            try {
                                categoryAdapter.addItems(response.body());
                                updateSeekBar(categoryList, categoryAdapter, categorySeekBar);
                            } catch (NullPointerException e) {
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                ErrorModel errorModel = ErrorParser.parseError(requireContext(), response);
                                errorModel.getStatus().getStatusCode();
                                Toast.makeText(requireContext(), errorModel.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                Toast.makeText(requireContext(), R.string.error_message_uncontrolled, Toast.LENGTH_SHORT).show();
                            }
                        }
                        loadingFlags.set(2, false);
                    }

                    @Override
                    public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                        if (getContext() == null) return;
                        Toast.makeText(requireContext(), R.string.error_message_network, Toast.LENGTH_SHORT).show();
                        loadingFlags.set(2, false);
                    }
                });


    }

    /**
     * Slot 3 tracks the ebook request.
     */
    private void loadEbooks() {
        loadingFlags.set(3, true);

        new ApiClientBuilder()
                .build(requireContext())
                .create(EbookApi.class)
                .getEbookLists(new HashMap<>())
                .enqueue(new Callback<List<EbookModel>>() {
                    @Override
                    public void onResponse(Call<List<EbookModel>> call, Response<List<EbookModel>> response) {
                        if (getContext() == null) return;
                        if (response.isSuccessful()) {
                            try {
                                ebookAdapter.addItems(response.body());
                                updateSeekBar(ebookList, ebookAdapter, ebookSeekBar);
                            } catch (NullPointerException e) {
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                ErrorModel errorModel = ErrorParser.parseError(requireContext(), response);
                                errorModel.getStatus().getStatusCode();
                                Toast.makeText(requireContext(), errorModel.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                Toast.makeText(requireContext(), R.string.error_message_uncontrolled, Toast.LENGTH_SHORT).show();
                            }
                        }
                        loadingFlags.set(3, false);
                    }

                    @Override
                    public void onFailure(Call<List<EbookModel>> call, Throwable t) {
                        if (getContext() == null) return;
                        Toast.makeText(requireContext(), R.string.error_message_network, Toast.LENGTH_SHORT).show();
                        loadingFlags.set(3, false);
                    }
                });

    }

    /**
     * Used only by pull-to-refresh: releases the player before loadVideo starts a new one, and
     * empties all four adapters so the reload does not append duplicates.
     */
    private void clearAllAdapters() {
        videoPlayer.release();
        modelAdapter.clear();
        materialAdapter.clear();
        categoryAdapter.clear();
        ebookAdapter.clear();
    }

    private void attachListeners() {
        materialList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Every scroll step, user or programmatic, moves the bar to the new first fully
                // visible item.
                updateSeekBar(recyclerView, materialAdapter, materialSeekBar);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        materialList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false never steals the gesture from the list; the handler only records
                // the down point or tells the parent scroll view whether it may intercept.
                handleRecyclerTouch(rv, e, 0);
                return false;
            }
        });
        materialSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateSeekBar disables the bar while it sets progress, so only user drags reach
                // the scroll call; stopScroll first keeps a running fling from overriding the
                // jump, and offset 0 puts the chosen item at the list's leading edge.
                if (seekBar.isEnabled()) {
                    materialList.stopScroll();
                    ((LinearLayoutManager) materialList.getLayoutManager()).scrollToPositionWithOffset(progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The category and ebook bars get no change listener, so they follow their lists but
        // dragging them does not scroll.
        categoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateSeekBar(recyclerView, categoryAdapter, categorySeekBar);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        categoryList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                handleRecyclerTouch(rv, e, 1);
                return false;
            }
        });

        ebookList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateSeekBar(recyclerView, ebookAdapter, ebookSeekBar);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        ebookList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                handleRecyclerTouch(rv, e, 2);
                return false;
            }
        });
    }

    /**
     * Sets the bar's range to the item count minus the visible columns and its progress to the
     * first fully visible item. For example 12 ebooks with ebookColumnCount 4 give a max of 8, and
     * the bar shows; 3 categories with columnCount 3 give a max of 0, and the bar is hidden
     * because everything already fits.
     */
    private void updateSeekBar(RecyclerView recyclerView, BaseRecyclerAdapter adapter, SeekBar seekBar) {
        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (adapter instanceof EbookAdapter) {
            seekBar.setMax(adapter.getItemCount() - ebookColumnCount);
        } else {
            seekBar.setMax(adapter.getItemCount() - columnCount);
        }
        if (seekBar.getMax() > 0) {
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.GONE);
        }
        // disabled while setting progress so the change listener does not scroll the list
        seekBar.setEnabled(false);
        seekBar.setProgress(firstVisiblePosition);
        seekBar.setEnabled(true);
    }

    /**
     * The index picks which list's stored down point to use: 0 material, 1 category, 2 ebook. For
     * example a down at (100, 200) and a move to (130, 210) give distances 30 and 10, so the
     * horizontal branch stops the parent from intercepting; equal distances take the vertical
     * branch.
     */
    private void handleRecyclerTouch(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event, int index) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 새로운 터치가 시작되면 기존 터치는 중단
                recyclerView.stopScroll();

                // 터치 이벤트 시작 지점 기록
                if (index == 0) {
                    // Stored per list so that drags on different lists never read each other's
                    // start point.
                    materialTouchX = event.getX();
                    materialTouchY = event.getY();
                } else if (index == 1) {
                    categoryTouchX = event.getX();
                    categoryTouchY = event.getY();
                } else if (index == 2) {
                    ebookTouchX = event.getX();
                    ebookTouchY = event.getY();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 터치가 움직이면 방향에 따라 부모 NestedScrollView의 터치 가로채기 여부를 정함
                float distanceX = 0;
                float distanceY = 0;

                if (index == 0) {
                    distanceX = Math.abs(event.getX() - materialTouchX);
                    distanceY = Math.abs(event.getY() - materialTouchY);
                } else if (index == 1) {
                    distanceX = Math.abs(event.getX() - categoryTouchX);
                    distanceY = Math.abs(event.getY() - categoryTouchY);
                } else if (index == 2) {
                    distanceX = Math.abs(event.getX() - ebookTouchX);
                    distanceY = Math.abs(event.getY() - ebookTouchY);
                }

                if (distanceX > distanceY) {
                    // 가로 스크롤 움직임일 경우 부모 NestedScrollView가 터치 이벤트를 가로채지 못하게 함
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else {
                    // 세로 스크롤 움직임일 경우 부모 NestedScrollView가 터치 이벤트를 가로챌 수 있게 함
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HomeListener, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof HomeListener) {
            listener = (HomeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HomeListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_next:
                // Example: with 5 models and item 4 the last fully visible, the next position is
                // 5, which is not below the count, so the end-of-list toast shows instead of
                // scrolling. When no item is fully visible nothing happens.
                int lastVisibleItemPosition = ((LinearLayoutManager) (modelList.getLayoutManager())).findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                    int nextPosition = lastVisibleItemPosition + 1;
                    if (nextPosition < modelAdapter.getItemCount()) {
                        modelList.smoothScrollToPosition(nextPosition);
                    } else {
                        // 마지막 아이템이면 안내 메시지 표시
                        Toast.makeText(getContext(), R.string.string_after_all, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.button_prev:
                // Example: when item 0 is the first fully visible, the previous position is -1 and
                // the start-of-list toast shows.
                int firstVisibleItemPosition = ((LinearLayoutManager) (modelList.getLayoutManager())).findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    int prevPosition = firstVisibleItemPosition - 1;
                    if (prevPosition >= 0) {
                        modelList.smoothScrollToPosition(prevPosition);
                    } else {
                        // 첫 아이템이면 안내 메시지 표시
                        Toast.makeText(getContext(), R.string.string_before_all, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.more_model:
                if (listener != null) {
                    listener.openModels();
                }
                break;
            case R.id.more_category:
                if (listener != null) {
                    listener.openCategories();
                }
                break;
            // The label with id more_video calls openEbooks.
            case R.id.more_video:
                if (listener != null) {
                    listener.openEbooks();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        try {
            // Any exception here, from a bad position, a null field or the log call, stops before
            // the detail screen opens and shows the wrong-data toast.
            MaterialModel model = materialAdapter.getItem(pos);
            LogSender.sendLog(requireContext().getApplicationContext(),
                    new LogModel(
                            getString(R.string.log_select_title_material),
                            model.getName(),
                            model.getWrId()));

            Intent intent = new Intent(requireContext(), MaterialDetailActivity.class);
            intent.putExtra("MATERIAL_WR_ID", model.getWrId());
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.toast_wrong_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCategoryItemClick(View v, int pos) {
        try {
            // Same pattern as the material tap: log the selection, then open the category detail
            // by its id.
            CategoryModel model = categoryAdapter.getItem(pos);
            LogSender.sendLog(
                    requireContext().getApplicationContext(),
                    new LogModel(
                            getString(R.string.log_select_title_category),
                            model.getCategoryName(),
                            model.getWrId()));

            Intent intent = new Intent(requireContext(), CategoryDetailActivity.class);
            intent.putExtra("CATEGORY_WR_ID", model.getWrId());
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.toast_wrong_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEbookItemClick(View v, int pos) {
        try {
            // The log entry uses the ebook's subject as its name, matching the title passed to the
            // detail screen.
            EbookModel model = ebookAdapter.getItem(pos);
            LogSender.sendLog(requireContext().getApplicationContext(),
                    new LogModel(
                            getString(R.string.log_select_title_ebook),
                            model.getWrSubject(),
                            model.getWrId()));

            Intent intent = new Intent(requireContext(), EbookDetailActivity.class);
            intent.putExtra("E_BOOK_TITLE", model.getWrSubject());
            // The file URL is a fixed base path joined by File.separator to the file name of the
            // second entry in images; an ebook with fewer than two images throws and lands in the
            // catch.
            intent.putExtra("E_BOOK_URL", "http://files.example/bbs/data/file" +
                    File.separator + model.getImages().get(1).getBfFile());
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.toast_wrong_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onModelItemClick(View v, int pos) {
        try {
            // The model list passes getId to both the log and the detail screen, where the other
            // lists use getWrId.
            ShoeModel model = modelAdapter.getItem(pos);
            LogSender.sendLog(requireContext().getApplicationContext(),
                    new LogModel(
                            getString(R.string.log_select_title_model),
                            model.getName(),
                            model.getId()));

            Intent intent = new Intent(requireContext(), ModelDetailActivity.class);
            intent.putExtra("MODEL_WR_ID", model.getId());
            startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.toast_wrong_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases while keeping the playback position so a later resume can continue from it.
        videoPlayer.releaseSavingPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the fragment is marked visible to the user, so a hidden page does not
        // start playing.
        if (getUserVisibleHint()) {
            videoPlayer.resume(playerView, this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before bindViews has created the player, so a null player skips the resume
        // or release and only the hint is recorded.
        if (videoPlayer != null) {
            if (isVisibleToUser) {
                videoPlayer.resume(playerView, this);
            } else {
                videoPlayer.releaseSavingPosition();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onError(ExoPlaybackException e) {
        // Reported for errors raised during playback, separate from failures while starting in
        // loadVideo.
        Toast.makeText(requireContext(), R.string.error_message_video_play_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEnded() {
        // When the video finishes, the controls are shown again.
        playerView.showController();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // The player is released when the fragment leaves its activity; the listener is cleared
        // first so no click can reach the old host.
        videoPlayer.release();
    }

}
