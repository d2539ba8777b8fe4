/*
 * Sign-up screen that collects a brand, name, ID, password and password confirmation, checks them
 * locally and submits them to the join endpoint. On create it binds views, wires click and focus
 * listeners, starts the brand download and turns the phrase "privacy policy" in the notice text
 * into a link. The downloaded brands feed the picker dialog, and the picked brand stays in
 * brandText until submit reads it back. A successful join hands the entered ID back to the caller
 * with RESULT_OK, while a server rejection becomes a message and a focused field.
 */
package kr.calnenix.youyoungmaterial2.menu.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.InfoApi;
import kr.calnenix.youyoungmaterial2.common.api.LoginApi;
import kr.calnenix.youyoungmaterial2.common.model.RequestJoinModel;

import base.BaseActivity;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.support.StringUtils;
import app.support.InputValidator;
import app.support.ErrorParser;

public class JoinActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    private Toolbar toolbar;

    /**
     * Each container wraps one field, and the class changes only its selected state.
     */
    private LinearLayout brandContainer, nameContainer, idContainer, passwordContainer, passwordConfirmContainer;
    private TextView brandTitle, brandText, nameLabel, idLabel, passwordLabel, passwordConfirmLabel, privacyText;
    private EditText nameInput, idInput, passwordInput, passwordConfirmInput;
    private Button joinButton;

    /**
     * Starts empty and is filled only by the loadBrands callbacks, either with the server's brands
     * or with the bundled brands array.
     */
    private List<String> brandList = new ArrayList<>();

    /**
     * View ids are numbered by position: container1..5, label2..5 and input2..5. brandText is
     * text1, the consent notice is text4 and the submit button is btn_save.
     */
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar's home arrow is handled in onOptionsItemSelected, which routes it to
        // onBackPressed.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_yy_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        brandContainer = findViewById(R.id.container1);
        brandTitle = findViewById(R.id.title1);
        brandText = findViewById(R.id.text1);
        nameContainer = findViewById(R.id.container2);
        nameLabel = findViewById(R.id.label2);
        nameInput = findViewById(R.id.input2);
        idContainer = findViewById(R.id.container3);
        idLabel = findViewById(R.id.label3);
        idInput = findViewById(R.id.input3);
        passwordContainer = findViewById(R.id.container4);
        passwordLabel = findViewById(R.id.label4);
        passwordInput = findViewById(R.id.input4);
        passwordConfirmContainer = findViewById(R.id.container5);
        passwordConfirmLabel = findViewById(R.id.label5);
        passwordConfirmInput = findViewById(R.id.input5);
        privacyText = findViewById(R.id.text4);
        joinButton = findViewById(R.id.btn_save);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                attemptJoin();
                break;
            // Tapping the brand text opens the picker and marks the brand container selected at
            // once, whatever is chosen later.
            case R.id.text1:
                showBrandDialog();
                brandContainer.setSelected(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        // initViews must run before any listener is attached, because every view field is null
        // until it does.
        initViews();

        joinButton.setOnClickListener(this);

        brandText.setOnClickListener(this);

        brandText.setOnFocusChangeListener(this);
        nameInput.setOnFocusChangeListener(this);
        idInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        passwordConfirmInput.setOnFocusChangeListener(this);

        // The download runs asynchronously. A dialog opened before it finishes finds brandList
        // empty and shows the bundled array instead.
        loadBrands();

        // Links always open the fixed scheme URL, without the matched text
        Linkify.TransformFilter filter = new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher match, String url) {
                return "";
            }
        };

        // Each occurrence of the literal phrase in privacyText becomes a link, and the null match
        // filter keeps every match.
        Pattern pattern = Pattern.compile("privacy policy");
        String scheme = "exampleapp://webview/privacy";
        Linkify.addLinks(privacyText, pattern, scheme, null, filter);
    }

    /**
     * First sets every container from whether its trimmed text is non-empty, then overrides the
     * container of the view whose focus changed with hasFocus. Example: the name field holds "abc"
     * and loses focus, so the first pass selects nameContainer and case input2 then sets it to
     * false. An empty field that gains focus ends up selected, and text made only of spaces counts
     * as empty.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!StringUtils.isEmpty(brandText.getText().toString().trim())) {
            brandContainer.setSelected(true);
        } else {
            brandContainer.setSelected(false);
        }
        if (!StringUtils.isEmpty(nameInput.getText().toString().trim())) {
            nameContainer.setSelected(true);
        } else {
            nameContainer.setSelected(false);
        }
        if (!StringUtils.isEmpty(idInput.getText().toString().trim())) {
            idContainer.setSelected(true);
        } else {
            idContainer.setSelected(false);
        }
        if (!StringUtils.isEmpty(passwordInput.getText().toString().trim())) {
            passwordContainer.setSelected(true);
        } else {
            passwordContainer.setSelected(false);
        }
        if (!StringUtils.isEmpty(passwordConfirmInput.getText().toString().trim())) {
            passwordConfirmContainer.setSelected(true);
        } else {
            passwordConfirmContainer.setSelected(false);
        }
        switch (view.getId()) {
            case R.id.text1:
                brandContainer.setSelected(hasFocus);
                break;
            case R.id.input2:
                nameContainer.setSelected(hasFocus);
                break;
            case R.id.input3:
                idContainer.setSelected(hasFocus);
                break;
            case R.id.input4:
                passwordContainer.setSelected(hasFocus);
                break;
            case R.id.input5:
                passwordConfirmContainer.setSelected(hasFocus);
                break;
        }
    }

    /**
     * android.R.id.home is the up arrow enabled in initViews; all other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows progress until either callback runs, then appends to brandList without clearing it.
     * onCreate calls it once per activity.
     */
    private void loadBrands() {
        showProgress();
        new ApiClientBuilder().build(getApplicationContext())
                .create(InfoApi.class)
                .getBrands()
                .enqueue(new Callback<List<String>>() {
                    @Override
                    public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            try {
                                // A successful reply with no body makes addAll throw
                                // NullPointerException, which the catch handles by loading the
                                // bundled array instead.
                                brandList.addAll(response.body());
                            } catch (Exception e) {
                                brandList.addAll(Arrays.asList(getResources().getStringArray(R.array.brands)));
                            }
                        } else {
                            // Error status codes and transport failures fall back to the same
                            // bundled array, so the picker has those entries after either
                            // callback.
                            brandList.addAll(Arrays.asList(getResources().getStringArray(R.array.brands)));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<String>> call, Throwable t) {
                        hideProgress();
                        brandList.addAll(Arrays.asList(getResources().getStringArray(R.array.brands)));
                    }
                });
    }

    /**
     * Reads all five fields trimmed and checks them in screen order. The first failing check shows
     * its message, focuses that field and returns, so each tap reports only one error. The brand
     * only has to be non-empty; the other fields must also pass their InputValidator rule.
     */
    private void attemptJoin() {
        String brand = brandText.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String id = idInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String passwordConfirm = passwordConfirmInput.getText().toString().trim();

        if (StringUtils.isEmpty(brand)) {
            showErrorAndFocus(brandText, getString(R.string.请选择品牌));
            return;
        }
        if (StringUtils.isEmpty(name) || !InputValidator.isValidName(name)) {
            showErrorAndFocus(nameInput, getString(R.string.请输入正确的姓名));
            return;
        }
        if (StringUtils.isEmpty(id) || !InputValidator.isValidId(id)) {
            showErrorAndFocus(idInput, getString(R.string.请输入正确的ID));
            return;
        }
        if (StringUtils.isEmpty(password) || !InputValidator.isValidPassword(password)) {
            showErrorAndFocus(passwordInput, getString(R.string.密码格式不正确));
            return;
        }
        // The confirmation is checked only with isValidPasswordConfirm on its own value. Server
        // status 15 is also reported on this field.
        if (StringUtils.isEmpty(passwordConfirm) || !InputValidator.isValidPasswordConfirm(passwordConfirm)) {
            showErrorAndFocus(passwordConfirmInput, getString(R.string.确认密码格式不正确));
            return;
        }

        showProgress();
        // Arguments are passed in the order id, password, name, brand, confirmation, which differs
        // from the screen order.
        new ApiClientBuilder().build(getApplicationContext())
                .create(LoginApi.class)
                .requestJoin(new RequestJoinModel(id, password, name, brand, passwordConfirm))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(JoinActivity.this, R.string.注册成功, Toast.LENGTH_SHORT).show();
                            // LoginActivity reads this "ID" extra in onActivityResult for request
                            // code 0 and puts it in its ID field.
                            Intent data = new Intent();
                            data.putExtra("ID", id);
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else {
                            try {
                                // A null from parseError or getStatus raises NullPointerException,
                                // which the catch below answers with the generic failure toast.
                                // Status 12 focuses the ID field, 15 focuses the confirmation
                                // field, and any other code shows the generic failure toast.
                                switch (ErrorParser.parseError(getApplicationContext(), response).getStatus().getStatusCode()) {
                                    case 12:
                                        showErrorAndFocus(idInput, getString(R.string.id已经存在));
                                        break;
                                    case 15:
                                        showErrorAndFocus(passwordConfirmInput, getString(R.string.确认密码不一致));
                                        break;
                                    default:
                                        Toast.makeText(JoinActivity.this, R.string.注册失败, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            } catch (NullPointerException e) {
                                Toast.makeText(JoinActivity.this, R.string.注册失败, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Progress is hidden after either branch, once the response has been
                        // handled.
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // After a transport failure the form keeps what was typed, so the user can
                        // tap submit again.
                        hideProgress();
                        Toast.makeText(JoinActivity.this, R.string.error_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showBrandDialog() {
        // Uses the downloaded list when it has entries and the bundled brands array otherwise. The
        // array is held in a final variable so the item listener indexes the same entries the
        // dialog shows.
        final String[] brands = !StringUtils.isEmpty(brandList) ? brandList.toArray(new String[brandList.size()]) : getResources().getStringArray(R.array.brands);
        // Checked item -1 starts with nothing selected. Each tap writes the brand into brandText
        // at once, so the positive button only dismisses, and closing the dialog any other way
        // keeps the last tap.
        new AlertDialog.Builder(JoinActivity.this)
                .setTitle(R.string.选择品牌)
                .setSingleChoiceItems(brands, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        brandText.setText(brands[which]);
                    }
                })
                .setPositiveButton(R.string.选择, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.取消, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel clears any brand a tap had set, and attemptJoin then rejects the
                        // empty field.
                        brandText.setText("");
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * A null view still gets the toast but no focus change.
     */
    private void showErrorAndFocus(View view, String message) {
        Toast.makeText(JoinActivity.this, message, Toast.LENGTH_SHORT).show();
        if (view != null) {
            view.requestFocus();
        }
    }
}
