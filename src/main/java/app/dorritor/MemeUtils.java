/*
 * Static helpers for the meme screens. memesDirectory is computed once, at class load, from
 * MainApp's instance, so that instance must exist before this class is first touched.
 * downloadMeme, prepareMeme and shareMeme each launch a task on the given lifecycle scope with the
 * context, callback and item; only downloadMeme shows a blocking progress dialog. saveToGallery
 * copies a local file into the shared images collection through MediaStore, and formatCount turns
 * counts into short display strings.
 */
package app.dorritor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.generator.meme.R;
import com.generator.meme.utility.MainApp;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model.MemeRepository;

import timber.log.Timber;

public final class MemeUtils {
    /**
     * ImageDownloadCoroutine stores its downloads here, under the application's files directory
     * plus /memes.
     */
    public static final String memesDirectory;

    static {
        memesDirectory = MainApp.Companion.getInstance().getFilesDir().getPath() + "/memes";
    }

    /**
     * The progress dialog cannot be cancelled by the user while the task runs. If launch itself
     * throws, the catch dismisses the dialog, invokes callback with 0 and shows a toast.
     */
    public static void downloadMeme(final Context context, final LifecycleCoroutineScope lifecycleScope, final MemeRepository memeItem, final Function1 callback) {
        Intrinsics.checkNotNullParameter(memeItem, "memeItem");
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
        builder.setView(R.layout.dialog_progress);
        builder.setCancelable(false);
        final AlertDialog progressDialog = builder.show();

        try {
            // The progress dialog is dismissed when the task ends, however it ends.
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LikeMemeTask(context, callback, memeItem).run(continuation))
                    .invokeOnCompletion(cause -> {
                        progressDialog.dismiss();
                        return Unit.INSTANCE;
                    });
        }catch (Exception e){
            Timber.e(e);
            progressDialog.dismiss();
            callback.invoke(0);
            Toast.makeText(context,"Please check your internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Unlike downloadMeme, shows no progress dialog and has no catch around the launch.
     */
    public static void prepareMeme(final Context context, LifecycleCoroutineScope lifecycleScope, MemeRepository memeItem, Function1 callback) {
        Intrinsics.checkNotNullParameter(memeItem, "memeItem");

        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DownloadMemeTask(context, callback, memeItem).run(continuation));
    }

    public static void shareMeme(final Context context, LifecycleCoroutineScope lifecycleScope, MemeRepository memeItem, Function1 callback) {
        Intrinsics.checkNotNullParameter(memeItem, "memeItem");
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShareMemeTask(context, callback, memeItem).run(continuation));
    }

    public static void saveToGallery(Context context, File file) {
        // The duplicate check matches by file name only, against the root of the public Pictures
        // folder; a match stops the save with a toast.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (new File(pictures, file.getName()).exists()) {
            Toast.makeText(context,"File already downloaded",Toast.LENGTH_SHORT).show();
            return;
        }
        Object result;
        try {
            ContentResolver contentResolver = MainApp.Companion.getInstance().getApplicationContext().getContentResolver();
            // Android Q and later target the external_primary volume; older releases use
            // EXTERNAL_CONTENT_URI.
            Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", file.getName());
            contentValues.put("mime_type", "image/png");
            // While is_pending is 1 the new row is marked incomplete; it is set back to 0 only
            // after the bytes are fully copied.
            contentValues.put("is_pending", 1);
            Uri imageUri = contentResolver.insert(contentUri, contentValues);
            // A null Uri from insert throws here and is handled below like any other failure.
            Intrinsics.checkNotNull(imageUri);
            OutputStream output = contentResolver.openOutputStream(imageUri);
            // Both streams close when this block ends, before the pending flag is cleared.
            try (output; InputStream input = Files.newInputStream(file.toPath())) {
                ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
            }
            contentValues.clear();
            contentValues.put("is_pending", 0);
            // result holds update's row count on success or the caught Throwable, and its type
            // alone decides which toast appears below.
            result = contentResolver.update(imageUri, contentValues, null, null);
        } catch (Throwable failure) {
            result = failure;
        }
        if (!(result instanceof Throwable)) {
            Toast.makeText(context, "File file saved to Gallery", Toast.LENGTH_SHORT).show();
        }
        Throwable error = result instanceof Throwable ? (Throwable) result : null;
        if (error != null) {
            Timber.e(error);
            Toast.makeText(context, "Error please try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * count must be non-null, since unboxing null throws NullPointerException.
     */
    public static String formatCount( Integer count) {

        char[] suffixes={' ','k','M','B','T','P','E'};
        String formattedString;
        long longCount = count.longValue();
        double value = longCount;
        // For 0, log10 gives negative infinity and the cast yields Integer.MIN_VALUE; for
        // negatives it gives NaN, which casts to 0. Both cases take the plain branch, as does 999
        // with exponent 2.
        int exponent = (int) Math.floor(Math.log10(value));
        int suffixIndex = exponent / 3;
        // Example: 2,500,000 has exponent 6, suffixIndex is 2, giving 2.5 followed by M.
        if (exponent >= 3 && suffixIndex < suffixes.length) {
            formattedString = new DecimalFormat("#0.0").format(value / Math.pow(10.0d, suffixIndex * 3)) + suffixes[suffixIndex];
        } else {
            // Integer tops out near 2.1 billion, exponent 9, so the largest suffix ever produced
            // is B; for example, 1,500 becomes 1.5k.
            formattedString = new DecimalFormat("#,##0").format(longCount);
            Intrinsics.checkNotNull(formattedString);
        }
        return formattedString;
    }
}
