/*
 * Sends the login through EasySignApi's service, adding a fixed "A" argument. The call is
 * enqueued, so the result reaches the callback asynchronously instead of blocking the caller.
 */
package com.ralvatec.easysign.login.user_login;

import com.ralvatec.easysign.api.EasySignApi;
import com.ralvatec.easysign.models.LoginResponse;

import retrofit2.Callback;

public class LoginRepositoryImpl implements LoginRepository {

    @Override
    public void login(String appToken, String login, String password, int appVersionCode,
                      Callback<LoginResponse> callback) {
        EasySignApi.getService().login(appToken, login, password, appVersionCode, "A")
                .enqueue(callback);
    }

}
