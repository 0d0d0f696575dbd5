/*
 * Writes the signature bytes to a temporary cache file, then passes all the acquisition data, plus
 * the stored user token, to the repository. The results are turned back into CardPrivacyView
 * calls. A 200 response reports success. Any other status is parsed as an ApiErrorResponse, and
 * its error code picks a toast; code "1" also logs the user out. Per-part upload progress is
 * merged into one percentage for the progress dialog.
 */
package com.ralvatec.easysign.card_privacy;

import android.content.Context;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.api.ProgressRequestBody;
import com.ralvatec.easysign.models.ApiErrorResponse;
import com.ralvatec.easysign.models.ApiStatusResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CardPrivacyPresenterImpl implements CardPrivacyPresenter {

    private CardPrivacyView view;
    private CardPrivacyRepository repository;

    CardPrivacyPresenterImpl(CardPrivacyView view) {
        this.view = view;
        repository = new CardPrivacyRepositoryImpl();
    }

    @Override
    public void sendAcquisition(String appToken, int eventId, int firstAnswer, int secondAnswer, int thirdAnswer, String brands, File firstPhoto, final File secondPhoto, byte[] signature) {

        // One slot per part, in the order first photo, second photo, signature; each progress
        // callback overwrites its part's slot with that part's latest percentage.
        final int[] uploadProgress = new int[] {0, 0, 0};

        // Needs a live context for the cache directory; the result is null if creating the temp
        // file fails.
        final File signatureFile = getFile(signature, view.getContext());

        repository.sendAcquisition(appToken, Prefs.getInstance().getUserToken(view.getContext()), eventId, firstAnswer, secondAnswer, thirdAnswer, brands, firstPhoto, secondPhoto, signatureFile, new Callback<ApiStatusResponse>() {
            @Override
            public void onResponse(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
                if(response.code() == 200)
                    view.onAcquisitionSentSuccessful();
                else {
                    ApiErrorResponse apiErrorResponse = getErrorResponse(response.errorBody());
                    // Unparseable bodies, error codes not listed below, and a fragment that is no
                    // longer attached all produce no toast.
                    if(apiErrorResponse != null && view.getContext() != null) {
                        switch (apiErrorResponse.getErrorData().getErrorCode()) {
                            case "0":
                                view.showResponseToast("Wrong appToken");
                                break;
                            case "1":
                                view.showResponseToast("Wrong userToken");
                                // Clears the stored login before onLogout closes the screen.
                                Prefs.getInstance().logout(view.getContext());
                                view.onLogout();
                                break;
                            case "2":
                                view.showResponseToast("At least one image of business card required");
                                break;
                            case "3":
                                view.showResponseToast("Signature image is missing");
                                break;
                            case "999":
                                view.showResponseToast("Unexpected error");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiStatusResponse> call, Throwable t) {
                t.printStackTrace();
                // Goes through showResponseToast, so the apply button is re-enabled for a retry
                // after a connection failure.
                view.showResponseToast(view.getContext().getString(R.string.check_connection));
            }
        }, new ProgressRequestBody.UploadCallback() {
            @Override
            public void onProgressUpdate(int percentage, String file) {
                // A part is recognised by whether the reported name contains that file's name.
                if(file.contains(firstPhoto.getName()))
                    uploadProgress[0] = percentage;
                if(secondPhoto != null) {
                    if(file.contains(secondPhoto.getName()))
                        uploadProgress[1] = percentage;
                }
                if(file.contains(signatureFile.getName()))
                    uploadProgress[2] = percentage;

                int progress = 0;
                for(int x: uploadProgress)
                    progress += x;

                // Averages over the parts actually sent, using integer division. Without a second
                // photo, 100 and 40 give (100+0+40)/2 = 70; with one, 100, 50 and 40 give 190/3 =
                // 63.
                if(secondPhoto != null)
                    view.showUploadProgress(progress/3);
                else
                    view.showUploadProgress(progress/2);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns null if the body cannot be read or parsed.
     */
    private ApiErrorResponse getErrorResponse(ResponseBody responseBody) {
        ApiErrorResponse apiErrorResponse = null;

        Gson gson = new GsonBuilder().create();
        try {
            // The error body can be read only once, so it is consumed here and nowhere else.
            apiErrorResponse = gson.fromJson(responseBody.string(), ApiErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }

        return apiErrorResponse;
    }

    private File getFile(byte[] bytes, Context context) {
        File outputDir = context.getCacheDir();
        File signature = null;

        try {
            // Creates a uniquely named file with the prefix "signature" and the default ".tmp"
            // suffix in the app's cache directory.
            signature = File.createTempFile("signature", null, outputDir);
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(signature))) {
                bos.write(bytes);
                bos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return signature;
    }

}
