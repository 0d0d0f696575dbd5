/*
 * Shows one photo full-size with back and delete buttons, taking the file from the hosting
 * CardPrivacyActivity by the index in the "which" argument. onCreate resolves the file so that
 * onCreateView can hand it to Picasso, and the buttons are shown only once the image has loaded.
 * Either button hides them and runs the activity's back handling; delete first asks the activity
 * to remove the photo at that same index.
 */
package com.ralvatec.easysign.card_privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PreviewFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.preview_image)
    ImageView previewImage;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.delete_button)
    Button deleteButton;

    /**
     * The same index is used to fetch the photo and to delete it, so both calls name the same
     * photo.
     */
    private int which;
    private File photo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        which = getArguments().getInt("which");
        // Needs an arguments bundle and a CardPrivacyActivity host; a missing "which" key reads as
        // 0.
        photo = ((CardPrivacyActivity) getActivity()).getPhotoToShow(which);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        ButterKnife.bind(this, view);
        Picasso.get().load(photo).fit().into(previewImage, new Callback() {
            @Override
            public void onSuccess() {
                // If loading fails this never runs, and the buttons keep the visibility the layout
                // gives them.
                backButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {

            }
        });

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_button:
                ((CardPrivacyActivity) getActivity()).deletePhoto(which);
                // falls through: after deleting, leave the preview like the back button
            case R.id.back_button:
                // Both click paths end here, so a photo is removed, if at all, before the activity
                // handles back.
                backButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);

                getActivity().onBackPressed();
                break;
        }
    }
}
