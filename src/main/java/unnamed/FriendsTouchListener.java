/*
 * Records each touch position in FriendsFragment's static touch fields and has the fragment show
 * the list item at that point.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import es.brararex.elfutbolisto.fragments.FriendsFragment;

public class FriendsTouchListener implements View.OnTouchListener {

    final FriendsFragment fragment;

    public FriendsTouchListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FriendsFragment.setTouchX(event.getX());
        FriendsFragment.setTouchY(event.getY());
        fragment.displayListItem();
        /* we return false to not consume the touch events */
        return false;
    }
}
