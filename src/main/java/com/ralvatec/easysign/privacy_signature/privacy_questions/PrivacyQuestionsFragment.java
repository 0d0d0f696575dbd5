/*
 * Shows the privacy questions for an event and lets the user move on to the signature step only
 * once every question is answered. onCreateView binds the views, fills the event title from the
 * host intent and attaches an empty QuestionsAdapter. onResume then loads the questions from the
 * host's privacy data, so the adapter exists before any data arrives. The back, continue and
 * statements clicks all go through the host activity, which must be a PrivacyActivity for the
 * casts to hold.
 */
package com.ralvatec.easysign.privacy_signature.privacy_questions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Question;
import com.ralvatec.easysign.privacy_signature.PrivacyActivity;

import java.util.List;

public class PrivacyQuestionsFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.continue_button)
    Button continueButton;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.event_title_text)
    TextView eventTitleText;
    @BindView(R.id.question_container)
    RecyclerView recyclerView;
    @BindView(R.id.privacy_statements_link)
    TextView privacyStatement;
    private QuestionsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy_questions,container,false);
        ButterKnife.bind(this,rootView);

        eventTitleText.setText(getActivity().getIntent().getStringExtra("eventTitle"));

        adapter = new QuestionsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        privacyStatement.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the adapter's contents with the host's current question list, for
        // example after returning from the statements screen. This relies on onCreateView having
        // already created the adapter.
        adapter.setList(((PrivacyActivity)getActivity()).getPrivacyData().getQuestionList());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
            case R.id.continue_button:
                // While any question is still unanswered, the click does nothing; an empty list
                // counts as all answered.
                if(adapter.allAnswered())
                ((PrivacyActivity)getActivity()).toSignature();
                break;
            case R.id.privacy_statements_link:
                ((PrivacyActivity)getActivity()).toPrivacyStatements();
                break;
        }
    }

    /**
     * Returns the adapter's own list, whose Question objects carry the answers set by the row
     * buttons.
     */
    public List<Question> getQuestionList() {
        return adapter.getQuestionList();
    }
}
