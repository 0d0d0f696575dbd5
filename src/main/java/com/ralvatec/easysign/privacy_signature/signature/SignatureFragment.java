/*
 * Lets the user draw a signature and hands it back to whoever started the host activity. The event
 * title comes from the host intent's "eventTitle" extra and is set again on every resume. Clear
 * wipes the canvas, and back defers to the activity's own back handling. Apply encodes the drawn
 * bitmap as a JPEG byte array and puts it under "signature", with the host PrivacyActivity's
 * question list under "questions". It then sets RESULT_OK and finishes the activity, so this
 * fragment only works inside PrivacyActivity.
 */
package com.ralvatec.easysign.privacy_signature.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.privacy_signature.PrivacyActivity;
import com.kyanogen.signatureview.SignatureView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SignatureFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.event_title_text)
    TextView eventTitle;
    @BindView(R.id.signature_view)
    SignatureView signatureView;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.clear_signature_button)
    ImageButton clearSignatureButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature, container, false);
        // Binding fills the @BindView fields from the inflated view, so it must run before the
        // listener calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, view);

        clearSignatureButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        eventTitle.setText(getActivity().getIntent().getStringExtra("eventTitle"));
    }

    private byte[] getSignature(Bitmap bitmap){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole encoded image is held in memory
        // before toByteArray returns it as one array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.clear_signature_button:
                signatureView.clearCanvas();
                break;
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
            case R.id.apply_button:
                Toast.makeText(getActivity(), "CONFERMA", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("signature", getSignature(signatureView.getSignatureBitmap()));
                // The cast selects the Serializable putExtra overload, and it throws
                // ClassCastException if getQuestionsList returns a list that is not an ArrayList.
                intent.putExtra("questions", (ArrayList)((PrivacyActivity)getActivity()).getQuestionsList());

                // The result must be set before finish so that the caller receives it together
                // with the signature and questions.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }
}
