/*
 * Sends one client visit and turns the server's answer into view calls. A 200 reply means success.
 * Any other status has its error body parsed as JSON, and its error code picks a toast; code "1"
 * also logs the user out. A transport failure is only printed. The user token is read from Prefs
 * at send time, through the view's context.
 */
package com.ralvatec.easysign.passaggi.details;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.Company;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the visit through the repository and maps server error codes to toasts, as the other
 * screens do.
 */
class PassaggiDetailsPresenterImpl implements PassaggiDetailsPresenter {

    /**
     * The view supplies the context and receives every result; a context is needed both for the
     * token and for the logout.
     */
    private PassaggiDetailsView view;
    private PassaggiDetailsRepository repository;

    PassaggiDetailsPresenterImpl(PassaggiDetailsView view) {
        this.view = view;
        repository = new PassaggiDetailsRepositoryImpl();
    }

    @Override
    public void sendPassage(String appToken, int eventId, Company company, String name, String notes) {
        // view.getContext() must be non-null here, so the fragment has to be attached when send is
        // pressed.
        repository.sendPassage(appToken, Prefs.getInstance().getUserToken(view.getContext()), eventId, company, name, notes, new Callback<ApiErrorResponse>() {
            @Override
            public void onResponse(Call<ApiErrorResponse> call, Response<ApiErrorResponse> response) {
                // Only exactly 200 counts as success.
                if (response.code() == 200)
                    view.onPassageSent();
                else {
                    // For example, an error reply with code "1" shows wrong_usertoken, clears the
                    // stored login and finishes the activity.
                    ApiErrorResponse apiErrorResponse = getErrorResponse(response.errorBody());
                    // Nothing is shown if the body could not be parsed, if the fragment has lost
                    // its context, or if the code is not 0, 1 or 999.
                    if (apiErrorResponse != null && view.getContext() != null) {
                        // "1" also clears the stored login and closes the screen.
                        switch (apiErrorResponse.getErrorData().getErrorCode()) {
                            case "0":
                                view.showToast(R.string.wrong_apptoken);
                                break;
                            case "1":
                                view.showToast(R.string.wrong_usertoken);
                                Prefs.getInstance().logout(view.getContext());
                                view.onLogout();
                                break;
                            case "999":
                                view.showToast(R.string.unexpected_error);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiErrorResponse> call, Throwable t) {
                // The view is not told, so the screen stays as it was.
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns null if the body cannot be read or parsed.
     */
    private ApiErrorResponse getErrorResponse(ResponseBody responseBody) {
        ApiErrorResponse apiErrorResponse = null;
        // A default Gson is enough, because ApiErrorResponse is read with plain field mapping.
        Gson gson = new GsonBuilder().create();
        try {
            // string() reads the whole body in one pass. An empty body makes Gson return null, and
            // the caller's null check covers it.
            apiErrorResponse = gson.fromJson(responseBody.string(), ApiErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return apiErrorResponse;
    }
}
