/*
 * Drives AgentsActivity against a backend whose first event gets two extra agents. The activity is
 * reached from the home page's agents button, with the event in its intent. Each test taps the
 * Italy or abroad area and reads the chooser dialog through TradersTest's helpers. It then
 * confirms a name and reads the agent card's six texts through card.
 */
package com.ralvatec.easysign.agents;

import static com.ralvatec.easysign.traders.TradersTest.confirm;
import static com.ralvatec.easysign.traders.TradersTest.suggestions;
import static com.ralvatec.easysign.traders.TradersTest.tapArea;
import static com.ralvatec.easysign.traders.TradersTest.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;
import com.ralvatec.easysign.AppHost;
import com.ralvatec.easysign.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    private BackendStandIn backend;
    private AgentsActivity activity;

    @Before
    public void setUp() throws Exception {
        // Event 101 gets a second agent in Milan, type in capitals, and an agent whose province code
        // is not stored.
        backend = AppHost.start(d -> {
            // Agent 1098 shares Milan's province with the event's existing Milan agent, so the
            // list repeats Milano and the card must pick the earlier agent.
            d.events.get(0).aziende.add(JsonParser.parseString("{'id_cliente':1098,"
                    + "'ragione_sociale':'Agenzia Sala','localita':'Rho','provincia':'MI','nazione':'Italia',"
                    + "'tipo':'AGENTE'}").getAsJsonObject());
            // Agent 1097 has a lowercase type and province XX, which has no stored name, so its
            // chooser entry and its match use the code itself.
            d.events.get(0).aziende.add(JsonParser.parseString("{'id_cliente':1097,'ragione_sociale':'Agenzia Nuova',"
                    + "'provincia':'XX','nazione':'Italia','tipo':'agente'}").getAsJsonObject());
        });
        // fromHome logs in, waits until the event's companies, privacy data and countries are
        // stored, then returns the intent that the agents button starts.
        activity = Robolectric.buildActivity(AgentsActivity.class, AppHost.fromHome(R.id.agents_button)).setup().get();
        // This waits for Realm's queued transactions, so the activity's stored data is in place
        // before any tap.
        AppHost.realmDone();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void italyAndAbroadShowTheAgentsCard() {
        AlertDialog dialog = tapArea(activity, R.id.country_layout_it);
        // The Italy area offers provinces by full name, not by code.
        assertEquals("Scegli la provincia", text(dialog.findViewById(R.id.alertTitle)));
        // One name per agent, so Milan's second agent repeats its province.
        assertEquals(asList("Milano", "Torino", "Milano", "XX"), suggestions(dialog));
        // Confirming Torino fills the card with the Turin agent: the origin with a colon, the
        // name, the label Provincia:, the code TO, the phone and the email.
        confirm(dialog, "Torino");
        assertEquals(asList("Torino:", "Agenzia Conti Marco", "Provincia:", "TO", "011 5550110",
                "conti@agenti.example"), card());

        dialog = tapArea(activity, R.id.country_layout_other);
        // Opening another chooser hides the card until a place is confirmed.
        assertEquals(View.GONE, activity.findViewById(R.id.agent_card_layout).getVisibility());
        assertEquals("Scegli la nazione", text(dialog.findViewById(R.id.alertTitle)));
        // Only Germany has an agent abroad, so it is the only suggestion.
        assertEquals(asList("Germania"), suggestions(dialog));
        confirm(dialog, "Germania");
        List<String> germany = asList("Germania:", "Hans Becker Handelsvertretung", "Nazione:", "Germania",
                "+49 711 5550111", "becker@agenti.example");
        assertEquals(germany, card());

        // A place with no agent leaves the card as it was.
        confirm(tapArea(activity, R.id.country_layout_other), "Francia");
        assertEquals(germany, card());

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationMatchIgnoresCaseAndTakesThePlacesFirstAgent() {
        // mILANO matches Milano despite its case, and the card shows Brambilla, the agent that
        // comes first.
        confirm(tapArea(activity, R.id.country_layout_it), "mILANO");
        assertEquals(asList("Milano:", "Studio Rappresentanze Brambilla", "Provincia:", "MI", "02 5550109",
                "brambilla@agenti.example"), card());
        confirm(tapArea(activity, R.id.country_layout_other), "GERMANIA");
        // GERMANIA matches the same way, switching the card to the abroad layout.
        assertEquals("Germania:", card().get(0));
        // A province code with no stored name stands for itself.
        confirm(tapArea(activity, R.id.country_layout_it), "xx");
        assertEquals("Agenzia Nuova", card().get(1));
    }

    /**
     * Fails unless the card is visible. The texts come back in a fixed order: origin, company
     * name, location label, location, phone, email.
     */
    private List<String> card() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.agent_card_layout).getVisibility());
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.origin_text, R.id.company_name, R.id.location_type_text, R.id.location_text,
                R.id.phone_text, R.id.email_text}) {
            texts.add(text(activity.findViewById(id)));
        }
        return texts;
    }
}
