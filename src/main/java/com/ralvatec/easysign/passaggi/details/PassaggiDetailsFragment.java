/*
 * Runs the last step of the passaggi flow. The activity passes a company in through setCompany,
 * the user adds a visitor name and notes, and the send button hands these to the presenter with
 * the app token string and the event id. The presenter replies through the view methods:
 * onPassageSent shows a toast and steps back to the results, onLogout closes the activity, and
 * showToast shows error messages. The event is read once in onCreate and supplies both the title
 * and the id.
 */
package com.ralvatec.easysign.passaggi.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.Event;

/**
 * Shows the company chosen among the results and records the client's visit, with the visitor's
 * name and notes typed here.
 */
public class PassaggiDetailsFragment extends Fragment implements PassaggiDetailsView, View.OnClickListener {

    /**
     * The activity's intent must carry an "event" extra; onCreateView and the send click both
     * dereference it.
     */
    private Event event;
    /**
     * Null until setCompany runs; the send click passes whatever is here to the presenter.
     */
    private Company company;
    /**
     * Created in onCreate, so it exists before either button can be clicked.
     */
    private PassaggiDetailsPresenter presenter;

    @BindView(R.id.event_title_text)
    TextView eventTitle;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.company_name_text)
    TextView companyNameText;
    @BindView(R.id.zip_code_text)
    TextView zipCodeText;
    @BindView(R.id.city_name_text)
    TextView cityNameText;
    @BindView(R.id.province_name_text)
    TextView provinceNameText;
    @BindView(R.id.country_name_text)
    TextView countryNameText;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.name_input)
    EditText nameInput;
    @BindView(R.id.notes_input)
    EditText notesInput;
    @BindView(R.id.send_button)
    Button sendButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same "event" intent extra as the other passaggi screens.
        event = (Event) getActivity().getIntent().getSerializableExtra("event");
        presenter = new PassaggiDetailsPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passaggi_details, container, false);
        ButterKnife.bind(this, view);
        // Safe to read here, because onCreate runs before onCreateView and has already set event.
        eventTitle.setText(event.getTitle());
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        return view;
    }

    /**
     * Called by the activity with an already bound view. A new company starts with empty inputs.
     */
    public void setCompany(Company company) {
        // Needs the bound views, so the fragment's view must exist; the activity's offscreen limit
        // keeps the page alive.
        this.company = company;
        companyNameText.setText(company.getCompanyFullName());
        zipCodeText.setText(company.getPostalCode());
        cityNameText.setText(company.getCity());
        provinceNameText.setText(company.getProvince());
        countryNameText.setText(company.getCountry());
        email.setText(company.getEmail());
        // Clearing the inputs keeps a previous visitor's name and notes from going out with this
        // company.
        nameInput.setText("");
        notesInput.setText("");
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, told apart by view id.
        switch (v.getId()) {
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
            case R.id.send_button:
                // The text goes exactly as typed, untrimmed and possibly empty. The presenter adds
                // the stored user token.
                presenter.sendPassage(getString(R.string.app_token), event.getEventId(), company, nameInput.getText().toString(), notesInput.getText().toString());
                break;
        }
    }

    @Override
    public void showToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called after an error code of "1", once the presenter has cleared the stored login.
     */
    @Override
    public void onLogout() {
        getActivity().finish();
    }

    /**
     * Reached only on an HTTP 200 reply.
     */
    @Override
    public void onPassageSent() {
        showToast(R.string.data_sent);
        // Back to the results page.
        getActivity().onBackPressed();
    }
}
