/*
 * Robolectric tests drive PrivacyActivity against a backend that setUp starts and tearDown stops
 * for each test. The launch helpers take the activity through its lifecycle and wait for its data
 * and the signature page's layout. The other helpers reach views on the pager's pages: page 0
 * holds the questions, 1 and 2 the Italian and English statements, and 3 the signature pad. They
 * also answer question rows, draw a stroke and look for ink in a bitmap. The tests check
 * navigation, the result intent, recreation from saved state and that continuing needs every
 * question answered.
 */
package com.ralvatec.easysign.privacy_signature;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.kyanogen.signatureview.SignatureView;
import com.ralvatec.easysign.*;
import com.ralvatec.easysign.models.*;

import java.io.IOException;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyActivityTest {

    /**
     * Started fresh before each test and stopped after it, so edits one test makes to backend data
     * do not carry over to the next.
     */
    private BackendStandIn backend;
    /**
     * Set by each test; assertPage and text read from it.
     */
    private PrivacyActivity a;

    @Before
    public void setUp() throws IOException {
        backend = AppHost.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static PrivacyActivity open(Intent intent) {
        return launch(intent, null).get();
    }

    /**
     * Creates PrivacyActivity, from saved when it is recreated, waits for its stored data, then
     * resumes it and lays out its pages.
     */
    static ActivityController<PrivacyActivity> launch(Intent intent, Bundle saved) {
        // getPrivacyData is filled after create, so the start and resume steps wait until it is
        // non-null.
        ActivityController<PrivacyActivity> c = Robolectric.buildActivity(PrivacyActivity.class, intent).create(saved);
        AppHost.runUntil(() -> c.get().getPrivacyData() != null);
        c.start();
        // On recreation the state is restored between start and postCreate, the order Android
        // uses.
        if (saved != null) c.restoreInstanceState(saved);
        c.postCreate(saved).resume().visible();
        // A width above zero means the pad is laid out, so draw's coordinates fall inside it.
        AppHost.runUntil(() -> at(c.get(), 3, R.id.signature_view).getWidth() > 0);
        return c;
    }

    /** Answers the questions, signs and confirms; returns the result for the caller. */
    public static Intent sign(Intent intent, boolean... agree) {
        // agree[i] answers row i. Callers must pass one value per question, since continue stays
        // on page 0 until all are answered.
        PrivacyActivity a = open(intent);
        for (int i = 0; i < agree.length; i++) answer(a, i, agree[i]);
        at(a, 0, R.id.continue_button).performClick();
        draw(at(a, 3, R.id.signature_view));
        at(a, 3, R.id.apply_button).performClick();
        return shadowOf(a).getResultIntent();
    }

    static View at(PrivacyActivity a, int page, int id) {
        // Takes the page's fragment from the pager's adapter. It returns null rather than throwing
        // when that fragment has no view yet.
        View v = ((FragmentStatePagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).getItem(page).getView();
        return v == null ? null : v.findViewById(id);
    }

    /** Scrolls the questions to row i and returns its view. */
    static View row(PrivacyActivity a, int i) {
        RecyclerView list = (RecyclerView) at(a, 0, R.id.question_container);
        // RecyclerView binds only rows near the screen, and findViewHolderForAdapterPosition gives
        // null until row i is bound, so the helper scrolls and then waits.
        list.scrollToPosition(i);
        AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void answer(PrivacyActivity a, int i, boolean agree) {
        row(a, i).findViewById(agree ? R.id.ib_agree : R.id.ib_disagree).performClick();
    }

    static void draw(View pad) {
        int[] actions = {ACTION_DOWN, ACTION_MOVE, ACTION_UP};
        // Events at times 0, 1 and 2 draw a V: down at (10,10), move to (50,40), up at (90,10).
        for (int i = 0; i < 3; i++) pad.dispatchTouchEvent(obtain(0, i, actions[i], 10 + 40 * i, 10 + 30 * (i % 2), 0));
    }

    static boolean inked(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // p & 0xff is the blue channel of an ARGB pixel, 255 on white and 0 on black. Below 100
        // counts only dark pixels, not faint anti-aliased edges. A bitmap with no dark pixel gives
        // false.
        for (int p : px) if ((p & 0xff) < 100) return true;
        return false;
    }

    private void assertPage(int page) {
        assertEquals(page, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private String text(int page, int id) {
        return ((TextView) at(a, page, id)).getText().toString();
    }

    @Test
    public void questionsStatementsAndSignatureGoBackToTheCaller() throws IOException {
        AppHost.fromHome(R.id.privacy_button);
        // The title comes from the intent extra, and the three rows from the backend's default
        // questions.
        a = open(new Intent().putExtra("eventTitle", "Fiera Arredo Nord"));
        assertEquals("Fiera Arredo Nord", text(0, R.id.event_title_text));
        assertEquals(3, ((RecyclerView) at(a, 0, R.id.question_container)).getAdapter().getItemCount());
        at(a, 0, R.id.privacy_statements_link).performClick();
        assertPage(1);
        assertTrue(text(1, R.id.statement_text).contains("Regolamento UE 2016/679"));
        at(a, 1, R.id.language_button).performClick();
        assertPage(2);
        assertTrue(text(2, R.id.statement_text).contains("EU Regulation 2016/679"));
        at(a, 2, R.id.back_button).performClick();
        assertPage(0);

        // Answers 1, 0, 1 are checked at the end as i % 2 == 0 ? 1 : 0, so agree stores 1 and
        // disagree stores 0.
        answer(a, 0, true);
        answer(a, 1, false);
        answer(a, 2, true);
        at(a, 0, R.id.continue_button).performClick();
        assertPage(3);
        SignatureView pad = (SignatureView) at(a, 3, R.id.signature_view);
        draw(pad);
        assertTrue(inked(pad.getSignatureBitmap()));
        // After clearing, back goes from page 3 to page 0. The earlier pad reference is then drawn
        // on again, which relies on the signature page keeping its view.
        at(a, 3, R.id.clear_signature_button).performClick();
        assertFalse(inked(pad.getSignatureBitmap()));
        a.onBackPressed();
        assertPage(0);
        at(a, 0, R.id.continue_button).performClick();
        draw(pad);
        at(a, 3, R.id.apply_button).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The signature is JPEG bytes, decoded here to show the stroke survives compression.
        byte[] jpeg = shadowOf(a).getResultIntent().getByteArrayExtra("signature");
        assertTrue(inked(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)));
        List<?> questions = (List<?>) shadowOf(a).getResultIntent().getSerializableExtra("questions");
        for (int i = 0; i < 3; i++) assertEquals(i % 2 == 0 ? 1 : 0, ((Question) questions.get(i)).getAnswer());
    }

    @Test
    public void statementsAndAnswersStillReachTheirPagesAfterTheActivityIsRecreated() throws IOException {
        AppHost.fromHome(R.id.privacy_button);
        Bundle saved = new Bundle();
        // The first activity is saved into the bundle and destroyed. A second one is built from
        // that bundle, as Android does when it recreates an activity.
        launch(new Intent(), null).pause().stop().saveInstanceState(saved).destroy();
        a = launch(new Intent(), saved).get();
        at(a, 0, R.id.privacy_statements_link).performClick();
        assertTrue(text(1, R.id.statement_text).contains("Regolamento UE 2016/679"));
        a.onBackPressed();
        for (int i = 0; i < 3; i++) answer(a, i, true);
        at(a, 0, R.id.continue_button).performClick();
        draw(at(a, 3, R.id.signature_view));
        at(a, 3, R.id.apply_button).performClick();
        // The recreated activity still returns all three questions.
        assertEquals(3, ((List<?>) shadowOf(a).getResultIntent().getSerializableExtra("questions")).size());
    }

    /** Six questions, more than fit: recycled rows must show their own question's answer. */
    @Test
    public void continueNeedsEveryQuestionAnswered() throws IOException {
        // Appends deep copies of the first three questions to the backend's "domande" array before
        // the activity opens, making six questions.
        JsonArray questions = backend.data().privacy.getAsJsonArray("domande");
        for (int i = 0; i < 3; i++) questions.add(questions.get(i).deepCopy());
        AppHost.fromHome(R.id.privacy_button);
        a = open(new Intent());
        // Continue with no answers, and later with three of six, must stay on page 0.
        at(a, 0, R.id.continue_button).performClick();
        assertPage(0);
        answer(a, 0, true);
        // Rows 0, 5 and 1 lie far apart, so answering them in this order forces row views to be
        // recycled.
        answer(a, 5, false);
        answer(a, 1, false);
        at(a, 0, R.id.continue_button).performClick();
        assertPage(0);
        // Walking back from row 5 rebinds recycled holders. Agree must show only on row 0,
        // disagree only on rows 1 and 5, and rows 2 to 4 show neither.
        for (int i = 5; i >= 0; i--) {
            View item = row(a, i);
            assertEquals("agree " + i, i == 0, item.findViewById(R.id.ib_agree).isSelected());
            assertEquals("disagree " + i, i == 1 || i == 5, item.findViewById(R.id.ib_disagree).isSelected());
        }
        // Once rows 2 to 4 are answered, continue reaches the signature page.
        for (int i = 2; i < 5; i++) answer(a, i, true);
        at(a, 0, R.id.continue_button).performClick();
        assertPage(3);
    }
}
