/*
 * Tests CardPrivacyActivity, opened from the home page's privacy button, with the app pointed at a
 * local backend. Photo slots are filled by answering the card area's chooser with a gallery file,
 * or by writing into the camera intent's output URI. The signature comes from PrivacyActivity's
 * result, and the type from the spinner. Each step lands only when receiveResult delivers the
 * result. Tests then press apply and check the progress texts, the toasts, and the fields the
 * backend recorded.
 */
package com.ralvatec.easysign.card_privacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.*;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.*;

import com.ralvatec.easysign.*;
import com.ralvatec.easysign.models.Question;
import com.ralvatec.easysign.privacy_signature.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardPrivacyActivityTest {

    /**
     * The application context supplies the cache dir, strings, the content resolver and the
     * preferences.
     */
    private final Context c = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private CardPrivacyActivity a;

    @Before
    public void setUp() throws IOException {
        backend = AppHost.start();
        // FileProvider keeps each authority's roots for the process; each test has its own files dir.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void tearDown() {
        backend.stop();
        // A test may have put a gateway server on the backend's port; stopping it keeps the next
        // test's start from clashing.
        AppHost.stopGateway();
    }

    private void open() throws IOException {
        // fromHome returns the intent that the privacy button starts, carrying the selected event,
        // so the activity opens on that event.
        a = Robolectric.buildActivity(CardPrivacyActivity.class, AppHost.fromHome(R.id.privacy_button)).setup().get();
    }

    /** Writes a JPEG of side x side noise pixels (0: nothing). */
    private static void write(OutputStream out, int side) throws IOException {
        // try (out) closes the caller's stream in every case, including side 0, where no bytes are
        // written.
        try (out) {
            // Seeding Random with side makes each size's pixels repeatable, and OR-ing 0xff000000
            // makes every pixel opaque.
            int[] px = new Random(side).ints(side * side).map(p -> p | 0xff000000).toArray();
            if (side > 0) Bitmap.createBitmap(px, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private File jpeg(String name, int side) throws IOException {
        File f = new File(c.getCacheDir(), name);
        write(new FileOutputStream(f), side);
        return f;
    }

    private IntentForResult tap(int id) {
        a.findViewById(id).performClick();
        // Returns the for-result request that the click started, whose intent is then answered
        // through receiveResult.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** Answers the card area's chooser with a gallery pick of image; returns the app's file. */
    private File pick(File image) {
        shadowOf(a).receiveResult(tap(R.id.take_card_layout).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // If slot 2 is filled, the pick went there; otherwise it went to slot 1. So one helper
        // serves both the first and the second photo.
        return a.getPhotoToShow(a.getPhotoToShow(2) != null ? 2 : 1);
    }

    /** Answers the signature area with signature and answers 1, 0, 1. */
    private void signed(byte[] signature) {
        ArrayList<Question> questions = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            questions.add(new Question());
            // 1 - i % 2 gives 1, 0, 1 for i = 0, 1, 2.
            questions.get(i).setAnswer(1 - i % 2);
        }
        shadowOf(a).receiveResult(tap(R.id.take_signature_layout).intent, Activity.RESULT_OK,
                new Intent().putExtra("signature", signature).putExtra("questions", questions));
    }

    private void chooseType(int position) {
        ((Spinner) a.findViewById(R.id.drop_down_menu)).setSelection(position);
        // Running the looper for 100 ms lets the spinner's selection be handled before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void apply() {
        a.findViewById(R.id.apply_button).performClick();
    }

    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void preview(int id, int button) {
        a.findViewById(id).performClick();
        View container = a.findViewById(R.id.preview_container);
        // Waits until the preview has put the requested button on screen.
        AppHost.runUntil(() -> container.findViewById(button) != null && container.findViewById(button).isShown());
        container.findViewById(button).performClick();
        assertFalse(shown(R.id.preview_container));
        // Waits until the manager holds a single fragment again before the next step.
        AppHost.runUntil(() -> a.getSupportFragmentManager().getFragments().size() == 1);
    }

    /** The texts the upload dialog shows from now on. */
    private List<String> progressShown() {
        List<String> texts = new ArrayList<>();
        // Each fragment started after this call is cast to a DialogFragment with a progress_text
        // view. false limits this to the activity's own fragment manager, not child managers.
        a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                ((TextView) ((DialogFragment) f).getDialog().findViewById(R.id.progress_text)).addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }
                    // Only afterTextChanged records, so the list holds each text the view took, in
                    // order.
                    public void afterTextChanged(Editable s) { texts.add(s.toString()); }
                });
            }
        }, false);
        return texts;
    }

    @Test
    public void photosAndSignatureAreSent() throws IOException {
        open();
        assertEquals("Fiera Arredo Nord", ((TextView) a.findViewById(R.id.event_title_text)).getText().toString());
        File large = jpeg("large.jpg", 1000);
        long size = large.length();
        // A 1000 by 1000 noise JPEG at quality 100 passes 1,048,576 bytes, so the next check can
        // show that the app stored a smaller copy.
        assertTrue(size > 1024 * 1024);
        File first = pick(large);
        assertTrue(first.length() < size);
        assertTrue(shown(R.id.first_preview) && !shown(R.id.second_preview));

        IntentForResult chooser = tap(R.id.take_card_layout);
        // The chooser's first initial intent is the camera one; its EXTRA_OUTPUT URI is where the
        // app expects the new photo.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The FileProvider is created from the manifest's entry, so the content resolver can open
        // the camera's output URI for writing.
        Robolectric.buildContentProvider(FileProvider.class).create(c.getPackageManager()
                .resolveContentProvider("com.ralvatec.easysign.fileprovider", PackageManager.GET_META_DATA));
        write(c.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 200);
        // A camera answer carries no data intent; the app reads the file it named in EXTRA_OUTPUT.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        File second = a.getPhotoToShow(2);
        assertTrue(second.getName().startsWith("camera_") && shown(R.id.second_preview));
        // Going back from a preview must leave slot 1's file in place.
        preview(R.id.first_preview, R.id.back_button);
        assertEquals(first, a.getPhotoToShow(1));

        IntentForResult privacy = tap(R.id.take_signature_layout);
        assertEquals(PrivacyActivity.class.getName(), privacy.intent.getComponent().getClassName());
        assertEquals("Fiera Arredo Nord", privacy.intent.getStringExtra("eventTitle"));
        Intent result = PrivacyActivityTest.sign(privacy.intent, true, false, true);
        shadowOf(a).receiveResult(privacy.intent, Activity.RESULT_OK, result);
        // apply_button is selected once a photo and the signature are both present; 691 and 695
        // check the same.
        assertTrue(a.findViewById(R.id.apply_button).isSelected());
        // Position 13 is the type the app sends as brand Altro, as the last assertion shows.
        chooseType(13);
        List<String> progress = progressShown();
        apply();
        AppHost.runUntil(a::isFinishing);
        // Three parts: each one done adds a third.
        assertTrue(progress.containsAll(Arrays.asList("33%", "66%")));
        assertEquals("100%", progress.get(progress.size() - 1));
        assertEquals(c.getString(R.string.data_sent), ShadowToast.getTextOfLatestToast());
        Map<String, String> got = backend.acquisitions().get(0);
        // Joins the recorded fields into one string: event 101, answers 1 0 1, brand Altro, then
        // the recorded lengths of both photos and the signature. These must equal the local file
        // and signature sizes.
        assertEquals("101 1 0 1 Altro " + first.length() + " " + second.length() + " " + result.getByteArrayExtra("signature").length,
                String.join(" ", got.get("id_evento"), got.get("privacy_1"), got.get("privacy_2"), got.get("privacy_3"),
                        got.get("brand"), got.get("biglietto_img1"), got.get("biglietto_img2"), got.get("firma_img1")));
    }

    @Test
    public void applyNeedsPhotoSignatureAndType() throws IOException {
        open();
        pick(jpeg("p.jpg", 50));
        apply();
        // Without a signature, apply shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        signed(new byte[100]);
        assertTrue(a.findViewById(R.id.apply_button).isSelected());
        apply();
        // With photo and signature present, the missing type is the first thing reported.
        assertEquals("Attenzione, devi scegliere tipologia", ShadowToast.getTextOfLatestToast());
        a.deletePhoto(1);
        assertFalse(a.findViewById(R.id.apply_button).isSelected());
        chooseType(1);
        // With a type but no photo, apply opens no progress dialog.
        apply();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("progressDialog"));
    }

    @Test
    public void deletingAPhotoMovesTheSecondUp() throws IOException {
        open();
        File first = pick(jpeg("p1.jpg", 50));
        File second = pick(jpeg("p2.jpg", 60));
        // Deleting slot 1 removes its file and moves the slot 2 photo up to slot 1.
        preview(R.id.first_preview, R.id.delete_button);
        assertFalse(first.exists());
        assertEquals(second, a.getPhotoToShow(1));
        assertTrue(shown(R.id.first_preview) && !shown(R.id.second_preview));
        // With slot 2 free again, the new pick lands there; deleting it leaves slot 1 as it was.
        File third = pick(jpeg("p3.jpg", 70));
        preview(R.id.second_preview, R.id.delete_button);
        assertFalse(third.exists());
        assertEquals(second, a.getPhotoToShow(1));
        assertTrue(shown(R.id.first_preview) && !shown(R.id.second_preview));
    }

    private void sendExpecting(String toast) {
        // apply must still be clickable after an earlier failed send, since the error cases below
        // reuse the same activity.
        assertTrue(a.findViewById(R.id.apply_button).isClickable());
        apply();
        AppHost.runUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uploadErrorCodes() throws IOException {
        open();
        // An empty card file and an empty signature still let apply send, so each error text below
        // comes from the backend.
        pick(jpeg("empty.jpg", 0));
        signed(new byte[0]);
        chooseType(5);
        List<String> progress = progressShown();
        // Each send is answered before the state changes for the next one, so every toast matches
        // exactly one cause.
        sendExpecting("At least one image of business card required");
        a.deletePhoto(1);
        pick(jpeg("p.jpg", 50));
        sendExpecting("Signature image is missing");
        signed(new byte[100]);
        // A token the backend does not expect gives Wrong appToken; the next line restores it.
        backend.data().app_token = "another";
        sendExpecting("Wrong appToken");
        backend.data().app_token = c.getString(R.string.app_token);
        backend.data().events.clear();
        // With no events stored, the backend answers with an error the app shows as Unexpected
        // error, and the activity stays open.
        sendExpecting("Unexpected error");
        assertFalse(a.isFinishing());
        Prefs.getInstance().setUserToken("unknown", c);
        sendExpecting("Wrong userToken");
        // An unknown user token finishes the activity and clears the stored token to an empty
        // string.
        assertTrue(a.isFinishing());
        assertEquals("", Prefs.getInstance().getUserToken(c));
        // No failed send may be recorded as an acquisition.
        assertTrue(backend.acquisitions().isEmpty());
        // Two parts: the photo done is half; both done (the last sends) is all.
        assertTrue(progress.containsAll(Arrays.asList("50%", "100%")));

        backend.stop();
        // With the backend down, the call fails and the app shows its check-connection text.
        sendExpecting(c.getString(R.string.check_connection));
        // A 502 HTML page from the gateway is answered without a new toast, so the test waits for
        // the call to finish rather than for a toast.
        AppHost.badGateway(backend);
        int toasts = ShadowToast.shownToastCount();
        apply();
        AppHost.runUntilAnswered();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
