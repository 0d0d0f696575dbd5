package com.ralvatec.easysign.passaggi.details;

import com.ralvatec.easysign.models.Company;

/**
 * Records the visit of a client company at the event with this id.
 */
interface PassaggiDetailsPresenter {
    void sendPassage(String appToken, int eventId, Company company, String name, String notes);
}
