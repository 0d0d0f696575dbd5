/*
 * Callbacks a card-privacy screen offers: context, upload progress, toast messages, logout and a
 * completed send.
 */
package com.ralvatec.easysign.card_privacy;

import android.content.Context;

interface CardPrivacyView {
    Context getContext();

    void showUploadProgress(int progress);

    void showResponseToast(String message);

    void onLogout();

    void onAcquisitionSentSuccessful();
}
