/*
 * Runs the company search flow in one activity whose pager ignores swipes. Only the back key and
 * the two show methods change pages. showSearchResults fills the results fragment and moves to it,
 * and showCompanyDetails fills the details fragment and moves to it. Both write through the
 * adapter's fragment fields. instantiateItem keeps those fields pointed at the fragments the pager
 * really shows.
 */
package com.ralvatec.easysign.passaggi;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.ViewPagerNoSwipe;
import com.ralvatec.easysign.models.Company;
import com.ralvatec.easysign.passaggi.details.PassaggiDetailsFragment;
import com.ralvatec.easysign.passaggi.input.PassaggiInputFragment;
import com.ralvatec.easysign.passaggi.results.PassaggiResultsFragment;

import java.util.List;

/**
 * Three fixed pages: 0 the search input, 1 the results, 2 the details of one chosen company.
 */
public class PassaggiActivity extends AppCompatActivity {

    /**
     * Created in onCreate; the show methods reach the page fragments through it, so they must not
     * run before onCreate.
     */
    PassaggiPagerAdapter pagerAdapter;

    @BindView(R.id.view_pager)
    ViewPagerNoSwipe viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_pager);
        ButterKnife.bind(this);

        // The adapter uses the activity's fragment manager, which restores saved pages after a
        // recreation.
        pagerAdapter = new PassaggiPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps all three pages alive, so results and details have their views when filled.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onBackPressed() {
        // Back goes one page back; only the input page leaves the activity.
        if (viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    /**
     * Data goes in before the page switch, so page 1 is already filled when it appears; query
     * travels along with the list.
     */
    public void showSearchResults(List<Company> searchResult, String query) {
        pagerAdapter.resultsFragment.setResults(searchResult, query);
        viewPager.setCurrentItem(1);
    }

    /**
     * The company comes from the results page. setCompany also empties the name and notes inputs.
     */
    public void showCompanyDetails(Company company) {
        pagerAdapter.detailsFragment.setCompany(company);
        viewPager.setCurrentItem(2);
    }

    /**
     * The state adapter saves fragment state. After recreation, restored fragments replace the
     * instances built in these fields.
     */
    private class PassaggiPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Built when the adapter is built; instantiateItem may swap each one for a restored
         * fragment.
         */
        PassaggiInputFragment inputFragment = new PassaggiInputFragment();
        PassaggiResultsFragment resultsFragment = new PassaggiResultsFragment();
        PassaggiDetailsFragment detailsFragment = new PassaggiDetailsFragment();

        PassaggiPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount limits positions to 0, 1 and 2; any other value would fall to the input
            // page.
            switch (position) {
                case 1:
                    return resultsFragment;
                case 2:
                    return detailsFragment;
                case 0:
                default:
                    return inputFragment;
            }
        }

        /**
         * When the activity is recreated, the pager hands back the fragments that it restored
         * instead of calling getItem, so each field is pointed at the fragment that is shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment it already holds for this position, or else creates one
            // through getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 1:
                    resultsFragment = (PassaggiResultsFragment) fragment;
                    break;
                case 2:
                    detailsFragment = (PassaggiDetailsFragment) fragment;
                    break;
                case 0:
                default:
                    inputFragment = (PassaggiInputFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the three cases in getItem and instantiateItem.
            return 3;
        }
    }
}
