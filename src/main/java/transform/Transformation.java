package transform;

import android.view.View;

/**
 * Root view change toward value as the drawer opens; kind 1 scales the view, kind 0 raises its
 * elevation (value in pixels).
 */
public final class Transformation implements TransformationSpec {
    public final int kind;
    public final float value;

    public Transformation(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onSlide(View rootView, float offset) {
        switch (this.kind) {
            case 1: {
                // Interpolates from 1 when closed to value when open; value 0.8 at offset 0.5
                // gives 1 + (-0.2 × 0.5) = 0.9.
                float scale = 1.0f + (this.value - 1.0f) * offset;
                rootView.setScaleX(scale);
                rootView.setScaleY(scale);
                break;
            }
            // Every kind other than 1 lands here, so elevation rises linearly from 0 to value
            // pixels.
            default:
                rootView.setElevation(this.value * offset);
                break;
        }
    }
}
