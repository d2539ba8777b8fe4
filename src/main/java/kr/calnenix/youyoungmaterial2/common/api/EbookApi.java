/*
 * Retrofit interface for e-book listings, by year in the path or in full, plus a raw file
 * download. Query maps are sent unescaped because encoded = true.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import java.util.List;
import java.util.Map;

import kr.calnenix.youyoungmaterial2.common.model.EbookModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface EbookApi{

    @GET("api/v1/data/ebook/{year}")
    Call<List<EbookModel>> getEbookByYear(@Path("year") int year, @QueryMap(encoded = true) Map<String, String> conditions);

    @GET("api/v1/data/ebook")
    Call<List<EbookModel>> getEbookLists(@QueryMap(encoded = true) Map<String, String> conditions);

    @Streaming
    @GET
    Call<ResponseBody> downloadEbook(@Url String ebookFileUrl);
}
