/*
 * Callbacks the presenter uses to report results; each id is a string resource, and isFirstLogged
 * is true only for the already-first-logged case.
 */
package com.ralvatec.easysign.login.email_input;

import androidx.annotation.StringRes;

public interface EmailInputView {
    void showToast(@StringRes int id);
    void onSuccess(@StringRes int id);
    void onFailure(@StringRes int id, boolean isFirstLogged);
}
