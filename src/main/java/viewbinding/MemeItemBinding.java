/*
 * Holds the five views of one meme page, each set once by the constructor and final afterwards, so
 * code working on a page reaches its download, view, image, menu and share controls as plain
 * fields.
 */
package viewbinding;

import android.view.View;

/**
 * Views of a meme page (item_meme and fragment_meme share these ids).
 */
public final class MemeItemBinding {
    public final View btnDownload;
    public final View btnView;
    public final View ivImage;
    public final View menuImageView;
    public final View shareTextView;

    public MemeItemBinding(View btnDownload, View btnView, View ivImage, View menuImageView, View shareTextView) {
        this.btnDownload = btnDownload;
        this.btnView = btnView;
        this.ivImage = ivImage;
        this.menuImageView = menuImageView;
        this.shareTextView = shareTextView;
    }
}
