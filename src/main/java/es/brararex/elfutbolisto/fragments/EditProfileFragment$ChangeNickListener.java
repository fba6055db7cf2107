/*
 * Handles the answer to the nickname change that EditProfileFragment.submitNickname sends. On
 * success it copies the fragment's nickname field into the stored user bean, writes the bean back,
 * re-enables the form and shows the nick success toast. On failure it passes the exception to
 * RequestException.checkSpiceException and re-enables the form. The context used on both paths is
 * the fragment's application context.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class EditProfileFragment$ChangeNickListener implements RequestListener<Void> {

    public EditProfileFragment$ChangeNickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "ChangeNickListener Failure!!");
        Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());

        // Check the status
        RequestException.checkSpiceException(LOGTAG, EditProfileFragment.getFragmentContext(fragment),
                spiceException, fragment.spiceManager);

        EditProfileFragment.setBusy(fragment, false);
    }

    @Override
    public void onRequestSuccess(Void result) {
        Log.d(LOGTAG, "ChangeNickListener Success!!");
        Log.d(LOGTAG, "ChangeNickListener result = " + result);

        // Update the nickname on the sharedPreferences object
        UserPlayerBean userPlayerBean = PreferencesManager.getInstance().getUserPlayerBean();
        // The Void result carries nothing, so the new name is taken from fragment.nickname, which
        // submitNickname filled with the value it sent.
        userPlayerBean.setUserName(fragment.nickname);
        PreferencesManager.getInstance().setUserPlayerBean(userPlayerBean);
        EditProfileFragment.setBusy(fragment, false);

        fragment.showToast(EditProfileFragment.getFragmentContext(fragment), fragment.nickSuccessMessage);
    }

    final EditProfileFragment fragment;
    public static final String LOGTAG = "ChangeNickListener";
}
