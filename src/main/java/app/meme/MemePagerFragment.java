package app.meme;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.generator.meme.R;
import com.generator.meme.fragment.MemePlayerFragment$onViewCreated$3;

import java.util.ArrayList;

import B0.f_2;

/**
 * Vertical pager over the memes snapshot, opened at initialPosition.
 */
public final class MemePagerFragment extends androidx.fragment.app.v_2 {
    public ArrayList memes;

    public f_2 binding;

    public int initialPosition;

    public MemePagerFragment() {
        super(R.layout.item_pager_memes);
    }

    @Override 
    public final void C(View view) {
        T1.j_2 shown;
        d2.g_2.e(view, "view");
        int i = R.id.viewPager1;
        ViewPager2 viewPager2 = (ViewPager2) com.bumptech.glide.c_2.l(view, R.id.viewPager1);
        if (viewPager2 != null) {
            FrameLayout rootLayout = (FrameLayout) view;
            this.binding = new f_2(24, viewPager2);
            ArrayList arrayList = this.memes;
            // memes is set only by whoever opens the pager; if it was never set the fragment
            // removes itself at once.
            if (arrayList != null) {
                Context context = G();
                MemeAdapter memeAdapter = new MemeAdapter(arrayList, context, this);
                f_2 pagerBinding = this.binding;
                if (pagerBinding == null) {
                    d2.g_2.g("binding");
                    throw null;
                }
                ((ViewPager2) pagerBinding.c).setOrientation(1);
                f_2 pagerBinding2 = this.binding;
                if (pagerBinding2 == null) {
                    d2.g_2.g("binding");
                    throw null;
                }
                ((ViewPager2) pagerBinding2.c).setAdapter(memeAdapter);
                f_2 pagerBinding3 = this.binding;
                if (pagerBinding3 == null) {
                    d2.g_2.g("binding");
                    throw null;
                }
                int i4 = this.initialPosition;
                ViewPager2 viewPager22 = (ViewPager2) pagerBinding3.c;
                Object dragState = viewPager22.o.c;
                // Moves straight to the start item without a smooth scroll animation.
                viewPager22.b(i4, false);
                shown = T1.j_2.a;
            } else {
                shown = null;
            }
            if (shown == null) {
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(k());
                transaction.g(this);
                transaction.d(false, true);
            }
            // Kind 0 back callback, registered against this fragment's view lifecycle.
            BackPressedCallback backPressedCallback = new BackPressedCallback(0, this);
            F().j().a(l(), backPressedCallback);
            P.a(new MemePlayerFragment$onViewCreated$3(backPressedCallback));
            return;
        }
        String strResourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
