/*
 * Handles a tap on the Facebook preference by logging it and telling the settings fragment to
 * start its Facebook link step.
 */
package unnamed;

import android.preference.Preference;
import android.util.Log;

import es.brararex.elfutbolisto.fragments.SettingsFragment;

public class SettingsFacebookPreferenceListener implements Preference.OnPreferenceClickListener{

    final SettingsFragment fragment;

    public SettingsFacebookPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Log.d("SettingsFragment", "facebookPref");
        SettingsFragment.notifyFacebookLink(fragment);

        // Returning true marks the click as handled, so the preference's default click handling
        // does not run.
        return true;
    }
}
