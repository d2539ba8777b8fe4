/*
 * Retrofit interface that posts one LogModel as the JSON body; the response carries no body.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import kr.calnenix.youyoungmaterial2.common.model.LogModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogApi{
    @POST("api/v1/log")
    Call<Void> insertLog(@Body LogModel log);
}
