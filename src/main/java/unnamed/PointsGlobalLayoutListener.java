/*
 * One-shot global layout listener: on its first layout callback it unregisters itself from the
 * tree observer of the points fragment's root view, and it does nothing else.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import es.brararex.elfutbolisto.fragments.PointsFragment;

public class PointsGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PointsFragment fragment;

    public PointsGlobalLayoutListener(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings({"deprecation"})
    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean) on, so older devices fall
        // back to the deprecated removeGlobalOnLayoutListener, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PointsFragment.getRootView(this.fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            PointsFragment.getRootView(this.fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
