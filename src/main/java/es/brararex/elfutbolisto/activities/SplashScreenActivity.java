/*
 * Splash screen that shows activity_splash_screen. When BaseGCMActivity calls goTo, it opens
 * MainActivity if a remembered session exists and LoginActivity otherwise. It then finishes
 * itself, so Back from the next screen does not return here.
 */
package es.brararex.elfutbolisto.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import es.brararex.base.activities.BaseGCMActivity;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public class SplashScreenActivity extends BaseGCMActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("SplashScreenActivity", "Set content view activity_splash_screen");
		setContentView(R.layout.activity_splash_screen);
	}

	@Override
	public void goTo() {
		Intent intent;

		if (isRememberedSession()) {
			intent = new Intent(this, MainActivity.class);
			Log.d("SplashScreenActivity", "Starting Main Activity");
		} else {
			intent = new Intent(this, LoginActivity.class);
			Log.d("SplashScreenActivity", "Starting Login Activity");
		}

		startActivity(intent);
		finish();
	}

	/**
	 * A session counts as remembered only when the remember flag is set and the stored auth token
	 * is non-null and non-empty. For example, remember true with token "" sends the user to login.
	 */
	private boolean isRememberedSession() {
		return PreferencesManager.getInstance().getRemember()
				&& PreferencesManager.getInstance().getAuthToken() != null
				&& !PreferencesManager.getInstance().getAuthToken().isEmpty();
	}

}
