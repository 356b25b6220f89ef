package paging;

import B0.f_2;

import E0.w_2;

import X.e_2;

import function.Function1;

import holder.LayoutViewHolder;

import model.MemeRepository;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v_2;

import com.bumptech.glide.j_2;
import com.bumptech.glide.l_2;
import com.google.android.material.datepicker.h;

import d2.Intrinsics;

import e0.M_2;
import e0.Q0_2;
import e0.T0_2;
import e0.U0_2;
import e0.b1_2;
import e0.i;
import e0.n1_2;
import e0.z_2;

import h0.O_2;
import h0.n0_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import l2.A_2;

import o2.L_2;

import q2.m_2;

/**
 * Binds paged MemeRepository items through differ. Every row has view type 2 and no stable id.
 */
public final class PagingAdapter extends O_2
{
    public boolean retrying;
    public final i differ;
    public final o2.c_2 flow;
    public final v_2 fragmentManager;
    public final f_2 viewSetup;
    
    public PagingAdapter(final v_2 fragmentManager) {
        final e_2 diffCallback = new e_2(8);
        final s2.d defaultDispatcher = A_2.a;
        final m2.c_2 mainDispatcher = m_2.a;
        final s2.d workerDispatcher = A_2.a;
        Intrinsics.e((Object)mainDispatcher, "mainDispatcher");
        Intrinsics.e((Object)workerDispatcher, "workerDispatcher");
        this.differ = new i(diffCallback, new h(7, this), mainDispatcher, workerDispatcher);
        // This goes to super.u directly because the override below always throws. 3 is the
        // starting policy.
        super.u(3);
        this.s(new androidx.viewpager2.adapter.a_2(1, this));
        this.addLoadStateListener(new U0_2(this));
        // Exposes the differ's flow as built inside the constructor.
        this.flow = this.differ.i;
        this.fragmentManager = fragmentManager;
        this.viewSetup = new f_2(18, false);
    }
    
    public static final void retryIfNeeded(final PagingAdapter pagingAdapter) {
        // Switches from policy 3 to policy 1 at most once. Nothing shown resets retrying.
        if (pagingAdapter.c == 3 && !pagingAdapter.retrying) {
            pagingAdapter.retrying = true;
            pagingAdapter.applyPolicy(1);
        }
    }
    
    @Override
    public final int c() {
        final i differ = this.differ;
        // While a snapshot is set, the count comes from it. Otherwise it comes from the paging
        // differ.
        final n1_2 snapshot = (n1_2)differ.f.get();
        int e;
        if (snapshot != null) {
            e = ((Q0_2)snapshot).e();
        }
        else {
            e = differ.g.d.e();
        }
        return e;
    }
    
    @Override
    public final long d(final int n) {
        // -1 for every position means items have no stable ids.
        return -1L;
    }
    
    @Override
    public final int e(final int n) {
        return 2;
    }
    
    @Override
    public final void k(final n0_2 viewHolder, final int n) {
        final LayoutViewHolder holder = (LayoutViewHolder)viewHolder;
        final i differ = this.differ;
        final L_2 reading = differ.d;
        Object item;
        // the reading flag is raised while the item is fetched and always lowered afterwards
        try {
            Object current;
            // Spins until compare-and-set succeeds, so the flag is raised even when other threads
            // race on it.
            do {
                current = reading.i();
            } while (!reading.h(current, Boolean.TRUE));
            // Records the position being read before the item is fetched.
            differ.e = n;
            final n1_2 snapshot = (n1_2)differ.f.get();
            item = snapshot != null ? M_2.a(snapshot, n) : differ.g.b(n);
        } catch (final Throwable t) {
            // On failure the flag is still lowered before the error is rethrown.
            Object current;
            do {
                current = reading.i();
            } while (!reading.h(current, Boolean.FALSE));
            throw t;
        }
        Object current;
        do {
            current = reading.i();
        } while (!reading.h(current, Boolean.FALSE));
        final MemeRepository memeRepository = (MemeRepository)item;
        // A null item, such as a placeholder, leaves the holder's views as they were.
        if (memeRepository != null) {
            final View itemView = holder.a;
            final ImageFilterView imageView = (ImageFilterView)com.bumptech.glide.c_2.l(itemView, 2131296507);
            if (imageView == null) {
                final String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131296507));
                throw new NullPointerException(message);
            }
            final View root = (ConstraintLayout)itemView;
            final l_2 requests = com.bumptech.glide.b_2.c(imageView);
            final String imageUrl = memeRepository.getImageUrl();
            final Context context = requests.c;
            final com.bumptech.glide.b_2 glide = requests.b;
            final j_2 request = new j_2(glide, requests, Drawable.class, context).A(imageUrl);
            final G0.b_2 transitionOptions = new G0.b_2();
            final f_2 viewSetup = this.viewSetup;
            // viewSetup is final and set in the constructor, so this check passes.
            Q0.g_2.c(viewSetup, "Argument must not be null");
            transitionOptions.b = viewSetup;
            request.B(transitionOptions).z(imageView);
            // Each click listener captures the item bound at this position.
            root.setOnClickListener(new Y0.q_2(this, memeRepository, 2));
        }
    }

    @Override
    public final n0_2 m(final ViewGroup viewGroup, final int n) {
        Intrinsics.e((Object)viewGroup, "parent");
        return new LayoutViewHolder(viewGroup, 2131492981);
    }

    public final void addLoadStateListener(final Function1 function1) {
        final i differ = this.differ;
        final AtomicReference j = differ.j;
        // The shared listener is registered only once, and the current load states are replayed to
        // it right away. Each call still adds function1.
        if (j.get() == null) {
            final U1.a_2 listener = differ.l;
            Intrinsics.e((Object)listener, "listener");
            j.set(listener);
            final e0.e_2 pagingDiffer = differ.g;
            final w_2 listeners = pagingDiffer.e;
            ((CopyOnWriteArrayList)listeners.e).add(listener);
            final z_2 loadStates = (z_2)((L_2)listeners.d_2).i();
            if (loadStates != null) {
                listener.k(loadStates);
            }
        }
        differ.k.add(function1);
    }

    public final void retry() {
        final e0.e_2 pagingDiffer = this.differ.g;
        // The log line appears only when the "Paging" tag is enabled at DEBUG level, which is 3.
        if (Log.isLoggable("Paging", 3)) {
            Log.d("Paging", "Retry signal received", null);
        }
        final h receiver = pagingDiffer.c;
        // With no receiver yet, the retry signal is dropped.
        if (receiver != null) {
            final T1.Unit unit = T1.Unit.a;
            ((C.j_2)receiver.c).Z(unit);
        }
    }

    @Override
    public final void u(final int policy) {
        // This always throws NullPointerException. Internal policy changes go through applyPolicy
        // instead.
        throw null;
    }

    private void applyPolicy(final int policy) {
        super.u(policy);
    }

    public final Object submitData(final T0_2 t0_2, final X1.g_2 continuation) {
        final i differ = this.differ;
        // The counter is bumped before collection starts.
        differ.h.incrementAndGet();
        final e0.e_2 pagingDiffer = differ.g;
        final b1_2 collect = new b1_2(pagingDiffer, t0_2, null);
        Object result = pagingDiffer.g.w(0, collect, continuation);
        final W1.CoroutineSingletons suspended = W1.CoroutineSingletons.COROUTINE_SUSPENDED;
        final T1.Unit unit = T1.Unit.a;
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        // Returns COROUTINE_SUSPENDED while the work is pending, and Unit once it has finished.
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
