/*
 * A one-shot global-layout listener: on the first layout pass it removes itself from the tree
 * observer of the fragment's root view and does nothing else.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import es.brararex.elfutbolisto.fragments.AnnouncementsFragment;

public class AnnouncementsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnnouncementsFragment fragment;

    public AnnouncementsLayoutListener(AnnouncementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16; older releases offer just the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            AnnouncementsFragment.getRootView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            AnnouncementsFragment.getRootView(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
