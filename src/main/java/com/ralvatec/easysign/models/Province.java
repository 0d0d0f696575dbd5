/*
 * Realm-stored province keyed by its code string, with a name; both come from JSON and are
 * read-only here.
 */
package com.ralvatec.easysign.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Province extends RealmObject {

    /**
     * The code, not the name, is the key, so two provinces may share a name.
     */
    @SerializedName("sigla_provincia")
    @PrimaryKey
    private String provinceCode;

    @SerializedName("nome_provincia")
    private String provinceName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
