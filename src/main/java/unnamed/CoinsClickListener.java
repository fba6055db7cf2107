/*
 * Forwards every click to CoinsFragment.notifyCoinsButtonPressedFor for its fragment with a fixed
 * 0, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.CoinsFragment;

public class CoinsClickListener implements View.OnClickListener{
    final CoinsFragment fragment;

    public CoinsClickListener(CoinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CoinsFragment.notifyCoinsButtonPressedFor(fragment,0);
    }
}
