package com.ralvatec.easysign;

import android.app.Application;

import io.realm.Realm;

/**
 * Initialises Realm before any repository calls Realm.getDefaultInstance().
 */
public class EasySignApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
