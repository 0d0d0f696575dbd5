/*
 * Runs Realm transactions for the search presenter; getLocation also takes a callback for success.
 */
package com.ralvatec.easysign.traders.traders_search;

import io.realm.Realm;

interface TradersRepository {

    void getTraders(int eventId, Realm.Transaction transaction);

    void getLocation(Realm.Transaction transaction, Realm.Transaction.OnSuccess onSuccess);
}
