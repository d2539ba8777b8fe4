/*
 * Retrofit interface for shoe models: getmodel fetches by id and returns a list, and getModels
 * fetches a list filtered by an unescaped query map.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ModelApi{

    @GET("api/v1/data/model/{id}")
    Call<List<ShoeModel>> getmodel(@Path("id") int id);

    @GET("api/v1/data/model")
    Call<List<ShoeModel>> getModels(@QueryMap(encoded = true) Map<String, String> conditions);
}
