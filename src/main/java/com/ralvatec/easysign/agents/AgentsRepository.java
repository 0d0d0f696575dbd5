/*
 * Runs a caller-supplied Realm transaction; the caller's transaction does the reading and
 * filtering.
 */
package com.ralvatec.easysign.agents;

import io.realm.Realm;

interface AgentsRepository {
    void getAgents(int eventId, Realm.Transaction transaction);
}
