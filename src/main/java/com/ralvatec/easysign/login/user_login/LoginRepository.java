/*
 * Network call that sends the login details and reports the outcome to a Retrofit callback.
 */
package com.ralvatec.easysign.login.user_login;

import com.ralvatec.easysign.models.LoginResponse;

import retrofit2.Callback;

public interface LoginRepository {
    void login(String appToken, String login, String password, int appVersionCode, Callback<LoginResponse> callback);

}
