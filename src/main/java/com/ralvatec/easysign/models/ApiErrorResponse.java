/*
 * Extends the shared status envelope with an object under the data key, from which only an error
 * code string is read.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

public class ApiErrorResponse extends ApiStatusResponse {

    @SerializedName("data")
    private ErrorData errorData;

    /**
     * Returns null when the response has no data object, so check it before calling getErrorCode.
     */
    public ErrorData getErrorData() {
        return errorData;
    }

    public class ErrorData {

        @SerializedName("error_code")
        private String errorCode;

        public String getErrorCode() {
            return errorCode;
        }
    }
}
