package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileTabZeroClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    public ProfileTabZeroClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sends code 0; the tab one and tab two listeners send 1 and 2.
        ProfileFragment.notifyButtonPressed(this.fragment, 0);
    }
}
