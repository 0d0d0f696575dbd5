/*
 * Declares the event screen's two requests, each taking the app token.
 */
package com.ralvatec.easysign.main.events;

public interface EventListPresenter {
    void getEventList(String appToken);
    void getLocations(String appToken);
}
