package app.dorritor;

import android.webkit.URLUtil;

import c2.p_2;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import l2.s_2;

/**
 * Coroutine body that downloads an image URL into the memes directory and returns the file.
 */
public final class ImageDownloadCoroutine extends X1.g_2 implements p_2 {
    public final String $url;

    public ImageDownloadCoroutine(String url, V1.d continuation) {
        super(2, continuation);
        this.$url = url;
    }

    @Override
    public final V1.d b(V1.d continuation, Object obj) {
        return new ImageDownloadCoroutine(this.$url, continuation);
    }

    @Override
    public final Object f(Object obj) {
        try {
            a.a_2.D(obj);
            String address = this.$url;
            // The file name is guessed from the URL, so two URLs with the same name share one
            // cached file.
            String fileName = URLUtil.guessFileName(address, (String) null, "image/png");
            File file = new File(MemeUtils.memesDirectory, fileName);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // An existing file is reused without downloading, including a partial file left by an
            // earlier failed copy.
            if (!file.exists()) {
                URL url = new URL(address);
                int streamConstant = F2.d.a;
                // Both streams close after the copy, even when it throws.
                try (OutputStream newOutputStream = Files.newOutputStream(file.toPath());
                     InputStream openStream = url.openStream()) {
                    F2.d.a(openStream, newOutputStream);
                }
            }
            return file;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object i(Object scope, Object completion) {
        // Builds a fresh instance for the given completion and runs it from the start.
        return ((ImageDownloadCoroutine) b((V1.d) completion, (s_2) scope)).f(T1.j_2.a);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
