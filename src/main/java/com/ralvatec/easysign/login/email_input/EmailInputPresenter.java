/*
 * Actions the view triggers; each takes the app token and the entered username.
 */
package com.ralvatec.easysign.login.email_input;

public interface EmailInputPresenter {

    void firstLogin(String appToken, String username);

    void restorePassword(String appToken, String username);
}
