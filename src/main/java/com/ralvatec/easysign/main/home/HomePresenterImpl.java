/*
 * Turns home-screen requests into repository calls and maps server replies onto HomeView feedback.
 * Each network method passes the given app token plus the stored user token. On a non-200 reply it
 * parses the error body and switches on its code: "0" and "999" only show a toast, "1" also clears
 * the stored login and closes the screen, and any other code is ignored. getAgentsTable first
 * checks the local store inside a background transaction, downloads only when no matching row
 * exists, and hides the progress overlay when it ends.
 */
package com.ralvatec.easysign.main.home;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.ApiStatusResponse;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.models.EventData;
import com.ralvatec.easysign.models.EventDataResponse;
import com.ralvatec.easysign.models.PrivacyDataResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenterImpl implements HomePresenter{
    HomeView view;
    /**
     * Built in the constructor, which opens a Realm on the calling thread; HomeFragment creates
     * this presenter in onCreate on the main thread.
     */
    HomeRepository repository;

    HomePresenterImpl(HomeView view){
        this.view=view;
        repository=new HomeRepositoryImpl();
    }

    @Override
    public void saveEvent(Event event) {
        repository.saveEvent(event);
    }

    @Override
    public void logout(String appToken) {

        repository.logout(appToken, Prefs.getInstance().getUserToken(view.getContext()), new Callback<ApiStatusResponse>() {
            @Override
            public void onResponse(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to the error branch and is parsed as an error body.
                if(response.code()==200){
                    view.onLogout();
                    Prefs.getInstance().logout(view.getContext());
                }else {
                    ApiErrorResponse apiErrorResponse = getErrorResponse(response.errorBody());
                    // A null context means the fragment is detached, so no toast or logout is
                    // attempted; an unparseable body is skipped the same way.
                    if (apiErrorResponse != null && view.getContext() != null) {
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
            public void onFailure(Call<ApiStatusResponse> call, Throwable t) {
                // A network failure is only logged; the user stays signed in and on this screen.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void downloadPrivacyData(String appToken) {
        repository.downloadPrivacyData(appToken, Prefs.getInstance().getUserToken(view.getContext()), new Callback<PrivacyDataResponse>() {
            @Override
            public void onResponse(Call<PrivacyDataResponse> call, Response<PrivacyDataResponse> response) {
                if(response.code()==200){
                    // Stores the returned privacy data locally; this method does not touch the
                    // progress overlay.
                    repository.savePrivacyData(response.body().getPrivacyData());
                }else {
                    ApiErrorResponse apiErrorResponse = getErrorResponse(response.errorBody());
                    if (apiErrorResponse != null && view.getContext() != null) {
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
            public void onFailure(Call<PrivacyDataResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void getAgentsTable(String appToken, Event event) {
        // The lambda runs as an async Realm transaction on a background thread, so the lookup and,
        // when needed, the request start off the main thread.
        repository.checkAgentsTable(event.getEventId(),r-> {
            // Matching on updatedAt as well as eventId makes any server-side change invalidate the
            // cache. With a stored row for event 7 at updatedAt X, an Event 7 now at Y finds
            // nothing and triggers a download.
            EventData eventData = r.where(EventData.class).equalTo("eventId", event.getEventId()).equalTo("updatedAt", event.getUpdatedAt()).findFirst();
            if (eventData == null) {
                repository.downloadEventData(appToken, Prefs.getInstance().getUserToken(view.getContext()), event.getEventId(), new Callback<EventDataResponse>() {
                    @Override
                    public void onResponse(Call<EventDataResponse> call, Response<EventDataResponse> response) {
                        if (response.code() == 200) {
                            // The new row carries the event's current updatedAt, so the next check
                            // for this unchanged event matches it and skips the download.
                            repository.saveEventData(new EventData(event.getEventId(), event.getUpdatedAt(), response.body().getCompanyList()));
                        } else {
                            ApiErrorResponse apiErrorResponse = getErrorResponse(response.errorBody());
                            if (apiErrorResponse != null && view.getContext() != null) {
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
                        // Runs after both success and error replies, so the overlay clears after
                        // any completed reply.
                        view.hideProgressBar();
                    }

                    @Override
                    public void onFailure(Call<EventDataResponse> call, Throwable t) {
                        t.printStackTrace();
                        // A failure clears the overlay too, and no agents table is stored for this
                        // event version.
                        view.hideProgressBar();
                    }
                });
            }else {
                // The cached data is current. This call comes from the Realm background thread,
                // which is why hideProgressBar posts its change to the UI thread.
                view.hideProgressBar();
            }
        });
    }

    /**
     * Parses the JSON error body. Returns null if reading or parsing fails. string() consumes the
     * body, so it can be read only once.
     */
    final ApiErrorResponse getErrorResponse(ResponseBody body){
        Gson gson = new GsonBuilder().create();
        ApiErrorResponse mError = null;
        try {
            mError= gson.fromJson(body.string(), ApiErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return mError;
    }


}
