/*
 * Robolectric tests drive TradersActivity against a backend whose first event gains two extra
 * resellers. Picking Italy or another country opens a DialogFragment tagged "locationDialog". Its
 * suggestions list place names, and confirming typed text fills the traders list with that place's
 * resellers and a count header. Tapping a row moves the pager to page 1, a details page with
 * labels that differ for Italy and abroad. Static helpers at the end open, read and confirm the
 * dialog, and AgentsTest shares them.
 */
package com.ralvatec.easysign.traders;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TradersTest {

    /**
     * Started before each test with the extra resellers and stopped after it.
     */
    private BackendStandIn backend;
    /**
     * Kept so a test can recreate the activity.
     */
    private ActivityController<TradersActivity> controller;
    private TradersActivity activity;

    @Before
    public void setUp() throws Exception {
        // Event 101 gets a third Milan reseller: type in capitals, city in lower case. It also gets an
        // Italian reseller whose province code is not stored, which adds no province name.
        backend = AppHost.start(d -> {
            // Gson's parseString reads leniently, so the single-quoted JSON parses.
            d.events.get(0).aziende.add(JsonParser.parseString("{'id_cliente':1099,"
                    + "'ragione_sociale':'Bollate Arredi','localita':'bollate','provincia':'MI','nazione':'Italia',"
                    + "'tipo':'RIVENDITORE'}").getAsJsonObject());
            d.events.get(0).aziende.add(JsonParser.parseString("{'id_cliente':1100,'ragione_sociale':'Arredi Ignoti',"
                    + "'localita':'Ovunque','provincia':'XX','nazione':'Italia','tipo':'rivenditore'}").getAsJsonObject());
        });
        // fromHome gives the intent the home screen's traders button starts, and setup runs create
        // through resume.
        controller = Robolectric.buildActivity(TradersActivity.class, AppHost.fromHome(R.id.traders_button)).setup();
        activity = controller.get();
        // Waits for the Realm writes that loading data starts, before any list is queried.
        AppHost.realmDone();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void italyAndAbroadListTradersAndOpenTheirDetails() {
        AlertDialog dialog = tapArea(activity, R.id.country_layout_it);
        assertEquals("Scegli la provincia", text(dialog.findViewById(R.id.alertTitle)));
        // 'XX' adds no province, so only Bergamo and Milano are suggested.
        assertEquals(asList("Bergamo", "Milano"), suggestions(dialog));
        confirm(dialog, "Milano");
        RecyclerView list = activity.findViewById(R.id.traders_list);
        // Three Milan resellers are expected: two from the default data plus Bollate Arredi.
        // Lower-case "bollate" is expected first, ahead of "Milano".
        AppHost.runUntil(() -> list.getChildCount() == 3);
        // The header echoes the chosen place and the result count.
        assertEquals("Milano, 3 risultati:", text(activity.findViewById(R.id.origin_text)));
        assertEquals(asList("bollate", "Milano", "Sesto San Giovanni"), cities(list));

        list.getChildAt(1).performClick();
        View details = details();
        // Label and value pairs in the order that texts() reads them.
        assertEquals(asList("Spazio Casa S.p.A.", "CAP:", "20135", "Città:", "Milano", "Provincia:", "MI",
                "milano@spaziocasa.example", "Sito web:", "www.spaziocasa.example"), texts(details));
        details.findViewById(R.id.back_button).performClick();
        // The details back button returns the pager to the list page.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        dialog = tapArea(activity, R.id.country_layout_other);
        // The previous results are hidden as soon as the dialog opens.
        assertEquals(View.GONE, activity.findViewById(R.id.traders_result_layout).getVisibility());
        assertEquals("Scegli la nazione", text(dialog.findViewById(R.id.alertTitle)));
        // Only Francia is suggested. Germania, which has a client and an agent but no reseller, is
        // not.
        assertEquals(asList("Francia"), suggestions(dialog));
        confirm(dialog, "Francia");
        // The list was GONE, so this waits for it to be shown as well as filled.
        AppHost.runUntil(() -> list.isShown() && list.getChildCount() == 2);
        assertEquals("Francia, 2 risultati:", text(activity.findViewById(R.id.origin_text)));
        assertEquals(asList("Lyon", "Paris"), cities(list));
        list.getChildAt(1).performClick();
        // Abroad the labels change to Codice postale, Località and Nazione, and this trader's
        // website field is empty.
        assertEquals(asList("Habitat Lumière SAS", "Codice postale:", "75011", "Località:", "Paris", "Nazione:",
                "Francia", "bonjour@lumiere.example", "Website:", ""), texts(details()));

        // Back from details returns to the list page, and a second back finishes the activity.
        activity.onBackPressed();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void provinceNameIgnoresCaseAndOnlyResellersOfThePlaceCount() {
        confirm(tapArea(activity, R.id.country_layout_it), "bERGAMO");
        RecyclerView list = activity.findViewById(R.id.traders_list);
        AppHost.runUntil(() -> list.getChildCount() == 1);
        // "bERGAMO" matches Bergamo regardless of case, while the header keeps the text as typed.
        assertEquals("bERGAMO, 1 risultati:", text(activity.findViewById(R.id.origin_text)));
        assertEquals("Interni Moderni S.n.c.", text(list.getChildAt(0).findViewById(R.id.company_name_text)));

        // Germany has a client and an agent but no reseller.
        confirm(tapArea(activity, R.id.country_layout_other), "Germania");
        // No row appears for Germania, so the wait is on the header text instead.
        AppHost.runUntil(() -> text(activity.findViewById(R.id.origin_text)).equals("Germania, 0 risultati:"));
    }

    @Test
    public void detailsStillOpenAfterTheActivityIsRecreated() {
        // The recreated activity reloads its data, so Realm is waited on again.
        activity = controller.recreate().get();
        AppHost.realmDone();
        confirm(tapArea(activity, R.id.country_layout_it), "Milano");
        RecyclerView list = activity.findViewById(R.id.traders_list);
        AppHost.runUntil(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        assertEquals("Spazio Casa S.p.A.", text(details().findViewById(R.id.company_name_text)));
    }

    private View details() {
        // Fails unless the pager is on page 1. It then finds the details fragment by type among
        // the FragmentManager's fragments.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TradersDetailsFragment) return f.getView();
        }
        throw new AssertionError("no details page");
    }

    private static List<String> texts(View details) {
        List<String> texts = new ArrayList<>();
        // The ids are listed in display order, each label before its value.
        for (int id : new int[]{R.id.company_name_text, R.id.zip_text, R.id.zip_code_text, R.id.city_text,
                R.id.city_name_text, R.id.country_type_text, R.id.country_name_text, R.id.email,
                R.id.website_text, R.id.website}) {
            texts.add(text(details.findViewById(id)));
        }
        return texts;
    }

    private static List<String> cities(RecyclerView list) {
        List<String> cities = new ArrayList<>();
        // Reads only the rows laid out as children, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) cities.add(text(list.getChildAt(i).findViewById(R.id.city_name_text)));
        return cities;
    }

    // Shared with AgentsTest.

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static AlertDialog tapArea(FragmentActivity activity, int area) {
        // The dialog fragment is added asynchronously, so this waits until it is found by its tag
        // and its dialog is showing.
        activity.findViewById(area).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        AppHost.runUntil(() -> {
            DialogFragment f = (DialogFragment) fm.findFragmentByTag("locationDialog");
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return (AlertDialog) ((DialogFragment) fm.findFragmentByTag("locationDialog")).getDialog();
    }

    public static List<String> suggestions(AlertDialog dialog) {
        ListAdapter adapter = ((AutoCompleteTextView) dialog.findViewById(R.id.input_view)).getAdapter();
        List<String> items = new ArrayList<>();
        // The adapter's items are the suggested names as Strings.
        for (int i = 0; i < adapter.getCount(); i++) items.add((String) adapter.getItem(i));
        return items;
    }

    public static void confirm(AlertDialog dialog, String typed) {
        ((AutoCompleteTextView) dialog.findViewById(R.id.input_view)).setText(typed);
        // The positive button confirms whatever text was set, even if it is not a suggestion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted to the main looper before the caller checks the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
