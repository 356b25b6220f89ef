/*
 * Tests a meme page's actions against the server. open builds a MainActivity and adds a
 * MemePagerFragment over one meme on top of its content, then returns the pager's view for direct
 * clicks. click waits for a new toast and checks its text; openReport and pick walk the menu popup
 * and the report dialog, and report submits one complete report. Tests cover sharing, like
 * toggling, saving to the gallery, report validation, failures for an unknown meme or a missing
 * image, and count formatting.
 */
package com.generator.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.dorritor.MemeUtils;
import app.meme.MemePagerFragment;
import com.generator.meme.activity.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import model.MemeRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A meme's share, like, download and report actions in the meme pager, and its count labels. */
@RunWith(RobolectricTestRunner.class)
public class MemeActionsTest {
    /**
     * The Robolectric application, used to reach its latest popups and its content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /** The meme pager over one meme, as the gallery opens it; returns the meme's page. */
    private View open(MemeRepository meme) {
        // Reassigned on each open call, so shadowOf(activity) checks the host of the most recent
        // pager.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MemePagerFragment pager = new MemePagerFragment();
        pager.memes = new ArrayList<>(List.of(meme));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        // Waits until the pager has bound the meme's page with its share label.
        TestUtil.await(() -> pager.requireView().findViewById(R.id.shareTextView) != null);
        return pager.requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Clicks the view and waits for the toast. */
    private static void click(View view, String toast) {
        // Counting toasts before the click lets the wait tell a new toast from an earlier one with
        // the same text.
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        TestUtil.await(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Menu image → popup "Report" → the report dialog. */
    private Dialog openReport(View page) {
        page.findViewById(R.id.menu_image_view).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        // Waits until the report dialog is showing.
        TestUtil.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an option from the dialog's dropdown. */
    private void pick(Dialog dialog, int position) {
        ((android.widget.AutoCompleteTextView) dialog.findViewById(R.id.option_view)).showDropDown();
        // The option dropdown is a ListPopupWindow; clicking its list item selects the option as a
        // user tap does.
        ListView list = shadowOf(app).getLatestListPopupWindow().getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private void report(View page, String toast) {
        Dialog dialog = openReport(page);
        // Option 1 plus a non-blank reason makes the form valid, so submitting must toast and
        // dismiss the dialog.
        pick(dialog, 1);
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("rude words");
        click(dialog.findViewById(R.id.btn_submit), toast);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSavesCountsAndOpensChooser() throws Exception {
        MemeRepository meme = TestUtil.createMeme("share me");
        View page = open(meme);
        page.findViewById(R.id.shareTextView).performClick();
        // Sharing saves the image as <id>.png in the memes folder and raises the share label to 1.
        TestUtil.await(() -> text(page, R.id.shareTextView).equals("1"));
        String name = meme.getId() + ".png";
        // MemeUtils resolves its folder once per process, so it is the folder of the first test here.
        assertTrue(new File(MemeUtils.memesDirectory, name).length() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is the saved file's content URI under the
        // app's provider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.generator.meme.provider/memes/" + name), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void likeTogglesTheCounter() throws Exception {
        MemeRepository made = TestUtil.createMeme("like me");
        // From a download count of 5, the first tap likes and shows 6; the second unlikes and
        // shows 4.
        View page = open(new MemeRepository(made.getId(), made.getImageUrl(), 0, 0, 5));
        page.findViewById(R.id.btn_download).performClick(); // wired to LikeMemeTask
        TestUtil.await(() -> text(page, R.id.btn_download).equals("6"));
        page.findViewById(R.id.btn_download).performClick();
        TestUtil.await(() -> text(page, R.id.btn_download).equals("4"));
    }

    @Test
    public void downloadSavesToGalleryOnce() throws Exception {
        MemeRepository meme = TestUtil.createMeme("download me");
        View page = open(meme);
        // Saving raises the view label to 1 and toasts the saved message.
        click(page.findViewById(R.id.btn_view), "File file saved to Gallery"); // wired to DownloadMemeTask
        assertEquals("1", text(page, R.id.btn_view));
        String name = meme.getId() + ".png";
        // The MediaStore row for <id>.png must exist with is_pending 0.
        Uri images = MediaStore.Images.Media.getContentUri("external_primary");
        try (Cursor row = app.getContentResolver().query(images, null, "_display_name=?", new String[] {name}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow("is_pending"))); // published after the copy
        }
        // A file with the same name in Pictures makes the next download refuse with "File already
        // downloaded".
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        assertTrue(new File(pictures, name).createNewFile());
        click(page.findViewById(R.id.btn_view), "File already downloaded");
    }

    @Test
    public void reportDialogChecksOptionThenReason() throws Exception {
        View page = open(TestUtil.createMeme("report me"));
        Dialog dialog = openReport(page);
        TextInputLayout option = dialog.findViewById(R.id.til_option);
        TextInputLayout reason = dialog.findViewById(R.id.til_reason);
        dialog.findViewById(R.id.btn_submit).performClick();
        // With both fields empty, only the option is flagged; the reason is checked only after an
        // option is chosen.
        assertEquals("Required", option.getError()); // option first: both missing, only it is marked
        assertNull(reason.getError());
        pick(dialog, 0);
        assertNull(option.getError());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("   ");
        // Submitting with only spaces as the reason flags the reason as missing.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("Required", reason.getError());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("spam");
        // Typing clears the reason's error without a submit.
        assertNull(reason.getError());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The first report succeeds; a second one for the same meme is refused.
        report(page, "Reported");
        report(page, "Already reported");
    }

    @Test
    public void unknownMemeFailsEveryAction() throws Exception {
        MemeRepository made = TestUtil.createMeme("missing");
        // An id the server does not know makes every action toast the network message, leave its
        // count as given and start no chooser.
        View page = open(new MemeRepository("no-such-meme", made.getImageUrl(), 0, 0, 5));
        String toast = "Please check your internet";
        click(page.findViewById(R.id.shareTextView), toast);
        assertEquals("0", text(page, R.id.shareTextView));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        click(page.findViewById(R.id.btn_download), toast);
        assertEquals("5", text(page, R.id.btn_download));
        click(page.findViewById(R.id.btn_view), toast);
        assertEquals("0", text(page, R.id.btn_view));
        report(page, toast);
        // A known id whose image URL points nowhere makes sharing fail while the image downloads.
        View noImage = open(new MemeRepository(made.getId(), made.getImageUrl().replace(".png", "-gone.png"), 0, 0, 0));
        click(noImage.findViewById(R.id.shareTextView), toast);
        click(noImage.findViewById(R.id.shareTextView), toast); // a failed download leaves no file behind
        assertEquals("0", text(noImage, R.id.shareTextView));
    }

    @Test
    public void countLabels() {
        // Worked examples: 999 stays as is, 1000 gives 1.0k, 1500 gives 1.5k, 2500000 gives 2.5M,
        // and Integer.MAX_VALUE (2147483647) gives 2.1B.
        String[] expected = {"0", "999", "1.0k", "1.5k", "2.5M", "2.1B"};
        int[] counts = {0, 999, 1000, 1500, 2500000, Integer.MAX_VALUE};
        for (int i = 0; i < counts.length; i++) assertEquals(expected[i], MemeUtils.formatCount(counts[i]));
    }
}
