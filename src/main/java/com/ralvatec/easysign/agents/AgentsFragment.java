/*
 * Shows the agents of one event, split into Italian agents looked up by province and other agents
 * looked up by country, and lets the user pick a location to see one agent's contact card.
 * onCreate reads the event from the hosting activity's intent and asks the presenter to load both
 * groups. The presenter hands them back through setListIt and setListOther as parallel lists of
 * location names and companies. Tapping a country layout marks it selected and opens a location
 * dialog with this fragment as target. That selection then decides which list getLocation returns
 * and which branch setSelected takes when filling the card.
 */
package com.ralvatec.easysign.agents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.dialogs.LocationDialogFragment;
import com.ralvatec.easysign.dialogs.LocationDialogInterface;
import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.Event;

import java.util.List;

public class AgentsFragment extends Fragment implements AgentsView, LocationDialogInterface, View.OnClickListener {

    @BindView(R.id.event_title_text) TextView eventTitle;
    @BindView(R.id.country_layout_it) RelativeLayout countryLayoutIt;
    @BindView(R.id.country_layout_other) RelativeLayout countryLayoutOther;
    @BindView(R.id.agent_card_layout) LinearLayout agentCardLayout;
    @BindView(R.id.origin_text) TextView originText;
    @BindView(R.id.company_name) TextView companyName;
    @BindView(R.id.location_type_text) TextView locationTypeText;
    @BindView(R.id.location_text) TextView locationText;
    @BindView(R.id.phone_text) TextView phoneText;
    @BindView(R.id.email_text) TextView emailText;
    @BindView(R.id.back_button) Button backButton;

    private Event event;
    private AgentsPresenter presenter;
    /**
     * Parallel lists: entry i of agentLocationIt is the province name for agentListIt.get(i), and
     * the same pairing holds for the Other pair with country names. Both pairs stay null until the
     * presenter's callbacks run.
     */
    private List<String> agentLocationIt;
    private List<Company> agentListIt;
    private List<String> agentLocationOther;
    private List<Company> agentListOther;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hosting activity must carry a serializable Event under the key "event". Without it
        // event is null and the getEventId call below fails.
        event = (Event) getActivity().getIntent().getSerializableExtra("event");

        presenter = new AgentsPresenterImpl(this);
        // Loading starts before the view exists. This works because the callbacks only store the
        // lists and touch no bound views.
        presenter.getAgents(event.getEventId());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agents, container, false);
        ButterKnife.bind(this, view);

        eventTitle.setText(event.getTitle());

        // The three clicks share onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        countryLayoutIt.setOnClickListener(this);
        countryLayoutOther.setOnClickListener(this);

        return view;
    }

    /**
     * Finds the location's index with a case-insensitive linear search and uses that index in the
     * matching company list. Example: with names [Milano, Roma] and location "roma", the loop
     * breaks at 1 and agentListIt.get(1) is shown. With "Torino", position runs to 2, which equals
     * the size, so nothing is shown.
     */
    private void showAgentCard(String location, String countryType) {
        Company agent = null;
        int position = 0;
        if (countryType.equals("it")) {
            for (String s : agentLocationIt) {
                if (s.toLowerCase().equals(location.toLowerCase()))
                    break;
                position += 1;
            }
            if (position != agentListIt.size()) {
                agent = agentListIt.get(position);
                originText.setText(agentLocationIt.get(position) + ":");
                locationTypeText.setText(getString(R.string.province));
                locationText.setText(agent.getProvince());
            }
        }
        else {
            for (String s : agentLocationOther) {
                if (s.toLowerCase().equals(location.toLowerCase()))
                    break;
                position += 1;
            }
            if (position != agentListOther.size()) {
                agent = agentListOther.get(position);
                // For other agents, the header and the location line both show the country, which
                // is also the name stored at this index.
                originText.setText(agent.getCountry() + ":");
                locationTypeText.setText(getString(R.string.country));
                locationText.setText(agent.getCountry());
            }
        }
        // When nothing matched, agent stays null and the card keeps whatever it showed before.
        if (agent != null) {
            companyName.setText(agent.getCompanyFullName());
            phoneText.setText(agent.getPhone());
            emailText.setText(agent.getEmail());
            if (agentCardLayout.getVisibility() == View.GONE)
                agentCardLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_layout_it:
                // Switching away from the other group hides the card, because it holds an agent
                // from the other list. Tapping the already selected group leaves the card visible.
                if (countryLayoutOther.isSelected())
                    agentCardLayout.setVisibility(View.GONE);
                countryLayoutIt.setSelected(true);
                countryLayoutOther.setSelected(false);
                showDialog("Scegli la provincia");
                break;
            case R.id.country_layout_other:
                if (countryLayoutIt.isSelected())
                    agentCardLayout.setVisibility(View.GONE);
                countryLayoutIt.setSelected(false);
                countryLayoutOther.setSelected(true);
                showDialog("Scegli la nazione");
                break;
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * The title travels in the dialog's arguments under "title". The dialog is shown under the tag
     * "locationDialog", with this fragment set as its target.
     */
    private void showDialog(String title) {
        LocationDialogFragment dialogFragment = new LocationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        dialogFragment.setArguments(bundle);
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "locationDialog");
    }

    @Override
    public void setListIt(List<String> provinceList, List<Company> agentList) {
        // Keeps the presenter's list references as they are; the index pairing between the two
        // lists must hold for showAgentCard.
        agentListIt = agentList;
        agentLocationIt = provinceList;
    }

    @Override
    public void setListOther(List<String> countryList, List<Company> agentList) {
        agentListOther = agentList;
        agentLocationOther = countryList;
    }

    @Override
    public List<String> getLocation() {
        // Before any country layout is tapped, neither layout is selected, so the other-country
        // list is returned.
        if (countryLayoutIt.isSelected())
            return agentLocationIt;
        return agentLocationOther;
    }

    @Override
    public void setSelected(String location) {
        // Routes the chosen name to the branch of showAgentCard that matches the group selected in
        // onClick.
        if (countryLayoutIt.isSelected())
            showAgentCard(location, "it");
        else
            showAgentCard(location, "other");
    }
}
