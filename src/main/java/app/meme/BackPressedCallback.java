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

    public BackPressedCallback(boolean z) {
        super(z);
    }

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

    public BackPressedCallback(int i, Object obj) {
        this(true);
        this.kind = i;
        this.target = obj;
    }

    public BackPressedCallback(boolean z, Function1 backAction) {
        this(z);
        this.kind = 2;
        this.target = backAction;
    }
}
