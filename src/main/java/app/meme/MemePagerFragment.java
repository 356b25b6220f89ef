/*
 * Displays a list of memes one per page in a vertical ViewPager2, starting at initialPosition.
 * memes and initialPosition must be set before the view is created; when memes is null, the
 * fragment removes itself. A back callback tied to the view lifecycle removes the fragment on a
 * back press.
 */
package app.meme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.generator.meme.R;
import com.generator.meme.fragment.BackCallbackLifecycleObserver;

import java.util.ArrayList;

import bindings.ActivityBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MemePagerFragment extends Fragment {
    /**
     * Set by the creator before the fragment is shown. MemeAdapter keeps this same list object
     * rather than a copy.
     */
    public ArrayList memes;

    public ActivityBinding binding;

    /**
     * Index into memes of the page to open first.
     */
    public int initialPosition;

    public MemePagerFragment() {
        super(R.layout.item_pager_memes);
    }

    @Override 
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Unit shown;
        Intrinsics.checkNotNullParameter(view, "view");
        int missingId = R.id.viewPager1;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager1);
        if (viewPager != null) {
            FrameLayout rootLayout = (FrameLayout) view;
            this.binding = new ActivityBinding(rootLayout, null, viewPager, 24);
            ArrayList arrayList = this.memes;
            if (arrayList != null) {
                Context context = requireContext();
                MemeAdapter memeAdapter = new MemeAdapter(arrayList, context, this);
                ActivityBinding bindingForOrientation = this.binding;
                if (bindingForOrientation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) bindingForOrientation.content).setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                ActivityBinding bindingForAdapter = this.binding;
                if (bindingForAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) bindingForAdapter.content).setAdapter(memeAdapter);
                ActivityBinding bindingForPosition = this.binding;
                if (bindingForPosition == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) bindingForPosition.content).setCurrentItem(this.initialPosition, false);
                shown = Unit.INSTANCE;
            } else {
                shown = null;
            }
            // shown is null only when memes was null. The commit runs asynchronously, so the
            // callback registration below still happens.
            if (shown == null) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
            // Kind 0 makes a back press remove this fragment. Registering with the view lifecycle
            // owner drops the callback when the view is destroyed.
            BackPressedCallback backPressedCallback = new BackPressedCallback(0, this);
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
            getLifecycle().addObserver(new BackCallbackLifecycleObserver(backPressedCallback));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
