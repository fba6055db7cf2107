/*
 * Click handler that only cancels the profile fragment's dialog; unlike the cancel-and-switch
 * handler, it sends no button code.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileCancelClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    public ProfileCancelClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ProfileFragment.getDialog(this.fragment).cancel();
    }
}
