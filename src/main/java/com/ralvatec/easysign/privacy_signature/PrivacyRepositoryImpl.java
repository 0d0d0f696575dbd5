/*
 * Runs the transaction with executeTransactionAsync on a default Realm opened in the constructor.
 */
package com.ralvatec.easysign.privacy_signature;

import io.realm.Realm;

class PrivacyRepositoryImpl implements PrivacyRepository{

    private Realm realm;

    PrivacyRepositoryImpl() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void getPrivacyData(Realm.Transaction transaction ) {
        realm.executeTransactionAsync(transaction);
    }
}
