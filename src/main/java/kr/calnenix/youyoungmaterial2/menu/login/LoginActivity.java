/*
 * Login screen that prefills the saved ID and password, submits them with the stored FCM_TOKEN
 * value and, on success, saves the returned account details and opens MainActivity. onCreate sizes
 * the title from the screen width, restores the saved values and keeps each field's selected state
 * in step with whether it has text. The join link opens JoinActivity with request code 0, and its
 * result places the new ID in the ID field. Credentials are written to PreferenceStore only after
 * a successful login, and later launches prefill them from there.
 */
package kr.calnenix.youyoungmaterial2.menu.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.LoginApi;
import kr.calnenix.youyoungmaterial2.common.model.RequestLoginModel;
import kr.calnenix.youyoungmaterial2.common.model.ResponseLoginModel;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;

import base.BaseActivity;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.support.PreferenceStore;
import app.support.ErrorParser;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both are filled in onCreate from the default display and used only to size the title.
     */
    private Point screenSize;
    private Display display;

    private TextView titleText, joinLink;
    private TextInputLayout idLayout, passwordLayout;
    private TextInputEditText idEdit, passwordEdit;
    private Button helpButton, loginButton;

    /**
     * loginButton is bound to btn_forget_password, and that id is the one onClick routes to login.
     */
    protected void initViews() {
        titleText = findViewById(R.id.textView);
        joinLink = findViewById(R.id.btn_join);
        idLayout = findViewById(R.id.til_account);
        passwordLayout = findViewById(R.id.til_password);
        idEdit = findViewById(R.id.edit_account);
        passwordEdit = findViewById(R.id.edit_password);
        helpButton = findViewById(R.id.btn_help);
        loginButton = findViewById(R.id.btn_forget_password);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one passed when opening JoinActivity. data is read only on
        // RESULT_OK, which JoinActivity sets together with the ID extra.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                idEdit.setText(data.getStringExtra("ID"));
                // With the ID filled in, focus moves to the password, the only field left to type.
                passwordEdit.requestFocus();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join:
                startActivityForResult(new Intent(this, JoinActivity.class), 0);
                break;
            case R.id.btn_forget_password:
                login();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();

        // Converts the screen width to dp and divides by 20 to get the title size in sp. Example:
        // 1080 px wide at 3 px per dp gives 360 dp, so the title is 18 sp.
        float pixelsPerDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, screenSize.x / pixelsPerDp / 20.0f);

        joinLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        PreferenceStore preferenceStore = new PreferenceStore(getApplicationContext());

        // With an empty default, a first launch prefills nothing and leaves both fields
        // unselected.
        String id = preferenceStore.getValue("USER_ID", "");
        String password = preferenceStore.getValue("USER_PW", "");

        idEdit.setText(id);
        passwordEdit.setText(password);

        // Selected state is set here on both the edit and its layout, mirroring the text watchers
        // below. The watchers are attached after these setText calls, so they do not fire for the
        // prefill.
        if (id.length() > 0) {
            idEdit.setSelected(true);
            idLayout.setSelected(true);
        } else {
            idEdit.setSelected(false);
            idLayout.setSelected(false);
        }

        if (password.length() > 0) {
            passwordEdit.setSelected(true);
            passwordLayout.setSelected(true);
        } else {
            passwordEdit.setSelected(false);
            passwordLayout.setSelected(false);
        }

        idEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, even a space, counts as text here, unlike the trimmed checks on
                // the join screen.
                if (s.toString().length() > 0) {
                    idEdit.setSelected(true);
                    idLayout.setSelected(true);
                } else {
                    idEdit.setSelected(false);
                    idLayout.setSelected(false);
                }
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    passwordEdit.setSelected(true);
                    passwordLayout.setSelected(true);
                } else {
                    passwordEdit.setSelected(false);
                    passwordLayout.setSelected(false);
                }
            }
        });
    }

    /**
     * Sends the fields exactly as typed, without trimming. On success the ID and password are
     * saved first, then the token, name, brand and email from the body. If the body is missing,
     * the try throws and skips those four saves, but the success toast and the switch to
     * MainActivity still happen.
     */
    private void login() {
        final String id = idEdit.getText().toString();
        final String password = passwordEdit.getText().toString();
        final PreferenceStore preferenceStore = new PreferenceStore(getApplicationContext());
        String fcmToken = preferenceStore.getValue("FCM_TOKEN", "");

        new ApiClientBuilder().build(getApplicationContext())
                .create(LoginApi.class)
                .login(new RequestLoginModel(id, password, fcmToken))
                .enqueue(new Callback<ResponseLoginModel>() {
                    @Override
                    public void onResponse(Call<ResponseLoginModel> call, Response<ResponseLoginModel> response) {
                        if (response.isSuccessful()) {
                            preferenceStore.putValue("USER_ID", id);
                            preferenceStore.putValue("USER_PW", password);
                            try {
                                preferenceStore.putValue("ACCESS_TOKEN", response.body().getToken());
                                preferenceStore.putValue("USER_NAME", response.body().getName());
                                preferenceStore.putValue("USER_BRAND", response.body().getBrand());
                                preferenceStore.putValue("USER_EMAIL", response.body().getEmail());
                            } catch (NullPointerException e) {
                            } catch (Exception e) {
                            }
                            Toast.makeText(LoginActivity.this, R.string.登陆成功, Toast.LENGTH_SHORT).show();
                            LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // finish removes the login screen, so pressing back from MainActivity
                            // does not return here.
                            finish();
                        } else {
                            try {
                                // Statuses 13 and 14 each have their own message, and any other
                                // code gets a third one. An exception while parsing, such as a
                                // null status, shows a separate error message.
                                switch (ErrorParser.parseError(getApplicationContext(), response).getStatus().getStatusCode()) {
                                    case 13:
                                        Toast.makeText(LoginActivity.this, R.string.登陆中, Toast.LENGTH_SHORT).show();
                                        break;
                                    case 14:
                                        Toast.makeText(LoginActivity.this, R.string.账号或密码错误, Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        Toast.makeText(LoginActivity.this, R.string.登陆失败, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            } catch (Exception e) {
                                Toast.makeText(LoginActivity.this, R.string.登陆异常, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseLoginModel> call, Throwable t) {
                        // Reached on transport failure. Nothing is saved and both fields keep
                        // their text.
                        Toast.makeText(LoginActivity.this, R.string.error_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
