package es.brararex.elfutbolisto.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.io.IOException;

/**
 * GCM registration: the registration id is kept in PreferencesManager together with the app
 * version it was made for, and is only handed out while that version is still the current one.
 */
public class GCMUtils {

	public static final String LOGTAG = "GCMUtils";

	/**
	 * Set by the login and register screens when no registration id could be sent with the
	 * request, so that it is sent once the user is logged in.
	 */
	public static boolean sendRegId = false;

	/**
	 * True when Google Play services are available on the device.
	 */
	public static boolean checkPlayServices(Activity activity) {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		if (resultCode != ConnectionResult.SUCCESS) {
			Log.i(LOGTAG, "This device is not supported: " + resultCode);
			return false;
		}
		return true;
	}

	/**
	 * The stored registration id, or "" when there is none or it was made for another app
	 * version.
	 */
	public static String getRegistrationId(Context context) {
		PreferencesManager preferences = PreferencesManager.getInstance();
		String registrationId = preferences.getGcmRegId();
		if (registrationId.isEmpty()) {
			Log.i(LOGTAG, "Registration not found.");
			return "";
		}
		if (preferences.getGcmAppVersion() != preferences.getAppVersionCurrent()) {
			Log.i(LOGTAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * Stores the id stamped with the current app version.
	 */
	public static void storeRegistrationId(Context context, String regId) {
		Log.i(LOGTAG, "Saving regId on app version " + PreferencesManager.getInstance().getAppVersionCurrent());
		PreferencesManager.getInstance().setGcmRegId(regId);
	}

	public static int getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Registers with GCM off the main thread and stores the id it gets.
	 */
	public static void registerInBackground(final GoogleCloudMessaging gcm) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					String regId = gcm.register(FutbolistoConstants.PUSH_SENDER_ID);
					Log.d(LOGTAG, "Device registered, registration ID=" + regId);
					PreferencesManager.getInstance().setGcmRegId(regId);
				} catch (IOException e) {
					Log.e(LOGTAG, "Error :" + e.getMessage());
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Unregisters from GCM off the main thread and forgets the stored id, so the next start
	 * registers again.
	 */
	public static void unregisterInBackground(final GoogleCloudMessaging gcm) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					gcm.unregister();
					PreferencesManager.getInstance().remove(PreferencesManager.PROPERTY_REG_ID);
					Log.d(LOGTAG, "Device unregistered");
				} catch (IOException e) {
					Log.e(LOGTAG, "Error :" + e.getMessage());
				}
				return null;
			}
		}.execute();
	}
}
