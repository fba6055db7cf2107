/*
 * Opens the profile fragment's no-matches dialog when a view is clicked, reaching the fragment
 * through the profile listener passed at construction.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileNoMatchesClickListener implements View.OnClickListener{

    final ProfileFragment.ProfileListener profileListener;

    public ProfileNoMatchesClickListener(ProfileFragment.ProfileListener profileListener) {
        this.profileListener = profileListener;
    }

    @Override
    public void onClick(View v) {
        profileListener.fragment.showNoMatchesDialog();
    }
}
