package com.evroza.postermaker.data.api;

import com.evroza.postermaker.util.AppConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. Every ApiInterface call names its full URL with @Url, so the base URL
 * only has to be valid; bodies (Integer, Map, List, Object, the models) are read with Gson.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.apiEndPoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
