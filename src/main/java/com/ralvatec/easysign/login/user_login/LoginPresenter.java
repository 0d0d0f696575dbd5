/*
 * Contract the login fragment calls to start one login attempt.
 */
package com.ralvatec.easysign.login.user_login;

public interface LoginPresenter {
    void login(String appToken, String username, String password, int appVersionCode, boolean rememberMe);
}
