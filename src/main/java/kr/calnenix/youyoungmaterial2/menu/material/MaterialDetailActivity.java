/*
 * Shows one material's details and lets the user request a sample of it. onCreate binds the views,
 * reads the record id from the "MATERIAL_WR_ID" extra and calls loadMaterial. That call fetches a
 * list through MaterialApi and passes its first entry to bindMaterial, which fills the text fields
 * and the rounded thumbnail. The fetched record is kept in the material field: the enlarge button
 * reads its images to open ImgEnlargeActivity, and sendSampleRequest reads it to build the log
 * posted when the user confirms the sample dialog. Both network calls show the progress indicator
 * while pending and clear it in every callback path.
 */
package kr.calnenix.youyoungmaterial2.menu.material;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import ui.dialog.InputDialog;
import image.ImageLoader;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.MaterialApi;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.support.ErrorParser;
import app.util.DisplayUtils;
import app.support.StringUtils;

public class MaterialDetailActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private FloatingActionButton fab;

    /**
     * Starts as an empty model so onClick and sendSampleRequest can call its getters before the
     * fetch finishes. It is replaced only when loadMaterial gets a successful response whose list
     * has at least one element.
     */
    private MaterialModel material = new MaterialModel();
    /**
     * Id of the record to fetch; Bundle.getInt gives 0 when the extra is missing.
     */
    private int wrId;

    private ConstraintLayout container;
    private TextView nameView;
    private ImageView photoView;
    private ImageView enlargeButton;

    private TextView infoView;
    private TextView natlnoView;
    private TextView usYdView;
    private TextView usSqydView;
    private TextView compositionView;
    private TextView gaugeView;
    private TextView descriptionView;
    private TextView weightView;
    private TextView widthView;
    private TextView lookingView;
    private TextView categoryView;
    private TextView functionView;
    private TextView leadTimeSampleView;
    private TextView leadTimeOrderView;
    private TextView localView;
    private TextView tearAView;
    private TextView tearBView;
    private TextView tensileLView;
    private TextView tensileWView;
    private TextView abrasionView;

    private TextView detailLabel01;
    private TextView detailLabel02;
    private TextView detailLabel03;
    private TextView detailLabel04;
    private TextView detailLabel05;
    private TextView detailLabel06;
    private TextView detailLabel07;
    private TextView detailLabel08;
    private TextView detailLabel09;
    private TextView detailLabel10;
    private TextView detailLabel11;
    private TextView detailLabel12;
    private TextView detailLabel13;
    private TextView detailLabel14;
    private TextView detailLabel15;
    private TextView detailLabel16;
    private TextView detailLabel17;
    private TextView detailLabel18;
    private TextView detailLabel19;
    private TextView detailLabel20;

    /**
     * Turns the progress indicator on, then asks the server for the record with wrId. The endpoint
     * returns a list and only its first element is used. Each outcome turns the indicator off
     * again: success, an HTTP error, or a transport failure.
     */
    private void loadMaterial() {
        updateLoading(true);

        Call<List<MaterialModel>> clientRequest = new ApiClientBuilder()
                .build(getApplicationContext())
                .create(MaterialApi.class)
                .getMaterial(wrId);

        // Asynchronous Request
        clientRequest.enqueue(new Callback<List<MaterialModel>>() {
            @Override
            public void onResponse(Call<List<MaterialModel>> call,
                                   @NonNull Response<List<MaterialModel>> response)
            {
                if (response.isSuccessful()) {
                    try {
                        // A null body or an empty list throws here. The views keep their layout
                        // defaults, a toast says the load failed, and the spinner is still cleared
                        // below.
                        material = response.body().get(0);
                        bindMaterial(material);
                    } catch (NullPointerException e) {
                        Toast.makeText(MaterialDetailActivity.this, R.string.error_server_message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(MaterialDetailActivity.this, R.string.error_server_message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // For a non-2xx reply the error body is parsed into an ErrorModel and its
                        // status message is shown. If parsing gives null or no status, the
                        // NullPointerException falls back to the generic server-error toast.
                        final ErrorModel errorData = ErrorParser.parseError(getApplicationContext(), response);
                        final int statusCode = errorData.getStatus().getStatusCode();
                        Toast.makeText(MaterialDetailActivity.this, errorData.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException e) {
                        Toast.makeText(MaterialDetailActivity.this, R.string.error_server_message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Placed after both branches so the indicator is cleared whatever the response's
                // status code was.
                updateLoading(false);
            }

            @Override
            public void onFailure(@NonNull Call<List<MaterialModel>> call,
                                  @NonNull Throwable t)
            {
                // Reached when no HTTP response arrives at all, such as with no connection, so
                // this message differs from the server-error toast.
                Toast.makeText(MaterialDetailActivity.this, R.string.error_server_not_connected, Toast.LENGTH_SHORT).show();
                updateLoading(false);
            }
        });
    }

    /**
     * Posts the text the user typed in the sample-request dialog, tagged with the loaded material,
     * and reports the outcome with a toast.
     */
    private void sendSampleRequest(String messageSample) {
        // Before the material has loaded (or after its fetch failed) there is nothing to ask for.
        if (material.getWrId() == null) {
            Toast.makeText(this, R.string.dialog_msg_send_error, Toast.LENGTH_SHORT).show();
            return;
        }
        updateLoading(true);

        // The log carries the current material's board type, name and wrId.
        LogModel sampleRequestLog = new LogModel(material.getBoardType(),
                material.getName(), messageSample, material.getWrId());

        // Uses the raw Call type, so the reply body is never read; only whether the reply
        // succeeded matters.
        Call clientRequest = new ApiClientBuilder()
                .build(getApplicationContext())
                .create(MaterialApi.class)
                .requestMaterialSample(sampleRequestLog);

        // Asynchronous Request
        clientRequest.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call,
                                   @NonNull Response response)
            {
                if (response.isSuccessful()) {
                    Toast.makeText(MaterialDetailActivity.this, R.string.dialog_msg_send_success, Toast.LENGTH_SHORT).show();
                } else {
                    // Logs the status code, message and whole response under the "MATERIAL" tag so
                    // a rejected request can be diagnosed; the user only sees a generic toast.
                    Log.w("MATERIAL", "Sample Message Failed. " + response.code());
                    Log.w("MATERIAL", response.message());
                    Log.w("MATERIAL", response.toString());
                    Toast.makeText(MaterialDetailActivity.this, R.string.dialog_msg_send_error, Toast.LENGTH_SHORT).show();
                }
                updateLoading(false);
            }

            @Override
            public void onFailure(@NonNull Call call,
                                  @NonNull Throwable t)
            {
                // On a transport failure the cause and the throwable are logged before the
                // disconnected toast.
                Log.w("MATERIAL", "Sample Message Failed. " + t.getCause());
                Log.w("MATERIAL", t.toString());

                Toast.makeText(MaterialDetailActivity.this, R.string.error_server_disconnected, Toast.LENGTH_SHORT).show();
                updateLoading(false);
            }
        });
    }

    /**
     * Single switch for the BaseActivity progress indicator, so each callback path clears it with
     * one call.
     */
    private void updateLoading(boolean show) {
        if (show) showProgress();
        else hideProgress();
    }

    /**
     * Copies the record's fields into their views. Plain string fields are set directly, the three
     * list fields are joined into one line each, and the photo uses the first image entry.
     */
    private void bindMaterial(MaterialModel item) {
        nameView.setText(item.getName());

        final int placeholderResId = R.drawable.ic_list_item_demo;

        // Shared by the real image and the fallback. It shows a placeholder while loading, then
        // applies a centre-crop and rounded corners. The corner radius is the transformCorner
        // integer resource converted from dp to pixels for this display.
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderResId)
                .transform(new CenterCrop(), new RoundedCorners(
                        DisplayUtils.dpToPx(
                                photoView.getContext(),
                                photoView.getContext().getResources()
                                        .getInteger(R.integer.transformCorner))));

        try {
            // The first image's file name goes after the file server's base path, and
            // thumbnail(0.1f) asks for a tenth-size preview first. If the image list is null or
            // empty, get(0) throws and the catch loads the placeholder drawable with the same
            // options instead.
            ImageLoader.with(photoView)
                    .load("http://files.example/bbs/data/file/" +
                            item.getImages().get(0).getBfFile())
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .into(photoView);

        } catch (Exception e) {
            ImageLoader.with(photoView)
                    .load(placeholderResId)
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .into(photoView);
        }

        // 소재코드
        natlnoView.setText(item.getNatlno());
        // 국외생산단가 (USD / YD)
        usYdView.setText(item.getUsYd());
        // 국외생산단가 (USD / YD²)
        usSqydView.setText(item.getUsSqyd());

        // COMPOSITION
        compositionView.setText(item.getComposition());
        // GAUGE
        gaugeView.setText(item.getGauge());
        // 상세설명
        descriptionView.setText(item.getDescription());
        // WEIGHT
        weightView.setText(item.getWeight());
        // WIDTH
        widthView.setText(item.getWidth());
        // USEAGE / 용도
        if (!StringUtils.isEmpty(item.getCategory())) {
            // Adds each value followed by ", ", then deletes the character two from the end, which
            // is the last comma. For ["Bag", "Shoe"] the builder holds "Bag, Shoe, " and becomes
            // "Bag, Shoe " with a trailing space. If StringUtils.isEmpty reports the list empty,
            // the view keeps its layout text.
            final StringBuilder sbUseage = new StringBuilder();
            for (String value : item.getCategory()) {
                sbUseage.append(value);
                sbUseage.append(", ");
            }
            sbUseage.deleteCharAt(sbUseage.length() - 2);
            categoryView.setText(sbUseage.toString());
        }
        // LOOK / 외간
        if (!StringUtils.isEmpty(item.getLooking())) {
            // Same join as the category list; the single value ["Matte"] gives "Matte ".
            final StringBuilder sbLook = new StringBuilder();
            for (String value : item.getLooking()) {
                sbLook.append(value);
                sbLook.append(", ");
            }
            sbLook.deleteCharAt(sbLook.length() - 2);
            lookingView.setText(sbLook.toString());
        }
        // FUNCTION / 기능
        if (!StringUtils.isEmpty(item.getFuction())) {
            // Same join again for the function list, read through getFuction.
            final StringBuilder sbFunction = new StringBuilder();
            for (String value : item.getFuction()) {
                sbFunction.append(value);
                sbFunction.append(", ");
            }
            sbFunction.deleteCharAt(sbFunction.length() - 2);
            functionView.setText(sbFunction.toString());
        }

        leadTimeSampleView.setText(item.getLeadTimeSample());
        leadTimeOrderView.setText(item.getLeadTimeOrder());
        // 국내생산
        localView.setText(item.getLocal());

        // TEAR_A(KG)
        tearAView.setText(item.getTearA());
        // TEAR_B(KG)
        tearBView.setText(item.getTearB());
        // TENSILE_L(KG/INCH)
        tensileLView.setText(item.getTensileL());
        // TENSILE_W(KG/INCH)
        tensileWView.setText(item.getTensileW());

        // ABRASION(CYCLE)
        abrasionView.setText(item.getAbrasion());
    }

    /**
     * Looks up every view in activity_material_detail. onCreate must call this before attaching
     * listeners and starting the fetch, because onClick and bindMaterial write to these fields.
     */
    protected void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_toolbar_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        nameView = findViewById(R.id.material_detail_text_name);
        photoView = findViewById(R.id.material_detail_image_photo);

        infoView = findViewById(R.id.material_detail_text_info);
        enlargeButton = findViewById(R.id.material_detail_btn_enlarge);

        container = findViewById(R.id.item_common_info_container);

        usSqydView = findViewById(R.id.material_detail_text_us_sqyd);
        usYdView = findViewById(R.id.material_detail_text_us_yd);

        // 소재코드
        detailLabel01 = findViewById(R.id.material_detail_label01);
        natlnoView = findViewById(R.id.material_detail_text01);
        detailLabel02 = findViewById(R.id.material_detail_label02);
        detailLabel03 = findViewById(R.id.material_detail_label03);
        // COMPOSITION
        detailLabel04 = findViewById(R.id.material_detail_label04);
        compositionView = findViewById(R.id.material_detail_text04);
        // GAUGE
        detailLabel05 = findViewById(R.id.material_detail_label05);
        gaugeView = findViewById(R.id.material_detail_text05);
        // 상세설명
        detailLabel06 = findViewById(R.id.material_detail_label06);
        descriptionView = findViewById(R.id.material_detail_text06);
        // WEIGHT
        detailLabel07 = findViewById(R.id.material_detail_label07);
        weightView = findViewById(R.id.material_detail_text07);
        // WIDTH
        detailLabel08 = findViewById(R.id.material_detail_label08);
        widthView = findViewById(R.id.material_detail_text08);
        // LOOK
        detailLabel09 = findViewById(R.id.material_detail_label09);
        lookingView = findViewById(R.id.material_detail_text09);
        // CATEGORY
        detailLabel10 = findViewById(R.id.material_detail_label10);
        categoryView = findViewById(R.id.material_detail_text10);
        // FUNCTION
        detailLabel11 = findViewById(R.id.material_detail_label11);
        functionView = findViewById(R.id.material_detail_text11);
        // 샘플 L/T (납기)
        leadTimeSampleView = findViewById(R.id.material_detail_text12);
        // 양산 L/T (납기)
        leadTimeOrderView = findViewById(R.id.material_detail_text13);
        // 국내생산
        localView = findViewById(R.id.material_detail_text14);
        detailLabel12 = findViewById(R.id.material_detail_label12);
        detailLabel13 = findViewById(R.id.material_detail_label13);
        // TEAR_A(KG)
        tearAView = findViewById(R.id.material_detail_text15);
        detailLabel14 = findViewById(R.id.material_detail_label14);
        detailLabel15 = findViewById(R.id.material_detail_label15);
        // TEAR_B(KG)
        tearBView = findViewById(R.id.material_detail_text16);
        detailLabel16 = findViewById(R.id.material_detail_label16);
        detailLabel17 = findViewById(R.id.material_detail_label17);
        // TENSILE_L(KG/INCH)
        tensileLView = findViewById(R.id.material_detail_text17);
        detailLabel18 = findViewById(R.id.material_detail_label18);
        detailLabel19 = findViewById(R.id.material_detail_label19);
        // TENSILE_W(KG/INCH)
        tensileWView = findViewById(R.id.material_detail_text18);
        detailLabel20 = findViewById(R.id.material_detail_label20);
        // ABRASION(CYCLE)
        abrasionView = findViewById(R.id.material_detail_text20);

        fab = findViewById(R.id.material_detail_btn_create_log);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Collects the record's image file names and opens ImgEnlargeActivity at the first one.
        // Any name whose trimmed form is exactly "material/" is skipped. ImgEnlargeActivity adds
        // the server base URL itself.
        if (id == R.id.material_detail_btn_enlarge) {
            try {
                ArrayList images = new ArrayList();
                for (int i = 0; i < material.getImages().size(); i++) {
                    // For ["material/a.jpg", "material/ "] only "material/a.jpg" is kept, because
                    // the second trims to "material/". A null image list or file name throws, and
                    // the catch below shows the not-found toast.
                    if (!"material/".equals(material.getImages().get(i).getBfFile().trim())) {
                        images.add(material.getImages().get(i).getBfFile());
                    }
                }

                if (images.size() > 0) {
                    Intent intent = new Intent(this, ImgEnlargeActivity.class);
                    // These keys must match what ImgEnlargeActivity.initViews reads: "images",
                    // "position" and "title".
                    intent.putExtra("images", images);
                    intent.putExtra("position", 0);
                    intent.putExtra("title", "");
                    startActivity(intent);
                    return;
                }

                // Reached when the list was empty or every entry was skipped.
                Toast.makeText(this, R.string.toast_image_not_found, Toast.LENGTH_SHORT).show();
                return;

            } catch (Exception e) {
                Toast.makeText(this, R.string.toast_image_not_found, Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.material_detail_btn_create_log) {
            // The fragment manager shows the dialog under this tag.
            final String TAG_INPUT_DIALOG = "TAG_MATERIAL_REQUEST_SAMPLE";
            // The title is the sample-request button label in upper case; the second argument is
            // the prompt shown above the input.
            final InputDialog sampleRequestDialog = InputDialog.newInstance(
                    getString(R.string.button_sample_request).toUpperCase(),
                    getString(R.string.dialog_label_sample_request_message),
                    false);

            sampleRequestDialog.setListener(new InputDialog.InputListener() {
                @Override
                public void onConfirm(View view, String value) {
                    // The confirmed text goes straight to sendSampleRequest; cancelling sends
                    // nothing.
                    sendSampleRequest(value);
                }

                @Override
                public void onCancel(View view) {
                    // do nothing
                }
            });
            sampleRequestDialog.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail);
        bindViews();

        Intent intent = getIntent();
        if (intent != null) {
            // Only the "MATERIAL_WR_ID" extra is read, so the caller must supply it for the right
            // record to load.
            wrId = intent.getExtras().getInt("MATERIAL_WR_ID");
        } else {
            Toast.makeText(this, R.string.toast_connection_exception_msg, Toast.LENGTH_SHORT).show();
            finish();
        }

        // Both buttons go to onClick, which tells them apart by view id.
        enlargeButton.setOnClickListener(this);
        fab.setOnClickListener(this);

        // Runs last so the views bound above exist by the time a response arrives.
        loadMaterial();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
