/*
 * Tracks a finger scroll by moving the touch point kept in FriendsFragment's static fields, and
 * asks the fragment to show the list item at that point.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import es.brararex.elfutbolisto.fragments.FriendsFragment;

public class FriendsGestureListener extends GestureDetector.SimpleOnGestureListener {

    final FriendsFragment fragment;

    public FriendsGestureListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll distances are the previous position minus the current one, so subtracting follows
        // the finger: touchX 100 with distanceX 30 becomes 70.
        FriendsFragment.setTouchX(FriendsFragment.getTouchX() - distanceX);
        FriendsFragment.setTouchY(FriendsFragment.getTouchY() - distanceY);
        // A negative coordinate on either axis skips the refresh.
        if (FriendsFragment.getTouchX() >= 0 && FriendsFragment.getTouchY() >= 0)
            fragment.displayListItem();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
