/*
 * Forwards a tap to ProfileFragment's static notifier, using the fragment held at construction.
 * What code 0 leads to is decided there, not here.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileMatchesClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    public ProfileMatchesClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sends code 0; the coins and shop listeners send 1 and 2.
        ProfileFragment.notifyButtonPressed(this.fragment, 0);
    }
}
