/*
 * Lets the user search the companies of the event passed in the host activity's intent and
 * forwards the matches to the hosting PassaggiActivity. onCreate reads the event and builds the
 * presenter before onCreateView uses the event's title. A tap on the search layout starts an
 * asynchronous search and hides the keyboard. The presenter answers later through showResults. The
 * host activity must be a PassaggiActivity, because results are cast to it.
 */
package com.ralvatec.easysign.passaggi.input;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.passaggi.PassaggiActivity;

import java.util.List;

public class PassaggiInputFragment extends Fragment implements PassaggiInputView, View.OnClickListener {

    /**
     * Taken from the "event" extra in onCreate; onCreateView and onClick read it, so the intent
     * must carry it.
     */
    private Event event;
    private PassaggiInputPresenter presenter;

    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.event_title_text)
    TextView eventTitle;
    @BindView(R.id.input_view)
    EditText inputView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = (Event) getActivity().getIntent().getSerializableExtra("event");
        // The presenter keeps this fragment as its view and calls showResults when a search
        // finishes.
        presenter = new PassaggiInputPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_passaggi_input, container, false);
        // The @BindView fields stay null until this call fills them from the inflated layout, so
        // it must come before the listeners are set below.
        ButterKnife.bind(this, view);
        eventTitle.setText(event.getTitle());
        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                // Back is handled by the activity, the same as the system back key.
                getActivity().onBackPressed();
                break;
            case R.id.search_layout:
                // Only empty text is skipped; text of spaces only, such as "  ", still starts a
                // search.
                if(!inputView.getText().toString().isEmpty()){
                    presenter.search(inputView.getText().toString(), event.getEventId());
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when a search was actually started.
                    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    public void showResults(List<Company> searchResult) {
        // The presenter calls this from inside a Realm async transaction, off the main thread, so
        // the UI work is posted to the UI thread. The query is read again here, so it is the
        // field's text when results arrive. Once the screen has closed, the results are dropped.
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(()->{
            if (isAdded())
                ((PassaggiActivity) activity).showSearchResults(searchResult, inputView.getText().toString());
        });
    }
}
