/*
 * Callbacks through which the presenter delivers parallel location-name and agent lists, Italian
 * and other.
 */
package com.ralvatec.easysign.agents;

import com.ralvatec.easysign.models.Company;

import java.util.List;

interface AgentsView {
    void setListIt(List<String> provinceList, List<Company> agentList);
    void setListOther(List<String> countryList, List<Company> agentList);
}
