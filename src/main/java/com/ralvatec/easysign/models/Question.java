/*
 * Question record held in a PrivacyData list. It has eight text strings mapped from JSON and two
 * local fields, answered and answer, that track the response given. It is a RealmObject without a
 * primary key and is also Serializable. Every field has a getter and a setter, so screens can
 * update the response state in place.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class Question extends RealmObject implements Serializable {


    @SerializedName("titolo_it")
    private String titleIt;

    @SerializedName("titolo_en")
    private String titleEn;

    @SerializedName("testo_it")
    private String textIt;

    @SerializedName("testo_en")
    private String textEn;

    @SerializedName("risposta_ok_it")
    private String okTextIt;

    @SerializedName("risposta_ok_en")
    private String okTextEn;

    @SerializedName("risposta_ko_it")
    private String noTextIt;

    @SerializedName("risposta_ko_en")
    private String noTextEn;

    /**
     * Has no SerializedName; the constructor starts it at false, and setAnswered changes it.
     */
    private boolean answered;

    /**
     * Starts at 0, so only answered tells a real answer of 0 from the default. setAnswer and
     * setAnswered are independent, and callers must set both.
     */
    private int answer;


    public Question() {
        answered = false;
        answer = 0;
    }

    public String getTitleIt() {
        return titleIt;
    }

    public void setTitleIt(String titleIt) {
        this.titleIt = titleIt;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTextIt() {
        return textIt;
    }

    public void setTextIt(String textIt) {
        this.textIt = textIt;
    }

    public String getTextEn() {
        return textEn;
    }

    public void setTextEn(String textEn) {
        this.textEn = textEn;
    }

    public String getOkTextIt() {
        return okTextIt;
    }

    public void setOkTextIt(String okTextIt) {
        this.okTextIt = okTextIt;
    }

    public String getOkTextEn() {
        return okTextEn;
    }

    public void setOkTextEn(String okTextEn) {
        this.okTextEn = okTextEn;
    }

    public String getNoTextIt() {
        return noTextIt;
    }

    public void setNoTextIt(String noTextIt) {
        this.noTextIt = noTextIt;
    }

    public String getNoTextEn() {
        return noTextEn;
    }

    public void setNoTextEn(String noTextEn) {
        this.noTextEn = noTextEn;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public int getAnswer() {
        return answer;
    }

    /**
     * Accepts any int; nothing here limits the range or updates answered.
     */
    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
