package app.dorritor;

import A2.D_2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.generator.meme.utility.MainApp;

import d2.g_2;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DecimalFormat;

import l2.u_2;

import model.MemeItem;

/**
 * Helpers for downloading, sharing and saving memes and for count formatting.
 */
public final class MemeUtils {
    public static final String memesDirectory;

    static {
        MainApp app = MainApp.instance;
        // Resolved once at class load, so the application instance must exist before first use.
        memesDirectory = A2.b_2.g(a.a_2.j().getFilesDir().getPath(), "/memes");
    }

    public static void downloadMeme(final Context context, final LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, final MemeItem memeItem, final c2.l_2 callback) {
        g_2.e(memeItem, "memeItem");
        D_2 builder = new t1.b_2(context);
        g.b_2 params = (g.b_2) builder.c;
        params.k = null;
        params.j = 2131492913;
        params.f = false;
        final g.f_2 progressDialog = builder.f();

        // Only launching is guarded; errors inside the task itself are not caught here.
        try {
            u_2.j(lifecycleCoroutineScopeImpl, null, 0, new LikeMemeTask(null, context, callback, memeItem), 3);
        }catch (Exception e){
            K2.d.a.b(e);
            callback.k(0);
            Toast.makeText(context,"Please check your internet", Toast.LENGTH_SHORT).show();
        }finally {
            // The progress dialog is dismissed as soon as the task is launched, not when it ends.
            progressDialog.dismiss();
        }

    }

    public static void prepareMeme(final Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, MemeItem memeItem, c2.l_2 callback) {
        g_2.e(memeItem, "memeItem");

        u_2.j(lifecycleCoroutineScopeImpl, null, 0, new DownloadMemeTask( null, context, callback, memeItem), 3);
    }

    public static void shareMeme(final Context context, LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl, MemeItem memeItem, c2.l_2 callback) {
        g_2.e(memeItem, "memeItem");
        u_2.j(lifecycleCoroutineScopeImpl, null, 0, new ShareMemeTask(null, context, callback, memeItem), 3);
    }

    public static void saveToGallery(Context context, File file) {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Skips saving when a same-named file already exists in Pictures.
        if (new File(externalStoragePublicDirectory, file.getName()).exists()) {
            Toast.makeText(context,"File already downloaded",Toast.LENGTH_SHORT).show();
            return;
        }
        Object result;
        try {
            MainApp app = MainApp.instance;
            ContentResolver contentResolver = a.a_2.j().getApplicationContext().getContentResolver();
            Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", file.getName());
            contentValues.put("mime_type", "image/png");
            // Pending status hides the image from other apps until the copy finishes.
            contentValues.put("is_pending", 1);
            Uri insert = contentResolver.insert(contentUri, contentValues);
            g_2.b(insert);
            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
            int streamConstant = F2.a_2.a;
            try (InputStream newInputStream = Files.newInputStream(file.toPath())) {
                F2.d.a(newInputStream, openOutputStream);
            }
            contentValues.clear();
            contentValues.put("is_pending", 0);
            // Result is the updated row count, or a failure value if any step threw.
            result = contentResolver.update(insert, contentValues, (String) null, (String[]) null);
        } catch (Throwable th) {
            result = a.a_2.e(th);
        }
        // Success and failure are exclusive, so exactly one toast is shown.
        if (!(result instanceof T1.f_2)) {
            ((Number) result).intValue();
            Toast.makeText(context, "File file saved to Gallery", Toast.LENGTH_SHORT).show();
        }
        Throwable error = T1.g_2.a(result);
        if (error != null) {
            K2.d.a.b(error);
            Toast.makeText(context, "Error please try later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Formats counts such as 1500 as "1.5k" and 999 as "999".
     */
    public static String formatCount( Integer count) {

        char[] c={' ','k','M','B','T','P','E'};
        String formattedString;
        long longCount = count.longValue();
        double d = (double) longCount;
        // For 0, log10 gives negative infinity, which casts to Integer.MIN_VALUE, so it falls
        // through to the plain format; negative counts also give NaN, cast to 0.
        int exponent = (int) Math.floor(Math.log10(d));
        int i = exponent / 3;
        // Example: 2,500,000 has exponent 6, i is 2, giving 2.5 followed by M.
        if (exponent >= 3 && i < c.length) {
            formattedString = new DecimalFormat("#0.0").format(d / Math.pow(10.0d, (double) (i * 3))) + c[i];
        } else {
            formattedString = new DecimalFormat("#,##0").format(longCount);
            g_2.b(formattedString);
        }
        return formattedString;
    }
}
