/*
 * Builds the settings screen from an XML preference resource and wires its logout, remember and
 * Facebook entries when the view is created. While resumed, it reacts to shared-preference
 * changes. The host activity must implement the settings callbacks, and it learns of logout or
 * Facebook-link choices as option numbers. An accept item in the action bar closes the activity
 * with RESULT_OK.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.octo.android.robospice.SpiceManager;

import es.brararex.base.fragments.BasePreferenceFragment;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.LogoutRequest;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import unnamed.SettingsFacebookPreferenceListener;
import unnamed.SettingsLogoutPreferenceListener;

public class SettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	// REQUEST
	private LogoutRequest logoutRequest;
	
	
	
	// KNOWN BY MAIN
	
	private SettingsFragment$SettingsCallbacks callbacks;
	
	
	
		
	public SettingsFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Preferences must be loaded here, before onCreateView, because onCreateView looks entries
		// up by key and skips any it cannot find.
		addPreferencesFromResource(R.xml.settings_preferences);
	}
	
	
	
	// NOT ACTION BAR
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without this flag, onCreateOptionsMenu and onOptionsItemSelected below are not called
		// for this fragment.
		setHasOptionsMenu(true);
		
		// Instantiate preferences
		
		// Logout preference
		Preference pref = findPreference("pref_logout");
		// Each lookup is null-checked, so a key missing from the XML just leaves that entry
		// unwired.
		if (pref != null) {
			pref.setOnPreferenceClickListener(new SettingsLogoutPreferenceListener(this));
		}
		
		// Remember preferences
		CheckBoxPreference remember = (CheckBoxPreference) findPreference("pref_remember");
		if (remember != null) {
			// Shows the stored remember value; later taps are written back in
			// onSharedPreferenceChanged.
			remember.setChecked(PreferencesManager.getInstance().getRemember());
		}
		
		// Facebook preference
		Preference facebookPref = findPreference("pref_facebook");
		if (facebookPref != null) {
			String titleStr = "";
			// A user with a valid Facebook id gets the "on" title and a disabled entry with no
			// click listener; otherwise the entry stays clickable and gets the linking listener.
			if (PreferencesManager.getInstance().getUserPlayerBean().isValidFacebookId()) {
				titleStr = getString(R.string.facebook_user_on);
				facebookPref.setEnabled(false);
			} else {
				titleStr = getString(R.string.facebook_user_off);
				// Activate
				facebookPref.setOnPreferenceClickListener(new SettingsFacebookPreferenceListener(this));
				facebookPref.setEnabled(true);
			}
			facebookPref.setTitle(titleStr);
		}
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	
	
	// RESPOND
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Keys with no matching preference on this screen give null, which fails both instanceof
		// checks, so nothing happens.
		Preference connectionPref = findPreference(key);
		
		// Update the summary
		if (connectionPref instanceof ListPreference) {
			ListPreference listPref = (ListPreference) connectionPref;
			connectionPref.setSummary(listPref.getEntry());
		}
		
		// Update "remember" value
		if (connectionPref instanceof CheckBoxPreference) {
			CheckBoxPreference rememberPref = (CheckBoxPreference) connectionPref;
			// Any checkbox preference on this screen reaches this branch, and its state is copied
			// into PreferencesManager as the remember value.
			PreferencesManager.getInstance().setRemember(rememberPref.isChecked());
		}
	}

	@Override
	public void onResume() {
		// Registration here is paired with the removal in onPause, so changes are handled only
		// while the fragment is resumed.
		super.onResume();
		// Set up a listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregister the listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}
	
	
	
	// ACTION BAR
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
    	inflater.inflate(R.menu.settings_fragment, menu);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value = false;
	    switch (item.getItemId()) {
	        case R.id.action_settings_accept:
	        	getActivity().setResult(Activity.RESULT_OK);
	        	getActivity().finish();
	            value = true;
	            break;
	        default:
	        	value = super.onOptionsItemSelected(item);
	    }
		return value;
	}
	
	
	
	// KNOW MAIN
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails at attach time if the activity does not implement the callbacks, and
			// the exception is rethrown with a clearer message.
			callbacks = (SettingsFragment$SettingsCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement SettingsCallbacks.");
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the null checks in the notify methods skip the call once the activity is
		// gone.
		callbacks = null;
	}
	
	/**
	 * Logout sends option 0 and the Facebook link sends option 1; nothing is sent while the
	 * fragment is detached.
	 */
	private void notifyLogout() {
		if (callbacks != null)
			callbacks.onSettingsOptionSelected(0);
	}
	
	private void notifyFacebookLink() {
		if (callbacks != null)
			callbacks.onSettingsOptionSelected(1);
	}
	
	
	// ACCESSORS
	
	public static LogoutRequest getLogoutRequest(SettingsFragment fragment) {
		// These public static methods give code outside the class access to the logout request,
		// the inherited spice manager and the private notify methods.
		return fragment.logoutRequest;
	}
	
	public static LogoutRequest setLogoutRequest(SettingsFragment fragment, LogoutRequest request) {
		fragment.logoutRequest = request;
		return request;
	}
	
	public static SpiceManager getSpiceManager(SettingsFragment fragment) {
		return fragment.spiceManager;
	}
	
	public static void notifyLogout(SettingsFragment fragment) {
		fragment.notifyLogout();
	}
	
	public static void notifyFacebookLink(SettingsFragment fragment) {
		fragment.notifyFacebookLink();
	}

}
