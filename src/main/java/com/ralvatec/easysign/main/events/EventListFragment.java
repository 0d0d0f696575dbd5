/*
 * Shows the event list page. On creation it asks the presenter to fetch and store locations, and
 * on each resume it reloads the event list. The presenter answers through onSuccessList, showToast
 * or onLogout. The continue button passes the adapter's selected event to the host, which must be
 * MainActivity for the cast to work.
 */
package com.ralvatec.easysign.main.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.main.MainActivity;
import com.ralvatec.easysign.models.Event;

import java.util.List;

public class EventListFragment extends Fragment implements EventListView, View.OnClickListener {

    @BindView(R.id.continue_button) Button continueButton;
    @BindView(R.id.event_list_container) RecyclerView recyclerView;

    private EventListPresenter presenter;
    private EventListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built in onCreate, before onCreateView makes the adapter, and the
        // location reply only reaches storage, never the views.
        presenter = new EventListPresenterImpl(this);
        presenter.getLocations(getString(R.string.app_token));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        ButterKnife.bind(this, view);
        // The adapter is rebuilt with each new view and starts empty until the reload in onResume
        // delivers a list.
        adapter = new EventListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        continueButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the rows current when the user comes back to this page.
        presenter.getEventList(getString(R.string.app_token));
    }

    @Override
    public void onClick(View v) {
        // The selected event is passed on as it stands, so it is null when the list came back
        // empty.
        if (v.getId() == R.id.continue_button) {
            ((MainActivity) getActivity()).openEvent(adapter.getSelectedEvent());
        }
    }

    @Override
    public void showToast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessList(List<Event> eventList) {
        adapter.setList(eventList);
    }

    @Override
    public void onLogout() {
        // Called after the presenter has logged the user out, and it closes the hosting activity.
        getActivity().finish();
    }
}
