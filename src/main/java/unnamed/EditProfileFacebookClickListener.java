/*
 * Click handler for the password change. Accounts registered through Facebook get an error toast
 * instead, and all others start the fragment's password change flow.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.EditProfileFragment;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public class EditProfileFacebookClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    public EditProfileFacebookClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The Facebook flag is read from the PreferencesManager singleton on each click.
        if (PreferencesManager.getInstance().isFacebookRegister())
            EditProfileFragment.showFragmentToast(fragment, fragment.getActivity(), fragment.getString(R.string.fb_change_password_error));
        else
            EditProfileFragment.startPasswordChange(fragment);
    }
}
