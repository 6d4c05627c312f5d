/*
 * Shared holder for the HTTP stack: setup creates a default OkHttpClient and configure builds
 * Retrofit on that client for the config's address, so setup must run before configure. createBody
 * wraps a JSON string as a UTF-8 application/json body for the POST calls.
 */
package app.api;

import app.api.service.ApiService;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The OkHttp client, Retrofit and the API service that every request goes through.
 */
public final class ApiRequestFactory {
    public static final ApiRequestFactory instance = new ApiRequestFactory();

    public OkHttpClient client;
    public Retrofit retrofit;
    public ApiService service;

    public final void setup(ApiConfig config) {
        client = new OkHttpClient();
    }

    /**
     * Points Retrofit at https://ip:port/ of the config, with Gson bodies and RxJava 2 calls.
     */
    public final void configure(ApiConfig config) {
        retrofit = new Retrofit.Builder()
                .baseUrl("https://" + config.ip + ":" + config.getPort() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RequestBody createBody(String json) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
    }
}
