package transform;

import android.view.View;

/** Change applied to the drawer's root view for a slide offset from 0 (closed) to 1 (open). */
public interface TransformationSpec {
    /**
     * Transformation sets absolute values from offset alone, so repeated or out-of-order calls
     * leave no residue.
     */
    void onSlide(View rootView, float offset);
}
