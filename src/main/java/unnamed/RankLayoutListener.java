/*
 * Removes itself from the rank fragment's root view tree observer on the first global layout pass
 * and does nothing else, so it runs once. The newer removal method needs API 16 (Jelly Bean);
 * older devices use the deprecated name.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import es.brararex.elfutbolisto.fragments.RankFragment;

public class RankLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RankFragment fragment;

    public RankLayoutListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RankFragment.getRootView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            RankFragment.getRootView(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
