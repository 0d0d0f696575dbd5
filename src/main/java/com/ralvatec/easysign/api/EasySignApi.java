/*
 * Builds one shared Retrofit client for the server's REST API and exposes its endpoints as the
 * EasySignService interface. The Retrofit instance is created when the class loads, using an
 * OkHttp client that logs request lines and Gson to turn JSON responses into the response models.
 * getService creates the service proxy on first use and returns the same one afterwards. Every
 * endpoint sends the appToken header. All but restorePassword, firstLogin and login also send
 * userToken. Each method returns a Retrofit Call, which sends nothing until the caller executes or
 * enqueues it.
 */
package com.ralvatec.easysign.api;

import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.ApiStatusResponse;
import com.ralvatec.easysign.models.EventDataResponse;
import com.ralvatec.easysign.models.EventListResponse;
import com.ralvatec.easysign.models.LocationResponse;
import com.ralvatec.easysign.models.LoginResponse;
import com.ralvatec.easysign.models.PrivacyDataResponse;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class EasySignApi {

    /**
     * The base URL is read once, at class load, from the easysign.baseUrl system property, with a
     * fallback when the property is unset. The property must therefore be set before this class is
     * first used. Retrofit requires the URL to end in a slash so that relative paths such as
     * api/v1/login resolve beneath it.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("easysign.baseUrl", "https://api.example/"))
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Stays null until the first getService call.
     */
    private static EasySignService service;

    private static OkHttpClient getClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers carry passwords and tokens, so only request lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(logging);

        httpClient.addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            Request request = builder.build();
            return chain.proceed(request);
        });

        return httpClient.build();
    }

    /**
     * Creates the proxy only while the field is still null, then returns the cached one on later
     * calls.
     */
    public static EasySignService getService() {
        if (service == null)
            service = retrofit.create(EasySignService.class);
        return service;
    }

    public interface EasySignService {

        /**
         * The only GET endpoint; it sends nothing but the two token headers.
         */
        @GET("api/v1/get_locations")
        Call<LocationResponse> getLocations(@Header("appToken") String appToken,
                                            @Header("userToken") String userToken);

        @FormUrlEncoded
        @POST("api/v1/retrieve_password")
        Call<ApiStatusResponse> restorePassword(@Header("appToken") String appToken,
                                                @Field("email") String email);

        @FormUrlEncoded
        @POST("api/v1/first_login")
        Call<ApiStatusResponse> firstLogin(@Header("appToken") String appToken,
                                           @Field("email") String email);

        /**
         * Besides the credentials, the request sends the app's version number as current_version
         * and a device string as android_ios.
         */
        @FormUrlEncoded
        @POST("api/v1/login")
        Call<LoginResponse> login(@Header("appToken") String appToken,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("current_version") int currentVersion,
                                  @Field("android_ios") String device);

        @FormUrlEncoded
        @POST("api/v1/client_passage")
        Call<ApiErrorResponse> saveCompany(@Header("appToken") String appToken,
                                            @Header("userToken") String userToken,
                                            @Field("id_evento") int eventId,
                                            @Field("nominativo") String name,
                                            @Field("ragione_sociale") String companyName,
                                            @Field("localita") String location,
                                            @Field("cap") String postalCode,
                                            @Field("provincia") String province,
                                            @Field("nazione") String country,
                                            @Field("email") String email,
                                            @Field("note") String notes,
                                            @Field("tipo") String type);

        /**
         * Sends only the two token headers and no form fields.
         */
        @POST("api/v1/logout")
        Call<ApiStatusResponse> logout(@Header("appToken") String appToken,
                                              @Header("userToken") String userToken);

        @POST("api/v1/lista_eventi")
        Call<EventListResponse> getEventList(@Header("appToken") String appToken,
                                             @Header("userToken") String userToken);

        /**
         * Fetches one event's data, identified by the id_evento form field.
         */
        @FormUrlEncoded
        @POST("api/v1/download_eventi_data")
        Call<EventDataResponse> getEventData(@Header("appToken") String appToken,
                                             @Header("userToken") String userToken,
                                             @Field("id_evento") int eventId);

        @POST("api/v1/download_privacy_data")
        Call<PrivacyDataResponse> getPrivacyData(@Header("appToken") String appToken,
                                                 @Header("userToken") String userToken);

        @Multipart
        @POST("api/v1/send_acquisizioni")
        Call<ApiStatusResponse> sendAcquisition(@Header("appToken") String apptoken,
                                                @Header("userToken") String userToken,
                                                @Part("id_evento") RequestBody eventId,
                                                @Part("privacy_1") RequestBody privacy1,
                                                @Part("privacy_2") RequestBody privacy2,
                                                @Part("privacy_3") RequestBody privacy3,
                                                @Part("brand") RequestBody brand,
                                                @Part MultipartBody.Part leadCSV,
                                                @Part MultipartBody.Part productCSV,
                                                @Part MultipartBody.Part agentCSV);
    }
}
