/*
 * Realm-stored country whose name is both its only field and its primary key, with an equals that
 * matches names case-insensitively.
 */
package com.ralvatec.easysign.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Country extends RealmObject {

    @SerializedName("nazione")
    @PrimaryKey
    private String countryName;

    public String getCountryName() {
        return countryName;
    }

    // Compares the country name case-insensitively with a String argument or another Country's name
    @Override
    public boolean equals(@Nullable Object obj) {
        boolean retVal = false;
        // Unwraps another Country to its name so both argument kinds reach the same String
        // comparison.
        if (obj instanceof Country) obj = ((Country) obj).countryName;
        // Example: a country named Italia equals the String italia and a Country named ITALIA, but
        // not null or an object of another type.
        if (obj instanceof String && this.countryName.toLowerCase().equals(((String)obj).toLowerCase())) {
            retVal = true;
        }
        return retVal;
    }
}
