/*
 * Routes a back press to one of three actions chosen by kind. With kind 0 the target must be a
 * MemePagerFragment, which is removed through its parent fragment manager. With kind 1 the target
 * is invoked as a no-argument function, and any other kind invokes it as a one-argument function
 * given this callback. kind and target are public and not final, so the action can be switched
 * after construction. The casts in handleOnBackPressed throw ClassCastException if target does not
 * match kind.
 */
package app.meme;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Back-press callback; kind picks the behaviour: 0 pops the meme pager, 1 runs its Function0
 * target, 2 runs its Function1 target with this callback.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public int kind;

    public Object target;

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * Left empty, so starting a predictive back gesture does nothing here; only the completed
     * press reaches handleOnBackPressed.
     */
    @Override
    public final void handleOnBackStarted(BackEventCompat backEvent) {
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0: {
                MemePagerFragment fragment = (MemePagerFragment) this.target;
                fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
                break;
            }
            case 1:
                ((Function0) this.target).invoke();
                break;
            default:
                ((Function1) this.target).invoke(this);
                break;
        }
    }

    /**
     * Always enabled; the caller picks both the branch and the object it acts on.
     */
    public BackPressedCallback(int kind, Object target) {
        this(true);
        this.kind = kind;
        this.target = target;
    }

    public BackPressedCallback(boolean enabled, Function1 backAction) {
        this(enabled);
        this.kind = 2;
        this.target = backAction;
    }
}
