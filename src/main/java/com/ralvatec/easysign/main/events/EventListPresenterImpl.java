/*
 * Sends the event list and location requests through the repository, each with the app token and
 * the user token read from Prefs. A 200 reply hands the events to the view or stores the
 * locations. Any other status has its error body parsed, and the error code chooses a toast; for a
 * bad user token it also logs out. Network failures are only printed. The view is held for the
 * presenter's life, and its context is checked before errors are shown.
 */
package com.ralvatec.easysign.main.events;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.EventListResponse;
import com.ralvatec.easysign.models.LocationResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventListPresenterImpl implements EventListPresenter {

    private EventListView view;
    private EventListRepository repository;

    /**
     * Creating the repository here also opens its Realm instance.
     */
    EventListPresenterImpl(EventListView view) {
        this.view = view;
        repository = new EventListRepositoryImpl();
    }

    @Override
    public void getEventList(String appToken) {
        // The user token is read when the request is made, from the view's context.
        repository.getEventList(appToken, Prefs.getInstance().getUserToken(view.getContext()), new Callback<EventListResponse>() {
            @Override
            public void onResponse(Call<EventListResponse> call, Response<EventListResponse> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // takes the error path.
                if (response.code() == 200) {
                    view.onSuccessList(response.body().getEventList());
                }else {
                    ApiErrorResponse errorResponse = getErrorResponse(response.errorBody());
                    if (errorResponse != null && view.getContext() != null) {
                        // "0" means a bad app token, "1" means a bad user token and forces logout,
                        // and "999" is a general error. Any other code, or a reply that arrives
                        // after the screen has closed, is ignored without a message.
                        switch (errorResponse.getErrorData().getErrorCode()){
                            case "0":
                                view.showToast(R.string.wrong_apptoken);
                                break;
                            case "1":
                                view.showToast(R.string.wrong_usertoken);
                                // Prefs is logged out before the view is told, so the activity
                                // closes with the user already signed out.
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
            public void onFailure(Call<EventListResponse> call, Throwable t) {
                // A failed call, for example with no network, leaves the list as it was and tells
                // the user nothing.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void getLocations(String appToken) {
        repository.getLocations(appToken, Prefs.getInstance().getUserToken(view.getContext()), new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                if (response.code() == 200) {
                    // Locations go to storage rather than the view, so a successful reply changes
                    // nothing on screen.
                    repository.saveLocations(response.body().getLocationHolder());
                }else {
                    ApiErrorResponse errorResponse = getErrorResponse(response.errorBody());
                    // Error codes map exactly as in getEventList.
                    if (errorResponse != null && view.getContext() != null) {
                        switch (errorResponse.getErrorData().getErrorCode()){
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
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                // As with the event list, a failed location call is only printed.
                t.printStackTrace();
            }
        });
    }

    /**
     * responseBody.string() reads and closes the body, so it can be read once. Read failures and
     * bodies that are not JSON are caught, and they yield null, which callers treat as nothing to
     * report.
     */
    private ApiErrorResponse getErrorResponse(ResponseBody responseBody) {
        // Stays null when reading or parsing fails, so the caller skips error handling.
        ApiErrorResponse error = null;
        Gson gson = new GsonBuilder().create();
        try {
            error = gson.fromJson(responseBody.string(), ApiErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return error;
    }
}
