/*
 * Hosts a two-page pager in which page 0 lists events and page 1 shows one event. The event list
 * calls openEvent, which gives the chosen event to page 1 and moves there, and Back from page 1
 * returns to page 0. The adapter keeps both fragments in fields, and instantiateItem repoints
 * those fields at the fragments the pager really shows, so openEvent reaches the live page.
 */
package com.ralvatec.easysign.main;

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
import com.ralvatec.easysign.main.events.EventListFragment;
import com.ralvatec.easysign.main.home.HomeFragment;
import com.ralvatec.easysign.models.Event;

public class MainActivity extends AppCompatActivity {

    MainPagerAdapter pagerAdapter;
    @BindView(R.id.view_pager) ViewPagerNoSwipe viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_pager);
        ButterKnife.bind(this);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // On page 0, Back does the default and leaves the activity; on page 1 it only returns to
        // the list.
        if (viewPager.getCurrentItem() != 1) {
            super.onBackPressed();
        }else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * getItem(1) returns the homeFragment field, which instantiateItem keeps pointing at the shown
     * fragment, so setEvent updates the visible page before the pager switches to it.
     */
    public void openEvent(Event selectedEvent){
        ((HomeFragment)pagerAdapter.getItem(1)).setEvent(selectedEvent);
        viewPager.setCurrentItem(1);
    }

    private class MainPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Both fragments are built with the adapter, and after recreation instantiateItem replaces
         * them with the restored ones.
         */
        EventListFragment eventListFragment = new EventListFragment();
        HomeFragment homeFragment = new HomeFragment();

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount limits positions to 0 and 1, so every position other than 0 is the home
            // page.
            if (position == 0){
                return eventListFragment;
            }else {
                return homeFragment;
            }
        }

        /**
         * When the activity is recreated, the pager hands back the fragments that it restored
         * instead of calling getItem, so each field is pointed at the fragment that is shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0){
                eventListFragment = (EventListFragment) fragment;
            }else {
                homeFragment = (HomeFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
