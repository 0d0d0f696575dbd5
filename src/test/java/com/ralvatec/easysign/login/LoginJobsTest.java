/*
 * Drives LoginActivity's three pager pages under Robolectric against a BackendStandIn started by
 * LoginTestBase.start, checking the login, first-access and password-restoration jobs. Each test
 * clicks views on page 0 (login form), page 1 (email form) and page 2 (result page) and runs the
 * looper through the base class helpers. It then asserts the current page, the page texts, the
 * values stored in Prefs or the backend's data. The same flows are also run after the activity is
 * recreated, and through the back button.
 */
package com.ralvatec.easysign.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One test per login job, run from LoginActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginTestBase {

    @Test
    public void loginSavesTheUserOpensMainAndRemembersTheFields() throws Exception {
        // An empty tweak leaves the backend data as it is built.
        start(d -> {});
        EditText password = page(0).findViewById(R.id.password_input);
        // The eye image toggles the password field: the first click removes its transformation
        // method so the text shows in clear, and the second puts one back.
        click(0, R.id.view_password_image);
        assertNull(password.getTransformationMethod());
        click(0, R.id.view_password_image);
        assertNotNull(password.getTransformationMethod());

        // The checkbox is ticked before logging in so that a LoginActivity built afterwards can be
        // asserted to fill both fields back in.
        click(0, R.id.remember_me_checkbox);
        logIn("mario.rossi@example.com", "Rossi.2024");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Prefs prefs = Prefs.getInstance();
        // The stored token is checked only by its length, 32 characters, not by its value.
        assertEquals(32, prefs.getUserToken(activity).length());
        assertEquals("Mario", prefs.getUserName(activity));
        assertEquals("Rossi", prefs.getUserSurname(activity));

        // A new activity is built rather than recreated, so the filled fields cannot come from
        // saved view state, only from what was remembered.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("mario.rossi@example.com", text(0, R.id.user_name_input));
        assertEquals("Rossi.2024", text(0, R.id.password_input));
    }

    @Test
    public void firstAccessShowsTheSuccessPage() throws Exception {
        start(d -> {});
        click(0, R.id.first_access_button);
        assertEquals(1, current());
        assertEquals(string(R.string.first_access), text(1, R.id.page_description_text));

        // sendEmail returns once page 2 is current or a new toast has shown, so the assertions
        // below also catch a request that ended in a toast.
        sendEmail("giulia.bianchi@example.com");

        assertEquals(2, current());
        assertEquals(string(R.string.success), text(2, R.id.page_description_text));
        assertEquals(string(R.string.first_login_success_message), text(2, R.id.action_description));
        assertEquals("giulia.bianchi@example.com", text(2, R.id.email));
        // The backend's second user is expected to have its first_access_done flag set by this
        // request.
        assertTrue(backend.data().users.get(1).first_access_done);
    }

    @Test
    public void passwordRestorationShowsTheSuccessPage() throws Exception {
        start(d -> {});
        click(0, R.id.restore_password);
        assertEquals(1, current());
        assertEquals(string(R.string.restore_password), text(1, R.id.page_description_text));

        sendEmail("mario.rossi@example.com");

        assertEquals(2, current());
        assertEquals(string(R.string.restore_password_success_message), text(2, R.id.action_description));
        assertEquals("mario.rossi@example.com", text(2, R.id.email));
    }

    @Test
    public void firstAccessStillWorksAfterTheActivityIsRecreated() throws Exception {
        start(d -> {});
        // The click goes through the rebuilt instance's own view, so the first-access button must
        // work on the recreated activity.
        activity = controller.recreate().get();
        activity.findViewById(R.id.first_access_button).performClick();
        sendEmail("giulia.bianchi@example.com");
        assertEquals(string(R.string.first_login_success_message), text(2, R.id.action_description));
    }

    @Test
    public void resultPageButtonsAndBackRouteThroughThePages() throws Exception {
        start(d -> {});
        click(0, R.id.restore_password);
        // An email unknown to the backend gives the failure page: the "ops" title, the
        // wrong-credentials text and the success button hidden.
        sendEmail("nessuno@example.com");
        assertEquals(string(R.string.ops), text(2, R.id.page_description_text));
        assertEquals(string(R.string.wrong_username_password), text(2, R.id.action_description));
        assertEquals(View.GONE, page(2).findViewById(R.id.success_button).getVisibility());
        // The failure button goes back to page 1 so the email can be tried again.
        click(2, R.id.failure_button);
        assertEquals(1, current());

        sendEmail("mario.rossi@example.com");
        // Back from the success page goes straight to page 0, skipping page 1.
        activity.onBackPressed();
        assertEquals(0, current());

        click(0, R.id.restore_password);
        sendEmail("nessuno@example.com");
        // Back from the failure page goes only one step, to page 1.
        activity.onBackPressed();
        assertEquals(1, current());
        click(1, R.id.back_button);
        assertEquals(0, current());

        click(0, R.id.restore_password);
        sendEmail("mario.rossi@example.com");
        click(2, R.id.success_button);
        assertEquals(0, current());
        // On page 0 back is not taken by the pager, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
