/*
 * Calls the presenter makes into the event list screen: messages by string resource id, the loaded
 * events, a context and logout.
 */
package com.ralvatec.easysign.main.events;

import android.content.Context;

import com.ralvatec.easysign.models.Event;

import java.util.List;

public interface EventListView {
    void showToast(int message);
    void onSuccessList(List<Event> eventList);
    Context getContext();
    void onLogout();
}
