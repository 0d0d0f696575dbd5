/*
 * Shows one event's title and place-and-date on the home screen and routes its buttons. setEvent
 * fills the text, shows a blocking progress overlay and asks HomePresenter to fetch privacy data,
 * check or fetch the event's agents table and store the event. The presenter reports back through
 * the HomeView methods, hiding the overlay or closing the screen on logout. Four buttons open a
 * detail activity that carries the current Event under the extra key "event", and the back button
 * logs out.
 */
package com.ralvatec.easysign.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.agents.AgentsActivity;
import com.ralvatec.easysign.card_privacy.CardPrivacyActivity;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.passaggi.PassaggiActivity;
import com.ralvatec.easysign.traders.TradersActivity;

public class HomeFragment extends Fragment implements HomeView, View.OnClickListener{
    @BindView(R.id.event_title_text)
    TextView eventTitleText;
    @BindView(R.id.privacy_button)
    Button privacyButton;
    @BindView(R.id.traders_button)
    Button tradersButton;
    @BindView(R.id.agents_button)
    Button agentsButton;
    @BindView(R.id.passaggi_button)
    Button passaggiButton;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.place_date_text)
    TextView placeDateText;

    @BindView(R.id.progress_bar_layout)
    RelativeLayout progressBarLayout;

    /**
     * Created in onCreate, so it exists before setEvent can start any presenter work.
     */
    private HomePresenter presenter;

    /**
     * Set only by setEvent; until then the detail buttons send a null "event" extra.
     */
    private Event event;
    public HomeFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this,rootView);
        // Giving the overlay a click listener makes it clickable, so while it is visible it takes
        // taps meant for the buttons beneath it; onClick has no case for its id, so those taps do
        // nothing.
        progressBarLayout.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        tradersButton.setOnClickListener(this);
        agentsButton.setOnClickListener(this);
        passaggiButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * Must run after onCreateView, since it writes to bound views. The overlay is shown first and
     * is hidden only when getAgentsTable finishes its cache check or download; the three presenter
     * calls are asynchronous and may complete in any order. The subtitle joins place and parsed
     * begin date, e.g. place Milano gives "Milano, " followed by the date text.
     */
    public void setEvent(Event event){
        progressBarLayout.setVisibility(View.VISIBLE);
        eventTitleText.setText(event.getTitle());
        placeDateText.setText(event.getPlace()+", "+ Prefs.getInstance().parseDate(event.getBeginDate()));
        this.event = event;
        presenter.downloadPrivacyData(getString(R.string.app_token));
        presenter.getAgentsTable(getString(R.string.app_token), event);
        presenter.saveEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.privacy_button:
                Intent intentCardPrivacy = new Intent(getContext(), CardPrivacyActivity.class);
                intentCardPrivacy.putExtra("event",event);
                startActivity(intentCardPrivacy);
                break;
            case R.id.traders_button:
                Intent intentTraders = new Intent(getContext(), TradersActivity.class);
                intentTraders.putExtra("event",event);
                startActivity(intentTraders);
                break;
            case R.id.agents_button:
                Intent intentAgents = new Intent(getContext(), AgentsActivity.class);
                intentAgents.putExtra("event",event);
                startActivity(intentAgents);
                break;
            case R.id.passaggi_button:
                Intent intentPassaggi = new Intent(getContext(), PassaggiActivity.class);
                intentPassaggi.putExtra("event",event);
                startActivity(intentPassaggi);
                break;
            case R.id.back_button:
                // The screen closes only through the presenter's onLogout call, after the server
                // accepts the logout or rejects the user token.
                presenter.logout(getString(R.string.app_token));
                break;
        }
    }
    //Methods of HomeView
    @Override
    public void showToast(int message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogout() {
        getActivity().finish();
    }
    @Override
    public void hideProgressBar(){
        // Can be reached from a Realm background thread, so the visibility change is posted to the
        // UI thread. Once the screen has closed there is no activity and nothing to hide.
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(()->progressBarLayout.setVisibility(View.GONE));
    }
}
