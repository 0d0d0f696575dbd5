/*
 * Result callbacks the presenter calls, plus getContext(), which a Fragment already provides and
 * which the presenter uses for Prefs.
 */
package com.ralvatec.easysign.login.user_login;

import android.content.Context;

import com.ralvatec.easysign.models.LoginResponse;

public interface LoginView {

    void showToast(int message);
    void onSuccess(LoginResponse.LoginData loginData);
    void appOutOfDate(String updateLink);
    void onFailure(int messageId, String email);

    Context getContext();
}
