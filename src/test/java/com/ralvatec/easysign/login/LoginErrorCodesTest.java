/*
 * Runs LoginActivity's pages against a local backend through LoginTestBase's helpers. start builds
 * the backend with a tweak, then the activity; logIn and sendEmail fill in and send a page;
 * current, page and text read the pager. Page 0 is the login form and page 1 the email form for
 * first access or restore. Page 2 is the result page, whose failure button goes back.
 */
package com.ralvatec.easysign.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ralvatec.easysign.AppHost;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The error-code branches of login, first_login and retrieve_password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorCodesTest extends LoginTestBase {

    @Test
    public void loginCodes2And3ShowTheResultPageAndClearTheFields() throws Exception {
        start(d -> {});
        // A wrong password shows the wrong-credentials text and empties both login fields.
        logIn("mario.rossi@example.com", "Sbagliata.1");
        assertEquals(2, current());
        assertEquals(string(R.string.wrong_username_password), text(2, R.id.action_description));
        assertEquals("", text(0, R.id.user_name_input));
        assertEquals("", text(0, R.id.password_input));
        click(2, R.id.failure_button);
        assertEquals(0, current());

        // A known user who is refused gets the not-allowed text on the same result page.
        logIn("luca.verdi@example.com", "Verdi.2024");
        assertEquals(2, current());
        assertEquals(string(R.string.not_allowed), text(2, R.id.action_description));
    }

    @Test
    public void outOfDateVersionOffersTheUpdateLink() throws Exception {
        // min_version 2 puts the backend's minimum above the installed app's version.
        start(d -> d.min_version = 2);
        logIn("mario.rossi@example.com", "Rossi.2024");
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("outOfDateDialog");
        AppHost.runUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        Dialog shown = dialog.getDialog();
        // Back must not dismiss the out-of-date dialog.
        shown.onBackPressed();
        assertTrue(shown.isShowing());
        shown.findViewById(R.id.update_button).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://updates.example/easysign/latest.apk", view.getDataString());
        // Opening the update link leaves the pager on the login form.
        assertEquals(0, current());

        // Raising the installed versionCode to 2 meets the minimum, so the same login now starts
        // MainActivity.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        logIn("mario.rossi@example.com", "Rossi.2024");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLoginAndRestoreCodesShowTheFailurePage() throws Exception {
        start(d -> {});
        click(0, R.id.first_access_button);
        // An unknown email on first access shows the wrong-credentials text.
        sendEmail("nessuno@example.com");
        assertEquals(string(R.string.wrong_username_password), text(2, R.id.action_description));
        click(2, R.id.failure_button);

        sendEmail("luca.verdi@example.com");
        assertEquals(string(R.string.not_allowed), text(2, R.id.action_description));
        click(2, R.id.failure_button);

        // An account that has already done first access shows its email and a success button.
        sendEmail("mario.rossi@example.com");
        assertEquals(string(R.string.already_first_logged), text(2, R.id.action_description));
        assertEquals("mario.rossi@example.com", text(2, R.id.email));
        assertEquals(View.VISIBLE, page(2).findViewById(R.id.success_button).getVisibility());
        click(2, R.id.failure_button);
        // Here the failure button returns to page 1, switched to restore-password mode.
        assertEquals(1, current());
        assertEquals(string(R.string.restore_password), text(1, R.id.page_description_text));

        sendEmail("luca.verdi@example.com");
        assertEquals(string(R.string.not_allowed), text(2, R.id.action_description));
        // On restore, the not-allowed answer hides the success button.
        assertEquals(View.GONE, page(2).findViewById(R.id.success_button).getVisibility());
    }

    @Test
    public void codes0And999AndNoConnectionShowToasts() throws Exception {
        // A wrong app token on the backend makes every call end in the wrong-app-token toast.
        start(d -> d.app_token = "another-token");
        everyCallToasts(string(R.string.wrong_apptoken));

        // A first user without an email makes every call end in the unexpected-error toast.
        start(d -> d.users.get(0).email = null);
        everyCallToasts(string(R.string.unexpected_error));

        // With no backend listening, login and first access both show the check-connection toast.
        backend.stop();
        logIn("mario.rossi@example.com", "Rossi.2024");
        assertEquals(string(R.string.check_connection), toast());
        click(0, R.id.first_access_button);
        sendEmail("giulia.bianchi@example.com");
        assertEquals(string(R.string.check_connection), toast());
    }

    @Test
    public void errorBodiesWithoutAKnownCodeEndTheWait() throws Exception {
        start(d -> {});
        // A 502 HTML page at login ends in the unexpected-error toast.
        AppHost.badGateway(backend);
        logIn("mario.rossi@example.com", "Rossi.2024");
        assertEquals(string(R.string.unexpected_error), toast());
        int toasts = ShadowToast.shownToastCount();
        click(0, R.id.first_access_button);
        type(1, R.id.email_input, "giulia.bianchi@example.com");
        click(1, R.id.apply_button);
        // First access against the same page shows no toast, so the test waits until the call is
        // answered and checks that page 1 is still shown.
        AppHost.runUntilAnswered();
        assertEquals(1, current());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // A 403 whose JSON error_code is 7 still ends the wait with exactly one unexpected-error
        // toast.
        AppHost.gateway(backend, 403, "{\"status\":\"error\",\"data\":{\"error_code\":\"7\"}}");
        logIn("mario.rossi@example.com", "Rossi.2024");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(string(R.string.unexpected_error), toast());
    }

    /**
     * Login, first access and restore must each show message. restorePassword switches page 1 to
     * restore mode, and the pager stays on page 1 afterwards.
     */
    private void everyCallToasts(String message) {
        logIn("mario.rossi@example.com", "Rossi.2024");
        assertEquals(message, toast());
        click(0, R.id.first_access_button);
        sendEmail("giulia.bianchi@example.com");
        assertEquals(message, toast());
        activity.restorePassword();
        sendEmail("mario.rossi@example.com");
        assertEquals(message, toast());
        assertEquals(1, current());
    }
}
