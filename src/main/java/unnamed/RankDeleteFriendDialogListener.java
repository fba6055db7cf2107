/*
 * Sends a delete-friend request for one player when a rank dialog button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.api.spicerequests.PostFriendDeleteRequest;
import es.brararex.elfutbolisto.fragments.RankFragment;
import es.brararex.elfutbolisto.fragments.RankFragment$DeleteFriendListener;

public class RankDeleteFriendDialogListener implements DialogInterface.OnClickListener {

    final RankFragment fragment;

    final int playerId;

    public RankDeleteFriendDialogListener(RankFragment fragment, int playerId) {
        this.fragment = fragment;
        this.playerId = playerId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is shown first, then the new request is stored on the fragment and read back
        // for execution, so the fragment holds the in-flight request. "Delete Friend Request" is
        // the cache key and 1000 the cache expiry in milliseconds; the result goes to the
        // fragment's DeleteFriendListener.
        RankFragment.setActionBarProgress(fragment, true);
        RankFragment.setDeleteFriendRequest(fragment, new PostFriendDeleteRequest(playerId));
        RankFragment.getSpiceManager(fragment).execute(RankFragment.getDeleteFriendRequest(fragment), "Delete Friend Request",
                1000L, new RankFragment$DeleteFriendListener(fragment));
    }
}
