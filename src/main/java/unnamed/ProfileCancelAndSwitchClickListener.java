package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileCancelAndSwitchClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    public ProfileCancelAndSwitchClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled first, then code 2 is sent, the same code
        // ProfileShopClickListener sends.
        ProfileFragment.getDialog(this.fragment).cancel();
        ProfileFragment.notifyButtonPressed(this.fragment, 2);
    }
}
