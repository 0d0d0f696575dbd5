/*
 * Declares the single upload call: the text fields, the card photos with an optional second one,
 * and the signature file, plus callbacks for the HTTP result and for upload progress.
 */
package com.ralvatec.easysign.card_privacy;

import com.ralvatec.easysign.api.ProgressRequestBody;
import com.ralvatec.easysign.models.ApiStatusResponse;

import java.io.File;

import retrofit2.Callback;

interface CardPrivacyRepository {

    void sendAcquisition(String appToken, String userToken, int eventId, int firstAnswer, int secondAnswer, int thirdAnswer, String brands, File firstPhoto, File secondPhoto, File signature, Callback<ApiStatusResponse> apiCallback, ProgressRequestBody.UploadCallback uploadCallback);

}
