package com.ralvatec.easysign.passaggi.results;

import com.ralvatec.easysign.CompanyAdapter;
import com.ralvatec.easysign.models.Company;

import java.util.List;

/**
 * Shows the found companies. A tap opens the company's details through the fragment.
 */
public class PassaggiResultsAdapter extends CompanyAdapter {

    private PassaggiResultsFragment fragment;

    PassaggiResultsAdapter(PassaggiResultsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The query is already shown by the fragment's header, so the rows do not use it.
     */
    public void setList(List<Company> companyList, String query) {
        setList(companyList);
    }

    @Override
    protected void onCompanyClicked(Company company) {
        fragment.showCompanyDetails(company);
    }
}
