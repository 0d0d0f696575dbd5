package com.ralvatec.easysign.agents;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvatec.easysign.R;

/**
 * Hosts AgentsFragment, which reads the event from this activity's "event" intent extra. The card
 * privacy layout is reused for its fragment_container; its preview container stays hidden.
 */
public class AgentsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_privacy);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new AgentsFragment()).commit();
    }
}
