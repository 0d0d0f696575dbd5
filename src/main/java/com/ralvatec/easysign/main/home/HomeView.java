/*
 * Callbacks the presenter uses to reach the home screen.
 */
package com.ralvatec.easysign.main.home;

import android.content.Context;

public interface HomeView {
    Context getContext();
    void showToast(int message);
    void onLogout();
    void hideProgressBar();
}
