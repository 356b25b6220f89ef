/*
 * Completion handler for the prompt submission job started by ActionClickListener. It ignores the
 * cause and, whatever the outcome, clears PromptFragment.isSubmitting and dismisses the progress
 * dialog.
 */
package app.meme;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function called with a Throwable that is null on normal completion; type 0 ends a prompt
 * submission.
 */
public final class CompletionCallback extends Lambda implements Function1 {
    public final int type;
    /**
     * Must be the PromptFragment, and extra the AlertDialog, because every call casts them that
     * way.
     */
    public final Object target;
    public final Object extra;

    public CompletionCallback(Object target, int type, Object extra) {
        super(1);
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (this.type) {
            default: {
                ((PromptFragment) this.target).isSubmitting.set(false);
                ((AlertDialog) this.extra).dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
