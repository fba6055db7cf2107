/*
 * Handles the reply to a follow-player request started from RankFragment. Either way it hides the
 * action-bar progress. On success it shows a confirmation toast and flags the selected ranking row
 * as a friend, so the list redraws with the new state.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class RankFragment$AddFriendListener implements RequestListener<Void> {
    public static final String LOGTAG = "AddFriendListener";
    final RankFragment fragment;

    public RankFragment$AddFriendListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("AddFriendListener", "AddFriendListener  Failure!!");
        Log.i("AddFriendListener", "spiceException: " + spiceException.getMessage());
        this.fragment.showProgressActionBar(false);
        // Further handling of the failure is passed to RequestException, along with the fragment's
        // activity and spiceManager.
        RequestException.checkSpiceException("AddFriendListener", this.fragment.getActivity(), spiceException, this.fragment.spiceManager);
    }

    @Override
    public void onRequestSuccess(Void result) {
        Log.d("AddFriendListener", "AddFriendListener Success!!");
        Log.i("AddFriendListener", "AddFriendListener result = " + result);
        this.fragment.showProgressActionBar(false);
        this.fragment.showToast(RankFragment.getAppContext(this.fragment), RankFragment.getAppContext(this.fragment).getString(R.string.rank_follow_player_done));
        // This relies on selectedPosition, set when the row was clicked, still pointing at the
        // same entry. The friend flag is changed in place instead of reloading the ranking.
        this.fragment.mMessageAdapter.getmMessageList().get(this.fragment.selectedPosition).setFriends(true);
        this.fragment.mMessageAdapter.notifyDataSetChanged();
    }
}
