/*
 * Hosts a three-page login flow in a non-swiping pager: page 0 is the login page, page 1 the email
 * input and page 2 a result page. Other fragments call the public methods, which first set up the
 * target page through the adapter's fragment references and then switch to that page. Back presses
 * walk the pages backwards. At start-up, if the camera permission is denied, the camera and
 * storage permissions are requested together.
 */
package com.ralvatec.easysign.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.ViewPagerNoSwipe;
import com.ralvatec.easysign.login.email_input.EmailInputFragment;
import com.ralvatec.easysign.login.user_login.LoginFragment;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.view_pager)
    ViewPagerNoSwipe viewPager;

    /**
     * The methods below cast getItem results, so page indexes and fragment types must match
     * getItem's switch.
     */
    LoginPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_pager);

        ButterKnife.bind(this);

        // The adapter keeps one instance per page, the one the pager shows, so the casts to page
        // fragments below always reach the fragments on screen.
        pagerAdapter = new LoginPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        // With three pages and a limit of 3, the pager keeps every page's fragment and view alive
        // while any page shows, so the setters below can reach their views.
        viewPager.setOffscreenPageLimit(3);

        int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
        // Only the camera permission is checked; if it is denied, all three permissions are
        // requested with request code 0.
        if (cameraPermission == PackageManager.PERMISSION_DENIED) {
            String[] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestPermissions(PERMISSIONS, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // From page 1 back returns to login; from page 2 it returns to login after a success and
        // to the email page after a failure; on page 0 the activity's own back handling runs.
        switch (viewPager.getCurrentItem()) {
            case 1:
                viewPager.setCurrentItem(0);
                break;
            case 2:
                if (((LoginResultFragment) pagerAdapter.getItem(2)).isSuccess())
                    viewPager.setCurrentItem(0);
                else
                    viewPager.setCurrentItem(1);
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    /**
     * The email page's mode is set before the switch, so the page is already updated when it comes
     * into view.
     */
    public void firstAccess() {
        ((EmailInputFragment) pagerAdapter.getItem(1)).showFirstAccess();
        viewPager.setCurrentItem(1);
    }

    public void restorePassword() {
        ((EmailInputFragment) pagerAdapter.getItem(1)).showPasswordRestoration();
        viewPager.setCurrentItem(1);
    }

    public void onEmailSuccess(int messageId, String email) {
        ((LoginResultFragment) pagerAdapter.getItem(2)).onSuccess(messageId, email);
        viewPager.setCurrentItem(2);
    }

    /**
     * The flags are stored on the result page and later decide where its failure button leads.
     */
    public void onFailure(int messageId, String email, boolean isLogin, boolean isFirstLogged) {
        ((LoginResultFragment) pagerAdapter.getItem(2)).onFailure(messageId, email, isLogin, isFirstLogged);
        viewPager.setCurrentItem(2);
    }

    public void showLogin() {
        viewPager.setCurrentItem(0);
    }

    /**
     * True puts the email page into password-restoration mode; false shows it in whatever mode was
     * last set.
     */
    public void showEmailInput(boolean isFirstLogged) {
        if (isFirstLogged) {
            EmailInputFragment fragment = ((EmailInputFragment) pagerAdapter.getItem(1));
            fragment.showPasswordRestoration();
        }
        viewPager.setCurrentItem(1);
    }

    /**
     * One instance per page is created up front, so the activity can reach any page's fragment
     * through getItem.
     */
    private class LoginPagerAdapter extends FragmentStatePagerAdapter {

        LoginFragment loginFragment;
        EmailInputFragment emailInputFragment;
        LoginResultFragment loginResultFragment;

        LoginPagerAdapter(FragmentManager fm) {
            super(fm);

            loginFragment = new LoginFragment();
            emailInputFragment = new EmailInputFragment();
            loginResultFragment = new LoginResultFragment();
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return emailInputFragment;
                case 2:
                    return loginResultFragment;
                case 0:
                // Any index other than 1 or 2 yields the login fragment.
                default:
                    return loginFragment;
            }
        }

        /**
         * When the activity is recreated, the pager hands back the fragments that it restored
         * instead of calling getItem, so each field is pointed at the fragment that is shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 1:
                    emailInputFragment = (EmailInputFragment) fragment;
                    break;
                case 2:
                    loginResultFragment = (LoginResultFragment) fragment;
                    break;
                case 0:
                default:
                    loginFragment = (LoginFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the three pages that getItem handles and the indexes the activity casts.
            return 3;
        }
    }
}
