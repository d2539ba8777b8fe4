/*
 * Sends a LogModel through LogApi.insertLog with Retrofit's enqueue, building a new client on each
 * call. The call returns immediately, and the success and failure callbacks do nothing. The caller
 * therefore never learns whether the log was stored.
 */
package app.support;

import android.content.Context;

import kr.calnenix.youyoungmaterial2.common.api.LogApi;
import kr.calnenix.youyoungmaterial2.common.model.LogModel;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class LogSender {
    public static void sendLog(Context context, LogModel data){
        LogApi service = new ApiClientBuilder().build(context).create(LogApi.class);

        Call<Void> call = service.insertLog(data);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A successful response is checked but leads to no action.
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }
}
