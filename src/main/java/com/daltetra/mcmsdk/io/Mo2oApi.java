/*
 * Retrofit description of the SDK's endpoints, resolved against the host named in the header
 * comment. GET calls carry their arguments as query parameters; the inbox/read, register and
 * exception posts are form-encoded with one field per parameter; sendEvent posts an object body
 * through the configured converter. Each method only builds a Call, which the caller must execute
 * or enqueue.
 */
package com.daltetra.mcmsdk.io;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;
import com.daltetra.mcmsdk.datamodel.VersionData;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Servicios web del SDK (base url: R.string.mcm_host)
 */
public interface Mo2oApi {

    /**
     * Answers untyped JSON, so the caller reads the configuration keys itself.
     */
    @GET("config")
    Call<JsonObject> getConfig(@Query("appId") String appId, @Query("version") String version, @Query("platform") String platform);

    /**
     * Parsed into VersionData, whose update value decides between no prompt, an optional one and a
     * forced one.
     */
    @GET("version")
    Call<VersionData> checkVersion(@Query("appId") String appId, @Query("version") String version, @Query("platform") String platform);

    /**
     * Returns the whole inbox for one device identifier as a list.
     */
    @GET("inbox")
    Call<ArrayList<InboxNotificationMo2o>> getInbox(@Query("appId") String appId, @Query("udid") String udid);

    @FormUrlEncoded
    @POST("inbox/read")
    Call<Void> markAsRead(@Field("appId") String appId, @Field("udid") String udid, @Field("id") String id);

    /**
     * Sixteen form fields in one request; Retrofit turns the double and boolean arguments into
     * their text forms, for example lat 40.4 becomes "40.4" and tablet true becomes "true".
     */
    @FormUrlEncoded
    @POST("register")
    Call<Void> registerDevice(@Field("udid") String udid, @Field("regId") String regId, @Field("appId") String appId,
                              @Field("lang") String lang, @Field("brand") String brand, @Field("model") String model,
                              @Field("osPlatform") String osPlatform, @Field("osKernel") String osKernel,
                              @Field("appVersion") String appVersion, @Field("lat") double lat, @Field("lng") double lng,
                              @Field("country") String country, @Field("tablet") boolean isTablet, @Field("sdkVersion") String sdkVersion,
                              @Field("gaUserId") String gaUserId, @Field("userDoc") String userDoc);

    @FormUrlEncoded
    @POST("exception")
    Call<Void> sendException(@Field("data") String data);

    /**
     * The event kind is an integer placed in the path, for example type 3 posts to event/3.
     */
    @POST("event/{type}")
    Call<Void> sendEvent(@Path("type") int type, @Body Object event);
}
