/*
 * Layout listener that unregisters itself from the fragment's content view the first time it runs,
 * and does nothing else.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import es.brararex.elfutbolisto.fragments.FriendsFragment;

public class FriendsGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final FriendsFragment fragment;

    public FriendsGlobalLayoutListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older devices need
        // the deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            FriendsFragment.getContentView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            FriendsFragment.getContentView(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
