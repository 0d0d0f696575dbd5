/*
 * Receives the sorted matches of a company search.
 */
package com.ralvatec.easysign.passaggi.input;

import com.ralvatec.easysign.models.Company;

import java.util.List;

interface PassaggiInputView {
    void showResults(List<Company> searchResult);
}
