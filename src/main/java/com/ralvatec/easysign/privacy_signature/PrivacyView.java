/*
 * Receives the loaded privacy data.
 */
package com.ralvatec.easysign.privacy_signature;

import com.ralvatec.easysign.models.PrivacyData;

interface PrivacyView {
    void openPrivacyActivity(PrivacyData privacyData);
}
