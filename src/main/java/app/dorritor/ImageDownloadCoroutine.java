/*
 * Downloads an image from a URL into the shared memes directory and returns the local file,
 * packaged as a Kotlin suspend lambda whose whole body runs in one pass of invokeSuspend.
 * download, invoke and the coroutine machinery all end in invokeSuspend, and create makes a fresh
 * instance bound to a continuation with the same URL. The file name is derived from the URL alone,
 * so URLs that yield the same name share one cached file. Failures leave the method as their
 * original exception type.
 */
package app.dorritor;

import android.webkit.URLUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function2;


public final class ImageDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    /**
     * The arity passed to super is 2, matching Function2's scope and continuation arguments.
     */
    public ImageDownloadCoroutine(String url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    // Kotlin callers run the body directly, off the main thread: ImageDownloadCoroutine(url).download().
    public ImageDownloadCoroutine(String url) {
        this(url, null);
    }

    /**
     * Blocks the calling thread for the whole network copy, since invokeSuspend never suspends.
     */
    public final File download() {
        return (File) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ImageDownloadCoroutine(this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed result passed in by the coroutine machinery is rethrown here before any
            // file work starts.
            ResultKt.throwOnFailure(result);
            String address = this.url;
            // The MIME type image/png only guides the name guess when the URL gives no usable
            // name.
            String fileName = URLUtil.guessFileName(address, null, "image/png");
            File file = new File(MemeUtils.memesDirectory, fileName);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // An existing file is reused without downloading; a failed copy deletes its partial file.
            if (!file.exists()) {
                URL url = new URL(address);
                // The output stream is opened before the connection, so an unreachable URL still
                // leaves an empty file, which the catch deletes.
                try (OutputStream output = Files.newOutputStream(file.toPath());
                     InputStream input = url.openStream()) {
                    ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                } catch (Throwable copyFailure) {
                    file.delete();
                    throw copyFailure;
                }
            }
            return file;
        } catch (Throwable throwable) {
            // The throw keeps the compiler satisfied; sneakyThrow itself raises the original
            // throwable unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImageDownloadCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
