/*
 * Builds a Retrofit client with one call, updateView. It sends GET update_view with an image_id
 * query and parses the JSON reply into a Wallpaper through Gson.
 */
package com.zalnezo.wallpapers.reels.adapter;

import com.zalnezo.wallpapers.reels.helper.Wallpaper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit client of the wallpaper server.
 */
public class RestAdapter {

    public interface ApiInterface {
        @GET("update_view")
        Call<Wallpaper> updateView(@Query("image_id") String image_id);
    }

    /**
     * Each call builds a new Retrofit instance. Retrofit rejects a base url whose path does not
     * end in a slash, and "update_view" is resolved relative to that path.
     */
    public static ApiInterface createAPI(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
