/*
 * Response envelope whose data object holds two arrays, countries and provinces, read into Country
 * and Province lists through the inner LocationHolder.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResponse extends ApiStatusResponse {

    @SerializedName("data")
    private LocationHolder locationHolder;

    public LocationHolder getLocationHolder() {
        return locationHolder;
    }

    /**
     * Either list is null when its key is missing from the data object.
     */
    public class LocationHolder {

        @SerializedName("countries")
        private List<Country> countryList;

        @SerializedName("provinces")
        private List<Province> provinceList;

        public List<Country> getCountryList() {
            return countryList;
        }

        public List<Province> getProvinceList() {
            return provinceList;
        }
    }
}
