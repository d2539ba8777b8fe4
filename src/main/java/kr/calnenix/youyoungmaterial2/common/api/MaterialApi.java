/*
 * Retrofit interface for material data. New materials and single materials are fetched with GET,
 * while the filtered search is a POST. A sample request posts a LogModel and expects no response
 * body.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.common.model.LogModel;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import kr.calnenix.youyoungmaterial2.common.model.SelectedMaterialFilterModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MaterialApi{

    @GET("api/v1/data/material/new")
    Call<List<MaterialModel>> getNewMaterials(@QueryMap(encoded=true) Map<String, String> conditions);

    /**
     * Even a single id returns a list, so callers take the first element.
     */
    @GET("api/v1/data/material/{id}")
    Call<List<MaterialModel>> getMaterial(@Path("id") int id);

    /**
     * The filter travels as the JSON body while paging or other conditions go in the query map,
     * sent unescaped because encoded = true.
     */
    @POST("api/v1/data/material")
    Call<List<MaterialModel>> getMaterials(
            @QueryMap(encoded=true) Map<String, String> conditions,
            @Body SelectedMaterialFilterModel selectedMaterialFilter
    );

    @POST("api/v1/data/material/request/sample")
    Call<Void> requestMaterialSample(@Body LogModel log);
}
