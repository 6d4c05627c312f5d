/*
 * Retrofit interface whose methods return RxJava 2 Observables, matching the call adapter
 * ApiRequestFactory installs. GET calls send user, device id and token or password as query
 * parameters; every POST method posts to the same api path with a caller-built body, so the server
 * action is chosen by the body's app field, not by the method name.
 */
package app.api.service;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.gardetec.bean.RequestResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API calls. The POST bodies are JSON requests whose "app" field names the action.
 */
public interface ApiService {
    /**
     * Retrofit's Observables send the request when subscribed, not when the method is called.
     */
    @GET("user_session")
    Observable<RequestResult> getUserSession(@Query("user") String user, @Query("device_id") String deviceId,
                                             @Query("token") String token);

    /**
     * Answers an object keyed by device id, each member an OnLineDevice.
     */
    @GET("onlines")
    Observable<JsonObject> queryOnlines(@Query("user") String user, @Query("device_id") String deviceId,
                                        @Query("token") String token);

    @GET("offline")
    Observable<RequestResult> offlineDevice(@Query("user") String user, @Query("pass") String pass,
                                            @Query("device_id") String deviceId, @Query("offline_id") String offlineId);

    @POST("api")
    Observable<RequestResult> requestNode(@Body RequestBody body);

    @POST("api")
    Observable<RequestResult> getNodeConfig(@Body RequestBody body);

    @POST("api")
    Observable<RequestResult> downloadRouteConfig(@Body RequestBody body);

    @POST("api")
    Observable<RequestResult> checkIn(@Body RequestBody body);

    @POST("api")
    Observable<RequestResult> changePassword(@Body RequestBody body);
}
