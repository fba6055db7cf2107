/*
 * Dialog button handler that keeps the profile listener it was built with; on a click it reads
 * neither the dialog nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileDialogClickListener implements DialogInterface.OnClickListener {

    final ProfileFragment.ProfileListener profileListener;

    public ProfileDialogClickListener(ProfileFragment.ProfileListener profileListener) {
        this.profileListener = profileListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
