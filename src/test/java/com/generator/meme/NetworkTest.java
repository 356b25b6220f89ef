/*
 * Runs the app's network call classes end to end against the stub server, each inside runBlocking,
 * then reads the results back through MemePagingSource pages. Memes are created first through
 * TestUtil, and the count and toggle calls act on them. Page loads at a given skip then check both
 * the counts and the paging keys; the newest meme heads page 0 only because it was created last.
 */
package com.generator.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;
import app.dorritor.CountDownloadCall;
import app.dorritor.CountShareCall;
import app.dorritor.LikeMemeCall;
import app.dorritor.ReportMemeCall;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import model.MemePagingSource;
import model.MemeRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each call of network.MemeApi through the app's own classes, answered by the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Blocks the test thread until the suspend block returns; the lambda takes the place of a
     * Kotlin suspend lambda, receiving the scope and the continuation it must pass on.
     */
    private static <T> T run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Loads one refresh page of up to 10 memes from the given skip, without placeholders, from a
     * fresh MemePagingSource; an error result would fail the cast with ClassCastException.
     */
    private static PagingSource.LoadResult.Page<Integer, MemeRepository> page(int skip) throws InterruptedException {
        return (PagingSource.LoadResult.Page<Integer, MemeRepository>) run((s, c) ->
                new MemePagingSource(false).load(new PagingSource.LoadParams.Refresh<>(skip, 10, false), c));
    }

    @Test
    public void countsAndPagesReachTheServer() throws Exception {
        MemeRepository older = TestUtil.createMeme("net older");
        MemeRepository meme = TestUtil.createMeme("net newer");
        // One share and two downloads, which the page read below must show as 1 and 2.
        run((s, c) -> new CountShareCall(meme).count(c));
        run((s, c) -> new CountDownloadCall(meme).count(c));
        run((s, c) -> new CountDownloadCall(meme).count(c));
        PagingSource.LoadResult.Page<Integer, MemeRepository> first = page(0);
        MemeRepository counted = first.getData().get(0); // newest first
        assertEquals(meme.getId(), counted.getId());
        assertEquals(1, counted.getShareCount());
        assertEquals(2, counted.getDownloadCount());
        // Read from skip 0, the next key equals the number of items returned, and skip 1 below
        // starts at the older meme, so the key counts memes skipped.
        assertEquals(Integer.valueOf(first.getData().size()), first.getNextKey());
        assertEquals(older.getId(), page(1).getData().get(0).getId());
        // A skip past every meme gives an empty page whose null next key ends paging.
        PagingSource.LoadResult.Page<Integer, MemeRepository> end = page(1_000_000);
        assertTrue(end.getData().isEmpty());
        assertNull(end.getNextKey());
    }

    @Test
    public void likeAndReportToggle() throws Exception {
        MemeRepository meme = TestUtil.createMeme("net toggles");
        LikeMemeCall like = new LikeMemeCall(RuntimeEnvironment.getApplication(), meme);
        // The same LikeMemeCall toggles, returning true and then false; an identical second report
        // likewise returns false.
        assertEquals(true, run((s, c) -> like.like(c)));
        assertEquals(false, run((s, c) -> like.like(c)));
        assertEquals(true, run((s, c) -> new ReportMemeCall(meme, "rude", "Spam").report(c)));
        assertEquals(false, run((s, c) -> new ReportMemeCall(meme, "rude", "Spam").report(c)));
        assertEquals(0, page(0).getData().get(0).getViewCount()); // liked, then unliked
    }
}
