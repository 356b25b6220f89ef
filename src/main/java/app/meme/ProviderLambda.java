/*
 * Zero-argument providers chosen by type. Types 0 and 2 return the owner as a MemeGalleryFragment
 * or StatusFragment. Types 1 and 3 expect another ProviderLambda as owner and return that lambda's
 * owner. Any other type removes a MemeFragment owner from its parent fragment manager.
 */
package app.meme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
    public final int type;
    public final Object owner;

    public ProviderLambda(int type, Object owner) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return (MemeGalleryFragment) this.owner;
            case 1:
                // The owner here must itself be a ProviderLambda; its owner field is read
                // directly, without calling its invoke.
                return (MemeGalleryFragment) ((ProviderLambda) this.owner).owner;
            case 2:
                return (StatusFragment) this.owner;
            case 3:
                return (StatusFragment) ((ProviderLambda) this.owner).owner;
            default: {
                // Type 4: removes the meme fragment from its fragment manager
                Fragment fragment = (MemeFragment) this.owner;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The removal transaction is committed without state loss allowed.
                transaction.remove(fragment);
                // commit schedules the removal to run later on the main thread and returns a back
                // stack identifier, which is negative because addToBackStack is not called.
                return transaction.commit();
            }
        }
    }
}
