/*
 * Checks that the package's launch intent resolves to LoginActivity. Starting LoginActivity with
 * that intent must then show the login form: the user name, password and remember-me inputs, the
 * login button with its label, the first-access button and the restore-password link.
 */
package com.ralvatec.easysign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvatec.easysign.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheLoginForm() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // isShown also needs every ancestor to be visible, so these views must really be on
        // screen, not only marked visible.
        for (int id : new int[]{R.id.user_name_input, R.id.password_input, R.id.remember_me_checkbox}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(activity.getString(R.string.lbl_login), ((TextView) activity.findViewById(R.id.login_button)).getText().toString());
        assertTrue(activity.findViewById(R.id.first_access_button).isShown());
        // Only this view's own visibility flag is checked here, not its parents'.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.restore_password).getVisibility());
    }
}
