package com.ralvatec.easysign.passaggi.details;

import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.Company;

import retrofit2.Callback;

/**
 * Sends the visit to client_passage; the reply goes to callback.
 */
interface PassaggiDetailsRepository {
    void sendPassage(String appToken, String userToken, int eventId, Company company, String name, String notes, Callback<ApiErrorResponse> callback);
}
