package paging;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import model.MemeRepository;

/**
 * Diff rules of the meme grid: the same meme by id, the same contents by equals.
 */
public final class MemeDiffCallback extends DiffUtil.ItemCallback<MemeRepository> {
    @Override
    public final boolean areItemsTheSame(MemeRepository oldItem, MemeRepository newItem) {
        // Ids decide identity, so two memes with null ids count as the same.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public final boolean areContentsTheSame(MemeRepository oldItem, MemeRepository newItem) {
        return oldItem.equals(newItem);
    }
}
