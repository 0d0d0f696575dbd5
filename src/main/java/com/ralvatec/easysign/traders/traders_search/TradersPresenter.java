/*
 * Search actions of the trader page: load an event's traders, then filter one loaded group by
 * location.
 */
package com.ralvatec.easysign.traders.traders_search;

import com.ralvatec.easysign.models.Company;

import java.util.List;

interface TradersPresenter {

    void getTraders(int eventId);

    void getActualTraders(String location, List<Company> traderList, String countryType);

}
