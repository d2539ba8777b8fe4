/*
 * Shows one shoe model: a request fetches it by the id passed in the intent, then a thumbnail, a
 * title and a one-column list of its materials are filled in. Tapping the thumbnail or a material
 * row opens ImgEnlargeActivity with that item's image paths. onCreate creates the empty materials
 * list before initViews, because the adapter is built over that same list, and only then starts
 * loadModel. The response arrives asynchronously, and showModel appends the model's materials to
 * the adapter. A progress indicator is shown when the request starts and hidden once the response
 * has been handled or the call fails.
 */
package kr.calnenix.youyoungmaterial2.menu.composition;

import ui.material.ItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.ModelApi;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;
import kr.calnenix.youyoungmaterial2.menu.material.ImgEnlargeActivity;

import app.support.ErrorParser;

import base.BaseActivity;

import image.ImageLoader;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.material.MaterialAdapter;

public class ModelDetailActivity extends BaseActivity implements ItemClickListener {
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;

    /**
     * Created in onCreate before initViews and handed to the adapter; rows come from
     * adapter.addItems in showModel.
     */
    private List materials;
    private Toolbar toolbar;

    private ImageView thumbnail;
    private TextView titleView;
    /**
     * Read from the MODEL_WR_ID extra, defaulting to 0 when that key is absent, and sent as the id
     * in loadModel.
     */
    private int modelId;


    private MaterialAdapter adapter;

    /*
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_detail);

        this.materials = new ArrayList<>();
        initViews();


        Intent intent = getIntent();
        if (intent != null) {
            modelId = intent.getExtras().getInt("MODEL_WR_ID", 0);
        } else {
            Toast.makeText(ModelDetailActivity.this, R.string.msg_no_data, Toast.LENGTH_SHORT).show();
            finish();
        }
        loadModel();
    }

    protected void initViews() {
        // Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // toolbar back image
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Model Title
        this.thumbnail = findViewById(R.id.thumbnail);
        this.titleView = findViewById(R.id.title);

        this.recyclerView = findViewById(R.id.recycler_view);
        // With nested scrolling off, the list does not pass nested scroll events to an enclosing
        // scrolling parent.
        this.recyclerView.setNestedScrollingEnabled(false);
        // A span count of 1 makes the grid a single column.
        this.gridLayoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);

        // set Adapter
        this.adapter = new MaterialAdapter(this, materials, this);
        this.recyclerView.setAdapter(this.adapter);
    }

    /*
     * options item selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * on back pressed
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Collects the tapped material's image paths and opens the viewer on the first one with an
     * empty title. An entry whose trimmed value is exactly "material/" is skipped, but kept
     * entries are added untrimmed. For example, three entries where one is "material/ " give two
     * paths. If nothing is left, or any step throws (the item is not a MaterialModel, or the image
     * list or a path is null), an error toast is shown instead.
     */
    @Override
    public void onItemClick(View view, int position) {


        try {
            ArrayList<String> images = new ArrayList<>();
            List<MaterialModel.Image> imgList = ((MaterialModel)adapter.getItem(position)).getImages();
            for(int i=0; i< imgList.size(); i++){
                if(!"material/".equals(imgList.get(i).getBfFile().trim()))
                    images.add(imgList.get(i).getBfFile());
            }

            if(images.size() >0 ) {

                Intent intent = new Intent(this, ImgEnlargeActivity.class);
                intent.putExtra("images", images);
                intent.putExtra("position", 0);
                intent.putExtra("title","");
                startActivity(intent);

            } else {
                Toast.makeText(this, R.string.msg_error, Toast.LENGTH_SHORT).show(); // 이미지 없음
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.msg_error, Toast.LENGTH_SHORT).show(); // 이미지 없음
        }
    }

    /**
     * Only the first element of the returned list is shown, through showModel.
     */
    private void loadModel() {
        showProgress();

        new ApiClientBuilder()
                .build(getApplicationContext())
                .create(ModelApi.class)
                .getmodel(modelId)
                .enqueue(new Callback<List<ShoeModel>>() {
                    @Override
                    public void onResponse(Call<List<ShoeModel>> call, Response<List<ShoeModel>> response) {

                        if (response.isSuccessful()) {

                            try {
                                // A null body or an empty list throws here. Both are caught,
                                // nothing is filled in, an error toast is shown, and the progress
                                // indicator is still hidden below.
                                showModel(response.body().get(0));
                            } catch (NullPointerException e) {
                                Toast.makeText(ModelDetailActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(ModelDetailActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // If the error body can't be read into a status, the general server
                            // error message appears.
                            ErrorModel error = ErrorParser.parseError(getApplicationContext(), response);
                            try {
                                error.getStatus().getStatusCode();
                                Toast.makeText(ModelDetailActivity.this, error.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(ModelDetailActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<List<ShoeModel>> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(ModelDetailActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the thumbnail from the storage base URL plus the model's image path, with ic_no_image
     * as placeholder and a 10% size thumbnail request shown first. A click listener is attached
     * only when the trimmed path is not exactly "model/"; otherwise an error toast appears. If the
     * path is null, the URL still builds (ending in "null"), but trim() throws, and the catch
     * shows the placeholder drawable. The title and materials are set after the try in every case.
     */
    private void showModel(ShoeModel model) {

        List<String> images = new ArrayList<>();


        // A single-element list of the raw image path, captured by the click listener below. The
        // ArrayList cast there holds because the list is created as an ArrayList.
        images.add(model.getImgUrl());

        try {

            ImageLoader.with(getApplicationContext())
                    .load("http://storage.example/bbs/data/file/" + model.getImgUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_no_image))
                    .thumbnail(0.1f)
                    .into(thumbnail);


            if (!("model/".equals(model.getImgUrl().trim()))) {

                thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            Intent intent = new Intent(ModelDetailActivity.this, ImgEnlargeActivity.class);
                            intent.putExtra("images", (ArrayList<String>) images);
                            intent.putExtra("position", 0);
                            intent.putExtra("title","");
                            startActivity(intent);


                        } catch (Exception e) {
                            Toast.makeText(ModelDetailActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                Toast.makeText(ModelDetailActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
            }


        } catch (NullPointerException e) {


            // Reached when the image path is null: the no-image drawable replaces the remote load
            // and no click listener is set.
            ImageLoader.with(getApplicationContext())
                    .load(R.drawable.ic_no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_no_image))
                    .thumbnail(0.1f)
                    .into(thumbnail);



        }

        // model title
        this.titleView.setText(model.getName());

        // material list
        this.adapter.addItems(model.getMaterials());
    }
}
