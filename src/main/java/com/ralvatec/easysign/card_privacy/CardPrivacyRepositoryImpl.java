/*
 * Builds a multipart upload and queues it asynchronously through EasySignApi's service. Each file
 * is wrapped in a ProgressRequestBody that shares the one upload callback, so progress for every
 * part reaches the same listener. The HTTP outcome is delivered to apiCallback.
 */
package com.ralvatec.easysign.card_privacy;

import com.ralvatec.easysign.api.EasySignApi;
import com.ralvatec.easysign.api.ProgressRequestBody;
import com.ralvatec.easysign.models.ApiStatusResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

class CardPrivacyRepositoryImpl implements CardPrivacyRepository {

    @Override
    public void sendAcquisition(String appToken, String userToken, int eventId, int firstAnswer, int secondAnswer, int thirdAnswer, String brands, File firstPhoto, File secondPhoto, File signature, Callback<ApiStatusResponse> apiCallback, ProgressRequestBody.UploadCallback uploadCallback) {
        MultipartBody.Part secondPhotoPart = null;

        // When there is no second photo, this part stays null and is passed to the service as
        // null.
        if(secondPhoto != null) {
            RequestBody secondImage = new ProgressRequestBody(secondPhoto, "image", uploadCallback);
            secondPhotoPart = MultipartBody.Part.createFormData("biglietto_img2",
                    secondPhoto.getName(), secondImage);
        }

        RequestBody firstImage = new ProgressRequestBody(firstPhoto, "image", uploadCallback);
        MultipartBody.Part firstPhotoPart = MultipartBody.Part.createFormData("biglietto_img1",
                firstPhoto.getName(), firstImage);

        // Sent under the fixed file name "signature" instead of the temp file's own name.
        RequestBody signatureImage = new ProgressRequestBody(signature, "image", uploadCallback);
        MultipartBody.Part signatureImagePart = MultipartBody.Part.createFormData("firma_img1",
                "signature", signatureImage);

        // The numbers become plain-text parts by string concatenation, so an eventId of 42 is sent
        // as "42"; brands carries the selected visitor type.
        EasySignApi.getService().sendAcquisition(appToken, userToken,
                RequestBody.create(MediaType.parse("text/plain"), eventId+""),
                RequestBody.create(MediaType.parse("text/plain"), firstAnswer+""),
                RequestBody.create(MediaType.parse("text/plain"), secondAnswer+""),
                RequestBody.create(MediaType.parse("text/plain"), thirdAnswer+""),
                RequestBody.create(MediaType.parse("text/plain"), brands),
                firstPhotoPart,
                secondPhotoPart,
                signatureImagePart).enqueue(apiCallback);
    }
}
