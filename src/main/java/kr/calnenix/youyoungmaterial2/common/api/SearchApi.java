/*
 * Retrofit interface for keyword search; the query map is sent unescaped (encoded = true) and the
 * result is a list of matches.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.common.model.KeywordSearchModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApi{
    @GET("api/v1/data/search")
    Call<List<KeywordSearchModel>> getSearch(@QueryMap(encoded = true) Map<String, String> conditions);
}
