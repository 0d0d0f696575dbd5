/*
 * Shows trader search and trader details as two pages of a ViewPagerNoSwipe, with TradersFragment
 * on page 0 and TradersDetailsFragment on page 1. The search page calls showTradersDetails, which
 * fills the details fragment the adapter keeps a reference to and then moves to page 1. Back on
 * page 1 returns to page 0; on any other page it leaves through the default handling.
 */
package com.ralvatec.easysign.traders;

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
import com.ralvatec.easysign.traders.traders_search.TradersFragment;

public class TradersActivity extends AppCompatActivity {

    TradersPagerAdapter pagerAdapter;

    @BindView(R.id.view_pager)
    ViewPagerNoSwipe viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_pager);
        // Binding assigns viewPager, so it must come before the adapter setup below.
        ButterKnife.bind(this);

        pagerAdapter = new TradersPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        if(viewPager.getCurrentItem() != 1){
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * setTrader writes straight into the details fragment's views, so that fragment's view must
     * already exist when this is called. The page switch comes second, so the page is already
     * filled when it appears.
     */
    public void showTradersDetails(Company trader){
        pagerAdapter.tradersDetailsFragment.setTrader(trader);
        viewPager.setCurrentItem(1);
    }

    private class TradersPagerAdapter extends FragmentStatePagerAdapter{

        /**
         * The adapter always hands out these same two instances and never creates new ones in
         * getItem. After a recreation, instantiateItem points them at the restored fragments.
         */
        TradersFragment tradersFragment = new TradersFragment();
        TradersDetailsFragment tradersDetailsFragment = new TradersDetailsFragment();

        TradersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                // The default label falls through to case 0, so any position other than 1 yields
                // the search fragment.
                default:
                case 0:
                    return tradersFragment;
                case 1:
                    return tradersDetailsFragment;
            }
        }

        /**
         * When the activity is recreated, the pager hands back the fragments that it restored
         * instead of calling getItem, so each field is pointed at the fragment that is shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position){
                default:
                case 0:
                    // These casts rely on position 0 holding a TradersFragment and position 1 a
                    // TradersDetailsFragment, which is what getItem returns.
                    tradersFragment = (TradersFragment) fragment;
                    break;
                case 1:
                    tradersDetailsFragment = (TradersDetailsFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages only, matching the two positions that getItem and onBackPressed handle.
            return 2;
        }

    }
}
