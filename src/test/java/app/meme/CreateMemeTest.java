/*
 * Drives meme creation under Robolectric: each test instance sets up a MainActivity, and the
 * helpers find its PromptFragment, type a prompt, tap Create and wait for the MemeFragment placed
 * in the prompt's child container. holdIo stalls every Dispatchers.IO thread so the state in the
 * middle of a request can be checked. Tests cover blank and refused prompts, the blocking dialog,
 * the page's actions, counter clamping and strict parsing of the page's meme argument.
 */
package app.meme;

import static com.generator.meme.TestUtil.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.generator.meme.R;
import com.generator.meme.activity.MainActivity;
import com.generator.meme.utility.MainApp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.util.concurrent.CountDownLatch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import model.MemeRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating a meme on PromptFragment (MainActivity's first page), and the MemeFragment it shows. */
@RunWith(RobolectricTestRunner.class)
public class CreateMemeTest {
    /**
     * Built at field initialisation, so JUnit's new instance per test gives every test a freshly
     * created, started and resumed activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private PromptFragment prompt;

    /**
     * Null until a meme is created; the MemeFragment sits in the prompt's child fragment manager,
     * not the activity's.
     */
    private Fragment memeFragment() {
        return prompt.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Types the prompt and taps Create, as the user does on the first page. */
    private void create(String text, int taps) {
        // The prompt is looked up once, after waiting for it to resume, and later calls reuse the
        // same fragment.
        if (prompt == null) {
            await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PromptFragment && f.isResumed()));
            prompt = (PromptFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PromptFragment).findFirst().get();
        }
        ((TextView) prompt.requireView().findViewById(R.id.edit_text)).setText(text);
        // Each tap is a separate click on the same button; createMeme uses two taps to check that
        // a second tap during a request starts nothing more.
        for (int i = 0; i < taps; i++) prompt.requireView().findViewById(R.id.btn_create).performClick();
    }

    /** Creates a meme through the prompt page and waits for its MemeFragment. */
    private MemeFragment openMeme() {
        create("a cat meme", 1);
        await(() -> memeFragment() != null && memeFragment().isResumed());
        return (MemeFragment) memeFragment();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /** Occupies every thread of Dispatchers.IO until the returned latch is counted down. */
    private static CountDownLatch holdIo() {
        CountDownLatch hold = new CountDownLatch(1);
        // Matches Dispatchers.IO's default limit, 64 threads or the core count if larger, so every
        // IO worker is taken and further IO work queues.
        int threads = Math.max(64, Runtime.getRuntime().availableProcessors());
        CountDownLatch busy = new CountDownLatch(threads);
        for (int i = 0; i < threads; i++) {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                busy.countDown();
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        }
        try {
            // Returns only once every task has started, so all IO threads are known to be blocked
            // before the caller goes on.
            busy.await();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return hold;
    }

    @Test
    public void createMeme() {
        // Whitespace-only input must toast and open neither the progress dialog nor a meme page.
        create(" \t ", 1);
        assertEquals("Please enter prompt", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(memeFragment());

        View input = prompt.requireView().findViewById(R.id.edit_text);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard first, so the assertion below can see that creating hides it.
        imm.showSoftInput(input, 0);
        CountDownLatch io = holdIo(); // the request waits until released, so the second tap comes while it runs
        Dialog dialog;
        try {
            create("a cat meme", 2);
            // While the request is held: keyboard hidden, one dialog that cannot be cancelled
            // despite two taps, and isSubmitting set.
            assertFalse(shadowOf(imm).isSoftInputVisible());
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertTrue(prompt.isSubmitting.get());
        } finally {
            // Released in finally so a failed assertion cannot leave IO blocked for the tests that
            // follow.
            io.countDown();
        }
        await(() -> !dialog.isShowing());
        assertFalse(prompt.isSubmitting.get());
        MemeFragment fragment = (MemeFragment) memeFragment();
        // The meme argument is read back with the Gson instance held by MainApp.
        MemeRepository meme = ((Gson) MainApp.Companion.getInstance().getGson().getValue())
                .fromJson(fragment.requireArguments().getString("meme"), MemeRepository.class);
        // The image URL must end in /images/<id>.png for the meme's own id.
        assertTrue(meme.getImageUrl().endsWith("/images/" + meme.getId() + ".png"));
        await(() -> ((ImageView) fragment.requireView().findViewById(R.id.ivImage)).getDrawable() != null);
        // A fresh meme shows zero on all three counters, and the one dialog shown earlier is still
        // the only one.
        assertEquals("0", text(fragment, R.id.shareTextView));
        assertEquals("0", text(fragment, R.id.btn_view));
        assertEquals("0", text(fragment, R.id.btn_download));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusedPromptToastsAndClosesDialog() {
        create("\u0085", 1); // not blank to the app's trim, blank to the server's: 400
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> !dialog.isShowing());
        // A refused prompt gets the same toast as a network failure, clears the submitting flag
        // and opens no page.
        assertEquals("Please check your internet", ShadowToast.getTextOfLatestToast());
        assertFalse(prompt.isSubmitting.get());
        assertNull(memeFragment());
    }

    @Test
    public void memeActions() {
        MemeFragment fragment = openMeme();
        fragment.requireView().findViewById(R.id.shareTextView).performClick();
        await(() -> text(fragment, R.id.shareTextView).equals("1"));
        // Sharing starts a chooser through the host activity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        fragment.requireView().findViewById(R.id.btn_view).performClick();
        await(() -> text(fragment, R.id.btn_view).equals("1"));

        fragment.requireView().findViewById(R.id.btn_download).performClick(); // downloadMeme runs LikeMemeTask: liked, +1
        await(() -> text(fragment, R.id.btn_download).equals("1"));
        // Each action changed only its own counter; the earlier ones still read 1.
        assertEquals("1", text(fragment, R.id.shareTextView));
        assertEquals("1", text(fragment, R.id.btn_view));

        fragment.requireView().findViewById(R.id.menu_image_view).performClick();
        // The menu opens as a PopupWindow whose first list item is Report.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Report", ((ListView) popup.getContentView()).getAdapter().getItem(0).toString());
        popup.dismiss();

        controller.pause(); // back goes past the paused meme page to MainActivity, which finishes
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // While paused, the back press finishes the activity and leaves the meme page in place.
        assertSame(fragment, memeFragment());
        controller.resume();
        // Once resumed, back removes the meme page from the prompt's container.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> memeFragment() == null);
    }

    @Test
    public void counterClampsOnlyDownloads() {
        MemeFragment fragment = openMeme();
        MemeRepository meme = new Gson().fromJson("{\"id\":\"x\",\"shareCount\":2,\"viewCount\":2,\"downloadCount\":2}", MemeRepository.class);
        // Kinds 0, 1 and 2 update share, view and download in that order, each from a count of 2:
        // 2 - 5 gives -3 for share and view, while download stops at 0.
        for (int kind = 0; kind < 3; kind++) new CounterTextUpdater(fragment, meme, kind).invoke(-5);
        assertEquals("-3", text(fragment, R.id.shareTextView));
        assertEquals("-3", text(fragment, R.id.btn_view));
        assertEquals("0", text(fragment, R.id.btn_download));
    }

    @Test
    public void memeArgumentMustEndAfterTheObject() { // a lone object is accepted: openMeme's page
        String json = openMeme().requireArguments().getString("meme");
        MemeFragment trailing = new MemeFragment();
        Bundle args = new Bundle();
        // Appending " {}" keeps the first object valid but leaves content after it, which must be
        // refused when the fragment is created.
        args.putString("meme", json + " {}");
        trailing.setArguments(args);
        assertThrows(JsonSyntaxException.class,
                () -> prompt.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, trailing).commitNow());
    }
}
