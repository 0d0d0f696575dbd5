package com.ralvatec.easysign.privacy_signature;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.ViewPagerNoSwipe;
import com.ralvatec.easysign.models.PrivacyData;
import com.ralvatec.easysign.models.Question;
import com.ralvatec.easysign.privacy_signature.privacy_questions.PrivacyQuestionsFragment;
import com.ralvatec.easysign.privacy_signature.privacy_statements.PrivacyStatementsFragment;
import com.ralvatec.easysign.privacy_signature.signature.SignatureFragment;

import java.util.List;

/**
 * Pager with four steps: questions (0), Italian statement (1), English statement (2), signature
 * (3). Swiping is not used to move between them; the methods below set the page.
 */
public class PrivacyActivity extends AppCompatActivity implements PrivacyView {

    PagerAdapter pagerAdapter;
    PrivacyData privacyData;
    private PrivacyPresenter presenter;

    @BindView(R.id.view_pager)
    ViewPagerNoSwipe viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_pager);
        ButterKnife.bind(this);
        presenter = new PrivacyPresenterImpl(this);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 4, every page stays created, so the fragment fields in PagerAdapter
        // remain the fragments on screen.
        viewPager.setOffscreenPageLimit(4);
        // The data arrives later and asynchronously, through openPrivacyActivity, which needs
        // pagerAdapter.
        presenter.getPrivacyData();
    }

    @Override
    public void onBackPressed() {
        // Back from any page other than the first returns to the questions page instead of closing
        // the activity.
        if(viewPager.getCurrentItem() == 0) super.onBackPressed();
        else viewPager.setCurrentItem(0);
    }

    @SuppressWarnings("unused")
    public PrivacyData getPrivacyData(){
        return privacyData;
    }

    /**
     * This method shows the signature view to the user
     */
    public void toSignature(){
        viewPager.setCurrentItem(3);
    }

    /**
     * This method shows the privacy text view to the user
     */
    public void toPrivacyStatements(){
        // A call from the Italian page moves to the English one. From any other page it opens the
        // Italian one.
        if(viewPager.getCurrentItem() == 1) viewPager.setCurrentItem(2);
        else viewPager.setCurrentItem(1);
    }

    /**
     * This method returns to the caller the list of {@link Question} objects
     * @return a {@link List} of {@link Question} objects.
     * This list contains all the questions with the relative checkbox status
     */
    public List<Question> getQuestionsList(){
        return pagerAdapter.privacyQuestionsFragment.getQuestionList();
    }

    @Override
    public void openPrivacyActivity(PrivacyData data) {
        this.privacyData = data;
        onDataLoaded();
    }

    private void onDataLoaded(){
        // Both statement pages are the same fragment type; each is told its language code.
        pagerAdapter.italianFragment.onDataLoaded("it");
        pagerAdapter.englishFragment.onDataLoaded("en");
    }

    /**
     * This class is a {@link FragmentStatePagerAdapter} implementation
     * that adds 4 fragments in the pager
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        PrivacyQuestionsFragment privacyQuestionsFragment;
        PrivacyStatementsFragment italianFragment;
        PrivacyStatementsFragment englishFragment;
        SignatureFragment signatureFragment;

        PagerAdapter(FragmentManager fm){
            super(fm);
            privacyQuestionsFragment = new PrivacyQuestionsFragment();
            italianFragment = new PrivacyStatementsFragment();
            englishFragment = new PrivacyStatementsFragment();
            signatureFragment = new SignatureFragment();
        }

        @Override
        public Fragment getItem(int i) {
            switch(i){
                case 0: return privacyQuestionsFragment;
                case 1: return italianFragment;
                case 2: return englishFragment;
                case 3: return signatureFragment;
            }
            // Positions outside 0 to 3 fall back to the questions page.
            return privacyQuestionsFragment;
        }

        /**
         * When the activity is recreated, the pager hands back the fragments that it restored
         * instead of calling getItem, so each field is pointed at the fragment that is shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int i) {
            Fragment fragment = (Fragment) super.instantiateItem(container, i);
            switch(i){
                case 0: privacyQuestionsFragment = (PrivacyQuestionsFragment) fragment; break;
                case 1: italianFragment = (PrivacyStatementsFragment) fragment; break;
                case 2: englishFragment = (PrivacyStatementsFragment) fragment; break;
                case 3: signatureFragment = (SignatureFragment) fragment; break;
            }
            return fragment;
        }

        /**
         * Runs on recreation before the restored pages resume: the fields are pointed at them, and
         * data that has already loaded is handed to them.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            super.restoreState(state, loader);
            for (int i = 0; i < getCount(); i++) instantiateItem(viewPager, i);
            if (privacyData != null) onDataLoaded();
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
