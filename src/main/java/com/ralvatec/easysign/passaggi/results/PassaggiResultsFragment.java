/*
 * Shows the results of a company search for the event in the intent: the query, a count and a list
 * backed by PassaggiResultsAdapter. The hosting PassaggiActivity pushes data in with setResults,
 * which writes to bound views and the adapter, so onCreateView must have run first. When a row is
 * chosen, the adapter calls showCompanyDetails, and the company is forwarded to the activity.
 */
package com.ralvatec.easysign.passaggi.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.passaggi.PassaggiActivity;

import java.util.List;

public class PassaggiResultsFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView; it is null before then.
     */
    private PassaggiResultsAdapter adapter;
    private Event event;

    @BindView(R.id.event_title_text)
    TextView eventTitleText;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.search_query_text)
    TextView searchQueryText;
    @BindView(R.id.results_counter)
    TextView resultsCounterText;
    @BindView(R.id.results_container)
    RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = (Event) getActivity().getIntent().getSerializableExtra("event");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passaggi_results, container, false);
        ButterKnife.bind(this, view);
        eventTitleText.setText(event.getTitle());
        // The adapter gets this fragment so its rows can call showCompanyDetails.
        adapter = new PassaggiResultsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(this);

        return view;
    }

    public void setResults(List<Company> searchResult, String query) {
        searchQueryText.setText(query);
        // Three matches give "3 resultati:". An empty list shows "0 resultati:" with no special
        // case.
        resultsCounterText.setText(searchResult.size()+" resultati:");
        // The query goes to the adapter along with the list.
        adapter.setList(searchResult, query);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back_button:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Casts the host, so it only works inside a PassaggiActivity.
     */
    void showCompanyDetails(Company company) {
        ((PassaggiActivity) getActivity()).showCompanyDetails(company);
    }
}
