package com.ralvatec.easysign;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvatec.easysign.api.EasySignApi;
import com.ralvatec.easysign.main.MainActivity;
import com.ralvatec.easysign.main.events.EventListAdapter;
import com.ralvatec.easysign.models.Country;
import com.ralvatec.easysign.models.Event;
import com.ralvatec.easysign.models.EventData;
import com.ralvatec.easysign.models.LoginResponse;
import com.ralvatec.easysign.models.PrivacyData;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.realm.Realm;

import org.robolectric.Robolectric;

import backend.BackendStandIn;

/**
 * The host's part of a run: starts the backend stand-in on 127.0.0.1 and points the app at it
 * through the base-URL setting (EasySignApi reads it once, so every run in this JVM uses one
 * port), creates the content provider the manifest declares, and runs the main looper.
 */
public final class AppHost {

    private AppHost() {}

    public static BackendStandIn start(Consumer<BackendStandIn.Data> tweak) throws IOException {
        String port = System.getProperty("easysign.port");
        if (port == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = String.valueOf(socket.getLocalPort());
            }
            System.setProperty("easysign.port", port);
            System.setProperty("easysign.baseUrl", "http://127.0.0.1:" + port + "/");
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        return BackendStandIn.start(Integer.parseInt(port), tweak);
    }

    public static BackendStandIn start() throws IOException {
        return start(data -> {});
    }

    /** Runs the main looper until done is true; fails after 10 s of real time. */
    public static void runUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's own API client as the stand-in's first user and keeps the token. */
    public static void logIn(Context context) throws IOException {
        LoginResponse.LoginData data = EasySignApi.getService()
                .login(context.getString(R.string.app_token), "mario.rossi@example.com",
                        "xxxxxxxxxxxRossi.2024yyyyyyy", 1, "A").execute().body().getLoginData();
        Prefs.getInstance().setUserToken(data.getUserToken(), context);
    }

    /**
     * After logIn: starts MainActivity, taps the event at position in the list, presses Continue and
     * waits until the home page has stored the event's companies (EventData with its updatedAt) and
     * the privacy data, and the list page the countries. Returns the chosen event, as the app passes
     * it in the "event" extra.
     */
    public static Event storeEventData(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.event_list_container);
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        activity.findViewById(R.id.continue_button).performClick();
        Event event = ((EventListAdapter) list.getAdapter()).getSelectedEvent();
        Realm realm = Realm.getDefaultInstance();
        runUntil(() -> realm.where(EventData.class).equalTo("eventId", event.getEventId())
                .equalTo("updatedAt", event.getUpdatedAt()).findFirst() != null
                && realm.where(PrivacyData.class).findFirst() != null
                && realm.where(Country.class).findFirst() != null);
        return event;
    }
}
