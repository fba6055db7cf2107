/*
 * Handles the reply to useCoin's PUT request, whose body is a fresh coin list. Failure is handled
 * the same way as a failed list fetch: checkSpiceException, progress off, grids emptied. Success
 * turns progress off, shows toastMessage, refills the grids through applyCoinList and settles any
 * pending drag.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.CoinListBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class CoinsFragment$UseCoinListener implements RequestListener<CoinListBean> {
	final CoinsFragment fragment;

	public CoinsFragment$UseCoinListener(CoinsFragment fragment) {
		this.fragment = fragment;
	}

	public static final String LOGTAG = "UseCoinListener";

	@Override
	public void onRequestFailure(SpiceException spiceException) {
		Log.d(LOGTAG, "Failure!!");
		Log.d(LOGTAG, "spiceException: " + spiceException.getMessage());

		RequestException.checkSpiceException(LOGTAG, fragment.getActivity(), spiceException, fragment.spiceManager);
		
		// Turn off loading
		fragment.showProgressActionBar(false);
		
		fragment.clearCoinLists();
	}

	@Override
	public void onRequestSuccess(final CoinListBean result) {
		Log.d(LOGTAG, "Success!!");
		Log.i(LOGTAG, "result = " + result);
		
		// Turn off loading
		fragment.showProgressActionBar(false);
		
		// The toast comes before the grids are refilled; toastMessage is null if onCreateView has
		// not run yet.
		fragment.showToast(fragment.getActivity(), fragment.toastMessage);
		
		fragment.applyCoinList(result);
		
		fragment.updateDragState(true);
	}
}
