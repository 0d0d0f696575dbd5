/*
 * Hosts the card-privacy screen. onCreate adds a CardPrivacyFragment to fragment_container, and
 * tapping a thumbnail overlays a preview fragment in previewContainer. Back first closes that
 * overlay if it is showing, and otherwise falls back to the default behaviour. getPhotoToShow and
 * deletePhoto forward to the fragment, which owns the photo files, so the preview reaches photos
 * only through this activity.
 */
package com.ralvatec.easysign.card_privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;

import java.io.File;

public class CardPrivacyActivity extends AppCompatActivity {

    /**
     * Visible only while a preview is open; onBackPressed uses its visibility to decide whether to
     * close the preview or leave the screen.
     */
    @BindView(R.id.preview_container) FrameLayout previewContainer;

    CardPrivacyFragment cardPrivacyFragment;
    /**
     * Created on the first showPhoto and reused afterwards, with its arguments replaced on each
     * call.
     */
    Fragment previewFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_privacy);
        ButterKnife.bind(this);

        cardPrivacyFragment = new CardPrivacyFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, cardPrivacyFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if(previewContainer.getVisibility() == View.VISIBLE) {
            getSupportFragmentManager().beginTransaction().remove(previewFragment).commit();
            previewContainer.setVisibility(View.GONE);
        }
        else
            super.onBackPressed();
    }

    /**
     * which is 1 for the first photo; any other value means the second, following
     * CardPrivacyFragment.getPhoto.
     */
    public void showPhoto(int which) {
        if (previewFragment == null)
            previewFragment = new PreviewFragment();

        previewContainer.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        previewFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.preview_container, previewFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    public File getPhotoToShow(int which) {
        return cardPrivacyFragment.getPhoto(which);
    }

    public void deletePhoto(int which) {
        cardPrivacyFragment.deletePhoto(which);
    }

}
