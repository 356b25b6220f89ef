package app.meme;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.O_2;

import com.generator.meme.R;

import app.dorritor.MemeItemMenuListener;
import e0.A1_2;
import e0.Q0_2;
import e0.Q_2;
import e0.n1_2;
import gallery.MemeListAdapter;
import model.MemeRepository;

import java.util.ArrayList;
import java.util.Iterator;

public final class MemeMenuClickListener implements View.OnClickListener {
    public final int kind;

    public final Object owner;

    public final MemeRepository memeItem;

    public MemeMenuClickListener(Object obj, MemeRepository memeRepository, int i) {
        this.kind = i;
        this.owner = obj;
        this.memeItem = memeRepository;
    }

    @Override 
    public final void onClick(View view) {
        Q_2 snapshot;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                d2.g_2.b(view);
                MemeRepository memeRepository = this.memeItem;
                d2.g_2.e(memeRepository, "memeItem");
                // Builds a popup anchored to the tapped view with a single Report entry.
                l.z_2 popupMenu = new l.z_2(context, view);
                ((k.m_2) popupMenu.b).a(0, 0, 0, "Report").q = new MemeItemMenuListener(context, memeRepository);
                ((k.w_2) popupMenu.c).d();
                break;
            // Same as case 0 but without the null check on memeItem.
            case 1:
                Context context2 = (Context) this.owner;
                d2.g_2.b(view);
                MemeRepository memeRepository2 = this.memeItem;
                l.z_2 popupMenu2 = new l.z_2(context2, view);
                ((k.m_2) popupMenu2.b).a(0, 0, 0, "Report").q = new MemeItemMenuListener(context2, memeRepository2);
                ((k.w_2) popupMenu2.c).d();
                break;
            default:
                // Default kind: opens a full-screen pager starting at the tapped meme.
                MemeListAdapter listAdapter = (MemeListAdapter) this.owner;
                d2.g_2.e(listAdapter, "this$0");
                MemeRepository memeRepository3 = this.memeItem;
                androidx.fragment.app.v_2 hostFragment = listAdapter.fragment;
                // Gallery hosts place the pager in their nav host container; any other host uses
                // R.id.root.
                int containerId = hostFragment instanceof MemeGalleryFragment ? R.id.nav_host_fragment : R.id.root;
                MemePagerFragment memePagerFragment = new MemePagerFragment();
                e0.i differ = listAdapter.e;
                n1_2 presenter = (n1_2) differ.f.get();
                // A live presenter snapshot is taken item by item; otherwise the items of the
                // current pages are flattened.
                if (presenter != null) {
                    Q0_2 pagePresenter = (Q0_2) presenter;
                    int i2 = pagePresenter.b;
                    int i3 = i2 - 1;
                    ArrayList arrayList = new ArrayList();
                    // When the count is 0 the list stays empty, so the loop never runs.
                    if (i3 >= 0) {
                        int i4 = 0;
                        while (true) {
                            arrayList.add(pagePresenter.b(i4));
                            if (i4 == i3) {
                                break;
                            } else {
                                i4++;
                            }
                        }
                    }
                    snapshot = new Q_2(arrayList, pagePresenter.c, pagePresenter.d);
                } else {
                    Q0_2 currentPresenter = differ.g.d;
                    int i5 = currentPresenter.c;
                    int i6 = currentPresenter.d;
                    ArrayList arrayList2 = currentPresenter.a;
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        arrayList3.addAll(((A1_2) it.next()).b);
                    }
                    snapshot = new Q_2(arrayList3, i5, i6);
                }
                memePagerFragment.memes = new ArrayList(snapshot.d);
                // Returns -1 when the meme is not in the snapshot; the pager then gets -1 as its
                // start position.
                memePagerFragment.initialPosition = memePagerFragment.memes.indexOf(memeRepository3);
                O_2 fragmentManager = hostFragment.h();
                fragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.e(containerId, memePagerFragment, null, 1);
                // Fails when the transaction does not allow being added to the back stack.
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                // Adding to the back stack lets Back return to the grid.
                transaction.g = true;
                transaction.i = null;
                transaction.d(false, true);
                break;
        }
    }
}
