/*
 * Combines several root transformations into one for the sheet. Each slide offset goes to every
 * member in list order, so when two set the same property, the last one wins.
 */
package transform;

import android.view.View;

import java.util.List;

/** Applies each of its transformations in turn. */
public final class RootTransformation implements TransformationSpec {
    public final List<TransformationSpec> transformations;

    public RootTransformation(List<TransformationSpec> transformations) {
        this.transformations = transformations;
    }

    @Override
    public final void onSlide(View rootView, float offset) {
        for (TransformationSpec transformation : this.transformations) {
            transformation.onSlide(rootView, offset);
        }
    }
}
