/*
 * Lets the user change their password using three fields for the current password, the new one and
 * its confirmation. Live check icons beside the new and confirmation fields are recoloured by text
 * watchers as the user types, using InputValidator.isValidPassword and an equality check. The
 * submit button validates all three fields locally before calling LoginApi.changePassword. On
 * success the new password is written to PreferenceStore under USER_PW and the screen closes. On
 * failure the parsed status code picks the message and, for two codes, returns focus to the
 * current-password field.
 */
package kr.calnenix.youyoungmaterial2.menu.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;

import app.support.ErrorParser;
import app.support.InputValidator;
import app.support.PreferenceStore;
import app.support.StringUtils;

import image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.LoginApi;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;
import kr.calnenix.youyoungmaterial2.common.model.RequestPwChangeModel;

import base.BaseActivity;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwActivity extends BaseActivity {

    private Toolbar toolbar;
    private EditText currentPwField;
    private EditText newPwField;
    private EditText confirmPwField;
    private ImageView newPwIcon;
    private ImageView confirmPwIcon;
    private Button submitButton;

    /**
     * Shows the green check when valid and the gray cancel icon otherwise, loading either through
     * ImageLoader with a placeholder shown until the drawable is ready.
     */
    private void updateCheckIcon(ImageView mImageIcon, Boolean isValid){
        if(isValid){
            ImageLoader.with(mImageIcon)
                    .load(R.drawable.ic_check_circle_green_24dp)
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder))
                    .into(mImageIcon);
        }else{
            ImageLoader.with(mImageIcon)
                    .load(R.drawable.ic_cancel_gray_24dp)
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder))
                    .into(mImageIcon);
        }
    }

    /**
     * Shows the message and, when a view is given, moves focus to it so the user lands on the
     * field to correct; a null view only shows the toast.
     */
    private void showToastAndFocus(View view, String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if(null != view){
            view.requestFocus();
        }
    }

    /**
     * Used by the server-error branch; it behaves the same way as showToastAndFocus.
     */
    private void showToastAndFocusField(View view, String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if(null != view){
            view.requestFocus();
        }
    }

    /**
     * Shows progress, sends the current and new password together in one RequestPwChangeModel, and
     * hides progress in both callbacks.
     */
    private void requestPasswordChange(String currentPw, String newPw){
        showProgress();
        LoginApi loginApi = new ApiClientBuilder()
                .build(getApplicationContext()).create(LoginApi.class);
        RequestPwChangeModel requestPwChange = new RequestPwChangeModel(currentPw, newPw);
        Call call = loginApi.changePassword(requestPwChange);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                hideProgress();
                Toast.makeText(ChangePwActivity.this, R.string.error_unexpected_msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // On success the new password is stored under the USER_PW preference key, then a
                // toast is shown and the activity finishes.
                if(response.isSuccessful()) {
                    PreferenceStore pref = new PreferenceStore(getApplicationContext());
                    pref.putValue("USER_PW", newPw);
                    Toast.makeText(ChangePwActivity.this, R.string.password_change_success, Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    try{
                        ErrorModel errorModel = ErrorParser.parseError(getApplicationContext(), response);
                        // Status 13 and status 16 are shown with the wrong-current-password and
                        // same-as-current messages, each focusing the current-password field; any
                        // other code gets the generic failure toast.
                        switch(errorModel.getStatus().getStatusCode()){
                            case 13:
                                showToastAndFocusField(currentPwField, getString(R.string.error_password_current_wrong));
                                break;

                            case 16:
                                showToastAndFocusField(currentPwField, getString(R.string.error_password_same_as_current));
                                break;

                            default:
                                Toast.makeText(ChangePwActivity.this, R.string.error_password_change_failed, Toast.LENGTH_SHORT).show();
                        }
                    }catch(NullPointerException e){
                        Toast.makeText(ChangePwActivity.this, R.string.error_password_change_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after finish() on success too, so the progress is hidden on every path of
                // this callback.
                hideProgress();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);

        // initViews must run before the listeners below, which use the fields it assigns.
        initViews();

        newPwField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        String newPw = charSequence.toString();
                        String confirmPw = "";
                        if(!StringUtils.isEmpty(confirmPwField.getText().toString())){
                            confirmPw = confirmPwField.getText().toString();
                        }
                        if(InputValidator.isValidPassword(newPw)){
                            if(!StringUtils.isEmpty(confirmPw)){
                                if(newPw.equals(confirmPw)){
                                    updateCheckIcon(newPwIcon, Boolean.TRUE);
                                    updateCheckIcon(confirmPwIcon, Boolean.TRUE);
                                }else{
                                    updateCheckIcon(newPwIcon, Boolean.TRUE);
                                    updateCheckIcon(confirmPwIcon, Boolean.FALSE);
                                }
                            }else{
                                updateCheckIcon(newPwIcon, Boolean.TRUE);
                                updateCheckIcon(confirmPwIcon, Boolean.FALSE);
                            }
                        }else{
                            updateCheckIcon(newPwIcon, Boolean.FALSE);
                            updateCheckIcon(confirmPwIcon, Boolean.FALSE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

        confirmPwField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Both icons turn to checks only when the confirmation is a valid password
                        // equal to the new one. Otherwise only the confirmation icon changes, and
                        // the new-password icon stays as its own watcher last set it.
                        if(InputValidator.isValidPassword(charSequence.toString()) && newPwField.getText().toString().equals(charSequence.toString())){
                            updateCheckIcon(newPwIcon, Boolean.TRUE);
                            updateCheckIcon(confirmPwIcon, Boolean.TRUE);
                        }else{
                            updateCheckIcon(confirmPwIcon, Boolean.FALSE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in screen order, so the first invalid one is the one that
                // gets focus and the enter-password message.
                try{
                    String currentPw = currentPwField.getText().toString();
                    String newPw = newPwField.getText().toString();
                    String confirmPw = confirmPwField.getText().toString();

                    if(!StringUtils.isEmpty(currentPw) && InputValidator.isValidPassword(currentPw)){
                        if(!StringUtils.isEmpty(newPw) && InputValidator.isValidPassword(newPw)){
                            if(!StringUtils.isEmpty(confirmPw) && InputValidator.isValidPassword(confirmPw)){
                                // All three fields have passed the validator here; a mismatch
                                // sends focus back to the new-password field rather than to the
                                // confirmation.
                                if(!newPw.equals(confirmPw)){
                                    showToastAndFocus(newPwField, getString(R.string.error_password_not_match));
                                }else{
                                    // Only this path contacts the server.
                                    requestPasswordChange(currentPw, newPw);
                                }
                            }else{
                                showToastAndFocus(confirmPwField, getString(R.string.enterPassword));
                            }
                        }else{
                            showToastAndFocus(newPwField, getString(R.string.enterPassword));
                        }
                    }else{
                        showToastAndFocus(currentPwField, getString(R.string.enterPassword));
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, the same as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar with a back arrow and no title, then binds the three fields, the two
     * icons and the submit button.
     */
    protected void initViews(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        currentPwField = findViewById(R.id.txt_current_password);
        newPwField = findViewById(R.id.txt_new_password);
        confirmPwField = findViewById(R.id.txt_confirm_password);
        newPwIcon = findViewById(R.id.img_valid_new_pw);
        confirmPwIcon = findViewById(R.id.img_valid_conf_password);
        submitButton = findViewById(R.id.btn_change_password);
    }
}
