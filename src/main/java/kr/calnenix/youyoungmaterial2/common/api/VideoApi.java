/*
 * Retrofit interface that fetches a video path as a single string.
 */
package kr.calnenix.youyoungmaterial2.common.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VideoApi{
    @GET("api/v1/data/video")
    Call<String> getVideoPath();
}
