/*
 * Builds a Retrofit ApiService on each call, with the base URL from the base_url string resource
 * and Gson to convert JSON.
 */
package com.pelnoza.pos.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelnoza.pos.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // Calls run on Retrofit's own threads and answer on the main thread.
    public static ApiService getService(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        // handler::post hands each callback to the main looper, so callbacks may touch views and
        // the Realm used on the main thread.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(ApiService.class);
    }
}
