package de.vallerio.data.user;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The club's user API. Each answer is a UserApiFeed; the token travels as a parameter, and a null
 * token is left out of the request.
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("user/login")
    Call<UserApiFeed> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/logout")
    Call<UserApiFeed> logout(@Field("token") String token);

    @GET("user/me")
    Call<UserApiFeed> getUser(@Query("token") String token);

    @GET("user/state")
    Call<UserApiFeed> getState(@Query("token") String token);
}
