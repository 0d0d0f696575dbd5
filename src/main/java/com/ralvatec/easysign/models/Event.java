/*
 * Event record that Gson fills from JSON and Realm stores, keyed by event id; it is also
 * Serializable. Alongside the mapped fields it carries an isSelected flag with no SerializedName.
 * The constructor starts that flag at false, and setSelected changes it. Getters expose the mapped
 * fields read-only.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Event extends RealmObject implements Serializable {

    @SerializedName("id_evento")
    @PrimaryKey
    private int eventId;

    /**
     * Dates are kept as the raw JSON strings; nothing here parses them.
     */
    @SerializedName("data_inizio")
    private String beginDate;

    @SerializedName("denominazione")
    private String title;

    @SerializedName("localita")
    private String place;

    @SerializedName("azienda")
    private String company;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * These three ints are read as given and stay 0 when their keys are absent.
     */
    @SerializedName("novamobili")
    private int novamobili;

    @SerializedName("nidi")
    private int nidi;

    @SerializedName("cinquanta3")
    private int cinquanta3;

    /**
     * Has no SerializedName. Gson would match it only to a key spelled like the field, and Realm
     * persists it along with the other fields.
     */
    private boolean isSelected;


    public Event() {
        this.isSelected = false;
    }

    public int getEventId() {
        return eventId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getTitle() {
        return title;
    }

    public String getPlace() {
        return place;
    }

    public String getCompany() {
        return company;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getNovamobili() {
        return novamobili;
    }

    public int getNidi() {
        return nidi;
    }

    public int getCinquanta3() {
        return cinquanta3;
    }

}
