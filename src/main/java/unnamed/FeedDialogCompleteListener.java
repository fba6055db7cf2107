/*
 * Receives the result of a Facebook feed dialog opened from the share activity and takes one of
 * three outcomes. The toFriend flag and friendId, fixed at construction, decide between a server
 * report and a toast.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

import es.brararex.base.activities.BaseFacebookShareActivity;
import es.brararex.base.activities.BaseFacebookShareActivity$FacebookSendMatchListener;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.FacebookSendMatchRequest;

public class FeedDialogCompleteListener implements WebDialog.OnCompleteListener {
    final BaseFacebookShareActivity activity;
    final boolean toFriend;
    /**
     * Used only when toFriend is true, as the argument of FacebookSendMatchRequest.
     */
    final String friendId;

    public FeedDialogCompleteListener(BaseFacebookShareActivity activity, boolean toFriend, String friendId) {
        this.activity = activity;
        this.toFriend = toFriend;
        this.friendId = friendId;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        // Published only when the dialog returns a post id; a post to a friend is also reported
        // to the server, whose listener shows the confirmation.
        if (error != null || values == null || values.getString("post_id") == null) {
            // An error, a missing bundle or a missing post id all end here. They are logged under
            // the share activity's tag and nothing else happens.
            Log.d("BaseFacebookShareActivity", "feed dialog not published: " + error);
        } else if (toFriend) {
            // The action-bar progress is turned on before the request is queued, and this method
            // never turns it off.
            activity.showProgressActionBar(true);
            activity.spiceManager.execute(new FacebookSendMatchRequest(friendId), "FacebookSendMatchRequest",
                    -1L, new BaseFacebookShareActivity$FacebookSendMatchListener(activity));
        } else {
            activity.showToast(activity.getApplicationContext(), activity.getString(R.string.fb_result_ok));
        }
    }
}
