/*
 * Realm-stored object with two text variants and a list of Question objects. Gson fills it from
 * the data of a PrivacyDataResponse.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

public class PrivacyData extends RealmObject implements Serializable {

    /**
     * The text itself is the primary key, so changed text is stored as a new object instead of
     * replacing the old one.
     */
    @PrimaryKey
    @SerializedName("testo_it")
    private String textIt;

    @SerializedName("testo_en")
    private String textEn;

    @SerializedName("domande")
    private RealmList<Question> questionList;


    public String getTextIt() {
        return textIt;
    }

    public String getTextEn() {
        return textEn;
    }

    /**
     * Exposes the RealmList through the plain List type.
     */
    public List<Question> getQuestionList() {
        return questionList;
    }
}
