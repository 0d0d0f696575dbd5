/*
 * Builds a modal dialog with an autocomplete field whose suggestions are the target fragment's
 * getLocation list. The target fragment must implement LocationDialogInterface and must be set
 * before the dialog is created. Confirm passes the typed text back through setSelected, and Cancel
 * just closes. The title comes from the "title" argument.
 */
package com.ralvatec.easysign.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;

import java.util.List;

public class LocationDialogFragment extends DialogFragment {

    @BindView(R.id.input_view)
    AutoCompleteTextView inputView;

    private List<String> locations;
    private ArrayAdapter<String> adapter;

    /**
     * Cast once in onCreateDialog; a target that does not implement the interface makes that cast
     * throw ClassCastException.
     */
    private LocationDialogInterface fragment;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_locations, null);
        ButterKnife.bind(this, dialogView);

        fragment = (LocationDialogInterface) getTargetFragment();

        locations = fragment.getLocation();
        // Suggestions start after a single typed character.
        inputView.setThreshold(1);

        adapter = new ArrayAdapter<>(getContext(), R.layout.item_edit_text_white, locations);

        inputView.setAdapter(adapter);

        // Confirm passes whatever the field holds, including text not in the list or an empty
        // string.
        Dialog dialog = builder.setView(dialogView)
                .setTitle(getArguments().getString("title"))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog1, which) ->
                        fragment.setSelected(inputView.getText().toString())
                )
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
