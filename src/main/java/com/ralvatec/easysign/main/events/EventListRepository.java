/*
 * Separates the event screen's data access: two calls send requests with both tokens and report
 * through a Retrofit callback, and one stores the country and province lists from a location
 * reply.
 */
package com.ralvatec.easysign.main.events;

import com.ralvatec.easysign.models.EventListResponse;
import com.ralvatec.easysign.models.LocationResponse;

import retrofit2.Callback;

public interface EventListRepository {
    void getEventList(String appToken, String userToken, Callback<EventListResponse> callback);
    void getLocations(String appToken, String userToken, Callback<LocationResponse> callback);
    void saveLocations(LocationResponse.LocationHolder locationHolder);
}
