/*
 * Runs a login attempt through the repository and turns the HTTP result into calls on the
 * LoginView. A 200 response with an empty update link counts as success, and the user's details
 * are stored in Prefs after the view is told. A 200 response that carries a link goes to
 * appOutOfDate instead. Any other status is parsed as an ApiErrorResponse whose code chooses a
 * toast or a failure, and a failed call shows a connection message. Every branch calls exactly one
 * of the view's four result methods, each of which hides the fragment's progress overlay.
 */
package com.ralvatec.easysign.login.user_login;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    private LoginRepository repository;

    LoginPresenterImpl(LoginView view) {
        this.view = view;
        repository = new LoginRepositoryImpl();
    }

    @Override
    public void login(String appToken, String login, String password, int appVersionCode,
                      boolean rememberMe) {
        // The value sent is the first object's nextString() result, then the typed password, then
        // the second object's nextString() result. For a password "abc" the middle part of the
        // sent value is "abc".
        RandomString packetId1 = new RandomString(11);
        RandomString packetId2 = new RandomString(7);
        repository.login(appToken, login, packetId1.nextString() + password + packetId2.nextString(),
                appVersionCode, new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.code() == 200) {
                            // An empty update link means the app version was accepted, so the
                            // login is treated as a success.
                            if (response.body().getLoginData().getUpdateLink().isEmpty()) {
                                LoginResponse.LoginData loginData = response.body().getLoginData();
                                view.onSuccess(loginData);
                                // The flag is written even when it is false, which stops the
                                // fragment from refilling the form next time; the login and
                                // password stored earlier are left in place.
                                Prefs.getInstance().setRememberLogin(rememberMe, view.getContext());
                                Prefs.getInstance().setUserToken(loginData.getUserToken(), view.getContext());
                                Prefs.getInstance().setUserName(loginData.getName(), view.getContext());
                                Prefs.getInstance().setUserSurname(loginData.getSurname(), view.getContext());
                                if (rememberMe) {
                                    Prefs.getInstance().setUserLogin(login, view.getContext());
                                    // Stores the typed password without the parts added around it,
                                    // so the fragment can put it back into the field unchanged.
                                    Prefs.getInstance().setUserPassword(password, view.getContext());
                                }
                            } else {
                                view.appOutOfDate(response.body().getLoginData().getUpdateLink());
                            }
                        } else {
                            ApiErrorResponse errorResponse = getErrorResponse(response.errorBody());
                            if (errorResponse != null) {
                                // "0" shows the app-token toast, while "2" and "3" go through
                                // onFailure, which also empties the form. "999" and any unlisted
                                // code show the generic error.
                                switch (errorResponse.getErrorData().getErrorCode()) {
                                    case "0":
                                        view.showToast(R.string.wrong_apptoken);
                                        break;
                                    case "2":
                                        view.onFailure(R.string.wrong_username_password, null);
                                        break;
                                    case "3":
                                        view.onFailure(R.string.not_allowed, null);
                                        break;
                                    case "999":
                                    default:
                                        view.showToast(R.string.unexpected_error);
                                        break;
                                }
                            } else {
                                view.showToast(R.string.unexpected_error);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        t.printStackTrace();
                        view.showToast(R.string.check_connection);
                    }
                });
    }

    /**
     * Returns null when the body cannot be read or does not parse as an ApiErrorResponse, and the
     * caller treats null as an unexpected error.
     */
    private ApiErrorResponse getErrorResponse(ResponseBody errorBody) {
        Gson gson = new GsonBuilder().create();
        ApiErrorResponse apiErrorResponse = null;
        try {
            apiErrorResponse = gson.fromJson(errorBody.string(), ApiErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return apiErrorResponse;
    }
}
