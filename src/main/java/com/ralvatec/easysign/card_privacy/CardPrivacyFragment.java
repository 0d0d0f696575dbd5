/*
 * Collects up to two business-card photos, a signature with three question answers, and a visitor
 * type, then hands them to the presenter for upload. Photos come from EasyImage's chooser and the
 * signature and answers come from PrivacyActivity, both through onActivityResult on request code
 * 0. After each result the drop-down is shown, and apply is enabled once the first photo and the
 * signature both exist. The presenter reports back through the CardPrivacyView methods for
 * progress, toasts, success and logout, while the host activity reads and deletes photos for its
 * preview through getPhoto and deletePhoto.
 */
package com.ralvatec.easysign.card_privacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.dialogs.UploadProgressDialogFragment;
import com.ralvatec.easysign.dialogs.UploadProgressView;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.models.Question;
import com.ralvatec.easysign.privacy_signature.PrivacyActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

public class CardPrivacyFragment extends Fragment implements CardPrivacyView, View.OnClickListener {

    @BindView(R.id.event_title_text) TextView eventTitle;
    @BindView(R.id.take_card_layout) RelativeLayout takeCardLayout;
    @BindView(R.id.take_signature_layout) RelativeLayout takeSignatureLayout;
    @BindView(R.id.back_button) Button backButton;
    @BindView(R.id.apply_button) Button applyButton;
    @BindView(R.id.first_preview) ImageView firstPreview;
    @BindView(R.id.second_preview) ImageView secondPreview;
    @BindView(R.id.acquisition_text) TextView acquisitionText;
    @BindView(R.id.drop_down_menu_layout) RelativeLayout dropDownMenuLayout;
    @BindView(R.id.drop_down_menu) Spinner dropDownMenu;

    /**
     * Read once from the host activity's "event" intent extra in onResume; it supplies the title
     * passed to the signature screen and the event id for the upload.
     */
    private Event event;

    /**
     * firstPhoto always fills before secondPhoto, because a pick goes to the first slot while
     * firstPreview is GONE; both point at files on disk that deletePhoto removes.
     */
    private File firstPhoto, secondPhoto;
    /**
     * Raw signature bytes from PrivacyActivity; the presenter writes them to a temp file before
     * uploading.
     */
    private byte[] signature;

    /**
     * Text of the current spinner entry; it starts as the placeholder at index 0, which the apply
     * click rejects with a toast.
     */
    private String selectedOption;
    private List<String> typeList;

    /**
     * Answers returned by PrivacyActivity; apply reads indices 0, 1 and 2.
     */
    private List<Question> questions;

