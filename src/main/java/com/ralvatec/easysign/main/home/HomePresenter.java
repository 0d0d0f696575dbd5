/*
 * Actions the home screen hands to its presenter: logout, downloads and local saves.
 */
package com.ralvatec.easysign.main.home;

import com.ralvatec.easysign.models.Event;

public interface HomePresenter {
    void logout(String appToken);
    void downloadPrivacyData(String appToken);
    void getAgentsTable(String appToken, Event event);
    void saveEvent(Event event);
}
