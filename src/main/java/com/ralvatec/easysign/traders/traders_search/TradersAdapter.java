package com.ralvatec.easysign.traders.traders_search;

import com.ralvatec.easysign.CompanyAdapter;
import com.ralvatec.easysign.models.Company;

import java.util.List;

/**
 * Shows the traders of the chosen location. A tap opens the trader's card through the view.
 */
public class TradersAdapter extends CompanyAdapter {

    private TradersView view;

    TradersAdapter(TradersView view) {
        this.view = view;
    }

    /**
     * All rows share the chosen province or country, so countryType changes nothing in a row; the
     * details page picks its labels itself.
     */
    public void setList(List<Company> traderList, String countryType) {
        setList(traderList);
    }

    @Override
    protected void onCompanyClicked(Company trader) {
        view.openTraderCard(trader);
    }
}
