package app.meme;

import android.util.Log;

import androidx.fragment.app.O_2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Back-press callback; kind picks the behaviour, and only kind 3 (fragment manager) reacts to
 * cancel.
 */
public final class BackPressedCallback {
    public d2.f_2 onCancelled;

    public final CopyOnWriteArrayList callbacks;

    public int kind;

    public Object target;

    public boolean enabled;

    public BackPressedCallback(boolean z) {
        this.enabled = z;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public final void onBackStarted() {
    }

    /**
     * Cancelling predictive back plays the pending transition back out and then clears it.
     */
    public void onBackCancelled() {
        switch (this.kind) {
            case 3:
                boolean zIsLoggable;
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + ((O_2) this.target));
                }
                O_2 fragmentManager = (O_2) this.target;
                zIsLoggable = Log.isLoggable("FragmentManager", 3);
                if (zIsLoggable) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }
                androidx.fragment.app.a_2 transition = fragmentManager.h;
                if (transition != null) {
                    // The cancel action is queued on the transition before it is committed, so it
                    // runs as part of that commit.
                    transition.s = false;
                    A.a_2 cancelAction = new A.a_2(9, fragmentManager);
                    if (transition.q == null) {
                        transition.q = new ArrayList();
                    }
                    transition.q.add(cancelAction);
                    fragmentManager.h.d(false, true);
                    // i is set only while pending operations are run and is cleared again straight
                    // after.
                    fragmentManager.i = true;
                    fragmentManager.z(true);
                    fragmentManager.D();
                    fragmentManager.i = false;
                    // Clearing the pending transition makes a repeated cancel do nothing.
                    fragmentManager.h = null;
                }
                break;
        }
    }

    public BackPressedCallback(int i, Object obj) {
        this(true);
        this.kind = i;
        this.target = obj;
    }

    public BackPressedCallback(boolean z, U1.a_2 backAction) {
        this(z);
        this.kind = 2;
        this.target = backAction;
    }

    /**
     * A fragment-manager callback starts disabled.
     */
    public BackPressedCallback(O_2 fragmentManager) {
        this(false);
        this.kind = 3;
        this.target = fragmentManager;
    }

    /**
     * Notifies the registered listener every time, even when the value has not changed.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
        d2.f_2 callback = this.onCancelled;
        if (callback != null) {
            ((c2.a_2) callback).a();
        }
    }
}