    private CardPrivacyPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so it exists once per fragment; it keeps this
        // fragment as its view.
        presenter = new CardPrivacyPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);
        ButterKnife.bind(this, view);

        // Index 0 is a prompt, not a real type; the order of this list is the order shown in the
        // spinner.
        typeList = new ArrayList<>();
        typeList.add("Seleziona tipologia");
        typeList.add("Rivenditore (negozio fisico)");
        typeList.add("Rivenditore (solo ecommerce)");
        typeList.add("Rivenditore (negozio fisico+ecommerce)");
        typeList.add("Portali");
        typeList.add("Giornalista");
        typeList.add("Contract");
        typeList.add("Agente");
        typeList.add("Architetto/designer");
        typeList.add("Stylist");
        typeList.add("Studente");
        typeList.add("Fornitori");
        typeList.add("Privati");
        typeList.add("Altro");

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_spinner_white_text, typeList) {
            // Greys out the prompt row in the drop-down so it cannot be chosen again once the user
            // has picked a real type.
            @Override
            public boolean isEnabled(int position) {
                if(position == 0)
                    return false;
                else
                    return true;
            }
        };
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropDownMenu.setAdapter(spinnerAdapter);
        dropDownMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedOption = typeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Gives selectedOption a value straight away instead of waiting for the spinner's first
        // selection callback.
        selectedOption = typeList.get(0);

        // Apply starts inactive; onActivityResult turns it on once both the first photo and the
        // signature exist.
        applyButton.setClickable(false);

        takeCardLayout.setOnClickListener(this);
        takeSignatureLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        firstPreview.setOnClickListener(this);
        secondPreview.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that returning from the chooser or the signature screen does not re-read the
        // intent each time the fragment resumes.
        if(event == null) {
            event = (Event) getActivity().getIntent().getSerializableExtra("event");
            eventTitle.setText(event.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_card_layout:
                // The result comes back to onActivityResult, where EasyImage.handleActivityResult
                // delivers the picked file.
                EasyImage.openChooserWithGallery(this, getString(R.string.image_source), 0);
                break;
            case R.id.take_signature_layout:
                Intent signatureIntent = new Intent(getContext(), PrivacyActivity.class);
                signatureIntent.putExtra("eventTitle", event.getTitle());
                // Uses request code 0, the code onActivityResult checks, together with RESULT_OK,
                // before it reads the signature and questions.
                startActivityForResult(signatureIntent, 0);
                break;
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
            case R.id.apply_button:
                // Does nothing unless both the signature and the first photo are present; the
                // second photo is optional and is passed on even when null.
                if(signature != null && firstPhoto != null) {
                        if (selectedOption.equals(typeList.get(0))) {
                            showToast("Attenzione, devi scegliere tipologia");
                        }
                        else {
                            // Stops repeated uploads while one is running; showResponseToast makes
                            // the button clickable again after an error.
                            applyButton.setClickable(false);
                            presenter.sendAcquisition(getString(R.string.app_token), event.getEventId(), questions.get(0).getAnswer(), questions.get(1).getAnswer(), questions.get(2).getAnswer(), selectedOption, firstPhoto, secondPhoto, signature);

                            // This first call creates and shows the progress dialog; later calls
                            // from the presenter update the same dialog.
                            showUploadProgress(0);
                        }
                }
                break;
            // Opens the activity's preview overlay for photo 1; the second case below opens it for
            // photo 2.
            case R.id.first_preview:
                ((CardPrivacyActivity) getActivity()).showPhoto(1);
                break;
            case R.id.second_preview:
                ((CardPrivacyActivity) getActivity()).showPhoto(2);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the signature screen's OK result is read here; every result is still passed to
        // EasyImage below, which handles only its own.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK) {
            signature = data.getByteArrayExtra("signature");
            questions = (List) data.getSerializableExtra("questions");
        }

        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type)
            {
                // Files over 1 MiB (1,048,576 bytes) are decoded and written back over the same
                // file as JPEG at quality 77, so a 3 MB camera photo shrinks before upload. Any
                // error is only logged, and the file is used as it is.
                if(imageFile.length() > 1024 * 1024) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                        try (FileOutputStream out = new FileOutputStream(imageFile)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 77, out);
                        }
                    } catch (Throwable t) {
                        Log.e("ERROR", "Error compressing file." + t.toString());
                        t.printStackTrace();
                    }
                }

                // The first preview's visibility marks whether the first slot is free. With both
                // previews visible, a third pick goes into the second slot and replaces the second
                // photo.
                if(firstPreview.getVisibility() == View.GONE) {
                    firstPhoto = imageFile;
                    Picasso.get().load(imageFile).fit().into(firstPreview);
                    firstPreview.setVisibility(View.VISIBLE);
                }
                else {
                    secondPhoto = imageFile;
                    Picasso.get().load(imageFile).fit().into(secondPreview);
                    secondPreview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Remove the photo taken if the capture was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getContext());
                    if (photoFile != null) photoFile.delete();
                }
            }
        });


        // Runs after every result, including cancelled ones: once either the photo or the
        // signature exists, the type drop-down takes the place of the hint text.
        if(firstPhoto != null || signature != null) {
            dropDownMenuLayout.setVisibility(View.VISIBLE);
            acquisitionText.setVisibility(View.GONE);
        }

        // Both are required by the apply click; setSelected switches the button's selected state
        // on its background.
        if (firstPhoto != null && signature != null) {
            applyButton.setClickable(true);
            applyButton.setSelected(true);
        }

    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showResponseToast(String message) {
        // Called after a failed upload, so the button is re-enabled to let the user retry.
        applyButton.setClickable(true);
        showToast(message);
    }

    @Override
    public void onLogout() {
        getActivity().finish();
    }

    @Override
    public void showUploadProgress(int uploadProgress) {
        // The "progressDialog" tag lets repeated calls find and update one dialog instead of
        // stacking new ones.
        DialogFragment dialog = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("progressDialog");
        if(dialog == null) {
            dialog = new UploadProgressDialogFragment();
            dialog.show(getActivity().getSupportFragmentManager(), "progressDialog");
        }
        else {
            UploadProgressView progressViewDialog = (UploadProgressView) dialog;
            progressViewDialog.updateProgress(uploadProgress);
        }
    }

    @Override
    public void onAcquisitionSentSuccessful() {
        showToast(getString(R.string.data_sent));
        // Looks up the dialog shown under the same tag by showUploadProgress when apply was
        // tapped.
        DialogFragment dialog = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("progressDialog");
        dialog.dismiss();
        // Leaves through the activity's back handling, which closes an open preview first.
        getActivity().onBackPressed();
    }

    /**
     * which 1 returns the first photo; any other value returns the second, which may be null.
     */
    public File getPhoto(int which) {
        if(which == 1)
            return firstPhoto;
        else
            return secondPhoto;
    }

    /**
     * Deleting photo 1 moves the second photo into the first slot, so the slots stay packed. For
     * example, with A and B, deleting 1 removes A's file, shows B as the first photo and hides the
     * second preview. Deleting the only photo hides its preview and turns apply off again.
     */
    public void deletePhoto(int which) {
        if (which == 1) {
            firstPhoto.delete();
            if(secondPhoto != null) {
                firstPhoto = secondPhoto;
                secondPhoto = null;

                Picasso.get().load(firstPhoto).fit().into(firstPreview);
                secondPreview.setVisibility(View.GONE);
            }
            else {
                firstPhoto = null;
                firstPreview.setVisibility(View.GONE);

                applyButton.setClickable(false);
                applyButton.setSelected(false);
            }
        }
        else {
            secondPhoto.delete();
            secondPhoto = null;
            secondPreview.setVisibility(View.GONE);
        }
    }

}
