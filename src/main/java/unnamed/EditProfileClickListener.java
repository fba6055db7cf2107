/*
 * Click handler that starts the nickname change flow on the edit-profile fragment, with no checks
 * of its own.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.EditProfileFragment;

public class EditProfileClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditProfileFragment.startNicknameChange(fragment);
    }
}
