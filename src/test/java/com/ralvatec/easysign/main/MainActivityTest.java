/*
 * Tests MainActivity's two pager pages, the event list and the event home, against a
 * BackendStandIn started in setUp after an AppHost login. Helpers open the activity, wait for the
 * list's two answers (rows shown and countries stored in Realm), and wait for home's downloads to
 * be answered and written. The tests check row texts and selection colors, and the Realm records
 * of events, companies, provinces, countries and privacy text. They also check the four section
 * buttons' intents, logout, when companies are downloaded again, and how each backend error code
 * maps to a toast, to finishing or to cleared Prefs.
 */
package com.ralvatec.easysign.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvatec.easysign.AppHost;
import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.agents.AgentsActivity;
import com.ralvatec.easysign.card_privacy.CardPrivacyActivity;
import com.ralvatec.easysign.main.events.EventListAdapter;
import com.ralvatec.easysign.models.Country;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.models.EventData;
import com.ralvatec.easysign.models.PrivacyData;
import com.ralvatec.easysign.models.Province;
import com.ralvatec.easysign.passaggi.PassaggiActivity;
import com.ralvatec.easysign.traders.TradersActivity;

import java.util.Collections;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStandIn backend;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The second event's start date is moved to 2027-03-05, so its row shows a date that
        // differs from the first row's.
        backend = AppHost.start(d -> d.events.get(1).data_inizio = "2027-03-05");
        // The login is done before any activity starts, so every MainActivity here opens with a
        // logged-in user.
        AppHost.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
        AppHost.stopGateway();
    }

    @Test
    public void eventListShowsTheEventsAndContinueOpensTheSelectedOne() {
        MainActivity activity = openList();
        // At start the first row is selected and painted with the selected color; the second row
        // shows its date as day, Italian month abbreviation and year.
        assertRow(activity, 0, "21 Set 2024", "Fiera Arredo Nord", "Milano", true);
        assertRow(activity, 1, "05 Mar 2027", "Mostra Casa Centro", "Bologna", false);

        row(activity, 1).performClick();
        // The click may rebind rows, so the wait looks up row 1 afresh each time until it is
        // selected.
        AppHost.runUntil(() -> row(activity, 1) != null && row(activity, 1).isSelected());
        assertRow(activity, 0, "21 Set 2024", "Fiera Arredo Nord", "Milano", false);
        assertRow(activity, 1, "05 Mar 2027", "Mostra Casa Centro", "Bologna", true);

        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm.where(Province.class).equalTo("provinceCode", "MI").findFirst());
        Country francia = realm.where(Country.class).equalTo("countryName", "Francia").findFirst();
        // contains calls francia.equals on the detached copy from copyFromRealm, so Country.equals
        // must accept a managed and an unmanaged instance of the same record.
        assertTrue(Collections.singletonList(realm.copyFromRealm(francia)).contains(francia));
        // equals(null) must return false rather than throw.
        assertFalse(francia.equals(null));

        openHome(activity);
        // Continue on the selected second row opens page 1 with that event's title.
        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals("Mostra Casa Centro", text(activity, R.id.event_title_text));
    }

    @Test
    public void continueStillOpensTheEventAfterTheActivityIsRecreated() {
        openList();
        // listed is needed again because the rebuilt activity loads its list anew.
        MainActivity activity = listed(controller.recreate().get());
        openHome(activity);
        // After recreation the first event is selected again, so home opens with it.
        assertEquals("Fiera Arredo Nord", text(activity, R.id.event_title_text));
    }

    @Test
    public void homeShowsTheEventStoresItsDataAndOpensTheFourSections() {
        MainActivity activity = openList();
        // Continue is clicked directly, not through openHome, so the overlay can be seen while the
        // downloads are still running.
        activity.findViewById(R.id.continue_button).performClick();
        assertEquals("Fiera Arredo Nord", text(activity, R.id.event_title_text));
        assertEquals("Milano, 21 Set 2024", text(activity, R.id.place_date_text));
        View overlay = activity.findViewById(R.id.progress_bar_layout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        AppHost.runUntil(() -> overlay.getVisibility() == View.GONE);
        // The Realm reads below come only after the overlay is gone and AppHost.realmDone has
        // returned.
        AppHost.realmDone();

        Realm realm = Realm.getDefaultInstance();
        EventData data = realm.where(EventData.class).equalTo("eventId", 101).findFirst();
        assertEquals("2024-09-01 10:00:00", data.getUpdatedAt());
        // 11 is the size of event 101's company list in the backend data as built.
        assertEquals(11, data.getCompanyList().size());
        assertEquals("Fiera Arredo Nord", realm.where(Event.class).equalTo("eventId", 101).findFirst().getTitle());
        // The privacy text comes from its own call, so it is waited for separately.
        AppHost.runUntil(() -> realm.where(PrivacyData.class).findFirst() != null);
        assertEquals(backend.data().privacy.get("testo_it").getAsString(),
                realm.where(PrivacyData.class).findFirst().getTextIt());

        // buttons[i] pairs with screens[i]; each click must start that screen with the current
        // event, id 101, as the "event" extra.
        int[] buttons = {R.id.privacy_button, R.id.traders_button, R.id.agents_button, R.id.passaggi_button};
        Class<?>[] screens = {CardPrivacyActivity.class, TradersActivity.class, AgentsActivity.class, PassaggiActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(101, ((Event) started.getSerializableExtra("event")).getEventId());
        }

        // Back on home returns to the list page instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(0, pager(activity).getCurrentItem());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndClosesMainActivity() {
        MainActivity activity = openList();
        openHome(activity);
        activity.findViewById(R.id.back_button).performClick();
        AppHost.runUntil(activity::isFinishing);
        // Logout leaves the stored user token empty.
        assertEquals("", Prefs.getInstance().getUserToken(activity));
    }

    @Test
    public void companiesAreDownloadedAgainOnlyWhenTheEventsUpdatedAtChanges() {
        MainActivity activity = openList();
        openHome(activity);
        // Event 0's companies are cut to 3 in the backend while its updated_at stays the same.
        BackendStandIn.Event event = backend.data().events.get(0);
        event.aziende = event.aziende.subList(0, 3);

        // Same updated_at: the stored companies stay as they were.
        activity.onBackPressed();
        // resume pauses and resumes so the list is asked for again, then waits for that new answer
        // before continue is pressed.
        resume(activity);
        openHome(activity);
        Realm realm = Realm.getDefaultInstance();
        // Still 11: the stored list is not replaced while updated_at is unchanged.
        assertEquals(11, realm.where(EventData.class).equalTo("eventId", 101).findFirst().getCompanyList().size());

        // New updated_at: downloaded again.
        event.updated_at = "2024-09-15 08:00:00";
        activity.onBackPressed();
        resume(activity);
        openHome(activity);
        EventData data = realm.where(EventData.class).equalTo("eventId", 101).findFirst();
        assertEquals(event.updated_at, data.getUpdatedAt());
        // With the new updated_at, the 3 companies replace the stored 11.
        assertEquals(3, data.getCompanyList().size());
    }

    @Test
    public void errorCodesOfTheEventListCalls() {
        // With a wrong app token, two toasts are awaited, one for each of the list page's two
        // calls, and the activity stays open.
        backend.data().app_token = "another";
        MainActivity activity = openMain();
        AppHost.runUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(toastIs(R.string.wrong_apptoken));
        assertFalse(activity.isFinishing());

        backend.data().app_token = RuntimeEnvironment.getApplication().getString(R.string.app_token);
        // A null events list makes the list call asked for again by pause and resume end in the
        // unexpected-error toast.
        backend.data().events = null;
        controller.pause().resume();
        AppHost.runUntil(() -> toastIs(R.string.unexpected_error));
        assertFalse(activity.isFinishing());

        // With an unknown user token the new activity reaches five toasts in all, finishes, and
        // both the token and the user name are cleared.
        Prefs.getInstance().setUserName("Mario", activity);
        Prefs.getInstance().setUserToken("unknown", activity);
        MainActivity second = openMain();
        AppHost.runUntil(() -> ShadowToast.shownToastCount() == 5);
        assertTrue(second.isFinishing());
        assertTrue(toastIs(R.string.wrong_usertoken));
        assertEquals("", Prefs.getInstance().getUserToken(second));
        assertEquals("", Prefs.getInstance().getUserName(second));
    }

    @Test
    public void errorCodesOfTheHomeCalls() {
        MainActivity activity = openList();
        // The event is removed from the backend after the list is shown, so home's call for it
        // ends in the unexpected-error toast.
        backend.data().events.remove(0);
        openHome(activity);
        assertTrue(toastIs(R.string.unexpected_error));

        backend.data().app_token = "another";
        // Home's back button is logout; with a wrong app token it only shows that toast and the
        // activity stays.
        activity.findViewById(R.id.back_button).performClick();
        AppHost.runUntil(() -> toastIs(R.string.wrong_apptoken));
        assertFalse(activity.isFinishing());

        backend.data().app_token = RuntimeEnvironment.getApplication().getString(R.string.app_token);
        // With an unknown user token, logout still clears the token and closes the activity.
        Prefs.getInstance().setUserToken("unknown", activity);
        activity.findViewById(R.id.back_button).performClick();
        AppHost.runUntil(activity::isFinishing);
        assertTrue(toastIs(R.string.wrong_usertoken));
        assertEquals("", Prefs.getInstance().getUserToken(activity));
    }

    @Test
    public void failedAndUnreadableAnswersLeaveTheScreensUsable() throws Exception {
        MainActivity activity = openList();
        View overlay = activity.findViewById(R.id.progress_bar_layout);
        // With the backend stopped the request fails; the test only needs the overlay to go away
        // again.
        backend.stop();
        activity.findViewById(R.id.continue_button).performClick();
        AppHost.runUntil(() -> overlay.getVisibility() == View.GONE);

        // Answers through badGateway are ones the app cannot read; none of them may raise a toast
        // or close the activity.
        AppHost.badGateway(backend);
        activity.onBackPressed();
        controller.pause().resume();
        // Waits for the list calls sent by this resume before continue is clicked.
        AppHost.runUntilAnswered();
        activity.findViewById(R.id.continue_button).performClick();
        AppHost.runUntil(() -> overlay.getVisibility() == View.GONE);
        AppHost.runUntilAnswered();
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void parseDateGivesDayItalianMonthAndYear() {
        // parseDate turns yyyy-MM-dd into a two-digit day, an Italian month abbreviation and the
        // year, so 2025-01-09 gives 09 Gen 2025.
        assertEquals("05 Mar 2027", Prefs.getInstance().parseDate("2027-03-05"));
        assertEquals("09 Gen 2025", Prefs.getInstance().parseDate("2025-01-09"));
        assertEquals("31 Dic 2024", Prefs.getInstance().parseDate("2024-12-31"));
    }

    private MainActivity openMain() {
        // setup runs create, start and resume, so the list calls go out here; the controller is
        // kept for later pause, resume and recreate.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private MainActivity openList() {
        return listed(openMain());
    }

    /** Waits for both answers of the list page: the list shown and the locations stored. */
    private static MainActivity listed(MainActivity activity) {
        // Both are needed: a bound first row in the RecyclerView and at least one Country stored
        // in Realm.
        AppHost.runUntil(() -> list(activity).getItemCount() > 0 && row(activity, 0) != null
                && Realm.getDefaultInstance().where(Country.class).findFirst() != null);
        return activity;
    }

    /** Pauses and resumes, then waits until the list holds the answer that this resume asked for. */
    private void resume(MainActivity activity) {
        // The selected Event is compared by reference: the wait ends once the adapter holds a
        // different object, that is, the new answer.
        Event shown = list(activity).getSelectedEvent();
        controller.pause().resume();
        AppHost.runUntil(() -> list(activity).getSelectedEvent() != shown);
    }

    /**
     * Continue on the selected event, then waits until the home page's downloads are answered and
     * stored. The overlay goes only after the companies' check, which may send the last call.
     */
    private void openHome(MainActivity activity) {
        activity.findViewById(R.id.continue_button).performClick();
        View overlay = activity.findViewById(R.id.progress_bar_layout);
        AppHost.runUntil(() -> overlay.getVisibility() == View.GONE);
        // The overlay can go before the last call is answered, so the answers are waited for
        // separately.
        AppHost.runUntilAnswered();
        AppHost.realmDone();
    }

    private static boolean toastIs(int message) {
        return RuntimeEnvironment.getApplication().getString(message).equals(ShadowToast.getTextOfLatestToast());
    }

    private static ViewPager pager(MainActivity activity) {
        return activity.findViewById(R.id.view_pager);
    }

    private static EventListAdapter list(MainActivity activity) {
        return (EventListAdapter) ((RecyclerView) activity.findViewById(R.id.event_list_container)).getAdapter();
    }

    private static View row(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition is null while that position is not laid out, so row can
        // return null and callers wait on it.
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.event_list_container))
                .findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertRow(MainActivity activity, int position, String date, String title, String city, boolean selected) {
        View row = row(activity, position);
        assertEquals(date, text(row, R.id.date_text));
        assertEquals(title, text(row, R.id.subject_text));
        assertEquals(city, text(row, R.id.city_text));
        assertEquals(selected, row.isSelected());
        // getCurrent gives the drawable for the background's present state, which must be the
        // plain selected or idle color.
        int color = activity.getColor(selected ? R.color.selected : R.color.idle);
        assertEquals(color, ((ColorDrawable) row.getBackground().getCurrent()).getColor());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
