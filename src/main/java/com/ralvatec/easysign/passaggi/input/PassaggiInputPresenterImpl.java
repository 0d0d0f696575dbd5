/*
 * Searches an event's companies inside an asynchronous Realm transaction and passes the result to
 * the view from that background thread. It keeps companies whose client type is "cliente" and
 * whose full name contains the query, ignoring case. The matches are sorted by name.
 */
package com.ralvatec.easysign.passaggi.input;

import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.EventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PassaggiInputPresenterImpl implements PassaggiInputPresenter {

    private PassaggiInputView view;
    private PassaggiInputRepository repository;

    PassaggiInputPresenterImpl(PassaggiInputView view) {
        this.view = view;
        repository = new PassaggiInputRepositoryImpl();
    }

    @Override
    public void search(String searchCriteria, int eventId) {
        repository.getCompanies(eventId, realm -> {
            // Expects a stored EventData row with this eventId, because findFirst gives null when
            // none matches.
            List<Company> companyList = realm.where(EventData.class).equalTo("eventId", eventId).findFirst().getCompanyList();
            List<Company> result = new ArrayList<>();
            for(Company c: companyList) {
                if(c.getClientType().equals("cliente")) {
                    // For example, the query "ROS" matches "Rossi Srl", since both sides are
                    // lowercased.
                    if (c.getCompanyFullName().toLowerCase().contains(searchCriteria.toLowerCase())) {
                        // Detached copies can still be used on the UI thread after the transaction
                        // ends; managed objects cannot.
                        result.add(realm.copyFromRealm(c));
                    }
                }
            }
            // Case-insensitive order puts "alfa" before "Beta".
            Collections.sort(result, (o1, o2) -> {
                return o1.getCompanyFullName().compareToIgnoreCase(o2.getCompanyFullName());
            });
            view.showResults(result);
        });
    }
}
