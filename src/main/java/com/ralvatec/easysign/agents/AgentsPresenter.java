/*
 * Single call the fragment makes to start loading an event's agents.
 */
package com.ralvatec.easysign.agents;

interface AgentsPresenter {
    void getAgents(int eventId);
}
