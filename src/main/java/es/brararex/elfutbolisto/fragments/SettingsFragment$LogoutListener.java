/*
 * Receives the outcome of a RoboSpice logout request and only logs it: the exception message on
 * failure, or the Void result on success. It keeps the settings fragment passed in but never reads
 * it.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class SettingsFragment$LogoutListener implements RequestListener<Void> {

			final SettingsFragment fragment;

			public SettingsFragment$LogoutListener(SettingsFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onRequestFailure(SpiceException spiceException) {
				Log.d("SettingsFragment", "LogoutListener Failure!!");
				Log.i("SettingsFragment", "spiceException: "+spiceException.getMessage());
			}

			@Override
			public void onRequestSuccess(Void result) {
				Log.d("SettingsFragment", "LogoutListener Success!!");
				Log.d("SettingsFragment",  "LogoutListener result = " + result);
			}

		}
