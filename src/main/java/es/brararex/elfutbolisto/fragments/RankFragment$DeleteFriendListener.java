/*
 * Handles the reply to an unfollow request in the same way as the follow-player listener. Both
 * outcomes hide the action-bar progress and failures go to RequestException. Success shows a
 * confirmation toast and clears the friend flag of the selected row.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class RankFragment$DeleteFriendListener implements RequestListener<Void> {
    public static final String LOGTAG = "DeleteFriendListener";
    final RankFragment fragment;

    public RankFragment$DeleteFriendListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("DeleteFriendListener", "DeleteFriendListener  Failure!!");
        Log.i("DeleteFriendListener", "spiceException: " + spiceException.getMessage());
        this.fragment.showProgressActionBar(false);
        RequestException.checkSpiceException("DeleteFriendListener", this.fragment.getActivity(), spiceException, this.fragment.spiceManager);
    }

    @Override
    public void onRequestSuccess(Void result) {
        Log.d("DeleteFriendListener", "DeleteFriendListener Success!!");
        Log.i("DeleteFriendListener", "DeleteFriendListener result = " + result);
        this.fragment.showProgressActionBar(false);
        this.fragment.showToast(RankFragment.getAppContext(this.fragment), RankFragment.getAppContext(this.fragment).getString(R.string.rank_unfollow_player_done));
        // selectedPosition comes from onListItemClick, so it must still point at the clicked row
        // when the reply arrives. Setting the flag to false in place means the next click on that
        // row offers to add the player instead of deleting them.
        this.fragment.mMessageAdapter.getmMessageList().get(this.fragment.selectedPosition).setFriends(false);
        this.fragment.mMessageAdapter.notifyDataSetChanged();
    }
}
