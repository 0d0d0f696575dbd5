/*
 * Runs the trader search page. onCreate reads the Event from the host intent and has the presenter
 * load two groups of traders in the background: Italian ones with their province names and foreign
 * ones with their country names, delivered through setListIt and setListOther. Tapping the Italy
 * layout or the other layout marks it selected, and that selected state decides which group every
 * later step uses. A location dialog targeted at this fragment offers getLocation's choices and
 * reports the pick to setSelected. setSelected asks the presenter to filter and sort that group,
 * and setTradersResult then shows the result list.
 */
package com.ralvatec.easysign.traders.traders_search;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.dialogs.LocationDialogFragment;
import com.ralvatec.easysign.dialogs.LocationDialogInterface;
import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.traders.TradersActivity;

import java.util.List;

public class TradersFragment extends Fragment implements TradersView, LocationDialogInterface, View.OnClickListener{

    private Event event;
    private List<String> traderLocationIt;
    private List<String> traderLocationOther;
    private List<Company> traderListIt;
    private List<Company> traderListOther;
    private TradersPresenter presenter;
    private TradersAdapter tradersAdapter;

    @BindView(R.id.event_title_text)
    TextView eventTitle;
    @BindView(R.id.country_layout_it)
    RelativeLayout countryLayoutIt;
    @BindView(R.id.country_layout_other)
    RelativeLayout countryLayoutOther;
    @BindView(R.id.traders_result_layout)
    LinearLayout tradersResultLayout;
    @BindView(R.id.origin_text)
    TextView originText;
    @BindView(R.id.traders_list)
    RecyclerView tradersListContainer;
    @BindView(R.id.back_button)
    Button backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        event = (Event) getActivity().getIntent().getSerializableExtra("event");

        presenter = new TradersPresenterImpl(this);
        // Loading starts before the view exists, which works because the callbacks it triggers
        // only store lists and touch no view.
        presenter.getTraders(event.getEventId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traders, container, false);
        ButterKnife.bind(this, view);
        eventTitle.setText(event.getTitle());
        backButton.setOnClickListener(this);
        countryLayoutIt.setOnClickListener(this);
        countryLayoutOther.setOnClickListener(this);

        tradersListContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        tradersAdapter = new TradersAdapter(this);
        tradersListContainer.setAdapter(tradersAdapter);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
            case R.id.country_layout_it:
                // Switching groups hides the other group's results, while picking the same group
                // again keeps the old results visible until a new pick replaces them. For example,
                // with the other layout selected, tapping the Italy layout hides the results,
                // selects Italy and opens the province dialog.
                if (countryLayoutOther.isSelected()) {
                    tradersResultLayout.setVisibility(View.GONE);
                }
                countryLayoutIt.setSelected(true);
                countryLayoutOther.setSelected(false);
                showDialog("Scegli la provincia");
                break;
            case R.id.country_layout_other:
                if (countryLayoutIt.isSelected()) {
                    tradersResultLayout.setVisibility(View.GONE);
                }
                countryLayoutIt.setSelected(false);
                countryLayoutOther.setSelected(true);
                showDialog("Scegli la nazione");
                break;
        }
    }

    private void showDialog(String title){
        // The title travels in the arguments bundle under "title", this fragment is set as the
        // target with request code 0, and "locationDialog" is the tag under which the manager adds
        // the dialog.
        LocationDialogFragment dialog = new LocationDialogFragment();
        Bundle arg = new Bundle();
        arg.putString("title", title);
        dialog.setArguments(arg);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(),"locationDialog");
    }

    @Override
    public void setListIt(List<String> provinceList, List<Company> traderList) {
        // Both setters run inside the presenter's asynchronous Realm transactions and only store
        // references. Until they have run, the matching list and location fields are null.
        traderListIt = traderList;
        traderLocationIt = provinceList;
    }

    @Override
    public void setListOther(List<String> countryList, List<Company> traderList) {
        traderListOther = traderList;
        traderLocationOther = countryList;
    }

    @Override
    public void setTradersResult(List<Company> traderList, String countryType) {
        // Appends the count to the text that setSelected just wrote: picking "Roma" first shows
        // "Roma," and three matches then make it "Roma, 3 risultati:". Because setSelected
        // rewrites the text on every pick, counts do not pile up across picks.
        originText.setText(originText.getText()+" "+traderList.size()+" risultati:");
        tradersAdapter.setList(traderList, countryType);
        tradersResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Works only while the fragment is hosted by TradersActivity, whose showTradersDetails fills
     * the details page and switches to it.
     */
    @Override
    public void openTraderCard(Company trader) {
        ((TradersActivity)getActivity()).showTradersDetails(trader);
    }

    @Override
    public List<String> getLocation() {
        if(countryLayoutIt.isSelected()){
            return traderLocationIt;
        } else {
            return traderLocationOther;
        }
    }

    @Override
    public void setSelected(String location) {
        // The trailing comma prepares the text that setTradersResult extends. countryType "it"
        // makes the presenter match traders by province, and "other" makes it match by country.
        originText.setText(location+",");
        if (countryLayoutIt.isSelected()) {
            presenter.getActualTraders(location, traderListIt, "it");
        } else {
            presenter.getActualTraders(location, traderListOther, "other");
        }
    }

}
