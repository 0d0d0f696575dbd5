/*
 * Builds a Retrofit call from the shared EasySignApi service and queues it. enqueue returns at
 * once, and the callback passed in by the presenter runs later with the response or failure.
 */
package com.ralvatec.easysign.login.email_input;

import com.ralvatec.easysign.api.EasySignApi;
import com.ralvatec.easysign.models.ApiStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;

public class EmailInputRepositoryImpl implements EmailInputRepository {

    @Override
    public void firstLogin(String appToken, String username, Callback<ApiStatusResponse> callback) {
        Call<ApiStatusResponse> call = EasySignApi.getService().firstLogin(appToken, username);
        // A Retrofit Call can run only once, which is why a new one is built on every invocation.
        call.enqueue(callback);
    }

    @Override
    public void restorePassword(String appToken, String username, Callback<ApiStatusResponse> callback) {
        Call<ApiStatusResponse> call = EasySignApi.getService().restorePassword(appToken, username);
        call.enqueue(callback);
    }
}
