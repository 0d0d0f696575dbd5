/*
 * Response envelope whose data object is read straight into a single PrivacyData.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

public class PrivacyDataResponse extends ApiStatusResponse {

    @SerializedName("data")
    private PrivacyData privacyData;

    public PrivacyData getPrivacyData() {
        return privacyData;
    }
}
