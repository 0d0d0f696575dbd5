package com.ralvatec.easysign.agents;

import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.EventData;
import com.ralvatec.easysign.models.Province;

import java.util.ArrayList;
import java.util.List;

class AgentsPresenterImpl implements AgentsPresenter {

    private AgentsView view;
    private AgentsRepository repository;

    AgentsPresenterImpl(AgentsView view) {
        this.view = view;
        this.repository = new AgentsRepositoryImpl();
    }

    @Override
    public void getAgents(int eventId) {
        // Italian agents have client type "agente" in any letter case and country exactly
        // "Italia". Each batch runs in its own transaction.
        repository.getAgents(eventId, realm -> {
            EventData eventData = realm.where(EventData.class).equalTo("eventId", eventId).findFirst();

            List<Company> agentList = new ArrayList<>();
            List<String> provinceList = new ArrayList<>();
            for (Company company : eventData.getCompanyList()) {
                if (company.getClientType().toLowerCase().equals("agente") && company.getCountry().equals("Italia")) {
                    // Objects are copied out of Realm so they stay usable outside the transaction.
                    // The province code is turned into its name, and name and agent are added
                    // together so index i of both lists matches. A code with no stored province
                    // stands for itself.
                    agentList.add(realm.copyFromRealm(company));
                    Province province = realm.where(Province.class).equalTo("provinceCode", company.getProvince()).findFirst();
                    provinceList.add(province != null ? realm.copyFromRealm(province).getProvinceName() : company.getProvince());
                }
            }

            view.setListIt(provinceList, agentList);
        });
        repository.getAgents(eventId, realm -> {
            EventData eventData = realm.where(EventData.class).equalTo("eventId", eventId).findFirst();

            List<Company> agentList = new ArrayList<>();
            List<String> countryList = new ArrayList<>();
            for (Company company : eventData.getCompanyList()) {
                // Foreign agents use the same client-type test, with the exact complement of the
                // Italian country test.
                if (company.getClientType().toLowerCase().equals("agente") && !company.getCountry().equals("Italia")) {
                    agentList.add(realm.copyFromRealm(company));
                    countryList.add(company.getCountry());
                }
            }

            view.setListOther(countryList, agentList);
        });
    }
}
