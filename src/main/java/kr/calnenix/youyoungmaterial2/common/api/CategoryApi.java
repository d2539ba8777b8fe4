/*
 * Retrofit interface for category data: getCategory fetches by id in the path and getCategories
 * the full list. Both take query maps sent unescaped, since encoded = true. getEpm takes no
 * parameters.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.common.model.CategoryModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CategoryApi{
    @GET("api/v1/data/category/{id}")
    Call<List<CategoryModel>> getCategory(@Path("id") int id, @QueryMap(encoded = true) Map<String, String> conditions);

    @GET("api/v1/data/category")
    Call<List<CategoryModel>> getCategories(@QueryMap(encoded = true) Map<String, String> conditions);

    @GET("api/v1/data/epm")
    Call<List<CategoryModel>> getEpm();
}
