/*
 * Forwards a tap to ProfileFragment's static notifier, using the fragment held at construction.
 * The fragment decides what code 1 leads to.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileCoinsClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    public ProfileCoinsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sends code 1; the matches and shop listeners send 0 and 2.
        ProfileFragment.notifyButtonPressed(this.fragment, 1);
    }
}
