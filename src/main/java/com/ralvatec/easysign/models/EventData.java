/*
 * Realm-only record with no Gson annotations that ties an event id to an update timestamp and the
 * list of companies stored for it.
 */
package com.ralvatec.easysign.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class EventData extends RealmObject {

    @PrimaryKey
    private int eventId;

    private String updatedAt;

    private RealmList<Company> companyList;


    /**
     * Realm requires this no-argument constructor; an object built through it has a null
     * companyList until setCompanyList is called.
     */
    public EventData() {

    }

    public EventData(int eventId, String updatedAt, List<Company> companyList) {
        this.eventId = eventId;
        this.updatedAt = updatedAt;
        // Copies the given companies into a new RealmList, so later changes to the caller's list
        // do not reach this object.
        this.companyList = new RealmList<>();
        this.companyList.addAll(companyList);
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public RealmList<Company> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(RealmList<Company> companyList) {
        this.companyList = companyList;
    }
}
