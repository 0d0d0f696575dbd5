/*
 * Runs a Realm transaction that reads an event's companies.
 */
package com.ralvatec.easysign.passaggi.input;

import io.realm.Realm;

interface PassaggiInputRepository {
    void getCompanies(int eventId, Realm.Transaction transaction);
}
