/*
 * Runs the presenter's query as an asynchronous transaction on the default Realm.
 */
package com.ralvatec.easysign.passaggi.input;

import io.realm.Realm;

class PassaggiInputRepositoryImpl implements PassaggiInputRepository {

    /**
     * Opened on the thread that builds the presenter; executeTransactionAsync needs a Looper
     * there.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    public void getCompanies(int eventId, Realm.Transaction transaction) {
        realm.executeTransactionAsync(transaction);
    }
}
