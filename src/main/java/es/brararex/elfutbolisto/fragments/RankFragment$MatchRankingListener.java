/*
 * Receives the match-ranking response for RankFragment when it shows the match ranking type. A
 * usable response replaces the match adapter's data and records the logged-in user's row in the
 * fragment's userPosition. The list then scrolls to that row. A null response, or one without a
 * match ranking, empties the list instead. Failures are passed to RequestException before the
 * progress indicator is hidden.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.MatchListRankingBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class RankFragment$MatchRankingListener implements RequestListener<MatchListRankingBean> {
    final RankFragment fragment;

    public RankFragment$MatchRankingListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("MatchRankingListener", "Failure!!");
        Log.d("MatchRankingListener", "spiceException: " + spiceException.getMessage());
        RequestException.checkSpiceException("RankFragment", this.fragment.getActivity(), spiceException, this.fragment.spiceManager);
        this.fragment.showProgressActionBar(false);
    }

    @Override
    public void onRequestSuccess(MatchListRankingBean result) {
        Log.d("MatchRankingListener", "Success!!");
        Log.i("MatchRankingListener", "result = " + result);
        this.fragment.showProgressActionBar(false);
        if ((result != null) && (result.getMatchRanking() != null)) {
            this.fragment.mMessageRankAdapter.setmMessageList(result);
            // Buscamos la posicion del usuario actual dentro del ranking
            int userId = PreferencesManager.getInstance().getUserId();
            boolean found = false;
            // The search stops at the first row whose user id matches. For example, ids 7, 12, 3
            // with current user 12 give userPosition 1. With no match, or with an empty ranking,
            // userPosition keeps its earlier value, which is 0 on a new fragment.
            for (int i = 0; i < result.getMatchRanking().size() && !found; i++) {
                if (result.getMatchRanking().get(i).getUserId() == userId) {
                    this.fragment.userPosition = i;
                    found = true;
                }
            }
            this.fragment.mMessageRankAdapter.notifyDataSetChanged();
            this.fragment.mRankMessageList = result;
            // An IllegalStateException from getListView is only logged. The data update above
            // still stands and only the scroll to the user's row is skipped.
            try {
                if (this.fragment.getListView() != null) {
                    this.fragment.getListView().setSelection(this.fragment.userPosition);
                }
            } catch (IllegalStateException e) {
                Log.w("MatchRankingListener", "getListView() protected");
            }
        } else {
            this.fragment.mRankMessageList = null;
            this.fragment.mMessageRankAdapter.setmMessageList(null);
            this.fragment.mMessageRankAdapter.notifyDataSetChanged();
        }
    }
}
