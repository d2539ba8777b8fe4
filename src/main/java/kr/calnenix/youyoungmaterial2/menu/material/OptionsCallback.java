/*
 * Handles the reply to one option-list request from FilterMaterialActivity. A successful body
 * replaces the matching adapter's items and posts a PostItemsRunnable to mark the saved choices.
 * An error reply shows the server's status message, while a network failure shows nothing. After
 * handling, onFailure and onResponse each set that list's loaded flag and call hideLoading.
 */
package kr.calnenix.youyoungmaterial2.menu.material;

import android.widget.Toast;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.support.ErrorParser;

/**
 * Options Callback 처리
 */
class OptionsCallback implements Callback {

    final FilterMaterialActivity activity;
    /**
     * Saved selections for this list, which PostItemsRunnable matches against the new items.
     */
    final List values;
    final int index;


    /**
     * 생성자
     * @param activity FilterMaterialActivity
     * @param index 인덱스
     * @param values 값
     */
    OptionsCallback(FilterMaterialActivity activity, int index, List values) {
        this.activity = activity;
        this.index = index;
        this.values = values;
    }


    /**
     * 실패
     * @param call Call
     * @param throwable Throwable
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        // A failed request still counts as loaded, so the indicator does not keep waiting for it.
        FilterMaterialActivity.getLoadedFlags(activity)[index] = true;
        this.activity.hideLoading();
    }


    /**
     * 응답
     * @param call Call
     * @param response Response
     */
    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                // Any exception while refilling, such as from a null body, ends in the generic
                // request-failed toast.
                List<String> items = (List<String>) response.body();
                FilterMaterialActivity.getAdapters(activity)[index].clear();
                FilterMaterialActivity.getAdapters(activity)[index].addItems(items);
                // The marking is posted so it runs after the list has had a chance to lay out the
                // new rows.
                FilterMaterialActivity.getRecyclerViews(activity)[index].post(new PostItemsRunnable(OptionsCallback.this));
            } catch (NullPointerException e) {
                Toast.makeText(this.activity, R.string.error_request_failed, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this.activity, R.string.error_request_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                ErrorModel error = ErrorParser.parseError(activity.getApplicationContext(), response);
                error.getStatus().getStatusCode();
                // A null status in the parsed error falls back to the generic toast.
                String errorMessage = error.getStatus().getStatusMsg();
                Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) { Toast.makeText(this.activity, R.string.error_request_failed, Toast.LENGTH_SHORT).show(); }
        }
        // Set after both branches so hideLoading counts this list as answered.
        FilterMaterialActivity.getLoadedFlags(activity)[index] = true;
        this.activity.hideLoading();
    }
}
