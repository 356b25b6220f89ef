package ads;

import android.view.View;

/**
 * Plain stand-in for the ad service: there is no ad to load, so the ad cell stays collapsed.
 */
public final class AdLoader {
    public static void load(View adView) {
        adView.setVisibility(View.GONE);
    }
}
