/*
 * Forwards a tap to ProfileFragment's static notifier with code 2. The tapped view is ignored, and
 * the call goes to the fragment held at construction.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileShopClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    public ProfileShopClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sends code 2, the same code the cancel-and-switch listener sends.
        ProfileFragment.notifyButtonPressed(this.fragment, 2);
    }
}
