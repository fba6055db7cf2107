/*
 * Handles the reply to a coin-list fetch started by CoinsFragment's loadData or loadDataFiltered.
 * On failure it passes the exception, the activity and spiceManager to
 * RequestException.checkSpiceException, turns the progress indicator off and empties the three
 * grids. On success it turns progress off and loads the result through applyCoinList.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.CoinListBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class CoinsFragment$CoinListListener implements RequestListener<CoinListBean> {
	final CoinsFragment fragment;

	public CoinsFragment$CoinListListener(CoinsFragment fragment) {
		this.fragment = fragment;
	}

	public static final String LOGTAG = "CoinListListener";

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
		
		fragment.applyCoinList(result);
		
		// Runs after the grids are refilled and moves any pending dragged view back into its slot.
		fragment.updateDragState(true);
	}
}
