/*
 * Opens the default Realm once when built and passes each transaction to executeTransactionAsync,
 * which runs it on a background thread. getLocation also hands over the callback that Realm calls
 * on success.
 */
package com.ralvatec.easysign.traders.traders_search;

import io.realm.Realm;

class TradersRepositoryImpl implements TradersRepository{

    private Realm realm;

    TradersRepositoryImpl(){
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getTraders(int eventId, Realm.Transaction transaction) {
        realm.executeTransactionAsync(transaction);
    }

    @Override
    public void getLocation(Realm.Transaction transaction, Realm.Transaction.OnSuccess onSuccess) {
        realm.executeTransactionAsync(transaction, onSuccess);
    }
}
