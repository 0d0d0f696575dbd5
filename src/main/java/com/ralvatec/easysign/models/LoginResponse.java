/*
 * Response envelope for login whose data object carries a user token, a user id, a first name, a
 * surname and an update link. All of these are Strings exposed through getters only.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ApiStatusResponse {

    @SerializedName("data")
    private LoginData loginData;

    public LoginData getLoginData() {
        return loginData;
    }

    public class LoginData {

        @SerializedName("userToken")
        private String userToken;

        /**
         * The user id arrives as a String here, unlike the integer ids in the other models.
         */
        @SerializedName("id_user")
        private String userId;

        @SerializedName("nome")
        private String name;

        @SerializedName("cognome")
        private String surname;

        /**
         * Stays null when the response has no update_link key, so callers must check it before
         * use.
         */
        @SerializedName("update_link")
        private String updateLink;


        public String getUserToken() {
            return userToken;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getSurname() {
            return surname;
        }

        public String getUpdateLink() {
            return updateLink;
        }
    }
}
