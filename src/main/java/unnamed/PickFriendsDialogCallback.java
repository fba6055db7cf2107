/*
 * Receives the outcome of a native Facebook pick-friends dialog for the share activity. Errors are
 * only logged, and a completed dialog shows the success toast.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

import es.brararex.base.activities.BaseFacebookShareActivity;
import es.brararex.elfutbolisto.R;

public class PickFriendsDialogCallback implements FacebookDialog.Callback {
    final BaseFacebookShareActivity activity;

    public PickFriendsDialogCallback(BaseFacebookShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
        Log.d("BaseFacebookShareActivity", "PickFriendsDialogCallback error: " + error);
    }

    @Override
    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
        Log.d("BaseFacebookShareActivity", "PickFriendsDialogCallback complete");
        // The toast appears only when the result bundle reports the dialog as completed. Otherwise
        // the log line above is all that happens.
        if (FacebookDialog.getNativeDialogDidComplete(data)) {
            activity.showToast(activity.getApplicationContext(), activity.getString(R.string.fb_result_ok));
        }
    }
}
