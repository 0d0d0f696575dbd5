/*
 * Data access for the home screen: network calls report back through Retrofit callbacks, and local
 * saves go to Realm.
 */
package com.ralvatec.easysign.main.home;

import com.ralvatec.easysign.models.ApiStatusResponse;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.models.EventData;
import com.ralvatec.easysign.models.EventDataResponse;
import com.ralvatec.easysign.models.PrivacyData;
import com.ralvatec.easysign.models.PrivacyDataResponse;

import io.realm.Realm;

import retrofit2.Callback;

public interface HomeRepository {
    void logout(String appToken, String userToken, Callback<ApiStatusResponse> callback);
    void downloadPrivacyData(String appToken, String userToken, Callback<PrivacyDataResponse> callback);
    void savePrivacyData(PrivacyData privacyData);
    void saveEvent(Event event);
    /**
     * Takes a Realm transaction from the caller instead of returning a result, so the lookup and
     * any follow-up action live in that transaction.
     */
    void checkAgentsTable(int eventId, Realm.Transaction transaction);
    void downloadEventData(String appToken, String userToken, int eventId, Callback<EventDataResponse> callback);
    void saveEventData(EventData eventData);
}
