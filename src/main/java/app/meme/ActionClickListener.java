/*
 * Click handler shared by the meme screen and the prompt screen, with its behaviour fixed at
 * construction by an int type. Types 0, 1 and 2 pass the fragment's lifecycle scope and the meme
 * to the MemeUtils share, prepare or download call. Each call gets a CounterTextUpdater of the
 * same type, which later refreshes the matching counter. Any other type reads the prompt field,
 * hides the keyboard and launches SubmitPromptCoroutine behind a progress dialog.
 * PromptFragment.isSubmitting lets only one submission run at a time, and CompletionCallback
 * clears it and closes the dialog.
 */
package app.meme;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dorritor.MemeUtils;
import bindings.ActivityBinding;
import com.generator.meme.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.MemeRepository;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the prompt constructor sets it to 3, which falls into the
     * default branch.
     */
    public final int type;
    public final Fragment fragment;
    public final Context context;
    /**
     * Holds the MemeRepository for types 0 to 2, or the WindowInsetsControllerCompat for the
     * prompt type; onClick casts it by type, so it must match the constructor that was used.
     */
    public final Object extra;

    public ActionClickListener(PromptFragment promptFragment, Context context, WindowInsetsControllerCompat insetsController) {
        this.type = 3;
        this.fragment = promptFragment;
        this.context = context;
        this.extra = insetsController;
    }

    /**
     * Type should be 0, 1 or 2, because any other value goes to the prompt branch, where casting
     * this MemeFragment to PromptFragment throws ClassCastException.
     */
    public ActionClickListener(Context context, MemeFragment memeFragment, MemeRepository meme, int type) {
        this.type = type;
        this.context = context;
        this.fragment = memeFragment;
        this.extra = meme;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MemeFragment memeFragment = (MemeFragment) this.fragment;
                Intrinsics.checkNotNullParameter(memeFragment, "this$0");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(memeFragment);
                MemeRepository meme = (MemeRepository) this.extra;
                MemeUtils.shareMeme(this.context, scope, meme, new CounterTextUpdater(memeFragment, meme, 0));
                break;
            }
            case 1: {
                MemeFragment memeFragment = (MemeFragment) this.fragment;
                Intrinsics.checkNotNullParameter(memeFragment, "this$0");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(memeFragment);
                MemeRepository meme = (MemeRepository) this.extra;
                MemeUtils.prepareMeme(this.context, scope, meme, new CounterTextUpdater(memeFragment, meme, 1));
                break;
            }
            case 2: {
                MemeFragment memeFragment = (MemeFragment) this.fragment;
                Intrinsics.checkNotNullParameter(memeFragment, "this$0");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(memeFragment);
                MemeRepository meme = (MemeRepository) this.extra;
                MemeUtils.downloadMeme(this.context, scope, meme, new CounterTextUpdater(memeFragment, meme, 2));
                break;
            }
            default: {
                PromptFragment promptFragment = (PromptFragment) this.fragment;
                Intrinsics.checkNotNullParameter(promptFragment, "this$0");
                Context context = this.context;
                WindowInsetsControllerCompat insetsController = (WindowInsetsControllerCompat) this.extra;
                ActivityBinding binding = promptFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = ((AppCompatEditText) binding.bar).getText();
                // Trims surrounding whitespace; a null Editable leaves prompt null, and the next
                // check treats that like blank input.
                CharSequence trimmed = text != null ? StringsKt.trim(text) : null;
                String prompt = trimmed != null ? trimmed.toString() : null;
                // Empty or whitespace-only input shows a toast and returns before the keyboard is
                // hidden or any work starts.
                if (prompt == null || StringsKt.isBlank(prompt)) {
                    Toast.makeText(context, "Please enter prompt", Toast.LENGTH_SHORT).show();
                    return;
                }
                insetsController.hide(WindowInsetsCompat.Type.ime());
                // getAndSet(true) checks and claims the flag in one atomic step, so a second tap
                // while a submission runs does nothing; the flag stays set until
                // CompletionCallback clears it.
                if (!promptFragment.isSubmitting.getAndSet(true)) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setView(R.layout.dialog_progress);
                    builder.setCancelable(false);
                    // The dialog is built non-cancelable, so only the completion
                    // callback closes it.
                    AlertDialog dialog = builder.show();
                    // invokeOnCompletion fires on success, failure or cancellation, so the dialog
                    // is dismissed and the flag cleared however the job ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(promptFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPromptCoroutine(context, prompt, promptFragment, null))
                            .invokeOnCompletion(new CompletionCallback(promptFragment, 0, dialog));
                }
                break;
            }
        }
    }
}
