/*
 * Tests PassaggiActivity, opened as if from the home's passaggi button, whose pager holds an input
 * search page, a results list and a client details page. Tests type a query, tap a result row,
 * then fill in and send the details form. They assert the visit the BackendStandIn recorded, the
 * toasts, the page moves and back navigation. Other tests check search filtering and sort order,
 * how sending maps backend error codes, and that recreating or destroying the activity during a
 * search throws nothing.
 */
package com.ralvatec.easysign.passaggi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.ralvatec.easysign.AppHost;
import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.passaggi.details.PassaggiDetailsFragment;
import com.ralvatec.easysign.passaggi.input.PassaggiInputFragment;
import com.ralvatec.easysign.passaggi.results.PassaggiResultsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PassaggiTest {

    /**
     * The Application is used for strings and Prefs outside the activity's lifecycle.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private ActivityController<PassaggiActivity> controller;
    private PassaggiActivity activity;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void findsAClientAndRecordsItsVisit() throws Exception {
        open(d -> {});
        // "e" matches three clients, shown with the counter text "3 resultati:".
        search("e");
        assertEquals("e", text(page(PassaggiResultsFragment.class), R.id.search_query_text));
        assertEquals("3 resultati:", text(page(PassaggiResultsFragment.class), R.id.results_counter));
        // Row 1, in name order, opens the details page filled from that client.
        tapRow(1);
        View details = page(PassaggiDetailsFragment.class);
        assertEquals("Casa Bella di Ferri Anna", text(details, R.id.company_name_text));
        assertEquals("Monza", text(details, R.id.city_name_text));
        ((TextView) details.findViewById(R.id.name_input)).setText("Anna Ferri");
        ((TextView) details.findViewById(R.id.notes_input)).setText("Vuole il catalogo");
        details.findViewById(R.id.send_button).performClick();
        AppHost.runUntil(() -> pager().getCurrentItem() == 1);

        // The one recorded visit carries the event id as text, the typed name and notes, the
        // client's stored fields and tipo "cliente".
        assertEquals(List.of(Map.of("id_evento", "101", "nominativo", "Anna Ferri",
                "ragione_sociale", "Casa Bella di Ferri Anna", "localita", "Monza", "cap", "20900",
                "provincia", "MB", "nazione", "Italia", "email", "casabella@ferri.example",
                "note", "Vuole il catalogo", "tipo", "cliente")), backend.visits());
        assertEquals(app.getString(R.string.data_sent), ShadowToast.getTextOfLatestToast());

        // Row 0 opens details again; each back button then steps one page back, and back on the
        // input page finishes the activity.
        tapRow(0);
        page(PassaggiDetailsFragment.class).findViewById(R.id.back_button).performClick();
        assertEquals(1, pager().getCurrentItem());
        page(PassaggiResultsFragment.class).findViewById(R.id.back_button).performClick();
        assertEquals(0, pager().getCurrentItem());
        page(PassaggiInputFragment.class).findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchKeepsClientsWhoseNameHoldsTheTextInAnyCaseSortedByName() throws Exception {
        open(d -> {
            // Three clients go to the front of event 0's companies with ids 9001 to 9003, each
            // name holding "mobili" in a different case.
            int id = 9001;
            for (String name : new String[]{"Zeta MOBILI snc", "arredo mobili Bruni", "Bottega Mobili"})
                d.events.get(0).aziende.add(0, JsonParser.parseString("{\"id_cliente\": " + id++
                        + ", \"ragione_sociale\": \"" + name + "\", \"tipo\": \"cliente\"}").getAsJsonObject());
        });
        // An empty query must not move to the results page; search skips its wait for empty text,
        // so the looper is run for 500 ms instead.
        search("");
        long end = System.currentTimeMillis() + 500;
        AppHost.runUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, pager().getCurrentItem());

        // "Mobilificio Gallo S.r.l." also holds the text but is a "rivenditore".
        search("Mobili");
        assertEquals("3 resultati:", text(page(PassaggiResultsFragment.class), R.id.results_counter));
        // The counter is set as soon as the pager moves, but the rows may be bound later, hence
        // the wait for three children.
        AppHost.runUntil(() -> results().getChildCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++)
            names.add(text(results().getChildAt(i), R.id.company_name_text));
        // Order is by name ignoring case: lower-case "arredo" comes before capital "Bottega" and
        // "Zeta".
        assertEquals(List.of("arredo mobili Bruni", "Bottega Mobili", "Zeta MOBILI snc"), names);
    }

    @Test
    public void sendingMapsTheBackendErrorCodes() throws Exception {
        open(d -> {});
        search("colombo");
        tapRow(0);

        // Each send must end in the toast for the backend's error: a wrong app token, then an
        // unknown event id 999 giving unexpected error while details stays on page 2.
        backend.data().app_token = "another-app";
        send(R.string.wrong_apptoken);
        backend.data().app_token = app.getString(R.string.app_token);
        backend.data().events.get(0).id_evento = 999;
        send(R.string.unexpected_error);
        assertEquals(2, pager().getCurrentItem());

        // A user token the backend never issued logs out: the token is cleared, the activity
        // finishes, and none of the three sends recorded a visit.
        Prefs.getInstance().setUserToken("not-issued", app);
        send(R.string.wrong_usertoken);
        assertEquals("", Prefs.getInstance().getUserToken(app));
        assertTrue(activity.isFinishing());
        assertEquals(0, backend.visits().size());
    }

    @Test
    public void recreationAndLeavingDuringASearchBreakNothing() throws Exception {
        open(d -> {});
        // The search and the tap run on the recreated activity.
        activity = controller.recreate().get();
        search("colombo");
        tapRow(0);

        page(PassaggiDetailsFragment.class).findViewById(R.id.back_button).performClick();
        page(PassaggiResultsFragment.class).findViewById(R.id.back_button).performClick();
        View input = page(PassaggiInputFragment.class);
        ((TextView) input.findViewById(R.id.input_view)).setText("e");
        input.findViewById(R.id.search_layout).performClick();
        // Once this runs on Realm's single worker, the search is done and its results are posted.
        CountDownLatch searched = new CountDownLatch(1);
        Realm.getDefaultInstance().executeTransactionAsync(r -> searched.countDown());
        // Blocks the test thread until that empty transaction has run.
        searched.await();
        // The activity is destroyed before the posted results are handled; idling the main looper
        // then delivers them, and the pager must still be on page 0.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager().getCurrentItem());
    }

    /** Logs in, runs the event list and home as the app does, then opens passaggi from the home. */
    private void open(Consumer<BackendStandIn.Data> data) throws Exception {
        backend = AppHost.start(data);
        // AppHost.fromHome builds the intent the home would send for this button.
        controller = Robolectric.buildActivity(PassaggiActivity.class, AppHost.fromHome(R.id.passaggi_button)).setup();
        activity = controller.get();
    }

    private void search(String query) {
        View input = page(PassaggiInputFragment.class);
        ((TextView) input.findViewById(R.id.input_view)).setText(query);
        input.findViewById(R.id.search_layout).performClick();
        // An empty query stays on page 0, so waiting for page 1 would never end.
        if (!query.isEmpty()) AppHost.runUntil(() -> pager().getCurrentItem() == 1);
    }

    private void tapRow(int position) {
        AppHost.runUntil(() -> results().findViewHolderForAdapterPosition(position) != null);
        results().findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(2, pager().getCurrentItem());
    }

    private void send(int toast) {
        // reset clears earlier toasts, so a toast with the same text from a previous send cannot
        // end this wait at once.
        ShadowToast.reset();
        page(PassaggiDetailsFragment.class).findViewById(R.id.send_button).performClick();
        AppHost.runUntil(() -> app.getString(toast).equals(ShadowToast.getTextOfLatestToast()));
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.view_pager);
    }

    private RecyclerView results() {
        return page(PassaggiResultsFragment.class).findViewById(R.id.results_container);
    }

    /**
     * Finds the page by fragment type among the attached fragments rather than by pager index,
     * failing the test if none is attached.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not attached");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
