/*
 * Base of the response types in this package, holding the status string Gson reads from the status
 * key.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

public class ApiStatusResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

}
