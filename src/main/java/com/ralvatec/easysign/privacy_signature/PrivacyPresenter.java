/*
 * Requests privacy data; the answer comes back through PrivacyView.openPrivacyActivity.
 */
package com.ralvatec.easysign.privacy_signature;

interface PrivacyPresenter {
    void getPrivacyData();
}
