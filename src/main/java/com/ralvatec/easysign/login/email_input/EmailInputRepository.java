/*
 * Network calls for this screen; each method starts an async request and reports its result
 * through the Retrofit callback.
 */
package com.ralvatec.easysign.login.email_input;

import com.ralvatec.easysign.models.ApiStatusResponse;

import retrofit2.Callback;

public interface EmailInputRepository {

    void firstLogin(String appToken, String username, Callback<ApiStatusResponse> callback);

    void restorePassword(String appToken, String username, Callback<ApiStatusResponse> callback);

}
