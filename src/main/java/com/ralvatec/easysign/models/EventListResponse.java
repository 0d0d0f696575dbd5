/*
 * Response envelope whose data key holds an array of Event objects; the list is null when data is
 * absent.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventListResponse extends ApiStatusResponse {

    @SerializedName("data")
    private List<Event> eventList;

    public List<Event> getEventList() {
        return eventList;
    }
}
