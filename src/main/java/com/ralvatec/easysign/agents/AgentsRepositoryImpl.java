/*
 * Holds a default Realm instance from construction and hands each transaction to
 * executeTransactionAsync, which runs it off the calling thread.
 */
package com.ralvatec.easysign.agents;

import io.realm.Realm;

class AgentsRepositoryImpl implements AgentsRepository {

    private Realm realm;

    AgentsRepositoryImpl() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void getAgents(int eventId, Realm.Transaction transaction) {
        realm.executeTransactionAsync(transaction);
    }
}
