/*
 * Reads the first stored PrivacyData in an asynchronous Realm transaction. It passes a detached
 * copy to the view from the transaction's background thread.
 */
package com.ralvatec.easysign.privacy_signature;

import com.ralvatec.easysign.models.PrivacyData;

class PrivacyPresenterImpl implements PrivacyPresenter{

    private PrivacyView view;
    private PrivacyRepository repository;

    PrivacyPresenterImpl(PrivacyView view) {
        this.view = view;
        this.repository = new PrivacyRepositoryImpl();
    }

    @Override
    public void getPrivacyData() {
        repository.getPrivacyData(realm -> {
            PrivacyData data = realm.where(PrivacyData.class).findFirst();
            view.openPrivacyActivity(realm.copyFromRealm(data));
        });
    }
}
