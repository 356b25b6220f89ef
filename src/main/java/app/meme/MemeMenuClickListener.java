/*
 * Click handler whose kind picks one of two jobs. Kinds 0 and 1 treat owner as a Context and open
 * a popup with a single "Report" entry handled by MemeItemMenuListener. Any other kind treats
 * owner as a PagingAdapter and opens a MemePagerFragment on the tapped meme. For the pager, the
 * adapter's current snapshot is copied into the new fragment's memes and the tapped meme's index
 * becomes initialPosition. The fragment is then added on the host fragment's child fragment
 * manager with a back stack entry.
 */
package app.meme;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.paging.ItemSnapshotList;

import com.generator.meme.R;

import app.dorritor.MemeItemMenuListener;
import kotlin.jvm.internal.Intrinsics;
import model.MemeRepository;
import paging.PagingAdapter;

import java.util.ArrayList;

public final class MemeMenuClickListener implements View.OnClickListener {
    public final int kind;

    public final Object owner;

    public final MemeRepository memeItem;

    public MemeMenuClickListener(Object owner, MemeRepository memeItem, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.memeItem = memeItem;
    }

    @Override 
    public final void onClick(View view) {
        ItemSnapshotList snapshot;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                Intrinsics.checkNotNull(view);
                MemeRepository memeRepository = this.memeItem;
                // Only kind 0 checks memeItem up front; kind 1 passes it to the menu listener
                // unchecked.
                Intrinsics.checkNotNullParameter(memeRepository, "memeItem");
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.getMenu().add("Report").setOnMenuItemClickListener(new MemeItemMenuListener(context, memeRepository));
                popupMenu.show();
                break;
            case 1:
                Context context2 = (Context) this.owner;
                Intrinsics.checkNotNull(view);
                MemeRepository memeRepository2 = this.memeItem;
                PopupMenu popupMenu2 = new PopupMenu(context2, view);
                popupMenu2.getMenu().add("Report").setOnMenuItemClickListener(new MemeItemMenuListener(context2, memeRepository2));
                popupMenu2.show();
                break;
            default:
                PagingAdapter listAdapter = (PagingAdapter) this.owner;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                MemeRepository tappedMeme = this.memeItem;
                Fragment hostFragment = listAdapter.fragment;
                // A MemeGalleryFragment host gets the pager inside its nav_host_fragment
                // container. Any other host needs a view with id R.id.root for the add to succeed.
                int containerId = hostFragment instanceof MemeGalleryFragment ? R.id.nav_host_fragment : R.id.root;
                MemePagerFragment memePagerFragment = new MemePagerFragment();
                snapshot = listAdapter.snapshot();
                // A new list is made here, so later snapshot changes in the adapter do not reach
                // the open pager.
                memePagerFragment.memes = new ArrayList(snapshot.getItems());
                // indexOf compares with equals and returns the first match, or -1 when the tapped
                // meme is not in the snapshot.
                memePagerFragment.initialPosition = memePagerFragment.memes.indexOf(tappedMeme);
                FragmentManager fragmentManager = hostFragment.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerId, memePagerFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }
}
