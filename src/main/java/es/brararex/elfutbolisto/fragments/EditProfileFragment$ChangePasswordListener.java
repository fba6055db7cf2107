/*
 * Handles the answer to the password change sent by EditProfileFragment.submitPasswordChange. A
 * successful reply carries a UserBean whose auth token replaces the stored one; the form is then
 * re-enabled and the password success toast is shown. On failure the exception goes through
 * RequestException.checkSpiceException and the form is re-enabled. On both paths the three
 * password fields are emptied once the request ends.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.UserBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class EditProfileFragment$ChangePasswordListener implements RequestListener<UserBean> {

    public EditProfileFragment$ChangePasswordListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "ChangePasswordListener Failure!!");
        Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());

        // Check the status
        RequestException.checkSpiceException(LOGTAG, EditProfileFragment.getFragmentContext(fragment),
                spiceException, fragment.spiceManager);

        EditProfileFragment.setBusy(fragment, false);
        fragment.clearPasswordFields();
    }

    @Override
    public void onRequestSuccess(UserBean result) {
        Log.d(LOGTAG, "ChangePasswordListener Success!!");
        Log.d(LOGTAG, "ChangePasswordListener result = " + result);

        // Update the auth token on the sharedPreferences object
        PreferencesManager.getInstance().setAuthToken(result.getAuthToken());
        // Only the reply's auth token is kept; the rest of the UserBean is not used.
        EditProfileFragment.setBusy(fragment, false);
        fragment.showToast(EditProfileFragment.getFragmentContext(fragment),
                fragment.passwordSuccessMessage);
        fragment.clearPasswordFields();
    }

    final EditProfileFragment fragment;
    public static final String LOGTAG = "ChangePasswordListener";
}
