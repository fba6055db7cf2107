/*
 * Receives the general or friends ranking response for RankFragment, that is, any type other than
 * the match ranking. A non-null result is itself a list of players. It becomes the rank adapter's
 * data and the fragment's mMessageList, and the list scrolls to the logged-in user's row. A null
 * result clears both. Both outcomes hide the action-bar progress, and failures are passed to
 * RequestException.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.RankingBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class RankFragment$RankingListener implements RequestListener<RankingBean> {
    final RankFragment fragment;

    public RankFragment$RankingListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("RankingListener", "Failure!!");
        Log.d("RankingListener", "spiceException: " + spiceException.getMessage());
        RequestException.checkSpiceException("RankFragment", this.fragment.getActivity(), spiceException, this.fragment.spiceManager);
        this.fragment.showProgressActionBar(false);
    }

    @Override
    public void onRequestSuccess(RankingBean result) {
        Log.d("RankingListener", "Success!!");
        Log.i("RankingListener", "result = " + result);
        this.fragment.showProgressActionBar(false);
        if (result != null) {
            this.fragment.mMessageAdapter.setmMessageList(result);
            // Buscamos la posicion del usuario actual dentro del ranking
            int userId = PreferencesManager.getInstance().getUserId();
            boolean found = false;
            // This is a linear search for the current user's id, and the first match sets
            // userPosition. For example, ids 4, 9, 9 with current user 9 give 1. No match leaves
            // userPosition unchanged, so the scroll below reuses the earlier position.
            for (int i = 0; i < result.size() && !found; i++) {
                if (result.get(i).getUserId() == userId) {
                    this.fragment.userPosition = i;
                    found = true;
                }
            }
            this.fragment.mMessageAdapter.notifyDataSetChanged();
            this.fragment.mMessageList = result;
            // A thrown IllegalStateException is logged rather than propagated. The new data stays
            // shown without the scroll.
            try {
                if (this.fragment.getListView() != null) {
                    this.fragment.getListView().setSelection(this.fragment.userPosition);
                }
            } catch (IllegalStateException e) {
                Log.w("RankingListener", "getListView() protected");
            }
        } else {
            this.fragment.mMessageList = null;
            this.fragment.mMessageAdapter.setmMessageList(null);
            this.fragment.mMessageAdapter.notifyDataSetChanged();
        }
    }
}
