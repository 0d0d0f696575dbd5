/*
 * Response envelope whose data key holds an array deserialized straight into Company objects.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventDataResponse extends ApiStatusResponse {

    @SerializedName("data")
    private List<Company> companyList;

    public List<Company> getCompanyList() {
        return companyList;
    }
}
