/*
 * Immutable meme record that Gson fills from the server's JSON. The app also writes it back to
 * JSON to hand a meme to MemeFragment. Equality covers every field, so the paging diff can tell an
 * updated meme from a new one.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A meme as the server sends it, read by Gson; the SerializedName values are the JSON keys.
 */
public final class MemeRepository {
    @SerializedName("id")
    private final String id;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("shareCount")
    private final int shareCount;
    @SerializedName("viewCount")
    private final int viewCount;
    @SerializedName("downloadCount")
    private final int downloadCount;

    public MemeRepository(String id, String imageUrl, int shareCount, int viewCount, int downloadCount) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.shareCount = shareCount;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getShareCount() {
        return this.shareCount;
    }

    public final int getViewCount() {
        return this.viewCount;
    }

    public final int getDownloadCount() {
        return this.downloadCount;
    }

    /**
     * Equal only when id, image url and all three counts match, with two null strings counting as
     * equal. MemeDiffCallback treats the same id as the same item and uses this for contents, so a
     * changed count rebinds that cell.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MemeRepository)) {
            return false;
        }
        MemeRepository meme = (MemeRepository) other;
        return Objects.equals(id, meme.id) && Objects.equals(imageUrl, meme.imageUrl)
                && shareCount == meme.shareCount && viewCount == meme.viewCount && downloadCount == meme.downloadCount;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal memes at equal hashes.
        return Objects.hash(id, imageUrl, shareCount, viewCount, downloadCount);
    }
}
