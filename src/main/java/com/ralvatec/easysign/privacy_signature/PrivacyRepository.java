/*
 * Runs a Realm transaction that loads privacy data.
 */
package com.ralvatec.easysign.privacy_signature;

import io.realm.Realm;

interface PrivacyRepository {
    void getPrivacyData(Realm.Transaction transaction);
}
