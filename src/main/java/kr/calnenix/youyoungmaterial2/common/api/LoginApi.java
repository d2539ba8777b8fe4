/*
 * Retrofit interface for account calls: login posts credentials and returns a ResponseLoginModel.
 * Password change and join request post their models and expect no response body.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import kr.calnenix.youyoungmaterial2.common.model.RequestJoinModel;
import kr.calnenix.youyoungmaterial2.common.model.RequestLoginModel;
import kr.calnenix.youyoungmaterial2.common.model.RequestPwChangeModel;
import kr.calnenix.youyoungmaterial2.common.model.ResponseLoginModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("api/v1/auth/login")
    Call<ResponseLoginModel> login(@Body RequestLoginModel requestLogin);

    @POST("api/v1/auth/change/password")
    Call<Void> changePassword(@Body RequestPwChangeModel requestPwChange);

    @POST("api/v1/auth/request")
    Call<Void> requestJoin(@Body RequestJoinModel requestJoin);
}
