/*
 * Methods the trader search screen offers: receiving the two loaded groups and a filtered result,
 * and opening one trader's details.
 */
package com.ralvatec.easysign.traders.traders_search;

import com.ralvatec.easysign.models.Company;

import java.util.List;

interface TradersView {

    void setListIt(List<String> provinceList, List<Company> traderList);

    void setListOther(List<String> countryList, List<Company> traderList);

    void setTradersResult(List<Company> companyList, String countryType);

    void openTraderCard(Company trader);
}
