/*
 * Declares the two server calls: a form-encoded login with email and password fields, and a POST
 * of sales whose list is sent as the JSON body.
 */
package com.pelnoza.pos.api;

import com.pelnoza.pos.model.DefaultModel;
import com.pelnoza.pos.model.LoginModel;
import com.pelnoza.pos.model.SalesPostModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> login(@Field("email") String email, @Field("password") String password);

    @POST("sales")
    Call<DefaultModel> syncSales(@Body List<SalesPostModel> sales);
}
