package com.ralvatec.easysign.passaggi.details;

import android.content.Context;

/**
 * Screen callbacks for recording a client's visit; implementations also supply the context.
 */
interface PassaggiDetailsView {
    Context getContext();

    void showToast(int message);

    void onLogout();

    void onPassageSent();
}
