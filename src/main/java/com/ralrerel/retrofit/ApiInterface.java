/*
 * Retrofit declarations for three asynchronous GET calls to resource.json under the datastore
 * endpoint. Each call hands a PinCodeBean to its callback, and they differ only in how the query
 * is filtered.
 */
package com.ralrerel.retrofit;

import com.ralrerel.bean.PinCodeBean;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface ApiInterface {

    String BASE_URL  = "https://data.gov.in/api/datastore";

    @GET("/resource.json")
    public void getPinCodeDetail(@Query(value = "resource_id")String resourceId, @Query(value = "api-key")String apiKey, @Query(value = "filters[pincode]")String pincode, Callback<PinCodeBean> pinCVodeBeanCallBack);

    /**
     * Every map entry becomes a query parameter, so callers must put the resource id and api key
     * in the map themselves.
     */
    @GET("/resource.json")
    public void getPinStateDetail(@QueryMap Map<String, String> fields, Callback<PinCodeBean> pinCVodeBeanCallBack);

    @GET("/resource.json")
    public void getOfficeeDetail(@Query(value = "resource_id")String resourceId, @Query(value = "api-key")String apiKey, @Query(value = "filters[officename]")String officeName, Callback<PinCodeBean> pinCVodeBeanCallBack);
}
