/*
 * Logs the user out when the logout preference is tapped. The server logout request is started
 * asynchronously, then, without waiting for it, an open Facebook session is closed and its token
 * cleared, push registration is dropped in the background, the stored login is cleared and the
 * fragment is notified.
 */
package unnamed;

import android.preference.Preference;

import com.facebook.Session;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import es.brararex.elfutbolisto.api.spicerequests.LogoutRequest;
import es.brararex.elfutbolisto.fragments.SettingsFragment;
import es.brararex.elfutbolisto.fragments.SettingsFragment$LogoutListener;
import es.brararex.elfutbolisto.gcm.GCMUtils;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public class SettingsLogoutPreferenceListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    public SettingsLogoutPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // The auth token must be read here, before clearLogin runs below, or the request would be
        // built from the cleared login. The expiry of -1 differs from the 1000 ms used by other
        // requests here.
        SettingsFragment.setLogoutRequest(fragment, new LogoutRequest(PreferencesManager.getInstance().getAuthToken()));
        SettingsFragment.getSpiceManager(fragment).execute(SettingsFragment.getLogoutRequest(fragment), "Logout Request", -1L, new SettingsFragment$LogoutListener(fragment));
        // A null or already closed session is skipped, so logging out without Facebook still
        // works.
        if (Session.getActiveSession() != null) {
            if (!Session.getActiveSession().isClosed()) {
                Session.getActiveSession().closeAndClearTokenInformation();
            }
        }
        GCMUtils.unregisterInBackground(GoogleCloudMessaging.getInstance(fragment.getActivity().getApplicationContext()));
        PreferencesManager.getInstance().clearLogin();
        SettingsFragment.notifyLogout(fragment);

        // True marks the click as handled.
        return true;
    }
}
