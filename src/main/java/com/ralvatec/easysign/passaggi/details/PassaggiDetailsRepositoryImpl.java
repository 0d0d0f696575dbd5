/*
 * Turns one visit into a single asynchronous saveCompany call on the shared API service, with the
 * reply delivered to callback.
 */
package com.ralvatec.easysign.passaggi.details;

import com.ralvatec.easysign.api.EasySignApi;
import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.Company;

import retrofit2.Callback;

class PassaggiDetailsRepositoryImpl implements PassaggiDetailsRepository {

    /**
     * The arguments follow saveCompany's parameter order: the tokens and event id first, then the
     * visitor name, the company fields, the notes and finally the client type.
     */
    @Override
    public void sendPassage(String appToken, String userToken, int eventId, Company company, String name, String notes, Callback<ApiErrorResponse> callback) {
        // The company's own fields go as they were downloaded; enqueue returns at once.
        EasySignApi.getService().saveCompany(appToken, userToken, eventId, name,
                company.getCompanyFullName(), company.getCity(), company.getPostalCode(),
                company.getProvince(), company.getCountry(), company.getEmail(), notes,
                company.getClientType()).enqueue(callback);
    }
}
