package app.meme;

import A2.D_2;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.dorritor.MemeUtils;
import app.model.Meme;

/**
 * One listener class serves several buttons; type picks the action and decides what fragment and
 * extra must hold, so the casts in onClick depend on the constructor used.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.fragment.app.v_2 fragment;
    public final Context context;
    public final Object extra;

    /**
     * Prompt-submit listener: type is fixed at 3, which falls to the default branch, and extra
     * carries the insets controller used to hide the keyboard.
     */
    public ActionClickListener(PromptFragment promptFragment, Context context, B0.f_2 insetsController) {
        this.type = 3;
        this.fragment = promptFragment;
        this.context = context;
        this.extra = insetsController;
    }

    /**
     * Meme action listener: type 0 saves, 1 prepares, 2 downloads; extra must be the Meme the
     * action applies to.
     */
    public ActionClickListener(Context context, MemeFragment memeFragment, Meme meme, int type) {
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
                d2.g_2.e(memeFragment, "this$0");
                // The coroutine scope is tied to the fragment lifecycle, so work started here
                // stops when the fragment is gone.
                LifecycleCoroutineScopeImpl scope = L_2.f(memeFragment);
                Meme meme = (Meme) this.extra;
                // The updater's type matches this case, so the returned delta is added to the save
                // counter.
                MemeUtils.saveMeme(this.context, scope, meme, new CounterTextUpdater(memeFragment, meme, 0));
                break;
            }
            case 1: {
                MemeFragment memeFragment = (MemeFragment) this.fragment;
                d2.g_2.e(memeFragment, "this$0");
                LifecycleCoroutineScopeImpl scope = L_2.f(memeFragment);
                Meme meme = (Meme) this.extra;
                MemeUtils.prepareMeme(this.context, scope, meme, new CounterTextUpdater(memeFragment, meme, 1));
                break;
            }
            case 2: {
                MemeFragment memeFragment = (MemeFragment) this.fragment;
                d2.g_2.e(memeFragment, "this$0");
                LifecycleCoroutineScopeImpl scope = L_2.f(memeFragment);
                Meme meme = (Meme) this.extra;
                MemeUtils.downloadMeme(this.context, scope, meme, new CounterTextUpdater(memeFragment, meme, 2));
                break;
            }
            default: {
                PromptFragment promptFragment = (PromptFragment) this.fragment;
                d2.g_2.e(promptFragment, "this$0");
                Context context = this.context;
                B0.f_2 insetsController = (B0.f_2) this.extra;
                E0.w_2 binding = promptFragment.binding;
                if (binding == null) {
                    d2.g_2.g("binding");
                    throw null;
                }
                Editable text = ((AppCompatEditText) binding.d_2).getText();
                // Trims the text so a prompt of only spaces counts as empty.
                CharSequence trimmed = text != null ? k2.j_2.w0(text) : null;
                String prompt = trimmed != null ? trimmed.toString() : null;
                // Blank or missing input shows a toast and starts nothing.
                if (prompt == null || k2.j_2.q0(prompt)) {
                    Toast.makeText(context, "Please enter prompt", 0).show();
                    return;
                }
                ((a.a_2) insetsController.c).m();
                // getAndSet makes the check and the claim one step, so a double tap while a
                // request runs starts no second submission.
                if (!promptFragment.isSubmitting.getAndSet(true)) {
                    D_2 builder = new t1.b_2(context);
                    g.b_2 params = (g.b_2) builder.c;
                    params.k = null;
                    params.j = 2131492913;
                    params.f = false;
                    // The dialog is built non-cancelable (f = false), so only the completion
                    // callback closes it.
                    g.f_2 dialog = builder.f();
                    // The completion handler runs however the job ends, clearing the flag and
                    // dismissing the dialog even on failure or cancellation.
                    l2.u_2.j(L_2.f(promptFragment), null, 0, new SubmitPromptCoroutine(context, prompt, promptFragment, null), 3)
                            .I(false, true, new CompletionCallback(promptFragment, 0, dialog));
                }
                break;
            }
        }
    }
}
