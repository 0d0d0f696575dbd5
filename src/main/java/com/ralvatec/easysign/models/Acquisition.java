/*
 * Mutable holder for one capture submission: an event id, three integer answers, a brand string
 * and three image strings, each read and written through plain getters and setters. Gson maps each
 * field to the JSON key in its SerializedName annotation. Renaming a Java field therefore changes
 * nothing in the JSON, but changing an annotation value does. Unlike most models here it is not a
 * RealmObject, so it is only sent and received, never stored through Realm.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

public class Acquisition {

    /**
     * Stays 0 until setEventId is called, and as a primitive it is still written as 0 when
     * serialized.
     */
    @SerializedName("id_evento")
    private int eventId;

    /**
     * The three answers are primitive ints, so an answer left unset reads as 0, the same as an
     * explicit 0.
     */
    @SerializedName("privacy_1")
    private int firstQuestionAnswer;

    @SerializedName("privacy_2")
    private int secondQuestionAnswer;

    @SerializedName("privacy_3")
    private int thirdQuestionAnswer;

    @SerializedName("brand")
    private String brandAnswer;

    /**
     * Both captured photos and the signature image are carried as Strings, so whatever image
     * encoding callers choose must fit in a String.
     */
    @SerializedName("biglietto_img1")
    private String firstCapturedPhoto;

    @SerializedName("biglietto_img2")
    private String secondCapturedPhoto;

    @SerializedName("firma_img1")
    private String signatureImage;


    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getFirstQuestionAnswer() {
        return firstQuestionAnswer;
    }

    public void setFirstQuestionAnswer(int firstQuestionAnswer) {
        this.firstQuestionAnswer = firstQuestionAnswer;
    }

    public int getSecondQuestionAnswer() {
        return secondQuestionAnswer;
    }

    public void setSecondQuestionAnswer(int secondQuestionAnswer) {
        this.secondQuestionAnswer = secondQuestionAnswer;
    }

    public int getThirdQuestionAnswer() {
        return thirdQuestionAnswer;
    }

    public void setThirdQuestionAnswer(int thirdQuestionAnswer) {
        this.thirdQuestionAnswer = thirdQuestionAnswer;
    }

    public String getBrandAnswer() {
        return brandAnswer;
    }

    public void setBrandAnswer(String brandAnswer) {
        this.brandAnswer = brandAnswer;
    }

    public String getFirstCapturedPhoto() {
        return firstCapturedPhoto;
    }

    public void setFirstCapturedPhoto(String firstCapturedPhoto) {
        this.firstCapturedPhoto = firstCapturedPhoto;
    }

    public String getSecondCapturedPhoto() {
        return secondCapturedPhoto;
    }

    public void setSecondCapturedPhoto(String secondCapturedPhoto) {
        this.secondCapturedPhoto = secondCapturedPhoto;
    }

    public String getSignatureImage() {
        return signatureImage;
    }

    public void setSignatureImage(String signatureImage) {
        this.signatureImage = signatureImage;
    }
}
