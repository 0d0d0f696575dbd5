/*
 * Shows the privacy statement text in Italian or English, chosen by a language code that
 * onDataLoaded must supply before the fragment resumes. On each resume, the text for that language
 * is taken from the host PrivacyActivity's privacy data and rendered as HTML. The language button
 * then gets the image of the other language. The back and language buttons both act through the
 * host activity.
 */
package com.ralvatec.easysign.privacy_signature.privacy_statements;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.privacy_signature.PrivacyActivity;

public class PrivacyStatementsFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.statement_text)
    TextView statementsText;

    @BindView(R.id.back_button)
    ImageButton backButton;
    @BindView(R.id.language_button)
    ImageButton languageButton;

    private String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy_statements,container,false);
        ButterKnife.bind(this,rootView);

        backButton.setOnClickListener(this);
        languageButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no language set, the text and button image stay as the layout defines them; any
        // code other than "it" shows the English text.
        if(language!=null)
            if(language.equals("it")){
                statementsText.setText(Html.fromHtml(((PrivacyActivity)getActivity()).getPrivacyData().
                        getTextIt(), 0));
                languageButton.setImageResource(R.drawable.english_button);
            } else {
                statementsText.setText(Html.fromHtml(((PrivacyActivity)getActivity()).getPrivacyData().
                        getTextEn(), 0));
                languageButton.setImageResource(R.drawable.italian_button);
            }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
            case R.id.language_button:
                ((PrivacyActivity)getActivity()).toPrivacyStatements();
                break;
        }
    }

    /**
     * Only stores the code; the screen changes at the next onResume.
     */
    public void onDataLoaded(String language) {
        this.language = language;
    }
}
