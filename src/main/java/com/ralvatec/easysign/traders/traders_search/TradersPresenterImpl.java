/*
 * Loads and filters the traders that the search page shows, using Realm transactions that
 * TradersRepositoryImpl runs in the background. getTraders starts two independent transactions
 * over the same event. One gathers "rivenditore" traders in "Italia" with their distinct province
 * names; the other gathers those elsewhere with their distinct country names. Each result goes to
 * the view, and traders are copied out of Realm so the view can keep them after the transaction
 * ends. getActualTraders filters one of those lists by the picked location and sorts it by city
 * before the success callback passes it to setTradersResult.
 */
package com.ralvatec.easysign.traders.traders_search;

import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.EventData;
import com.ralvatec.easysign.models.Province;

import io.realm.Case;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class TradersPresenterImpl implements TradersPresenter {

    private TradersView view;
    private TradersRepository repository;

    TradersPresenterImpl(TradersView view) {
        this.view = view;
        repository = new TradersRepositoryImpl();
    }

    @Override
    public void getTraders(final int eventId) {

        repository.getTraders(eventId, realm -> {
            EventData eventData = realm.where(EventData.class).equalTo("eventId", eventId).findFirst();
            List<Company> traderList = new ArrayList<>();
            List<String> provinceList = new ArrayList<>();

            for (Company trader : eventData.getCompanyList()) {
                Province province;
                // Client type is lower-cased before the comparison, so "Rivenditore" matches too,
                // but the country must be exactly "Italia".
                if (trader.getClientType().toLowerCase().equals("rivenditore") && trader.getCountry().equals("Italia")) {
                    province = realm.where(Province.class).equalTo("provinceCode", trader.getProvince()).findFirst();
                    // The list holds distinct province names, not codes. getActualTraders maps a
                    // name back to its code, so a code with no stored province adds no name.
                    if (province != null && !provinceList.contains(province.getProvinceName())) {
                        provinceList.add(realm.copyFromRealm(province).getProvinceName());
                    }
                    // A trader is kept even when its province code has no stored Province, so it
                    // can be in the list while its province is missing from the choices.
                    traderList.add(realm.copyFromRealm(trader));
                }
            }
            view.setListIt(provinceList, traderList);
        });

        repository.getTraders(eventId, realm -> {
            EventData eventData = realm.where(EventData.class).equalTo("eventId", eventId).findFirst();
            List<Company> traderList = new ArrayList<>();
            List<String> countryList = new ArrayList<>();

            for (Company trader : eventData.getCompanyList()) {
                if (trader.getClientType().toLowerCase().equals("rivenditore") && !trader.getCountry().equals("Italia")) {
                    // Countries keep first-seen order without repeats: traders from A, B and A
                    // give [A, B].
                    if (!countryList.contains(trader.getCountry())) {
                        countryList.add(trader.getCountry());
                    }
                    traderList.add(realm.copyFromRealm(trader));
                }
            }
            view.setListOther(countryList, traderList);
        });
    }

    @Override
    public void getActualTraders(final String location, final List<Company> traderList, final String countryType) {
        // Filled inside the transaction and read by the success callback, which Realm calls after
        // the transaction commits.
        final List<Company> residents = new ArrayList<>();

        repository.getLocation( realm -> {
            for (Company trader : traderList) {
                if (countryType.equals("it")) {
                    // For "it", the picked location is a province name, looked up ignoring case to
                    // get its code, which is then compared with each trader's stored province
                    // code. Any other countryType compares the trader's country with the location
                    // exactly.
                    Province province = realm.where(Province.class).equalTo("provinceName", location, Case.INSENSITIVE).findFirst();
                    if (trader.getProvince().equals(province.getProvinceCode())) {
                        residents.add(trader);
                    }
                } else {
                    if (trader.getCountry().equals(location)) {
                        residents.add(trader);
                    }
                }
            }

            Collections.sort(residents, new Comparator<Company>() {
                @Override
                public int compare(Company c1, Company c2) {
                    // Cities compare ignoring case, so "bari" sorts before "Como".
                    return c1.getCity().compareToIgnoreCase(c2.getCity());
                }
            });

        }, () -> view.setTradersResult(residents, countryType));

    }

}
