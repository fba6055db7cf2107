package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileTabOneClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    public ProfileTabOneClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sends code 1; the tab zero and tab two listeners send 0 and 2.
        ProfileFragment.notifyButtonPressed(this.fragment, 1);
    }
}
