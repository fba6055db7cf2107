/*
 * Settings screen that fills its whole content area with a SettingsFragment and reacts to that
 * fragment's callbacks. Option 0 logs out through RequestException.exitToLogin, and option 1
 * starts the Facebook login provided by BaseFacebookActivity. When that login hands back the
 * profile map, its id and email are sent in a FacebookLinkUserRequest. The reply goes to
 * SettingsActivity$FacebookLinkUserListener.
 */
package es.brararex.elfutbolisto.activities;

import android.os.Bundle;

import es.brararex.base.activities.BaseFacebookActivity;
import es.brararex.elfutbolisto.api.spicerequests.FacebookLinkUserRequest;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.fragments.SettingsFragment;
import es.brararex.elfutbolisto.fragments.SettingsFragment$SettingsCallbacks;

import java.util.HashMap;

public class SettingsActivity extends BaseFacebookActivity implements
		SettingsFragment$SettingsCallbacks {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getFragmentManager().beginTransaction()
				.replace(android.R.id.content, new SettingsFragment()).commit();

	}

	@Override
	public void onBackPressed() {
		// Pressing Back always reports RESULT_CANCELED to the caller. The result is set before
		// calling super, so it is in place when the screen closes.
		setResult(android.app.Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void onSettingsOptionSelected(int option) {

		// Any other option value is ignored. Case 1 has no break, but it is the last case, so
		// nothing falls through.
		switch (option) {
		case 0: // logout
			RequestException.exitToLogin(this);
			break;
		case 1: // link Facebook account
			goLoginFacebook();
		}
	}

	@Override
	protected void callbackFacebookLogin(HashMap<String, String> output) {
		String facebookId = output.get("id");
		String email = output.get("email");
		FacebookLinkUserRequest request = new FacebookLinkUserRequest(
				facebookId, email);
		// The listener is built with this activity and keeps a reference to it while the request
		// runs.
		spiceManager.execute(request, "FacebookLinkUserRequest",
				-1L,
				new SettingsActivity$FacebookLinkUserListener(this));
	}

	@Override
	protected void callbackFacebookLoginError() {
	}

}
