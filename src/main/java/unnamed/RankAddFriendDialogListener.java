/*
 * Sends an add-friend request for one player when a rank dialog button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.api.spicerequests.PostFriendRequest;
import es.brararex.elfutbolisto.fragments.RankFragment;
import es.brararex.elfutbolisto.fragments.RankFragment$AddFriendListener;

public class RankAddFriendDialogListener implements DialogInterface.OnClickListener {

    final RankFragment fragment;

    final int playerId;

    public RankAddFriendDialogListener(RankFragment fragment, int playerId) {
        this.fragment = fragment;
        this.playerId = playerId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is switched on before the request starts, and the new request is stored on the
        // fragment and then read back for execution, so the fragment holds the in-flight request.
        // "Add Friend Request" is the cache key and 1000 the cache expiry in milliseconds; the
        // result goes to the fragment's AddFriendListener.
        RankFragment.setActionBarProgress(fragment, true);
        RankFragment.setAddFriendRequest(fragment, new PostFriendRequest(playerId));
        RankFragment.getSpiceManager(fragment).execute(RankFragment.getAddFriendRequest(fragment), "Add Friend Request",
                1000L, new RankFragment$AddFriendListener(fragment));
    }
}
