/*
 * Lets the host activity react to a chosen settings option by number.
 */
package es.brararex.elfutbolisto.fragments;

public interface SettingsFragment$SettingsCallbacks {
		
		public void onSettingsOptionSelected(int optionNumber);
		
	}
