/*
 * Backs the home screen with the EasySignApi service and a Realm store. Each network method only
 * enqueues a call on the shared service with the caller's callback. Each save runs
 * copyToRealmOrUpdate in an async transaction on the Realm opened in the constructor, so saves
 * return before the data is written.
 */
package com.ralvatec.easysign.main.home;

import com.ralvatec.easysign.api.EasySignApi;
import com.ralvatec.easysign.models.ApiStatusResponse;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.models.EventData;
import com.ralvatec.easysign.models.EventDataResponse;
import com.ralvatec.easysign.models.PrivacyData;
import com.ralvatec.easysign.models.PrivacyDataResponse;

import io.realm.Realm;

import retrofit2.Callback;

public class HomeRepositoryImpl implements HomeRepository {
    /**
     * Opened on the constructing thread; async transactions on it need that thread to have a
     * Looper, as the main thread does.
     */
    private Realm realm;
    public HomeRepositoryImpl(){
        realm= Realm.getDefaultInstance();
    }

    @Override
    public void logout(String appToken, String userToken, Callback<ApiStatusResponse> callback) {
        EasySignApi.getService().logout(appToken,userToken).enqueue(callback);
    }

    @Override
    public void downloadPrivacyData(String appToken, String userToken, Callback<PrivacyDataResponse> callback) {
        EasySignApi.getService().getPrivacyData(appToken,userToken).enqueue(callback);
    }

    @Override
    public void savePrivacyData(PrivacyData privacyData) {
        realm.executeTransactionAsync(r->{
            // Inserts, or replaces the row with the same primary key. This requires PrivacyData to
            // declare one.
            r.copyToRealmOrUpdate(privacyData);
        });
    }

    @Override
    public void saveEvent(Event event) {
        realm.executeTransactionAsync(r->{
            // The same primary-key rule as for PrivacyData applies: an Event whose key already
            // exists overwrites the stored one.
            r.copyToRealmOrUpdate(event);

        });
    }

    @Override
    public void checkAgentsTable(int eventId, Realm.Transaction transaction) {
        // The given transaction runs on a Realm background thread, not on the caller's thread.
        realm.executeTransactionAsync(transaction);
    }

    @Override
    public void downloadEventData(String appToken, String userToken, int eventId, Callback<EventDataResponse> callback) {
        EasySignApi.getService().getEventData(appToken,userToken,eventId).enqueue(callback);
    }

    @Override
    public void saveEventData(EventData eventData) {
        realm.executeTransactionAsync(r->{
            r.copyToRealmOrUpdate(eventData);
        });
    }
}
