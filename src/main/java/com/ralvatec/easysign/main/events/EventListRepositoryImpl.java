/*
 * Sends both requests through EasySignApi's service and queues them, so each callback runs once
 * the reply or failure arrives. It stores locations in the default Realm by using an asynchronous
 * transaction.
 */
package com.ralvatec.easysign.main.events;

import com.ralvatec.easysign.api.EasySignApi;
import com.ralvatec.easysign.models.EventListResponse;
import com.ralvatec.easysign.models.LocationResponse;

import io.realm.Realm;

import retrofit2.Callback;

public class EventListRepositoryImpl implements EventListRepository {

    private Realm realm;

    EventListRepositoryImpl() {
        // The Realm instance is opened once and kept for this object's life, and Realm ties it to
        // the thread that opened it.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getEventList(String appToken, String userToken, Callback<EventListResponse> callback) {
        EasySignApi.getService().getEventList(appToken, userToken).enqueue(callback);
    }

    @Override
    public void getLocations(String appToken, String userToken, Callback<LocationResponse> callback) {
        EasySignApi.getService().getLocations(appToken, userToken).enqueue(callback);
    }

    @Override
    public void saveLocations(LocationResponse.LocationHolder locationHolder) {
        // The transaction runs on a background thread with its own instance, realm1.
        // copyToRealmOrUpdate replaces stored rows that have the same primary key, so repeated
        // fetches do not duplicate countries or provinces.
        realm.executeTransactionAsync(realm1 -> {
            realm1.copyToRealmOrUpdate(locationHolder.getCountryList());
            realm1.copyToRealmOrUpdate(locationHolder.getProvinceList());
        });
    }
}
