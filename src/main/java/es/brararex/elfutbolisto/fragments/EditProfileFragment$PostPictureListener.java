/*
 * Handles the answer to the profile picture upload sent by EditProfileFragment.sendProfilePicture.
 * Both paths re-enable the form first. Success then shows the picture success toast, while failure
 * passes the exception to RequestException.checkSpiceException with the fragment's application
 * context and spice manager. Nothing is stored locally, because the Void result carries no data.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.exceptions.RequestException;

public final class EditProfileFragment$PostPictureListener implements RequestListener<Void> {

    public EditProfileFragment$PostPictureListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "PostPictureListener Failure!!");
        Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());

        // Here the form is re-enabled before the exception is checked, the reverse of the order in
        // the nick and password listeners.
        EditProfileFragment.setBusy(fragment, false);

        // Check the status
        RequestException.checkSpiceException(LOGTAG, EditProfileFragment.getFragmentContext(fragment),
                spiceException, fragment.spiceManager);
    }

    @Override
    public void onRequestSuccess(Void result) {
        Log.d(LOGTAG, "PostPictureListener Success!!");
        Log.d(LOGTAG, "PostPictureListener result = " + result);

        EditProfileFragment.setBusy(fragment, false);
        fragment.showToast(EditProfileFragment.getFragmentContext(fragment), fragment.pictureSuccessMessage);
    }

    final EditProfileFragment fragment;
    public static final String LOGTAG = "PostPictureListener";
}
