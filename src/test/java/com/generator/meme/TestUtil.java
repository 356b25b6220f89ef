package com.generator.meme;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.generator.meme.webService.CreateMemeBody;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.MemeRepository;
import network.ServiceProvider;
import org.robolectric.RuntimeEnvironment;

/** Shared test helpers: waiting on the main looper, and memes made on the stub server. */
public final class TestUtil {
    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    public static void await(BooleanSupplier condition) {
        // The wall clock is used, not the looper clock, so the 15 s limit holds however far
        // idleFor moves the looper.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            // Each round moves the looper clock 50 ms so delayed posts come due. The sleep gives
            // real threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // BooleanSupplier allows no checked exception, so an interrupt becomes a test
                // failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Creates a meme on the stub server through the app's MemeApi. */
    public static MemeRepository createMeme(String prompt) throws InterruptedException {
        CreateMemeBody body = new CreateMemeBody(prompt, Bridge.generateToken(RuntimeEnvironment.getApplication()));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ServiceProvider.INSTANCE.memeApi().createMeme(body, c));
    }
}
