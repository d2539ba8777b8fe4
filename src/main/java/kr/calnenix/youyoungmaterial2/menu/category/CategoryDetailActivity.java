/*
 * The screen runs as onCreate, then initViews, then loadCategory, whose success callback hands the
 * first list element to showCategory. showCategory builds one group view per material group and
 * asks createSubMaterialView for one row per sub-material. Each row's click goes to openMaterial,
 * which logs the choice and starts MaterialDetailActivity with "MATERIAL_WR_ID". categoryId is the
 * only state the steps share: onCreate sets it and loadCategory reads it. BaseActivity's progress
 * indicator is shown before the request and hidden in both callbacks.
 */
package kr.calnenix.youyoungmaterial2.menu.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.CategoryApi;
import kr.calnenix.youyoungmaterial2.common.model.CategoryModel;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;

import app.support.ErrorParser;
import app.support.LogSender;
import app.support.SingleClickListener;

import base.BaseActivity;

import image.ImageLoader;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one category, looked up by the id in the "CATEGORY_WR_ID" extra: its name, its picture
 * and its material groups, each a description over its sub-materials. Tapping a sub-material opens
 * that material's detail screen.
 */
public class CategoryDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private ImageView imageView;
    private LinearLayout groupContainer;

    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first because initViews looks its views up with findViewById, which
        // would find nothing before it.
        setContentView(R.layout.activity_category_detail);

        initViews();

        Intent intent = getIntent();
        // Only an intent with no extras at all ends the screen here. Extras that lack the key
        // still load, with id 0.
        if (intent != null && intent.getExtras() != null) {
            // Without a "CATEGORY_WR_ID" extra the id falls back to 0, which the server answers
            // with an error.
            categoryId = intent.getExtras().getInt("CATEGORY_WR_ID", 0);
        } else {
            Toast.makeText(CategoryDetailActivity.this, R.string.msg_no_data, Toast.LENGTH_SHORT).show();
            finish();
            // The return keeps loadCategory from sending a request for an activity that is already
            // finishing.
            return;
        }
        loadCategory();
    }

    /**
     * Makes the toolbar the action bar with a back arrow and no title, since the category name is
     * shown in titleView.
     */
    protected void initViews() {
        toolbar = findViewById(R.id.category_detail_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        titleView = findViewById(R.id.category_detail_title);
        imageView = findViewById(R.id.category_detail_image);
        groupContainer = findViewById(R.id.category_detail_groups);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and is handled like the system
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the category for categoryId. The server returns a list, and only its first element
     * is shown.
     */
    private void loadCategory() {
        showProgress();

        // Each load builds a client through ApiClientBuilder and sends only an empty map as query
        // options.
        new ApiClientBuilder()
                .build(getApplicationContext())
                .create(CategoryApi.class)
                .getCategory(categoryId, new HashMap<String, String>())
                .enqueue(new Callback<List<CategoryModel>>() {
                    @Override
                    public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                        // isSuccessful is true only for HTTP codes 200 to 299; any other code goes
                        // to the error branch.
                        if (response.isSuccessful()) {
                            try {
                                // A null body or an empty list throws here; nothing is filled in.
                                showCategory(response.body().get(0));
                            } catch (NullPointerException e) {
                            } catch (Exception e) {
                            }
                        } else {
                            // An error body that can't be read into a status shows no message.
                            ErrorModel error = ErrorParser.parseError(getApplicationContext(), response);
                            try {
                                error.getStatus().getStatusCode();
                                Toast.makeText(CategoryDetailActivity.this, error.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) { }
                        }
                        // Runs after the success branch even when showCategory throws, since those
                        // exceptions are caught above.
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                        // Retrofit calls this when no response arrives or the response can't be
                        // converted. The screen stays open and shows a generic message.
                        hideProgress();
                        Toast.makeText(CategoryDetailActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showCategory(CategoryModel category) {
        titleView.setText(category.getCategoryName());

        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_no_image);
        // TextUtils.isEmpty is true for null or empty, so a category without a picture gets the
        // local drawable.
        if (!TextUtils.isEmpty(category.getCategoryImage())) {
            // The stored file name is appended to the fixed file-folder URL. thumbnail(0.1f) first
            // shows a copy at a tenth of the target size.
            ImageLoader.with(getApplicationContext())
                    .load("http://files.example/bbs/data/file/" + category.getCategoryImage())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(imageView);
        } else {
            // Loading through Glide here also replaces any earlier request on imageView, so a late
            // picture cannot overwrite the drawable.
            ImageLoader.with(getApplicationContext())
                    .load(R.drawable.ic_no_image)
                    .apply(options)
                    .into(imageView);
        }

        // Cleared first, so calling showCategory again replaces the groups instead of adding a
        // second set.
        groupContainer.removeAllViews();
        // A category without "category_material" shows no groups.
        if (category.getCategoryMaterialDetails() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (CategoryModel.CategoryMaterialDetail group : category.getCategoryMaterialDetails()) {
            // Inflated with attachToRoot false, so groupContainer supplies only the layout params.
            // addView below attaches the group after its rows are filled.
            View groupView = inflater.inflate(R.layout.item_category_group, groupContainer, false);
            TextView descriptionText = groupView.findViewById(R.id.category_group_tv_description);
            LinearLayout materialContainer = groupView.findViewById(R.id.category_group_materials);
            descriptionText.setText(group.getDescription());

            // A group with no sub-materials still shows its description, with an empty row
            // container.
            if (group.getSubMaterials() != null) {
                for (CategoryModel.CategoryMaterialDetail.SubMaterial subMaterial : group.getSubMaterials()) {
                    materialContainer.addView(createSubMaterialView(inflater, materialContainer, subMaterial));
                }
            }
            groupContainer.addView(groupView);
        }
    }

    /**
     * Returns the row unattached, and the caller adds it to the group's container. subMaterial is
     * final so the click listener can keep it.
     */
    private View createSubMaterialView(LayoutInflater inflater, LinearLayout parent, final CategoryModel.CategoryMaterialDetail.SubMaterial subMaterial) {
        View view = inflater.inflate(R.layout.item_category_sub_material, parent, false);
        ImageView subImage = view.findViewById(R.id.category_sub_iv_image);
        TextView nameText = view.findViewById(R.id.category_sub_tv_name);
        TextView descriptionText = view.findViewById(R.id.category_sub_tv_description);

        nameText.setText(subMaterial.getName());
        descriptionText.setText(subMaterial.getDescription());

        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_yy_item_default);
        // Same picture choice as in showCategory, but with the item placeholder in place of the
        // category one.
        if (!TextUtils.isEmpty(subMaterial.getImage())) {
            ImageLoader.with(getApplicationContext())
                    .load("http://files.example/bbs/data/file/" + subMaterial.getImage())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(subImage);
        } else {
            ImageLoader.with(getApplicationContext())
                    .load(R.drawable.ic_yy_item_default)
                    .apply(options)
                    .into(subImage);
        }

        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openMaterial(subMaterial);
            }
        });
        return view;
    }

    /**
     * A sub-material without an id shows the error toast and opens nothing.
     */
    private void openMaterial(CategoryModel.CategoryMaterialDetail.SubMaterial subMaterial) {
        // Integer, not int, so a missing wr_id shows up as null and is stopped here before
        // intValue below.
        Integer materialId = subMaterial.getWr_id();
        if (materialId == null) {
            Toast.makeText(CategoryDetailActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The choice is logged before the screen opens, with the material's name and id.
        LogSender.sendLog(getApplicationContext(),
                new LogModel(
                        getString(R.string.log_select_title_material),
                        subMaterial.getName(),
                        materialId));

        Intent intent = new Intent(CategoryDetailActivity.this, MaterialDetailActivity.class);
        // Sent as a plain int under the same key MaterialExplorerFragment uses to open this
        // screen.
        intent.putExtra("MATERIAL_WR_ID", materialId.intValue());
        startActivity(intent);
    }
}
