/*
 * Shows a dialog that back presses and outside taps cannot dismiss, with one button that opens the
 * "updateLink" argument as a URL through an ACTION_VIEW intent. The dialog stays open after the
 * button starts that intent, so a return to the app finds it still showing.
 */
package com.ralvatec.easysign.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;

public class OutOfDateDialogFragment extends DialogFragment {

    @BindView(R.id.update_button)
    Button updateButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_out_of_date, null);

        ButterKnife.bind(this, dialogView);

        updateButton.setOnClickListener(v -> {
            // The link is read from the arguments on each click, not stored when the dialog is
            // built.
            String url = getArguments().getString("updateLink");

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        Dialog dialog = builder.setView(dialogView)
                .setTitle("La App necessita di essere aggiornata")
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so this call, and
        // not just the builder's flag, keeps back presses from dismissing it.
        setCancelable(false);

        return dialog;
    }
}
