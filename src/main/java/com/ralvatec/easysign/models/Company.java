/*
 * Read-only company record that Gson fills from JSON and Realm stores, keyed by the integer client
 * id. Every field except the id is a String mapped through its SerializedName key. Only getters
 * are exposed, so values come from deserialization or from Realm. EventData holds lists of these
 * objects per event.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Company extends RealmObject {

    @SerializedName("societa")
    private String society;

    /**
     * As the Realm primary key, only one stored Company may exist per client id, so storing a
     * second object with the same id needs an insert-or-update call rather than a plain insert.
     */
    @SerializedName("id_cliente")
    @PrimaryKey
    private int clientId;

    @SerializedName("nome_convenzionale")
    private String companyName;

    @SerializedName("ragione_sociale")
    private String companyFullName;

    @SerializedName("localita")
    private String city;

    /**
     * Kept as a String, which preserves any leading zeros.
     */
    @SerializedName("cap")
    private String postalCode;

    @SerializedName("provincia")
    private String province;

    @SerializedName("nazione")
    private String country;

    @SerializedName("telefono")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("sito")
    private String website;

    @SerializedName("note")
    private String note;

    @SerializedName("tipo")
    private String clientType;

    public int getClientId() {
        return clientId;
    }

    public String getSociety() {
        return society;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getNote() {
        return note;
    }

    public String getClientType() {
        return clientType;
    }
}
