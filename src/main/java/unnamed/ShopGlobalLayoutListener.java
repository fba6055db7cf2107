/*
 * Removes itself from the shop fragment's root view tree observer on the first global layout pass
 * and does nothing else, so it runs once. The newer removal method needs API 16 (Jelly Bean);
 * older devices use the deprecated name.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ShopFragment fragment;

    public ShopGlobalLayoutListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ShopFragment.getRootView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            ShopFragment.getRootView(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
