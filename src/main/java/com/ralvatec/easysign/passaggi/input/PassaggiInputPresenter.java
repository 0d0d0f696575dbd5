/*
 * Starts a company search for one event from typed text.
 */
package com.ralvatec.easysign.passaggi.input;

interface PassaggiInputPresenter {
    void search(String searchCriteria, int eventId);
}
