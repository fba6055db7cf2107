/*
 * Positive-button handler of the dialog whose negative button only cancels. It requests the
 * missing Facebook read permissions again on the session given at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.facebook.Session;

import es.brararex.base.activities.BaseFacebookShareActivity;

public class LoginDialogPositiveListener implements DialogInterface.OnClickListener {
    final BaseFacebookShareActivity activity;
    /**
     * The session whose read permissions are extended. The missing list is computed from it when
     * the button is clicked, not at construction.
     */
    final Session session;

    public LoginDialogPositiveListener(BaseFacebookShareActivity activity, Session session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Asks again for the permissions still missing; the session callback then goes on.
        session.requestNewReadPermissions(new Session.NewPermissionsRequest(activity,
                BaseFacebookShareActivity.getMissingPermissions(activity, session)));
    }
}
