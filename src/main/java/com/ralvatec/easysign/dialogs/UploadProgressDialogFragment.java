/*
 * A modal dialog with a progress bar and a percentage label, which callers drive through the
 * UploadProgressView interface. The views are bound in onCreateDialog, so updateProgress must be
 * called only after the dialog has been created.
 */
package com.ralvatec.easysign.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;

public class UploadProgressDialogFragment extends DialogFragment implements UploadProgressView {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_text)
    TextView progressText;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_upload_progress_bar, null);
        ButterKnife.bind(this, dialogView);

        Dialog dialog = builder.setView(dialogView)
                .setTitle("Image upload progress")
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void updateProgress(int uploadProgress) {
        // The bar clamps the value to its range, while the label shows it unchanged: 42 puts the
        // bar at 42 and the label at "42%".
        progressBar.setProgress(uploadProgress);
        progressText.setText(uploadProgress + "%");
    }
}
