/*
 * Holds the shared setup for the login tests. start launches a BackendStandIn through AppHost and
 * builds a LoginActivity, and small helpers find, type into and click views by page index of the
 * activity's pager adapter. logIn and sendEmail each act on one page, then run the looper until
 * the asynchronous answer shows in the UI. The After method stops both the backend and the AppHost
 * gateway.
 */
package com.ralvatec.easysign.login;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralvatec.easysign.AppHost;
import com.ralvatec.easysign.R;

import java.util.function.Consumer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Starts the backend stand-in and a LoginActivity; helpers to act on its three pages. */
abstract class LoginTestBase {

    BackendStandIn backend;
    ActivityController<LoginActivity> controller;
    LoginActivity activity;

    void start(Consumer<BackendStandIn.Data> tweak) throws Exception {
        // A test that calls start twice stops the previous backend first, so only one is running.
        if (backend != null) backend.stop();
        backend = AppHost.start(tweak);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        // Waits until the third page has a view, so tests can reach every page right after start.
        AppHost.runUntil(() -> page(2) != null);
    }

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
        AppHost.stopGateway();
    }

    View page(int n) {
        // Returns the view of the fragment the adapter gives for index n; start polls this on
        // index 2 until it is not null.
        return ((FragmentStatePagerAdapter) activity.viewPager.getAdapter()).getItem(n).getView();
    }

    int current() {
        return activity.viewPager.getCurrentItem();
    }

    String text(int page, int id) {
        return ((TextView) page(page).findViewById(id)).getText().toString();
    }

    void type(int page, int id, String value) {
        ((TextView) page(page).findViewById(id)).setText(value);
    }

    void click(int page, int id) {
        page(page).findViewById(id).performClick();
    }

    /** Logs in from page 0 and runs the looper until the progress overlay is gone again. */
    void logIn(String user, String password) {
        type(0, R.id.user_name_input, user);
        type(0, R.id.password_input, password);
        click(0, R.id.login_button);
        View progress = page(0).findViewById(R.id.progress_bar_layout);
        AppHost.runUntil(() -> progress.getVisibility() == View.GONE);
    }

    /** Sends the email from page 1; runs the looper until the result page or a toast shows. */
    void sendEmail(String email) {
        // The toast count is taken before the click, so only a toast shown by this request ends
        // the wait.
        int toasts = ShadowToast.shownToastCount();
        type(1, R.id.email_input, email);
        click(1, R.id.apply_button);
        AppHost.runUntil(() -> current() == 2 || ShadowToast.shownToastCount() > toasts);
    }

    String string(int id) {
        return activity.getString(id);
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
