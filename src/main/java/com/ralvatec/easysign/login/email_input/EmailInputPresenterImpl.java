/*
 * Runs each request through the repository and turns the async result into view calls. HTTP 201
 * leads to onSuccess with a success message. Any other status parses the error body and maps its
 * errorCode to a toast or to onFailure. A transport failure shows the check-connection toast. The
 * two flows differ only in the success message and in how code "3" is handled.
 */
package com.ralvatec.easysign.login.email_input;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.ApiStatusResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailInputPresenterImpl implements EmailInputPresenter {

    private EmailInputView view;
    private EmailInputRepository repository;

    /**
     * The concrete repository is built here, so each presenter makes its requests through a new
     * EmailInputRepositoryImpl.
     */
    EmailInputPresenterImpl(EmailInputView view) {
        this.view = view;
        this.repository = new EmailInputRepositoryImpl();
    }

    @Override
    public void firstLogin(String appToken, String username) {
        repository.firstLogin(appToken, username, new Callback<ApiStatusResponse>() {

            @Override
            public void onResponse(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
                // Only 201 counts as success; for example a 200 response takes the error path.
                if (response.code() == 201) {
                    view.onSuccess(R.string.first_login_success_message);
                } else {
                    // If the body can't be read or parsed, this is null and the user sees no
                    // feedback.
                    ApiErrorResponse errorResponse = getErrorResponse(response.errorBody());
                    if (errorResponse != null) {
                        // Codes not listed, such as "1", fall through with no toast and no failure
                        // callback.
                        switch (errorResponse.getErrorData().getErrorCode()) {
                            case "0":
                                view.showToast(R.string.wrong_apptoken);
                                break;
                            case "2":
                                view.onFailure(R.string.wrong_username_password, false);
                                break;
                            case "3":
                                // In this flow code "3" means the account has already been
                                // first-logged, so true is passed; in restorePassword the same
                                // code maps to not_allowed with false.
                                view.onFailure(R.string.already_first_logged, true);
                                break;
                            case "4":
                                view.onFailure(R.string.not_allowed, false);
                                break;
                            case "999":
                                view.showToast(R.string.unexpected_error);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiStatusResponse> call, Throwable t) {
                // Retrofit calls this for network or conversion errors, not for non-2xx statuses,
                // which arrive in onResponse.
                t.printStackTrace();
                view.showToast(R.string.check_connection);
            }
        });
    }

    @Override
    public void restorePassword(String appToken, String username) {
        repository.restorePassword(appToken, username, new Callback<ApiStatusResponse>() {
            @Override
            public void onResponse(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
                if (response.code() == 201) {
                    view.onSuccess(R.string.restore_password_success_message);
                } else {
                    ApiErrorResponse errorResponse = getErrorResponse(response.errorBody());
                    if (errorResponse != null) {
                        switch (errorResponse.getErrorData().getErrorCode()) {
                            case "0":
                                view.showToast(R.string.wrong_apptoken);
                                break;
                            case "2":
                                view.onFailure(R.string.wrong_username_password, false);
                                break;
                            case "3":
                                // Unlike firstLogin, code "3" here reports not_allowed and passes
                                // isFirstLogged false.
                                view.onFailure(R.string.not_allowed, false);
                                break;
                            case "999":
                                view.showToast(R.string.unexpected_error);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiStatusResponse> call, Throwable t) {
                t.printStackTrace();
                view.showToast(R.string.check_connection);
            }
        });
    }

    /**
     * Parses the error body as ApiErrorResponse and returns null if reading or parsing fails.
     * OkHttp lets a body be read only once, so call this once per response.
     */
    private ApiErrorResponse getErrorResponse(ResponseBody responseBody) {
        ApiErrorResponse apiErrorResponse = null;

        // A fresh Gson with default settings is built on every call.
        Gson gson = new GsonBuilder().create();

        try {
            // string() reads the whole body; JsonParseException covers malformed JSON, which
            // leaves the result null.
            apiErrorResponse = gson.fromJson(responseBody.string(), ApiErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }

        return apiErrorResponse;
    }
}
