/*
 * Receives the result of the Facebook link request started from the settings screen. Failures are
 * only logged. A non-null user returned by the server is saved through the shared
 * PreferencesManager singleton, so later reads of the stored user see the linked account.
 */
package es.brararex.elfutbolisto.activities;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class SettingsActivity$FacebookLinkUserListener implements
		RequestListener<UserPlayerBean> {

	final SettingsActivity activity;
	public static final String LOGTAG = "FacebookLinkUserListener";

	public SettingsActivity$FacebookLinkUserListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Log.d(LOGTAG, "Failure!!");
		Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());

	}

	@Override
	public void onRequestSuccess(UserPlayerBean result) {

		Log.d(LOGTAG, "Success!!");

		Log.d(LOGTAG, "result = " + result);

		// A null result is logged but not stored, so the user saved before stays in place.
		if (result != null) {
			PreferencesManager.getInstance().setUserPlayerBean(result);
		}
	}

}
