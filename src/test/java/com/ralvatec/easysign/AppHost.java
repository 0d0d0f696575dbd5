package com.ralvatec.easysign;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.realm.Realm;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

import backend.BackendStandIn;

/**
 * The host's part of a run: starts the backend stand-in on 127.0.0.1 and points the app at it
 * through the base-URL setting (EasySignApi reads it once, so every run in this JVM uses one
 * port), creates the content provider the manifest declares, and runs the main looper.
 */
public final class AppHost {

    /** The server that gateway put on the stand-in's port, until stopGateway. */
    private static HttpServer gateway;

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

    /** Runs the main looper until the Realm transactions queued so far have run. */
    public static void realmDone() {
        boolean[] done = {false};
        Realm.getDefaultInstance().executeTransactionAsync(r -> { }, () -> done[0] = true);
        runUntil(() -> done[0]);
    }

    /**
     * Runs the main looper until every call that the app has sent is answered and its callback has
     * run. Retrofit posts each callback to the main looper before OkHttp counts the call as done.
     */
    public static void runUntilAnswered() {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.<Retrofit>getStaticField(EasySignApi.class, "retrofit")
                .callFactory()).dispatcher();
        runUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stops backend and, as a proxy in front of it might, answers every request on its port with
     * status and body.
     */
    public static void gateway(BackendStandIn backend, int status, String body) throws IOException {
        backend.stop();
        stopGateway();
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("easysign.port")), 0);
        gateway.createContext("/", x -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(status, out.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(out);
            }
        });
        gateway.start();
    }

    /** For each test class's tearDown: each class runs in a class loader of its own. */
    public static void stopGateway() {
        if (gateway != null) gateway.stop(0);
        gateway = null;
    }

    /** gateway's answer for an error page from a proxy whose server is down. */
    public static void badGateway(BackendStandIn backend) throws IOException {
        gateway(backend, 502, "<html><body><h1>502 Bad Gateway</h1></body></html>");
    }

    /** Logs in through the app's own API client as the stand-in's first user and keeps the token. */
    public static void logIn(Context context) throws IOException {
        LoginResponse.LoginData data = EasySignApi.getService()
                .login(context.getString(R.string.app_token), "mario.rossi@example.com",
                        "xxxxxxxxxxxRossi.2024yyyyyyy", 1, "A").execute().body().getLoginData();
        Prefs.getInstance().setUserToken(data.getUserToken(), context);
    }

    /**
     * Logs in, starts MainActivity, presses Continue on the first event and waits until every
     * answer that this set going is stored: the list page's countries, the home page's companies
     * (EventData with the event's updatedAt) and its privacy data. Then taps button on the home
     * page and returns the Intent that it starts, with the event in the "event" extra.
     */
    public static Intent fromHome(int button) throws IOException {
        logIn(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.event_list_container);
        runUntil(() -> list.getAdapter().getItemCount() > 0);
        activity.findViewById(R.id.continue_button).performClick();
        Event event = ((EventListAdapter) list.getAdapter()).getSelectedEvent();
        Realm realm = Realm.getDefaultInstance();
        runUntil(() -> realm.where(EventData.class).equalTo("eventId", event.getEventId())
                .equalTo("updatedAt", event.getUpdatedAt()).findFirst() != null
                && realm.where(PrivacyData.class).findFirst() != null
                && realm.where(Country.class).findFirst() != null);
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
