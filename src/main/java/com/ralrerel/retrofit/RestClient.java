package com.ralrerel.retrofit;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class RestClient {
    private static ApiInterface REST_CLIENT;
    /**
     * does the setup for the Rest client
     */
    static{
        setupRestClients();
    }

    /**
     * @return get client for GET method
     */
    public static ApiInterface get() {
        return REST_CLIENT;
    }

    /**
     * @return get client for POST method
     */
    public static ApiInterface post() {
        return REST_CLIENT;
    }

    /**
     *
     * setup the rest client
     * its building the rest adaptor and creating api interface
     */
    public static void setupRestClients()
    {
        OkHttpClient cleinbt = new OkHttpClient();
        // Only the connect timeout is changed, and read and write timeouts keep OkHttp defaults.
        cleinbt.setConnectTimeout(10L, TimeUnit.MINUTES);
        // request URLs carry the api key, so they are not logged; the system property
        // pincode.endpoint points the app at another server, such as the stand-in in stubs/
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(System.getProperty("pincode.endpoint", ApiInterface.BASE_URL)).setClient(new OkClient(cleinbt)).setLogLevel(RestAdapter.LogLevel.NONE).build();
        REST_CLIENT = restAdapter.create(ApiInterface.class);
    }
}
