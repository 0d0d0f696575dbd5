/*
 * Shows one trader's details on the second page of TradersActivity. onCreate reads the Event from
 * the host intent's "event" extra and onCreateView shows its title, so onCreate has to run first.
 * TradersActivity calls setTrader whenever a trader is picked. setTrader fills the value views and
 * switches the label views between an Italian form, which shows the province, and a foreign form,
 * which shows the country. Back defers to the activity, which returns to the search page.
 */
package com.ralvatec.easysign.traders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.Event;

public class TradersDetailsFragment extends Fragment implements View.OnClickListener{

    private Event event;

    @BindView(R.id.event_title_text)
    TextView eventTitle;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.company_name_text)
    TextView companyNameText;
    @BindView(R.id.zip_text)
    TextView zipText;
    @BindView(R.id.zip_code_text)
    TextView zipCodeText;
    @BindView(R.id.city_text)
    TextView cityText;
    @BindView(R.id.city_name_text)
    TextView cityNameText;
    @BindView(R.id.country_type_text)
    TextView countryTypeText;
    @BindView(R.id.country_name_text)
    TextView countryNameText;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.website_text)
    TextView websiteText;
    @BindView(R.id.website)
    TextView website;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host intent must carry an Event under "event", because onCreateView reads its title
        // with no null check.
        event = (Event) getActivity().getIntent().getSerializableExtra("event");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trader_details, container, false);
        ButterKnife.bind(this, view);
        eventTitle.setText(event.getTitle());
        backButton.setOnClickListener(this);
        return view;
    }

    /**
     * The view must be bound before this is called, since every field written here is a bound
     * view. The same fragment is reused for each trader, and every value and label view is
     * overwritten on each call, so nothing from the previous trader remains.
     */
    void setTrader(Company trader) {

        companyNameText.setText(trader.getCompanyFullName());
        zipCodeText.setText(trader.getPostalCode());
        cityNameText.setText(trader.getCity());

        email.setText(trader.getEmail());
        website.setText(trader.getWebsite());

        // The match is exact and case-sensitive, so a country stored as "italia" or "ITALIA" takes
        // the foreign branch.
        if (trader.getCountry().equals("Italia")) {
            zipText.setText(getString(R.string.zip_it));
            cityText.setText(getString(R.string.city_text_it));
            countryTypeText.setText(getString(R.string.province));
            countryNameText.setText(trader.getProvince());
            websiteText.setText(getString(R.string.website_it));

        } else {
            zipText.setText(getString(R.string.zip_other));
            cityText.setText(getString(R.string.city_text_other));
            countryTypeText.setText(getString(R.string.country));
            countryNameText.setText(trader.getCountry());
            websiteText.setText(getString(R.string.website_other));

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
        }
    }
}
